/*
 * Robolectric tests of the main activity: values it fetches and saves at start, the message badge
 * and notification sounds, do-not-disturb, location reporting, being kicked offline, the
 * five-minute heartbeat on the main looper, per-tick billing of an accepted call, and the tab bar
 * with double-back exit. setUp installs ShadowMediaPlayer hooks so that every MediaPlayer the app
 * creates is recorded in beeps, which is how the tests count notification sounds. When a test
 * registers itself on EventBus, onEvent collects each RefreshEvent type. Server state is set
 * through direct API calls, and SharePrefUtil is read back to see what the screen stored.
 */
package com.dorrivik.heyichat.ui;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.ui.fragment.HomeFra;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One entry per MediaPlayer created; each notification sound adds one.
     */
    private final List<Object> beeps = new ArrayList<>();
    /**
     * RefreshEvent types in order of arrival; filled only after a test registers this object on
     * EventBus.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestEnv.start();
        // Any data source reports a 300 ms clip with no preparation delay, so playing a sound
        // never fails for a missing file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(player));
    }

    @After
    public void tearDown() {
        endSession();
    }

    @Subscribe
    public void onEvent(RefreshEvent e) {
        events.add(e.type);
    }

    @Test
    public void startSavesSettingsProfileAndPricesByGender() {
        UserInfoBean she = TestEnv.login("She", "0");
        // Settings are saved on the server before the screen starts, so any values found in
        // preferences afterwards were fetched and stored at startup.
        TestEnv.call(api().setting(body("isRing", "0", "isNotice", "0", "noticeTime", "22:00-07:30")));
        main();
        // The server's isRing is stored under the key beepState.
        assertEquals("0", SharePrefUtil.getString("beepState", ""));
        assertEquals("0", SharePrefUtil.getString("isNotice", ""));
        assertEquals("22:00-07:30", SharePrefUtil.getString("noticeTime", ""));
        assertEquals("She", new Gson().fromJson(SharePrefUtil.getString("userInfo", ""), UserInfoBean.class).name);
        assertEquals(she.uid, new Gson().fromJson(SharePrefUtil.getString("userInfo", ""), UserInfoBean.class).id);
        // Call prices depend on gender: this "0" user gets 5 for voice and 10 for video, while the
        // "1" user below gets 2 and 5.
        assertEquals("5", SharePrefUtil.getString("AudioZs", ""));
        assertEquals("10", SharePrefUtil.getString("VideoZs", ""));

        // A second session runs in the same test; a fresh user with no saved settings ends up with
        // beepState "1".
        endSession();
        TestEnv.login("He", "1");
        main();
        assertEquals("1", SharePrefUtil.getString("beepState", ""));
        assertEquals("2", SharePrefUtil.getString("AudioZs", ""));
        assertEquals("5", SharePrefUtil.getString("VideoZs", ""));
    }

    @Test
    public void newMessagesSetBadgeAndBeepUnlessMuted() {
        // Bob logs in first and Me last, so Me is the session the screen starts with.
        String bob = TestEnv.login("Bob", "1").id;
        String me = TestEnv.login("Me", "0").id;
        ActivityController<MainActivity> screen = launch();
        settle();
        // a screen recreated (as on rotation) hears each message once
        screen.recreate();
        settle();
        MainActivity main = screen.get();
        // The badge on tab 2 starts at the server's notice count.
        int notices = Integer.parseInt(TestEnv.call(api().noticeCount(body())).count);
        TextView badge = main.binding.comTab.getMsgView(2);
        assertEquals("" + notices, badge.getText().toString());

        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在吗"));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("" + (notices + 1), badge.getText().toString());
        assertEquals(1, beeps.size());

        // this contact's notices are off: counted, but silent
        TestEnv.call(api().setSingle(body("otherId", bob, "isNotice", "0")));
        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("人呢"));
        assertEquals("" + (notices + 2), badge.getText().toString());
        assertEquals(1, beeps.size());
    }

    @Test
    public void doNotDisturbMutesTheSender() {
        String bob = TestEnv.login("Bob", "1").id;
        String me = TestEnv.login("Me", "0").id;
        LocalTime now = LocalTime.now();
        // A window from one hour before now to one hour after, e.g. 14:05:33 gives "13:05-15:05";
        // substring(0, 5) keeps HH:mm because LocalTime.toString always starts with it, and near
        // midnight the window wraps, e.g. "23:30-01:30".
        String window = now.minus(Duration.ofHours(1)).toString().substring(0, 5) + "-" + now.plus(Duration.ofHours(1)).toString().substring(0, 5);
        // Ring is on, but isNotice "0" with a window around now must keep the sender silent.
        TestEnv.call(api().setting(body("isRing", "1", "isNotice", "0", "noticeTime", window)));
        MainActivity main = main();
        int notices = Integer.parseInt(TestEnv.call(api().noticeCount(body())).count);

        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在吗"));
        // the conversation is set to receive without notice: not in the unread total, no beep
        assertEquals("" + notices, main.binding.comTab.getMsgView(2).getText().toString());
        assertEquals(0, beeps.size());
    }

    @Test
    public void locationIsSavedAnnouncedAndSent() {
        UserInfoBean me = TestEnv.login("Me", "1");
        MainActivity main = main();
        // Registering after the screen is up means only events caused by the location fix are
        // collected.
        EventBus.getDefault().register(this);
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setCityCode("0571");
        fix.setDistrict("西湖区");
        main.mLocationListener.onLocationChanged(fix);
        assertEquals("30.27", SharePrefUtil.getString("lat", ""));
        assertEquals("120.15", SharePrefUtil.getString("lng", ""));
        assertEquals("杭州市", SharePrefUtil.getString("city", ""));
        assertEquals("0571", SharePrefUtil.getString("cityCode", ""));
        // Exactly one RefreshEvent of type 1 follows a fix.
        assertEquals("[1]", events.toString());
        // The fix is also sent to the server: the user's stored profile now carries the city and
        // longitude.
        UserInfoBean seen = info(me.id);
        assertEquals("杭州市", seen.city);
        assertEquals("120.15", seen.longitude);
    }

    @Test
    public void kickedOfflineLogsOut() {
        String me = TestEnv.login("Me", "1").id;
        MainActivity main = main();
        IMServer.kickOffline(me);
        assertEquals("您已经在其他端登录了当前帐号，请重新登录", toast());
        // Being kicked removes the stored token entirely, so the null default comes back.
        assertNull(SharePrefUtil.getString("token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void heartbeatEveryFiveMinutes() {
        TestEnv.login("Me", "1");
        ActivityController<MainActivity> main = launch();
        // Taken after launch, so the first beat, sent during launch, is at or before this time.
        long started = SystemClock.uptimeMillis();
        idleFor(200);
        // the first beat went out at the start; the next is due 300 s later, and so on
        long beat = looper().getNextScheduledTaskTime().toMillis();
        // The next beat is due 300 s after the first one; the window allows up to 1 s between that
        // beat and started.
        assertTrue(beat > started + 299_000 && beat <= started + 300_000);
        idleFor(100);
        // After the beat at 300 s runs, the next is scheduled exactly 300,000 ms later, so the
        // period does not drift.
        assertEquals(beat + 300_000, looper().getNextScheduledTaskTime().toMillis());

        // a recreated screen has one heartbeat; none is left once it is gone
        main.recreate();
        // Idling a full period after the recreate makes both the old and the new screen's timer
        // due, if both existed.
        idleFor(300);
        main.destroy();
        TestEnv.idle();
        // Once the screen is destroyed, nothing is due within the next period, so no heartbeat is
        // left scheduled.
        assertTrue(looper().getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 300_000);
    }

    @Test
    public void acceptedCallIsBilledEverySixSecondsUntilHangUp() {
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        // Sign-in credits this user with 2 diamonds.
        TestEnv.call(api().sign(body()));
        MainActivity main = main();
        // voice costs this user 2 a minute, video 5: the sign reward pays one minute of voice
        TUICallKit.createInstance(main).call(bob, TUICallDefine.MediaType.Audio);
        assertEquals("接听", toast());
        // Acceptance charges the first minute at once: 2 - 2 = 0.
        assertEquals("0", balance());
        idleFor(6);
        // a tick that goes out without a token shows its answer: the loop asks every 6 s
        SharePrefUtil.saveString("token", "");
        // Six seconds have passed since acceptance, so the next tick is at 12 s: nothing at 11 s,
        // the prompt at 12 s.
        idleFor(5);
        assertFalse(ShadowToast.showedToast("请先登录"));
        idleFor(1);
        assertTrue(ShadowToast.showedToast("请先登录"));
        SharePrefUtil.saveString("token", me);

        // the same call again, then hung up: the ticks stop
        TUICallKit.createInstance(main).call(bob, TUICallDefine.MediaType.Audio);
        TUICallEngine.createInstance(main).hangup(null);
        assertEquals("挂断", toast());
        SharePrefUtil.saveString("token", "");
        ShadowToast.reset();
        idleFor(12);
        assertFalse(ShadowToast.showedToast("请先登录"));
        SharePrefUtil.saveString("token", me);
        // The balance is still 0, and no recharge dialog appeared, because the ended call was not
        // charged further.
        assertEquals("0", balance());
        assertNull(recharge());

        ShadowToast.reset();
        // With 0 diamonds a video call, at 5 per minute, is hung up at once and the recharge
        // dialog opens.
        TUICallKit.createInstance(main).call(bob, TUICallDefine.MediaType.Video);
        assertTrue(ShadowToast.showedToast("挂断"));
        Dialog recharge = recharge();
        assertEquals("当前余额不足，是否去充值？", ((TextView) recharge.findViewById(R.id.contentTv)).getText().toString());
        recharge.findViewById(R.id.confirmTv).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Bob's balance of 2 shows that the diamond charged for the voice minute went to the
        // callee.
        SharePrefUtil.saveString("token", bob);
        assertEquals("2", balance());
    }

    /**
     * The main looper's shadow, whose next scheduled task time the heartbeat test reads.
     */
    private static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    @Test
    public void tabsSwitchTitleAndBackTwiceQuits() {
        TestEnv.login("Me", "1");
        MainActivity main = main();
        // The tab bar's first child holds one view per tab, in fragment order.
        ViewGroup tabs = (ViewGroup) main.binding.comTab.getChildAt(0);
        tabs.getChildAt(3).performClick();
        TestEnv.idle();
        // The fourth tab hides the title bar and switches the root background to bg_home_my.
        assertEquals(View.GONE, main.baseBinding.titleLayout.getVisibility());
        assertEquals(R.drawable.bg_home_my, shadowOf(main.baseBinding.getRoot().getBackground()).getCreatedFromResId());
        assertFalse(main.fragments.get(3).isHidden());
        assertTrue(main.fragments.get(0).isHidden());
        tabs.getChildAt(1).performClick();
        assertEquals(R.drawable.bg_home, shadowOf(main.baseBinding.getRoot().getBackground()).getCreatedFromResId());
        tabs.getChildAt(0).performClick();
        // Returning to the first tab shows the title bar again with the home title.
        assertEquals(View.VISIBLE, main.baseBinding.titleLayout.getVisibility());
        assertEquals("首页", main.baseBinding.title.getText().toString());
        assertTrue(main.fragments.get(0) instanceof HomeFra);

        // Lets earlier toasts and timers pass, so the first back press starts fresh.
        idleFor(3);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        idleFor(3);
        // A second press 3 s after the first is too late, so it counts as a new first press and
        // the activity stays.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idleFor(1);
        // A press 1 s later falls within the window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
