package com.dorrivik.heyichat.ui;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.fragment.HomeFra;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        // the screen's rings animate forever: frames only as the test moves the clock
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        endSession();
    }

    @Test
    public void balanceCheckThenMatchPollCancelAndCall() {
        String partner = TestEnv.login("Partner", "0").id;
        String me = TestEnv.login("Me", "1").id;
        MainActivity main = main();
        HomeFra home = (HomeFra) main.fragments.get(0);

        // no diamonds: voice (2 a minute) asks for a recharge
        home.binding.myshop.performClick();
        assertNotNull(recharge());
        assertNull(shadowOf(main).getNextStartedActivity());
        recharge().dismiss();

        // 2 diamonds: still short of video (5), enough for voice
        TestEnv.call(api().sign(body()));
        home.binding.mywallet.performClick();
        assertNotNull(recharge());
        recharge().dismiss();
        assertNull(shadowOf(main).getNextStartedActivity());
        home.binding.myshop.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("type", 0));

        // nobody waits: it asks again every 5 s
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, open).setup().get();
        TestEnv.idle();
        assertEquals("语音匹配", match.baseBinding.title.getText().toString());
        assertEquals("语音匹配中", match.binding.text.getText().toString());
        assertEquals(View.VISIBLE, match.binding.headImg3.getVisibility());
        // the next poll, 5 s later, goes out without a token: its answer shows
        SharePrefUtil.saveString("token", "");
        idleFor(4);
        assertFalse(ShadowToast.showedToast("请先登录"));
        idleFor(1);
        assertTrue(ShadowToast.showedToast("请先登录"));
        SharePrefUtil.saveString("token", me);

        // cancel: the server drops me from the queue, so the partner waits alone
        match.binding.submit.performClick();
        assertTrue(match.isFinishing());
        SharePrefUtil.saveString("token", partner);
        assertNull(TestEnv.call(api().matchingVoice(body())));
        SharePrefUtil.saveString("token", me);

        // try again: the waiting partner is found and called, and the call is billed
        home.binding.myshop.performClick();
        Robolectric.buildActivity(MatchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(ShadowToast.showedToast("接听"));
        assertEquals("0", balance());
        SharePrefUtil.saveString("token", partner);
        assertEquals("2", balance());
    }

    /** A poll's answer that names a partner after the screen has closed places no call. */
    @Test
    public void partnerFoundAfterTheScreenClosedIsNotCalled() {
        TestEnv.login("Partner", "0");
        TestEnv.call(api().matchingVoice(body()));
        TestEnv.call(api().matchingVideo(body()));
        TestEnv.login("Me", "1");
        for (int type = 1; type <= 2; type++) {
            TestScheduler held = hold();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra("type", type);
            Robolectric.buildActivity(MatchActivity.class, intent).setup().destroy();
            arrive(held);
        }
        assertEquals(TUICallDefine.MediaType.Unknown, TUICallingStatusManager.sharedInstance(RuntimeEnvironment.getApplication()).getMediaType());
    }
}
