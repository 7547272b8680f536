/*
 * Drives the chat screen end to end against the in-process backend and IMServer. Users are
 * registered through the app's HTTP layer, logged in to IM, and the chat is opened by the same
 * ActivityUtil call the app uses. Each test then works the UI (title bar, partner card, the
 * input's "more" actions, dialogs) and checks both what the screen shows and what reached the
 * backend or the IM history. setUp must run TestEnv.start before any login, and endSession runs
 * after each test. The static helpers imLogin, openChat and view are also used by
 * DataSettingActivityTest.
 */
package com.dorrivik.heyichat.chat;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.DataSettingActivity;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.Const;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Used to read the intents the screens start, through the shadow application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // TestEnv.start resets EventBus and the picture selector's tap guard, and makes Rx run
        // inline, so it must come before any login or screen.
        TestEnv.start();
    }

    @After
    public void tearDown() {
        endSession();
    }

    /** Logs userId (the token's user) in to IM as MainActivity does, with the ticket the server signs (refused for another user). */
    public static void imLogin(String userId) {
        // Both callbacks append to one list so the order of the refusal and the success can be
        // checked in a single string.
        List<String> result = new ArrayList<>();
        TUICallback callback = new TUICallback() {
            @Override
            public void onSuccess() {
                result.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                result.add(errorMessage);
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // The ticket is taken from the token's user, so it only fits userId when that is the most
        // recently logged-in user.
        String sig = me().userSig;
        // The first login uses a different id with the same ticket, to show the ticket is bound to
        // its user; the second must succeed.
        TUILogin.login(app, Const.SDKAppID, "someone else", sig, callback);
        TUILogin.login(app, Const.SDKAppID, userId, sig, callback);
        // Asserting right after the calls relies on both callbacks having run before login
        // returned.
        assertEquals("[userSig is not for this user, ok]", result.toString());
        // Registers the location message type with its holder so location messages can be shown in
        // the chat list.
        ClassicUIService.addMessageType(LocationMessageBean.class, LocationMessageHolder.class);
    }

    /** Opens the chat as the app's callers do (ActivityUtil.startConversation). */
    public static ActivityController<ChatActivity> openChat(String userId, String name) {
        Application app = RuntimeEnvironment.getApplication();
        // startConversation only fires an intent; building ChatActivity from the captured intent
        // keeps whatever extras the app put in it.
        ActivityUtil.startConversation(app, userId, name, "");
        // setup() takes the activity through create, start and resume, so its views exist when the
        // caller looks them up.
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    public static MyChatView view(ActivityController<ChatActivity> chat) {
        return chat.get().findViewById(R.id.chat_layout);
    }

    /** Taps the chat input's "more" action named name. */
    private static void action(MyChatView chat, String name) {
        // The "+" button opens the more-actions panel, which must be showing before the named
        // action can be found by its text.
        withText(chat.getInputLayout(), "+").performClick();
        withText(chat.getInputLayout(), name).performClick();
    }

    private static List<String> messages(MyChatView chat) {
        return texts(layout(chat.getMessageLayout()));
    }

    /** The send status of the chat's last message as the list holds it. */
    private static int lastStatus(ActivityController<ChatActivity> chat) {
        // Reads the presenter's in-memory list rather than the views, so it reflects the status
        // the chat fragment tracks; an empty list throws here.
        List<TUIMessageBean> list = fragment(chat.get(), MyC2CChatFragment.class).getPresenter().getMessages();
        return list.get(list.size() - 1).getStatus();
    }

    private static V2TIMMessage lastMessage(String userId) {
        // Asks for one message of the C2C history and reads the result at once, so it relies on
        // the callback running before the call returns; get(0) throws on an error or an empty
        // history.
        List<V2TIMMessage> last = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 1, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                last.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return last.get(0);
    }

    @Test
    public void chatShowsPartnerCardSendsTextAndOpensProfileAndSettings() {
        // Bob edits his height while his token is still stored; the next login then makes Me the
        // token's user for every later api() call.
        String bob = TestEnv.login("Bob", "0").id;
        TestEnv.call(api().editInfo(body("height", "180")));
        String me = TestEnv.login("Me", "1").id;
        imLogin(me);
        MyChatView chat = view(openChat(bob, "Bob"));
        // The title bar shows the back arrow, the partner's name and his online state.
        assertEquals("[<, Bob, 在线]", texts(chat.getTitleBar()).toString());
        String age = info(bob).age;
        // Age comes from the backend, the birthday 03-14 and signature from the profile
        // TestEnv.login sets, and the height from Bob's edit.
        assertEquals("[年龄:" + age + ", 生日:03-14, 身高:180, 0, 个性签名:hi]", texts(chat.getNoticeLayout()).toString());

        ((EditText) ((ViewGroup) chat.getInputLayout().getChildAt(0)).getChildAt(1)).setText("你好呀");
        // The input's first child holds the EditText at index 1; the 发送 button sends what was
        // typed there.
        withText(chat.getInputLayout(), "发送").performClick();
        // The message from amy1 belongs to another conversation, so this chat shows only the sent
        // text and Bob's reply.
        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在的"));
        IMServer.deliver("amy1", me, V2TIMManager.getMessageManager().createTextMessage("嗨"));
        assertEquals("[你好呀, 在的]", messages(chat).toString());

        // Tapping the card's parent opens Bob's profile with type 3.
        chat.getNoticeLayout().getParentLayout().performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob, profile.getStringExtra("uid"));
        assertEquals(3, profile.getIntExtra("type", 0));
        // The title bar's third child opens the partner's settings screen.
        chat.getTitleBar().getChildAt(2).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(DataSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(bob, settings.getStringExtra("uid"));
    }

    @Test
    public void callsCheckTheBalanceAgainstThePrice() {
        String bob = TestEnv.login("Bob", "0").id;
        TestEnv.login("Me", "1");
        TestEnv.call(api().sign(body()));
        main();
        MyChatView chat = view(openChat(bob, "Bob"));
        // video costs this user 5 a minute, voice 2; he has 2
        action(chat, "视频");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[视频通话, 5钻/分钟, 取消]", texts(dialog.getWindow().getDecorView()).toString());
        // ll_audio is the dialog's call row; with video at 5 a minute and a balance of 2, the call
        // is refused and the recharge prompt appears instead.
        dialog.findViewById(R.id.ll_audio).performClick();
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("[去充值, 当前余额不足，是否去充值？, 取消, 确定]", texts(recharge.getWindow().getDecorView()).toString());
        recharge.findViewById(R.id.confirmTv).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No call was started, so the calling state is still Unknown.
        assertEquals(TUICallDefine.MediaType.Unknown, TUICallingStatusManager.sharedInstance(app).getMediaType());

        action(chat, "语音");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("2钻/分钟", ((TextView) dialog.findViewById(R.id.audioZs)).getText().toString());
        // Voice costs 2 and the balance is 2, so this time the call starts as audio.
        dialog.findViewById(R.id.ll_audio).performClick();
        assertEquals(TUICallDefine.MediaType.Audio, TUICallingStatusManager.sharedInstance(app).getMediaType());
        assertEquals("接听", toast());
        // The balance falls from 2 to 0, the price of one minute of voice.
        assertEquals("0", balance());
        // Ends the call this test started.
        TUICallEngine.createInstance(app).hangup(null);
    }

    @Test
    public void locationNeedsHeatThenIsSentFromTheLocationScreen() {
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        imLogin(me);
        // Without the heat the action is refused with a toast and no screen starts; this first
        // chat is destroyed before the second is opened.
        ActivityController<ChatActivity> first = openChat(bob, "Bob");
        action(view(first), "定位");
        assertEquals("需要50热度才能发送定位", toast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        first.destroy();

        // gifts worth 50 raise the heat to what a location needs
        TestEnv.credit(me, 50);
        // The 50 credited first pays for the five g3 gifts sent to Bob.
        TestEnv.call(api().sendGift(body("circleId", bob, "giftId", "g3", "count", "5")));
        ActivityController<ChatActivity> screen = openChat(bob, "Bob");
        MyChatView chat = view(screen);
        action(chat, "定位");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), open.getComponent().getClassName());
        // LocationActivity is built from the captured intent; tapping its first place sends that
        // place and finishes the screen.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        RecyclerView places = location.findViewById(R.id.recycler);
        layout(places).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(location.isFinishing());
        // The location message appears in the still-open chat, in the IM history as a location
        // element, and with send-success status in the presenter's list.
        assertTrue(messages(chat).get(0).startsWith("当前位置"));
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, lastMessage(bob).getElemType());
        assertEquals(TUIMessageBean.MSG_STATUS_SEND_SUCCESS, lastStatus(screen));
    }

    @Test
    public void giftIsPaidAndSentAsImage() throws InterruptedException {
        String bob = TestEnv.login("Bob", "0").id;
        TestEnv.login("Me", "1");
        TestEnv.call(api().sign(body()));
        main();
        ActivityController<ChatActivity> screen = openChat(bob, "Bob");
        MyChatView chat = view(screen);
        // The gift dialog shows the balance left by signing, 2.
        action(chat, "礼物");
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertEquals("钻石  2 |", ((TextView) gifts.findViewById(R.id.balance)).getText().toString());
        // Giving with no gift selected only shows a toast.
        gifts.findViewById(R.id.giveBtn).performClick();
        assertEquals("请选择礼物", toast());
        RecyclerView grid = gifts.findViewById(R.id.recycler);
        assertEquals("[玫瑰, 1钻石]", texts(layout(grid).findViewHolderForAdapterPosition(0).itemView).toString());
        // Selecting the first gift, a rose for 1, and giving it closes the dialog and lowers the
        // balance from 2 to 1.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        gifts.findViewById(R.id.giveBtn).performClick();
        assertEquals("赠送成功", toast());
        assertFalse(gifts.isShowing());
        assertEquals("1", balance());
        // Glide downloads the icon on its own threads
        await(() -> !messages(chat).isEmpty());
        // After the message appears, running the main looper's queue lets the list finish laying
        // it out before it is read.
        TestEnv.idle();
        assertEquals("[[图片]]", messages(chat).toString());
        V2TIMMessage sent = lastMessage(bob);
        // The gift goes out as an image message tagged 礼物 in its cloud custom data, and its
        // content names a non-empty file.
        assertEquals("礼物", sent.getCloudCustomData());
        assertTrue(new File(sent.getContent()).length() > 0);
        assertEquals(TUIMessageBean.MSG_STATUS_SEND_SUCCESS, lastStatus(screen));
    }
}
