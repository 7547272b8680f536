package com.dorrivik.heyichat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.DataSettingActivity;
import com.dorrivik.heyichat.ui.fragment.HudMessageFra;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.GenerateTestUserSig;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private void login(String userId) {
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
        TUILogin.login(app, Const.SDKAppID, userId, GenerateTestUserSig.genTestUserSig("someone else"), callback);
        TUILogin.login(app, Const.SDKAppID, userId, GenerateTestUserSig.genTestUserSig(userId), callback);
        assertEquals("userSig is not for this user", result.get(0));
        assertEquals("ok", result.get(1));
        ClassicUIService.addMessageType(LocationMessageBean.class, LocationMessageHolder.class);
    }

    private ActivityController<ChatActivity> openChat(String userId, String name) {
        ActivityUtil.startConversation(app, userId, name, "");
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** Texts of the visible TextViews under v, in order. */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void chatSendsAndReceivesAndListsConversations() {
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        login(me);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyConversationFragment()).commitNow();

        ActivityController<ChatActivity> chat = openChat(bob, "Bob");
        MyChatView chatView = chat.get().findViewById(R.id.chat_layout);
        assertEquals("Bob", chatView.getTitleBar().getMiddleTitle().getText().toString());
        // the partner's card from the server
        assertTrue(texts(chatView.getNoticeLayout(), new ArrayList<>()).contains("生日:03-14"));
        ((EditText) ((ViewGroup) chatView.getInputLayout().getChildAt(0)).getChildAt(1)).setText("你好呀");
        withText(chatView.getInputLayout(), "发送").performClick();
        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在的"));
        IMServer.deliver("amy1", me, V2TIMManager.getMessageManager().createTextMessage("嗨"));
        layout(chat.get().getWindow().getDecorView());
        List<String> shown = texts(chatView.getMessageLayout(), new ArrayList<>());
        assertEquals("[你好呀, 在的]", shown.toString());

        // the title bar's "more" icon opens the partner's chat settings
        chatView.getTitleBar().getChildAt(2).performClick();
        Intent settings = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(DataSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(bob, settings.getStringExtra("uid"));

        // newest first; the open chat's messages are read, the other one is not
        layout(host.getWindow().getDecorView());
        RecyclerView list = host.findViewById(R.id.conversation_list);
        List<String> rows = texts(list, new ArrayList<>());
        assertEquals("amy1", rows.get(0));
        assertEquals("[嗨, 1]", rows.subList(2, 4).toString());
        assertEquals(bob, rows.get(4));
        assertEquals("在的", rows.get(6));
        assertEquals(7, rows.size());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        chat.destroy();
    }

    @Test
    public void locationIsSentFromLocationScreen() {
        login("me2");
        ActivityController<ChatActivity> chat = openChat("bob2", "Bob");
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView places = location.findViewById(R.id.recycler);
        layout(location.getWindow().getDecorView());
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(location.isFinishing());

        MyChatView chatView = chat.get().findViewById(R.id.chat_layout);
        layout(chat.get().getWindow().getDecorView());
        assertTrue(texts(chatView.getMessageLayout(), new ArrayList<>()).get(0).startsWith("当前位置"));
        chat.destroy();
    }

    @Test
    public void hudListsConversationGroup33() {
        login("me3");
        IMServer.deliver("ann3", "me3", V2TIMManager.getMessageManager().createTextMessage("送你一个礼物"), "33");
        IMServer.deliver("bob3", "me3", V2TIMManager.getMessageManager().createTextMessage("私聊"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HudMessageFra()).commitNow();
        IMServer.deliver("cat3", "me3", V2TIMManager.getMessageManager().createTextMessage("关注了你"), "33");
        layout(host.getWindow().getDecorView());
        List<String> rows = texts(host.findViewById(R.id.conversation_list), new ArrayList<>());
        assertEquals("cat3", rows.get(0));
        assertEquals("ann3", rows.get(4));
        assertEquals(8, rows.size());
    }
}
