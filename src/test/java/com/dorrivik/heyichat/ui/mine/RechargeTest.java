/*
 * Tests the recharge flow: the package grid and custom amount on RechargeActivity, the hand-off to
 * PayTypeActivity, both payment kinds, and the prompt shown from the home tab when the balance is
 * empty. Each test starts the test backend, and most log in a new user, so the balance starts at
 * zero unless it is credited. Payment results are checked by whether the pay screen finishes and
 * whether the balance stays at "0". The WeChat test sends the SDK's response message itself,
 * because no WeChat app is installed under Robolectric.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeFra;
import com.dorrivik.heyichat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Recharge: packages, custom amount, payment kinds and the low-balance prompt. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.start();
    }

    /**
     * Opens the payment-kind screen for the first package (60 diamonds for 6 yuan) and checks that
     * it shows the price passed in the intent.
     */
    private PayTypeActivity payType() {
        Intent i = new Intent(app, PayTypeActivity.class).putExtra("money", "60").putExtra("price", "6");
        PayTypeActivity p = Robolectric.buildActivity(PayTypeActivity.class, i).setup().get();
        assertEquals("6", text(p, R.id.price_tv));
        return p;
    }

    @Test
    public void packagesAndCustomAmount() {
        UserInfoBean me = TestEnv.login("Sun", "1");
        TestEnv.credit(me.uid, 5);
        RechargeActivity r = start(RechargeActivity.class, new Intent(app, RechargeActivity.class));
        assertEquals("5", text(r, R.id.balance));
        RecyclerView tiles = r.findViewById(R.id.recycler);
        // The grid holds six packages, and the first one shows 60 diamonds for 6 yuan.
        assertEquals(6, tiles.getAdapter().getItemCount());
        assertEquals("60钻石", text(tiles.getChildAt(0), R.id.text));
        assertEquals("6元", text(tiles.getChildAt(0), R.id.text1));
        // With nothing selected, submit only shows a prompt.
        assertEquals("请选择", click(r, R.id.submit));
        tiles.getChildAt(1).performClick();
        assertEquals("待支付：￥30", text(r, R.id.price_tv));
        r.findViewById(R.id.btn).performClick(); // no custom amount typed: nothing changes
        assertEquals("待支付：￥30", text(r, R.id.price_tv));
        // The custom amount is worth ten diamonds per yuan, so 12 yuan comes out as 120 diamonds
        // and replaces the tile's price of 30.
        type(r, R.id.auto_price, "12");
        r.findViewById(R.id.btn).performClick();
        assertEquals("120钻石", text(r, R.id.auto_zs));
        assertEquals("待支付：￥12", text(r, R.id.price_tv));
        // click returns null here, where earlier taps returned a prompt, and a PayTypeActivity
        // intent is started instead. It carries the diamonds as "money" and the yuan as "price",
        // both as strings.
        assertNull(click(r, R.id.submit));
        Intent pay = shadowOf(r).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("120", pay.getStringExtra("money"));
        assertEquals("12", pay.getStringExtra("price"));
        r.findViewById(R.id.rightText).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayNeedsWechatAndItsAnswerClosesTheScreen() {
        TestEnv.login("Zhou", "0");
        PayTypeActivity p = payType();
        // Without WeChat installed, submit shows the install prompt and keeps the screen open, and
        // no money is credited.
        assertEquals("请先安装微信", click(p, R.id.submit));
        assertFalse(p.isFinishing());
        assertEquals("0", balance());
        // WeChat's answer reaches WXPayEntryActivity, which posts PayEvent whatever the result
        PayResp resp = new PayResp();
        // A cancelled payment is used on purpose, since the pay screen must close on any result.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // send starts an activity for the answer. The next started intent is then built as
        // WXPayEntryActivity, so it handles the message as it would in the app.
        MMessageActV2.send(app, args);
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(entry.get().isFinishing());
        assertTrue(p.isFinishing());
    }

    @Test
    public void alipayReturnsUnpaidAndTheScreenCloses() throws InterruptedException {
        TestEnv.login("Wu", "1");
        PayTypeActivity p = payType();
        ((RadioButton) p.findViewById(R.id.rbAlipay)).setChecked(true);
        click(p, R.id.submit);
        // The Alipay result arrives off the main thread, so the test waits until the screen is
        // finishing. The balance stays at "0" because the payment is not completed.
        await(p::isFinishing);
        assertTrue(p.isFinishing());
        assertEquals("0", balance());
    }

    @Test
    public void lowBalancePromptLeadsToRecharge() {
        TestEnv.login("Zheng", "1");
        MainActivity main = main();
        // A new account has a zero balance, so the wallet entry on the home tab shows the recharge
        // dialog instead of opening the wallet.
        fragment(main, HomeFra.class).getView().findViewById(R.id.mywallet).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("当前余额不足，是否去充值？", text(d.getWindow().getDecorView(), R.id.contentTv));
        d.findViewById(R.id.confirmTv).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
