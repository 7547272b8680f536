/*
 * Tests the mine tab of MainActivity. Each entry view must start its screen with the expected type
 * extra. The summary must show my name, id, counts, balance and sign-in state, refuse a second
 * sign-in and open the support chat. In the second test, backend replies are held back to show
 * that sign-in and my posts do nothing until my info arrives.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class HomeMineFraTest {
    @Before
    public void setUp() {
        TestEnv.start();
    }

    /**
     * Assigned from main() at the start of each test before any use.
     */
    private MainActivity main;

    @Test
    @SuppressWarnings("unchecked")
    public void entriesOpenTheirScreens() {
        UserInfoBean me = TestEnv.login("Mia", "1");
        main = main();
        View tab = mineTab(main);
        // Each row gives a view id, the screen it must start and the expected type extra, where -1
        // means the intent carries no type.
        Object[][] entries = {{R.id.my_task, TaskActivity.class, -1}, {R.id.recharge_tv, RechargeActivity.class, -1},
                {R.id.my_sharemoney, InviteActivity.class, -1}, {R.id.mywallet, MyWalletActivity.class, -1},
                {R.id.myshop, MarketActivity.class, 1}, {R.id.my_fackback, FaceBackActivity.class, 1},
                {R.id.my_dynamics, MyDynamicsActivity.class, 1}, {R.id.setting, SystemSettingActivity.class, -1},
                {R.id.headImg, ProfileActivity.class, 1}, {R.id.nickName, ProfileActivity.class, 1},
                {R.id.id, ProfileActivity.class, 1}, {R.id.visitorList, BlackListActivity.class, 1},
                {R.id.focusList, BlackListActivity.class, 2}, {R.id.funsList, BlackListActivity.class, 3}};
        for (Object[] e : entries) {
            tap(tab.findViewById((Integer) e[0]));
            Intent next = shadowOf(main).peekNextStartedActivity();
            assertEquals(e[2], next.getIntExtra("type", -1));
            // The started screen is opened and finished before the next entry is tapped.
            open(main, (Class<? extends Activity>) e[1]).finish();
            if (e[1] == MyDynamicsActivity.class) {
                // Only the posts entry also passes my uid and name.
                assertEquals(me.id, next.getStringExtra("uid"));
                assertEquals("Mia", next.getStringExtra("name"));
            }
        }
    }

    @Test
    public void summarySignAndService() {
        UserInfoBean me = TestEnv.login("Mia", "1");
        // Leo views Mia's info and follows her, which gives her one visitor and one fan.
        TestEnv.login("Leo", "0");
        info(me.id);
        TestEnv.call(api().focus(body("otherId", me.id)));
        as(me.id);
        // Backend replies wait on this scheduler until arrive() lets them through.
        TestScheduler replies = hold();
        main = launch().get();
        View tab = mineTab(main);
        // before my info has come, sign-in and my posts do nothing
        tap(tab.findViewById(R.id.sign));
        tap(tab.findViewById(R.id.my_dynamics));
        // Neither tap started a screen while my info was held back.
        assertNull(shadowOf(main).getNextStartedActivity());
        arrive(replies);
        assertEquals("Mia", text(tab, R.id.nickName));
        assertEquals("ID:" + me.id, text(tab, R.id.id));
        // Visitors 1, following 0, fans 1, balance 0, and the sign button still in its unsigned
        // state.
        assertEquals("1 0 1 0 签到", text(tab, R.id.visitorNum) + " " + text(tab, R.id.focusNum) + " "
                + text(tab, R.id.funsNum) + " " + text(tab, R.id.balance) + " " + text(tab, R.id.sign));
        tap(tab.findViewById(R.id.sign));
        assertEquals("签到成功", toast());
        assertEquals("已签到", text(tab, R.id.sign));
        // A second sign-in is refused with a toast, and the label keeps its signed text.
        tap(tab.findViewById(R.id.sign));
        assertEquals("已签到", toast());
        tap(tab.findViewById(R.id.my_kefu));
        // The my_kefu entry opens a chat with user 10000.
        assertEquals("10000", openedChat(main));
    }
}
