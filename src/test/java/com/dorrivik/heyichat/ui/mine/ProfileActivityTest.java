/*
 * Exercises the profile screen in the modes the type extra selects as these tests use them: 1 for
 * my own profile, 2 from the following list, 3 for someone else's and 4 from the blacklist. setUp
 * creates Ann with height, city, job, WeChat id and two photos, and most tests then log in as Mia
 * and open her profile. The tests cover masked contacts and their unlock thresholds, the cover
 * image, follow and unfollow, and the per-minute cost of calls. They also check that blocking
 * reaches both the backend and the IM SDK, and that chat, follow, report and posts wait for the
 * profile reply.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.util.Const;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Created in setUp before each test; the tests use her id.
     */
    private UserInfoBean ann;

    @Before
    public void setUp() {
        TestEnv.start();
        ann = TestEnv.login("Ann", "1");
        // The photo paths go in one string joined with |, two of them here.
        TestEnv.call(api().editInfo(body("height", "165cm", "city", "杭州市", "occupation", "设计师", "weChatNum", "ann_wx",
                "pic", "/img/a1.png|/img/a2.png")));
    }

    /**
     * Consumes the next started intent and checks its target class. It returns the ChatInfo id for
     * ChatActivity, or the named string extra for any other screen.
     */
    private static String opened(ProfileActivity p, Class<?> c, String extra) {
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return c == ChatActivity.class ? ((ChatInfo) next.getSerializableExtra("chatInfo")).getId() : next.getStringExtra(extra);
    }

    private static List<String> imBlackList() {
        List<String> ids = new ArrayList<>();
        // The callback fills ids, and TestEnv.idle() runs before the return so the SDK's answer is
        // already in the list. An error leaves the list empty.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                list.forEach(f -> ids.add(f.getUserID()));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestEnv.idle();
        return ids;
    }

    @Test
    public void othersProfileMasksContactsUntilTheirThreshold() {
        UserInfoBean me = TestEnv.login("Mia", "0");
        main();
        ProfileActivity p = profile(ann.id, 3);
        assertEquals("Ann", text(p, R.id.nickName));
        // The info line ends with her height and city after the age.
        assertTrue(text(p, R.id.info).endsWith("岁|165cm|杭州市"));
        // Her WeChat id and phone stay masked while Mia's heat is below the threshold.
        assertEquals("性别:女 职业:设计师 微信号:**** 手机号:****", text(p, R.id.text7) + " " + text(p, R.id.text6) + " "
                + text(p, R.id.text13) + " " + text(p, R.id.text14));
        // The cover button is hidden on other people's profiles.
        assertEquals(View.GONE, p.findViewById(R.id.image).getVisibility());
        RecyclerView album = p.findViewById(R.id.recycler);
        assertEquals(2, album.getAdapter().getItemCount());
        // Tapping a photo starts the picture library's preview screen.
        tap(album.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image));
        assertTrue(shadowOf(p).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        tap(p, R.id.wxLayout);
        // Mia has heat 0 and Ann's WeChat needs 100.
        assertEquals("已有热度值：0 所需热度值：100", text(dialog(), R.id.contentTv));
        // Unlocking from this dialog leads to a chat with Ann.
        dialogTap("解锁");
        assertEquals(ann.id, opened(p, ChatActivity.class, null));

        as(ann.id);
        // Opening the profile recorded Mia as Ann's latest visitor.
        assertEquals(me.id, TestEnv.call(api().visitorList(body("pageNo", 1, "pageSize", "10"))).list.get(0).visitor.id);
        // Ann lowers her WeChat threshold to 0, which Mia's heat of 0 meets, so the WeChat id
        // shows while the phone stays masked.
        TestEnv.call(api().weChatunlock(body("weChatTp", "0")));
        as(me.id);
        p = profile(ann.id, 3);
        assertEquals("微信号:ann_wx 手机号:****", text(p, R.id.text13) + " " + text(p, R.id.text14));
    }

    @Test
    public void myCoverAndUnlockThresholds() throws Exception {
        // Held replies keep my profile from arriving until arrive().
        TestScheduler replies = hold();
        ProfileActivity p = profile(null, 1);
        // editing waits for my profile to come
        tap(p, R.id.submit);
        // The edit button started nothing while my profile was pending.
        assertNull(shadowOf(p).getNextStartedActivity());
        arrive(replies);
        assertEquals("微信号:ann_wx", text(p, R.id.text13));
        tap(p, R.id.image);
        pickImages(p, 1);
        assertEquals("保存成功", toast());
        assertTrue(me().background.startsWith(Const.SERVER + "files/"));
        tap(p, R.id.wxLayout);
        // Confirming the threshold dialog with nothing typed is refused.
        dialogTap("确定");
        assertEquals("请输入解锁热度值", toast());
        // The dialog's first EditText takes the value: 50 for WeChat here, then 30 for the phone.
        find(dialog(), null, EditText.class).get(0).setText("50");
        dialogTap("确定");
        tap(p, R.id.phoneLayout);
        find(dialog(), null, EditText.class).get(0).setText("30");
        dialogTap("确定");
        assertEquals("设置成功", toast());
        // Both thresholds are stored on my profile.
        assertEquals("50 30", me().weChatTp + " " + me().phoneTp);

        // With the WeChat id cleared, the WeChat entry only shows a toast.
        TestEnv.call(api().editInfo(body("weChatNum", "")));
        tap(profile(null, 1), R.id.wxLayout);
        assertEquals("暂无微信号", toast());
    }

    @Test
    public void followThenUnfollow() {
        UserInfoBean me = TestEnv.login("Mia", "0");
        ProfileActivity p = profile(ann.id, 3);
        assertEquals("关注", text(p, R.id.follow));
        // Following takes effect at once; unfollowing asks for confirmation first.
        tap(p, R.id.follow);
        assertEquals("关注成功 取消关注", toast() + " " + text(p, R.id.follow));
        assertEquals(1, TestEnv.call(api().focusList(body("pageNo", 1, "pageSize", "10"))).list.size());
        tap(p, R.id.follow);
        dialogTap("确定");
        assertEquals("取消关注 关注", toast() + " " + text(p, R.id.follow));
        assertEquals(0, TestEnv.call(api().focusList(body("pageNo", 1, "pageSize", "10"))).list.size());

        // Mia follows again and opens the profile in type 2, where submit unfollows.
        TestEnv.call(api().focus(body("otherId", ann.id)));
        TestScheduler replies = hold();
        p = profile(ann.id, 2);
        tap(p, R.id.submit);
        dialogTap("确定"); // before the profile has come: nothing
        assertFalse(p.isFinishing());
        arrive(replies);
        // Once the profile arrives, submit offers to unfollow.
        assertEquals("取消关注", text(p, R.id.submit));
        tap(p, R.id.submit);
        dialogTap("确定");
        // Unfollowing in this mode closes the screen, and my follow count falls to 0.
        assertTrue(p.isFinishing());
        assertEquals("0", me().focusCount);
    }

    @Test
    public void callNeedsTheBalanceForAMinute() {
        TestEnv.login("Mia", "1");
        main();
        ProfileActivity p = profile(ann.id, 3);
        tap(p, R.id.submit);
        // Audio costs 2 and video 5 diamonds a minute.
        assertEquals("2钻/分钟 5钻/分钟", text(dialog(), R.id.audioZs) + " " + text(dialog(), R.id.videoZs));
        tap(dialog().findViewById(R.id.ll_video));
        // With a balance of 0, video is refused with a recharge prompt.
        assertEquals("当前余额不足，是否去充值？", text(dialog(), R.id.contentTv));
        // Signing in credits diamonds, after which the audio call goes through.
        TestEnv.call(api().sign(body()));
        tap(p, R.id.submit);
        tap(dialog().findViewById(R.id.ll_audio));
        // The call starts as an audio call.
        assertEquals(TUICallDefine.MediaType.Audio, TUICallingStatusManager.sharedInstance(p).getMediaType());
        // Ends the call held by the shared status manager.
        TUICallingStatusManager.sharedInstance(p).end();
    }

    @Test
    public void blockThenUnblockFromTheBlacklist() {
        TestEnv.login("Mia", "0");
        main();
        ProfileActivity p = profile(ann.id, 3);
        tap(p, R.id.blacklist);
        dialogTap("拉黑");
        assertEquals("拉黑成功 已拉黑", toast() + " " + text(p, R.id.blacklist));
        // Blocking reaches the IM SDK's blacklist as well as the backend's.
        assertEquals(List.of(ann.id), imBlackList());
        assertEquals(ann.id, TestEnv.call(api().blacklist(body("pageNo", 1, "pageSize", "10"))).list.get(0).beU.id);

        // From the blacklist (type 4), submit removes the block. It clears both lists and closes
        // the screen.
        p = profile(ann.id, 4);
        assertEquals("移除黑名单", text(p, R.id.submit));
        tap(p, R.id.submit);
        dialogTap("确定");
        assertEquals("移除黑名单成功", toast());
        assertTrue(p.isFinishing());
        assertEquals(List.of(), imBlackList());
        assertEquals(0, TestEnv.call(api().blacklist(body("pageNo", 1, "pageSize", "10"))).list.size());
    }

    @Test
    public void chatReportAndPosts() {
        TestEnv.login("Mia", "0");
        TestScheduler replies = hold();
        ProfileActivity p = profile(ann.id, 3);
        // before the profile has come, chat, follow and view-all do nothing
        tap(p, R.id.chat);
        tap(p, R.id.follow);
        tap(p, R.id.my_dynamics);
        assertNull(shadowOf(p).getNextStartedActivity());
        arrive(replies);
        // Once the profile arrives, chat opens with Ann's id.
        tap(p, R.id.chat);
        assertEquals(ann.id, opened(p, ChatActivity.class, null));
        tap(p, R.id.report);
        // Report passes her uid.
        assertEquals(ann.id, opened(p, ReportActivity.class, "uid"));
        tap(p, R.id.my_dynamics);
        // Her posts page is titled with her name.
        assertEquals("Ann的动态", text(open(p, NewDynamicsActivity.class), R.id.title));
    }
}
