package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.ui.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Test
    public void claimOneRewardThenAllTheRest() {
        TestEnv.login("Me", "1");
        Map<String, Object> map = new HashMap<>();
        map.put("content", "第一条动态");
        TestEnv.call(RetrofitClient.getApiService().issueCircle(ObservableUtil.getRequestBody(map)));
        for (String id : new String[]{"10001", "10002", "10003"}) {
            map.put("beUid", id);
            TestEnv.call(RetrofitClient.getApiService().accost(ObservableUtil.getRequestBody(map)));
        }
        TaskActivity tasks = openFromMine(start().get(), R.id.my_task, TaskActivity.class).get();
        View root = shown(tasks);
        assertEquals("[每日在线30分钟, 奖励5钻石, 进度：0分钟（未完成）, 去完成, 搭讪3位新朋友, 奖励2钻石, 进度：3条（已完成）, 领取, "
                + "发布1条动态, 奖励2钻石, 进度：1条（已完成）, 领取, 通话5分钟, 奖励5钻石, 进度：0分钟（未完成）, 去完成]", texts(root.findViewById(R.id.recycler1)).toString());
        assertEquals("[本月在线600分钟, 奖励50钻石, 进度：0分钟（未完成）, 去完成]", texts(row(root, R.id.recycler2, 0)).toString());
        TextView all = tasks.findViewById(R.id.submit);
        assertEquals("一键领取", all.getText().toString());
        row(root, R.id.recycler1, 2).findViewById(R.id.btn1).performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[发布1条动态, 奖励2钻石, 进度：1条（已领取）, 已领取]", texts(row(shown(tasks), R.id.recycler1, 2)).toString());
        // a claimed row's button sends nothing
        row(root, R.id.recycler1, 2).findViewById(R.id.btn1).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        all.performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[搭讪3位新朋友, 奖励2钻石, 进度：3条（已领取）, 已领取]", texts(row(shown(tasks), R.id.recycler1, 1)).toString());
        assertEquals("暂无可领奖励", all.getText().toString());
        assertEquals("4", TestEnv.call(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(new HashMap<>()))).balance);
        all.performClick();
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void goDoATaskSwitchesToTheHomeTab() {
        TestEnv.login("Me", "0");
        MainActivity main = start().get();
        TaskActivity tasks = openFromMine(main, R.id.my_task, TaskActivity.class).get();
        row(shown(tasks), R.id.recycler2, 0).findViewById(R.id.btn1).performClick();
        assertTrue(tasks.isFinishing());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.comTab)).getCurrentTab());
    }
}
