/*
 * Drives LoginActivity under Robolectric against a backend started by TestEnv, covering each way
 * in: a stored token, SMS code, password, registering with an invite code, password reset, WeChat
 * and QQ, plus the agreement web pages. Each test opens the launcher intent through open, which
 * replaces the controller, activity and binding fields, then acts on binding views. It reads
 * outcomes from toasts, from the next started activity and from the backend. setUp overwrites the
 * stored token before every test, and tests that sign someone in through TestEnv.login overwrite
 * it again before opening. Started intents are consumed one per next call, so a test expecting no
 * navigation asserts null.
 */
package com.dorrivik.heyichat.ui.login;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;

import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ActivityLoginBinding;
import com.dorrivik.heyichat.ui.WebActivity;
import com.dorrivik.heyichat.ui.fragment.WebFra;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fresh per test from TestEnv.start; lastCode returns the SMS code it recorded for a phone,
     * which lets tests type a valid code.
     */
    private BackendServer server;
    /**
     * Replaced by every open call; kept so a test can destroy the current activity before opening
     * another.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private ActivityLoginBinding b;

    @Before
    public void setUp() {
        server = TestEnv.start();
        // Each test picks its own starting session; without this a token saved by an earlier test
        // would forward the activity straight past the login form.
        SharePrefUtil.saveString("token", "");
    }

    /** Starts the launcher activity as the start command does; a loginType extra picks register (3) or reset (4). */
    private void open(int loginType) {
        // Uses the package's launch intent so the activity starts exactly as the launcher entry
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Type 1 adds no extra, leaving the launch intent untouched.
        if (loginType != 1) {
            launch.putExtra("loginType", loginType);
        }
        // setup takes the activity through create, start and resume, so its views are laid out and
        // listeners attached before tests click them.
        controller = Robolectric.buildActivity(LoginActivity.class, launch).setup();
        activity = controller.get();
        b = activity.binding;
    }

    /**
     * Removes the intent from Robolectric's queue of started activities and returns null once the
     * queue is empty.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Strips the package, so "com.dorrivik.heyichat.ui.MainActivity" becomes "MainActivity"; a
        // null intent yields null.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Types the phone, taps "获取验证码" and types the code the stand-in sent. */
    private void typePhoneAndCode(String phone) {
        // The phone must be set before the click because the code request reads it, and lastCode
        // is read only after the click has sent the request.
        b.loginPhone.setText(phone);
        b.sendCode.performClick();
        b.loginSmsCode.setText(server.lastCode(phone));
    }

    /**
     * Clicks the second view inside segTab's first child; after this the tests see the password
     * field and the forgot-password label.
     */
    private void passwordTab() {
        ((ViewGroup) b.segTab.getChildAt(0)).getChildAt(1).performClick();
    }

    /** A phone registered with a password (profile not completed). */
    private String registered(String password) {
        String phone = TestEnv.newPhone();
        // Goes straight to the API rather than the UI; getCode must come first so lastCode has a
        // code for the register call.
        TestEnv.call(api().getCode(body("phone", phone)));
        TestEnv.call(api().register(body("phone", phone, "code", server.lastCode(phone), "password", password, "belongTo", "")));
        return phone;
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        // Saves a real user's uid as the token, so the activity finds a session on create.
        SharePrefUtil.saveString("token", TestEnv.login("Ann", "1").uid);
        open(1);
        assertEquals("MainActivity", screen(next()));
        // The login screen forwards and finishes itself without showing the form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getCodeCountsDownSixtySeconds() {
        open(1);
        // Five digits fail the phone check: a toast appears and the label stays unchanged, so no
        // countdown started.
        b.loginPhone.setText("12345");
        b.sendCode.performClick();
        assertEquals("请输入正确的手机号", toast());
        assertEquals("获取验证码", b.sendCode.getText().toString());
        String phone = TestEnv.newPhone();
        b.loginPhone.setText(phone);
        b.sendCode.performClick();
        // Runs queued main-looper work so the code request reaches the backend before lastCode is
        // read.
        TestEnv.idle();
        assertTrue(server.lastCode(phone).matches("\\d{6}"));
        assertEquals("59s后重新获取", b.sendCode.getText().toString());
        assertFalse(b.sendCode.isClickable());
        // 55 seconds after the label read 59s it reads 4s (59 - 55 = 4).
        idleFor(55);
        assertEquals("4s后重新获取", b.sendCode.getText().toString());
        // Six more seconds carry the countdown past zero, restoring the label and making the
        // button clickable again.
        idleFor(6);
        assertEquals("获取验证码", b.sendCode.getText().toString());
        assertTrue(b.sendCode.isClickable());
    }

    @Test
    public void smsLoginRegistersUnknownPhoneAndSendsCompleteUsersHome() {
        open(1);
        String phone = TestEnv.newPhone();
        // In SMS mode forgetPwd shows a note that unknown phones are registered automatically, not
        // a link.
        assertEquals("若手机号未注册，将为您自动注册账号", b.forgetPwd.getText().toString());
        b.agree.setChecked(true);
        typePhoneAndCode(phone);
        String code = b.loginSmsCode.getText().toString();
        // Chooses a code guaranteed to differ from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        b.loginSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        b.submit.performClick();
        assertEquals("验证码错误或已过期", toast());
        assertNull(next());
        b.loginSmsCode.setText(code);
        b.submit.performClick();
        // A phone with no completed profile is sent to profile completion, and the login screen
        // stays open.
        assertEquals("LoginFullInfoActivity", screen(next()));
        assertFalse(activity.isFinishing());
        assertEquals(phone, me().phone);

        // A user from TestEnv.login already has a profile, so the same SMS flow should lead home
        // instead.
        phone = TestEnv.login("Bob", "0").phone;
        // Cleared so the reopened screen shows the form rather than forwarding on a stored
        // session.
        SharePrefUtil.saveString("token", "");
        open(1);
        b.agree.setChecked(true);
        typePhoneAndCode(phone);
        b.submit.performClick();
        assertEquals("MainActivity", screen(next()));
        assertTrue(activity.isFinishing());
        assertEquals("Bob", me().name);
    }

    @Test
    public void passwordLoginWithEyeToggleForgotLinkAndRegisterOnFailure() {
        String phone = registered("secret1");
        open(1);
        // In SMS mode the forgetPwd view starts nothing.
        b.forgetPwd.performClick();
        assertNull(next());
        passwordTab();
        assertEquals("找回密码", b.forgetPwd.getText().toString());
        // The password starts hidden; pwdState switches the input type between the password and
        // visible-password variations.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, b.loginPwd.getInputType());
        b.pwdState.setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, b.loginPwd.getInputType());
        b.pwdState.setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, b.loginPwd.getInputType());
        b.forgetPwd.performClick();
        Intent reset = next();
        assertEquals("LoginActivity", screen(reset));
        // The default of 1 makes a missing extra fail the check for reset mode (4).
        assertEquals(4, reset.getIntExtra("loginType", 1));

        b.agree.setChecked(true);
        b.loginPhone.setText(phone);
        b.loginPwd.setText("wrong");
        b.submit.performClick();
        assertEquals("密码错误", toast());
        // A wrong password both toasts and starts another LoginActivity in register mode (3).
        Intent register = next();
        assertEquals("LoginActivity", screen(register));
        assertEquals(3, register.getIntExtra("loginType", 1));
        // The original screen is still usable; since registered never completes the profile, the
        // correct password leads to profile completion.
        b.loginPwd.setText("secret1");
        b.submit.performClick();
        assertEquals("LoginFullInfoActivity", screen(next()));
        assertEquals(phone, me().phone);
    }

    @Test
    public void registerWithInviterCode() {
        UserInfoBean inviter = TestEnv.login("Inviter", "1");
        SharePrefUtil.saveString("token", "");
        open(3);
        // Register mode retitles the shared toolbar, shows the invite-code field and hides
        // loginLayout.
        assertEquals("注册", activity.baseBinding.title.getText().toString());
        assertTrue(b.belongTo.isShown());
        assertFalse(b.loginLayout.isShown());
        String phone = TestEnv.newPhone();
        b.agree.setChecked(true);
        typePhoneAndCode(phone);
        b.loginPwd.setText("pw1234");
        b.belongTo.setText("NOCODE");
        b.submit.performClick();
        assertEquals("邀请码不存在", toast());
        // Drops everything up to and including "code=" from the inviter's inviteUrl, leaving the
        // bare invite code.
        b.belongTo.setText(inviter.inviteUrl.replaceAll(".*code=", ""));
        b.submit.performClick();
        assertEquals("LoginFullInfoActivity", screen(next()));
        // Unlike SMS login, successful registration finishes the register screen.
        assertTrue(activity.isFinishing());
        UserInfoBean me = me();
        assertEquals(phone, me.phone);
        assertEquals(inviter.uid, me.inviterId);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String phone = registered("old111");
        open(4);
        // Reset mode retitles the toolbar and hints that the password field takes the new
        // password.
        assertEquals("找回密码", activity.baseBinding.title.getText().toString());
        assertEquals("请输入新密码", b.loginPwd.getHint().toString());
        b.agree.setChecked(true);
        typePhoneAndCode(phone);
        b.loginPwd.setText("new222");
        b.submit.performClick();
        assertEquals("修改成功", toast());
        // A successful reset only toasts and finishes; no new screen is started.
        assertTrue(activity.isFinishing());
        // Confirms through the API that the new password now signs in.
        assertEquals(phone, TestEnv.call(api().passwordLogin(body("phone", phone, "password", "new222"))).phone);
    }

    @Test
    public void inputChecksShowTheirMessages() {
        open(1);
        // The phone check on getCode runs without the agreement, while submit, WeChat and QQ all
        // demand the agreement first.
        b.sendCode.performClick();
        assertEquals("请输入手机号", toast());
        b.submit.performClick();
        assertEquals("请同意我们的协议", toast());
        b.loginWx.performClick();
        assertEquals("请同意我们的协议", toast());
        b.loginQq.performClick();
        assertEquals("请同意我们的协议", toast());
        // Once agreed, submit checks phone, then code, then, in the password tab, the password.
        b.agree.setChecked(true);
        b.submit.performClick();
        assertEquals("手机号不能为空", toast());
        b.loginPhone.setText(TestEnv.newPhone());
        b.submit.performClick();
        assertEquals("验证码不能为空", toast());
        passwordTab();
        b.submit.performClick();
        assertEquals("密码不能为空", toast());
        // Register and reset modes check the code before the password; each open replaces activity
        // and binding.
        for (int type : new int[]{3, 4}) {
            open(type);
            b.agree.setChecked(true);
            b.loginPhone.setText(TestEnv.newPhone());
            b.loginPwd.setText("pw");
            b.submit.performClick();
            assertEquals("验证码不能为空", toast());
            b.loginSmsCode.setText("123456");
            b.loginPwd.setText("");
            b.submit.performClick();
            assertEquals("密码不能为空", toast());
        }
        // None of the rejected actions above started a screen.
        assertNull(next());
    }

    /** Delivers WeChat's sign-in answer to WXEntryActivity the way WeChat does: the SDK's message header and the response bundle. */
    private void weChatAnswers(String code) {
        // Builds the SDK's auth response carrying the code WeChat would return.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle extras = new Bundle();
        // Writes the response fields into the bundle that the entry activity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The extra keys mirror the header the SDK expects on an incoming message, so
        // WXEntryActivity's handler accepts the intent.
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // The entry activity handles the response during create and finishes itself.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void weChatSignInBindsPhoneThenGoesHome() {
        open(1);
        b.agree.setChecked(true);
        // Tapping WeChat after agreeing starts an auth request aimed at WeChat's package, asking
        // for the snsapi_userinfo scope.
        b.loginWx.performClick();
        Intent toWeChat = next();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);
        weChatAnswers("wx-union-1");
        // A first-time WeChat user is sent to bind a phone, and a token is already stored at this
        // point.
        assertEquals("BindPhoneActivity", screen(next()));
        String uid = SharePrefUtil.getString("token", "");

        // Built by hand because Robolectric records started intents without launching them.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        String phone = TestEnv.newPhone();
        bind.binding.phone.setText(phone);
        bind.binding.sendCode.performClick();
        bind.binding.smsCode.setText(server.lastCode(phone));
        bind.binding.submit.performClick();
        assertEquals("LoginFullInfoActivity", screen(next()));
        assertEquals(phone, info(uid).phone);
        // The code passed to weChatAnswers is stored on the same user as its unionId.
        assertEquals("wx-union-1", info(uid).unionId);

        // Completes the profile through the API so the second WeChat sign-in counts as a
        // returning, complete user.
        TestEnv.call(api().editBaseInfo(body("name", "Wx", "icon", "", "gander", "1", "birthday", "1999-01-02", "signature", "")));
        // Destroys the first login activity before a fresh one is opened.
        controller.destroy();
        SharePrefUtil.saveString("token", "");
        open(1);
        b.agree.setChecked(true);
        b.loginWx.performClick();
        // Discards the request intent aimed at WeChat so the next call returns what the response
        // triggers.
        next();
        weChatAnswers("wx-union-1");
        Intent main = next();
        assertEquals("MainActivity", screen(main));
        // Home starts as a new task with the back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(uid, SharePrefUtil.getString("token", ""));
        assertTrue(activity.isFinishing());
    }

    /** QQ answers with this device's openid: a new user binds a phone; signing in again is the same user. */
    @Test
    public void qqSignInBindsPhoneAndSignsTheSameUserInAgain() {
        open(1);
        b.agree.setChecked(true);
        // Tapping QQ goes straight to phone binding without a started intent to another app.
        b.loginQq.performClick();
        assertEquals("BindPhoneActivity", screen(next()));
        String uid = SharePrefUtil.getString("token", "");
        // isBand reads "0" for the newly created user.
        assertEquals("0", info(uid).isBand);

        controller.destroy();
        SharePrefUtil.saveString("token", "");
        open(1);
        b.agree.setChecked(true);
        b.loginQq.performClick();
        assertEquals("BindPhoneActivity", screen(next()));
        // The second QQ sign-in stores the same uid, so it resolves to the same user.
        assertEquals(uid, SharePrefUtil.getString("token", ""));
    }

    @Test
    public void agreementPagesLoadTheServersRichText() throws Exception {
        open(1);
        // Pairs each page title with its rich-text id.
        String[][] pages = {{"用户协议", "0"}, {"隐私政策", "1"}};
        for (String[] page : pages) {
            (page[1].equals("0") ? b.xjTv : b.ysTv).performClick();
            Intent intent = next();
            assertEquals(page[0], intent.getStringExtra("title"));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(page[0], web.baseBinding.title.getText().toString());
            WebFra fra = (WebFra) web.getSupportFragmentManager().findFragmentById(com.dorrivik.heyichat.R.id.web_fra);
            String url = shadowOf(fra.binding.webView).getLastLoadedUrl();
            // The URL keeps the double slash after "app".
            assertEquals(Const.SERVER + "app//display/rich-text?id=" + page[1], url);
            // Fetches the loaded URL from the backend and checks the served page carries the
            // expected title.
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, http.getResponseCode());
            try (InputStream in = http.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + page[0] + "</title>"));
            }
        }
    }
}
