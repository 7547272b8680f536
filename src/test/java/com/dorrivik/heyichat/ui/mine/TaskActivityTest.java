/*
 * Tests the task screen reached from the mine tab: the daily and monthly task lists, claiming one
 * reward, the claim-all button, and "去完成" returning to the home tab. The first test creates one
 * post and three accosts through the API before the screen opens, so two daily tasks show as
 * completed. Each row is read as its four texts in order: title, reward, progress and button.
 * Claims are checked by toast, by row text, and by the server balance from me().
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Test
    public void claimOneRewardThenAllTheRest() {
        TestEnv.login("Me", "1");
        TestEnv.call(api().issueCircle(body("content", "第一条动态")));
        for (String id : new String[]{"10001", "10002", "10003"}) {
            // Three accosts meet the "3 new friends" task, and the single post above meets the
            // post task.
            TestEnv.call(api().accost(body("beUid", id)));
        }
        MainActivity main = main();
        tap(mineTab(main).findViewById(R.id.my_task));
        TaskActivity tasks = open(main, TaskActivity.class);
        View root = tasks.getWindow().getDecorView();
        // Only the two completed daily rows offer the claim button. The online and call tasks show
        // "去完成".
        assertEquals("[每日在线30分钟, 奖励5钻石, 进度：0分钟（未完成）, 去完成, 搭讪3位新朋友, 奖励2钻石, 进度：3条（已完成）, 领取, "
                + "发布1条动态, 奖励2钻石, 进度：1条（已完成）, 领取, 通话5分钟, 奖励5钻石, 进度：0分钟（未完成）, 去完成]", texts(root.findViewById(R.id.recycler1)).toString());
        assertEquals("[本月在线600分钟, 奖励50钻石, 进度：0分钟（未完成）, 去完成]", texts(row(root, R.id.recycler2, 0)).toString());
        assertEquals("一键领取", text(tasks, R.id.submit));
        tap(row(root, R.id.recycler1, 2).findViewById(R.id.btn1));
        assertEquals("领取成功", toast());
        assertEquals("[发布1条动态, 奖励2钻石, 进度：1条（已领取）, 已领取]", texts(row(root, R.id.recycler1, 2)).toString());
        // a claimed row's button sends nothing
        tap(row(root, R.id.recycler1, 2).findViewById(R.id.btn1));
        // The toast count stays at one, the toast from the first claim, so the second tap on a
        // claimed row shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());

        // Claim-all takes the remaining completed task, row 1. After that the button reads that
        // nothing is left to claim.
        tap(tasks, R.id.submit);
        assertEquals("领取成功", toast());
        assertEquals("[搭讪3位新朋友, 奖励2钻石, 进度：3条（已领取）, 已领取]", texts(row(root, R.id.recycler1, 1)).toString());
        assertEquals("暂无可领奖励", text(tasks, R.id.submit));
        // The balance "4" is the two claimed rewards of 2 diamonds each.
        assertEquals("4", me().balance);
        // Once nothing is left to claim, the same button closes the screen.
        tap(tasks, R.id.submit);
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void goDoATaskSwitchesToTheHomeTab() {
        TestEnv.login("Me", "0");
        MainActivity main = main();
        tap(mineTab(main).findViewById(R.id.my_task));
        TaskActivity tasks = open(main, TaskActivity.class);
        // The monthly task's button closes the task screen and makes tab 0 of the main screen
        // current.
        tap(row(tasks.getWindow().getDecorView(), R.id.recycler2, 0).findViewById(R.id.btn1));
        assertTrue(tasks.isFinishing());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.comTab)).getCurrentTab());
    }
}
