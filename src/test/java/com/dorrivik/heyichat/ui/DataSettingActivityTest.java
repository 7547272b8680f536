/*
 * Tests the chat partner's settings screen: follow, remark, notification, report, block, pin and
 * clear history, reached as a user does from Bob's chat title bar. setUp registers Bob and then
 * Me, so Me holds the token, logs Me in to IM and delivers one message from Bob that later shows
 * in the chat list. open() captures the settings intent once and builds a new activity from it on
 * every call, and leave() presses the back control. After leaving, the tests read the server's
 * side through single(). The chat view from the first open stays alive, so list checks see what
 * clearing history does.
 */
package com.dorrivik.heyichat.ui;

import static com.dorrivik.heyichat.Steps.*;
import static com.dorrivik.heyichat.chat.ChatTest.imLogin;
import static com.dorrivik.heyichat.chat.ChatTest.openChat;
import static com.dorrivik.heyichat.chat.ChatTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.chat.MyChatView;
import com.dorrivik.heyichat.databinding.ActivityDataSettingBinding;
import com.dorrivik.heyichat.ui.mine.ReportActivity;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The chat partner's settings. */
@RunWith(RobolectricTestRunner.class)
public class DataSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ids of the two users from setUp; Me is the one logged in.
     */
    private String bob, me;
    /**
     * Captured on the first open() and reused for each later screen.
     */
    private Intent settings;
    /**
     * Set on the first open() and kept, so later checks read the same chat list.
     */
    private MyChatView chat;

    @Before
    public void setUp() {
        TestEnv.start();
        bob = TestEnv.login("Bob", "0").id;
        me = TestEnv.login("Me", "1").id;
        imLogin(me);
        // This message is the first entry the chat list shows in blockPinAndClearHistory.
        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在吗"));
    }

    @After
    public void tearDown() {
        endSession();
    }

    /** Opens Bob's settings: the first time from his chat's title bar. */
    private ActivityDataSettingBinding open() {
        // Only the first call goes through the chat; later calls reuse the intent, and each
        // returns the binding of a new activity.
        if (settings == null) {
            chat = view(openChat(bob, "Bob"));
            chat.getTitleBar().getChildAt(2).performClick();
            settings = shadowOf(app).getNextStartedActivity();
        }
        DataSettingActivity activity = Robolectric.buildActivity(DataSettingActivity.class, settings).setup().get();
        // Checks that the intent really opened the settings screen.
        assertEquals("资料设置", activity.baseBinding.title.getText().toString());
        return activity.binding;
    }

    /** Leaves the screen by its back control. */
    private static void leave(ActivityDataSettingBinding b) {
        ((DataSettingActivity) b.getRoot().getContext()).baseBinding.leftText.performClick();
    }

    private SlideBean single() {
        // The server's record of Bob as Me sees him: follow, remark, notice.
        return TestEnv.call(api().setSingleShow(body("otherId", bob)));
    }

    @Test
    public void followRemarkNotificationAndReport() {
        ActivityDataSettingBinding b = open();
        assertFalse(b.followState.isChecked());
        // Each tap toggles the follow state, and the server's isFocus follows, first 1 and then 0.
        assertEquals("关注成功", click(b.followState));
        assertEquals("1", single().isFocus);
        assertEquals("取消关注", click(b.followState));
        assertEquals("0", single().isFocus);

        List<Object> events = new ArrayList<>();
        // Collects the remark-changed events so the test can check what the screen publishes.
        TUICore.registerEvent("eventFriendInfoChanged", "eventFriendRemarkChanged", (key, sub, param) -> events.add(param));
        b.rlRemark.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ViewGroup card = (ViewGroup) popup.getContentView();
        ((EditText) card.getChildAt(1)).setText("小鲍!");
        // Child 1 of the popup is the remark field and child 3 its save button; the remark 小鲍! is
        // not saved and the popup stays open.
        card.getChildAt(3).performClick();
        assertTrue(popup.isShowing());
        ((EditText) card.getChildAt(1)).setText("小鲍");
        assertEquals("设置成功", click(card.getChildAt(3)));
        assertEquals("小鲍", b.remarkTv.getText().toString());
        // One event is published, carrying the new remark and Bob's id.
        assertEquals("[{friendRemark=小鲍, friendId=" + bob + "}]", events.toString());
        assertEquals("小鲍", single().remark);

        leave(b);
        // A new screen shows the saved remark, so it is loaded afresh rather than kept in the old
        // view.
        b = open();
        assertEquals("小鲍", b.remarkTv.getText().toString());

        b.report.performClick();
        // Report opens ReportActivity for Bob.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(bob, report.getStringExtra("uid"));
    }

    /** The notification switch shows the server's choice, and leaving saves what it shows. */
    @Test
    public void notificationSwitchKeepsTheServersChoice() {
        // Leaving saves the switch: untouched it stays 1, toggled it becomes 0, and a reopened
        // screen shows 0 and saves it again.
        ActivityDataSettingBinding b = open();
        assertTrue(b.beepState.isChecked());
        leave(b);
        assertEquals("1", single().isNotice);
        b = open();
        b.beepState.performClick();
        leave(b);
        assertEquals("0", single().isNotice);
        b = open();
        assertFalse(b.beepState.isChecked());
        leave(b);
        assertEquals("0", single().isNotice);
    }

    @Test
    public void blockPinAndClearHistory() {
        ActivityDataSettingBinding b = open();
        // cancelled: the switch goes back
        b.BlackState.performClick();
        // Cancelling the confirm dialog; running the main looper's queue lets the switch return to
        // unchecked.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        TestEnv.idle();
        assertFalse(b.BlackState.isChecked());
        b.BlackState.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("[确定要将对方加入黑名单？, 取消, 拉黑]", texts(confirm.getWindow().getDecorView()).toString());
        assertEquals("拉黑成功", click(confirm.findViewById(R.id.confirmTv)));
        // Once blocked, delivery from Bob is refused and he is the first entry of Me's blacklist.
        assertFalse(IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("喂")));
        assertEquals(bob, TestEnv.call(api().blacklist(body("pageNo", 1, "pageSize", "10"))).list.get(0).beU.id);
        leave(b);
        b = open();
        assertTrue(b.BlackState.isChecked());
        // Unblocking asks for confirmation, empties the blacklist and lets Bob's messages through
        // again.
        b.BlackState.performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("[取消用户拉黑, 取消, 确定]", texts(confirm.getWindow().getDecorView()).toString());
        assertEquals("移除黑名单成功", click(confirm.findViewById(R.id.confirmTv)));
        assertEquals(0, TestEnv.call(api().blacklist(body("pageNo", 1, "pageSize", "10"))).list.size());
        assertTrue(IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("喂")));

        assertFalse(b.topState.isChecked());
        // Pinning is saved when leaving, as the reopened screen shows.
        b.topState.performClick();
        leave(b);
        assertTrue(open().topState.isChecked());

        // The chat list holds the first message and the one delivered after unblocking.
        assertEquals("[在吗, 喂]", texts(layout(chat.getMessageLayout())).toString());
        open().clearAll.performClick();
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming clears the history; running the main looper's queue lets the still-open chat
        // list empty.
        clear.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.idle();
        assertEquals("[]", texts(layout(chat.getMessageLayout())).toString());
    }
}
