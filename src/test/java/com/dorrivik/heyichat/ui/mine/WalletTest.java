/*
 * Tests the wallet area: the wallet opened from the mine tab, the bill tabs and their paging,
 * withdrawal with a newly added bank card, and the checks on real-name and card input. Each test
 * starts the backend and logs in a new user, and balances come only from TestEnv.credit and
 * purchases made through the API. Bills are read row by row as "text3 text" through row(), and
 * billTab() selects a tab and returns that tab's list. Withdrawal needs a balance above 100, a
 * chosen card and, to add a card, real-name verification first, and the tests follow that order.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;
import com.dorrivik.heyichat.ui.fragment.OrderListFra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, bills, bank cards, real-name verification and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestEnv.start();
    }

    /** "text3 text" of list row i. */
    private static String row(RecyclerView list, int i) {
        // The row is found through the layout manager by adapter position, so it must already be
        // laid out.
        View v = list.getLayoutManager().findViewByPosition(i);
        return text(v, R.id.text3) + " " + text(v, R.id.text);
    }

    /** The OrderListFra of bill tab i, selected by a tap on its title. */
    private static RecyclerView billTab(OrderActivity a, int i) {
        ((View) ((com.flyco.tablayout.SlidingTabLayout) a.findViewById(R.id.tab)).getTitleView(i).getParent()).performClick();
        settle();
        // The list is taken from the pager adapter's fragment for position i.
        return ((OrderListFra) ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager))
                .getAdapter()).getItem(i)).binding.recycler;
    }

    /** Loads the next page as a pull past the list's end does. */
    private static void loadMore(RecyclerView list) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent()).autoLoadMore();
        settle();
    }

    @Test
    public void walletFromMineTab() {
        UserInfoBean me = TestEnv.login("Wang", "1");
        TestEnv.credit(me.uid, 50);
        MainActivity main = main();
        fragment(main, HomeMineFra.class).getView().findViewById(R.id.mywallet).performClick();
        ActivityController<MyWalletActivity> c = started(main, MyWalletActivity.class);
        settle();
        MyWalletActivity w = c.get();
        assertEquals("50", text(w, R.id.zs_num));
        assertEquals("满100钻石可以提现", text(w, R.id.info));
        // Newest first: the test credit of 50 shows as a reward row.
        assertEquals("奖励50钻石 测试奖励", row(w.findViewById(R.id.recycler), 0));
        assertEquals("满100钻石可以提现", click(w, R.id.submit));
        // the balance is reloaded on resume; it must be strictly above the minimum
        TestEnv.credit(me.uid, 50);
        c.pause().resume();
        assertEquals("100", text(w, R.id.zs_num));
        assertEquals("满100钻石可以提现", click(w, R.id.submit));
        // At exactly 100, no withdraw screen is started.
        assertNull(shadowOf(w).getNextStartedActivity());
        TestEnv.credit(me.uid, 10);
        c.pause().resume();
        assertNull(click(w, R.id.submit));
        Intent tixian = shadowOf(w).getNextStartedActivity();
        assertEquals(TixianActivity.class.getName(), tixian.getComponent().getClassName());
        // With 110, the withdraw screen gets the balance and the rate "8" as string extras.
        assertEquals("110", tixian.getStringExtra("balance"));
        assertEquals("8", tixian.getStringExtra("tiBili"));
        w.findViewById(R.id.rightText).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billTabsAndPaging() {
        UserInfoBean me = TestEnv.login("Li", "0");
        // Twelve credits of 5 make twelve reward bills, and the frame purchase below adds one
        // spend bill, 13 in all.
        for (int i = 1; i <= 12; i++) {
            TestEnv.credit(me.uid, 5);
        }
        TestEnv.call(api().iconFrameBuy(body("id", "f1")));
        OrderActivity a = start(OrderActivity.class, null);
        assertEquals("我的账单", text(a, R.id.title));
        RecyclerView all = billTab(a, 0);
        assertEquals(10, all.getAdapter().getItemCount());
        // The purchase is newest, so it heads the list, and rewards follow.
        assertEquals("消费30钻石 购买头像框 星光", row(all, 0));
        assertEquals("奖励5钻石 测试奖励", row(all, 1));
        loadMore(all);
        // The first page holds 10 bills, and the second brings the last 3, for 13.
        assertEquals(13, all.getAdapter().getItemCount());
        loadMore(all); // past the last page ("last" = 2) nothing more is asked for
        assertEquals(13, all.getAdapter().getItemCount());
        RecyclerView spent = billTab(a, 2);
        assertEquals(1, spent.getAdapter().getItemCount());
        assertEquals("消费30钻石 购买头像框 星光", row(spent, 0));
        // Tab 3 lists only rewards and stops at the first page of 10. Tab 1, recharges, has none,
        // so its empty view shows.
        assertEquals(10, billTab(a, 3).getAdapter().getItemCount());
        RecyclerView recharged = billTab(a, 1);
        assertEquals(0, recharged.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) recharged.getParent().getParent()).findViewById(R.id.tvNoData).getVisibility());

        // a turn of the screen brings the spending tab back with its own list
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
        billTab(c.get(), 2);
        c.recreate();
        settle();
        // After recreate, the fragment is found under the tag FragmentPagerAdapter gives to page
        // 2, and it has loaded its own single spend row.
        assertEquals(1, ((OrderListFra) c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2"))
                .binding.recycler.getAdapter().getItemCount());
    }

    @Test
    public void withdrawWithNewCard() {
        UserInfoBean me = TestEnv.login("Zhao", "1");
        TestEnv.credit(me.uid, 150);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TixianActivity.class)
                .putExtra("balance", "150").putExtra("tiBili", "8");
        TixianActivity t = Robolectric.buildActivity(TixianActivity.class, open).setup().get();
        // The info line joins the balance and the rate from the intent extras.
        assertEquals("当前钱包余额150钻石  当前提现比例：8%", text(t, R.id.info));
        assertEquals("请输入提现钻石", click(t, R.id.submit));
        // The "all" button fills in the whole balance, 150.
        t.findViewById(R.id.num_all).performClick();
        assertEquals("150", text(t, R.id.num_tixian));
        assertEquals("请选择银行卡", click(t, R.id.submit));

        // no card yet and not verified: the dialog's add button leads to real-name verification first
        t.findViewById(R.id.bankCard).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(0, ((RecyclerView) d.findViewById(R.id.recycler)).getAdapter().getItemCount());
        d.findViewById(R.id.submit).performClick();
        CertificationActivity cert = open(t, CertificationActivity.class);
        // The card dialog stays open while verification runs. Only the second tap on add, after
        // verification, dismisses it.
        assertTrue(d.isShowing());
        type(cert, R.id.realName, "赵六");
        // This ID has a valid check digit. The other test uses the same digits with a wrong last
        // character.
        type(cert, R.id.idNum, "11010519491231002X");
        assertEquals("设置成功", click(cert, R.id.submit));
        assertTrue(cert.isFinishing());

        d.findViewById(R.id.submit).performClick();
        AddBankCardActivity add = open(t, AddBankCardActivity.class);
        assertFalse(d.isShowing());
        type(add, R.id.name, "赵六");
        type(add, R.id.bank, "工商银行");
        type(add, R.id.bankNum, "6222000012345678");
        type(add, R.id.phone, me.phone);
        add.findViewById(R.id.sendCode).performClick();
        // The code request is run through before the countdown label is read.
        TestEnv.idle();
        assertTrue(text(add, R.id.sendCode).endsWith("s后重新获取"));
        // The code is taken from the test server's record of the last SMS sent to the account's
        // phone.
        type(add, R.id.smsCode, server.lastCode(me.phone));
        assertEquals("添加成功", click(add, R.id.submit));
        assertTrue(add.isFinishing());

        t.findViewById(R.id.bankCard).performClick();
        d = ShadowDialog.getLatestDialog();
        RecyclerView cards = d.findViewById(R.id.recycler);
        settle();
        assertEquals("工商银行", text(cards.getChildAt(0), R.id.title));
        cards.getChildAt(0).performClick();
        assertFalse(d.isShowing());
        // The card shows as its bank with the last four digits of the number, 5678.
        assertEquals("工商银行（5678）", text(t, R.id.bankCard));
        type(t, R.id.num_tixian, "50");
        // 50 is below the minimum, so it is refused and the screen stays open.
        assertEquals("满100钻石可以提现", click(t, R.id.submit));
        assertFalse(t.isFinishing());
        type(t, R.id.num_tixian, "120");
        assertEquals("提现成功", click(t, R.id.submit));
        assertTrue(t.isFinishing());

        OrderActivity bills = start(OrderActivity.class, null);
        // Withdrawal bills are on tab 4. 120 diamonds at 8% gives ¥9.6, and the balance left is
        // 150 − 120 = 30.
        assertEquals("提现120钻石 提现至工商银行(尾号5678) ¥9.6", row(billTab(bills, 4), 0));
        assertEquals("30", balance());
    }

    @Test
    public void cardAndIdentityChecks() {
        UserInfoBean me = TestEnv.login("Qian", "0");
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals("实名认证", text(cert, R.id.title));
        assertEquals("请输入姓名", click(cert, R.id.submit));
        type(cert, R.id.realName, "钱七");
        assertEquals("请输入身份证号", click(cert, R.id.submit));
        type(cert, R.id.idNum, "110105194912310021"); // wrong check digit
        assertEquals("身份证号不正确", click(cert, R.id.submit));
        assertFalse(cert.isFinishing());

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // Asking for a code with no phone typed is refused first.
        assertEquals("请输入手机号", click(add, R.id.sendCode));
        String[] order = {"请输入姓名", "请输入开户银行", "请输入银行卡号", "请输入手机号", "请输入验证码"};
        int[] fields = {R.id.name, R.id.bank, R.id.bankNum, R.id.phone, R.id.smsCode};
        String[] values = {"钱七", "建设银行", "6217000011112222", me.phone, "000000"};
        // Each submit reports the first empty field, and then that field is filled. So the prompts
        // must come in this order, and the last submit, with "000000", reaches the code check.
        for (int i = 0; i < fields.length; i++) {
            assertEquals(order[i], click(add, R.id.submit));
            type(add, fields[i], values[i]);
        }
        assertEquals("验证码错误或已过期", click(add, R.id.submit));
        assertFalse(add.isFinishing());
        // The label stays at its initial text, since no code request was made from this screen.
        assertEquals("获取验证码", text(add, R.id.sendCode));
    }
}
