package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMineFraTest {
    @Before
    public void setUp() {
        TestEnv.start();
    }

    private MainActivity main;

    /** The main screen, on its mine tab; returns the tab's view. */
    private View mineTab() {
        main = main();
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.comTab)).getChildAt(0)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFra) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void entriesOpenTheirScreens() {
        UserInfoBean me = TestEnv.login("Mia", "1");
        View tab = mineTab();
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
            open(main, (Class<? extends Activity>) e[1]).finish();
            if (e[1] == MyDynamicsActivity.class) {
                assertEquals(me.id, next.getStringExtra("uid"));
                assertEquals("Mia", next.getStringExtra("name"));
            }
        }
    }

    @Test
    public void summarySignAndService() {
        UserInfoBean me = TestEnv.login("Mia", "1");
        TestEnv.login("Leo", "0");
        TestEnv.call(api().info(body("otherId", me.id)));
        TestEnv.call(api().focus(body("otherId", me.id)));
        as(me.id);
        View tab = mineTab();
        assertEquals("Mia", text(tab, R.id.nickName));
        assertEquals("ID:" + me.id, text(tab, R.id.id));
        assertEquals("1 0 1 0 签到", text(tab, R.id.visitorNum) + " " + text(tab, R.id.focusNum) + " "
                + text(tab, R.id.funsNum) + " " + text(tab, R.id.balance) + " " + text(tab, R.id.sign));
        tap(tab.findViewById(R.id.sign));
        assertEquals("签到成功", toast());
        assertEquals("已签到", text(tab, R.id.sign));
        tap(tab.findViewById(R.id.sign));
        assertEquals("已签到", toast());
        tap(tab.findViewById(R.id.my_kefu));
        assertEquals("10000", ((ChatInfo) open(main, ChatActivity.class).getIntent().getSerializableExtra("chatInfo")).getId());
    }
}
