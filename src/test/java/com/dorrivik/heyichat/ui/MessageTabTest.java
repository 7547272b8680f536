/*
 * Robolectric tests of the messages tab (main tab 2): the system-notices row, the conversation and
 * interaction lists, the contacts screen, and paging and refreshing of interactions and notices.
 * Messages reach the logged-in user through IMServer.deliver; deliveries that pass the extra "33"
 * argument are the ones listed on the tab's second page. The tab's badge is checked against unread
 * notices plus unread conversations as messages arrive and chats are opened. Lists are laid out
 * before their row texts are read, since unbound rows have no views.
 */
package com.dorrivik.heyichat.ui;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.fragment.HomeMessageFra;
import com.dorrivik.heyichat.ui.mine.BlackListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The messages tab: system messages, conversations, contacts. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        endSession();
    }

    @Test
    public void systemMessagesConversationsAndContactsOpenTheirScreens() {
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        MainActivity main = main();
        // Selects tab 2 of the main screen and returns its fragment.
        HomeMessageFra tab = tab(main, 2, HomeMessageFra.class);
        // a new user has a welcome notice besides the two for everyone, all unread
        assertEquals("[系统消息, 欢迎加入, 3]", texts(tab.binding.itemLeft).toString());

        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在吗"));
        IMServer.deliver("amy9", me, V2TIMManager.getMessageManager().createTextMessage("关注了你"), "33");
        // 3 unread notices plus one unread message from each sender gives a badge of 5.
        assertEquals("5", main.binding.comTab.getMsgView(2).getText().toString());
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        RecyclerView all = layout(pages.get(0).getView()).findViewById(R.id.conversation_list);
        List<String> rows = texts(all);
        // Each row gives four texts in reading order; picking indexes 0, 2, 3 and 4, 6, 7 checks
        // name, message and unread count for the newest row (amy9) and then Bob's.
        assertEquals("[amy9, 关注了你, 1, " + bob + ", 在吗, 1]", List.of(rows.get(0), rows.get(2), rows.get(3), rows.get(4), rows.get(6), rows.get(7)).toString());
        // Position 1 is Bob's conversation, the older of the two.
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(bob, openedChat(main));
        // the opened chat is read
        assertEquals(7, texts(layout(all)).size());
        assertEquals("4", main.binding.comTab.getMsgView(2).getText().toString());

        ((View) withText(tab.binding.tab, "互动").getParent()).performClick();
        assertEquals(View.GONE, tab.binding.itemLeft.getVisibility());
        RecyclerView hud = layout(pages.get(1).getView()).findViewById(R.id.conversation_list);
        assertEquals("amy9", texts(hud).get(0));
        // Only the amy9 delivery shows here, as one row of four texts.
        assertEquals(4, texts(hud).size());
        hud.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("amy9", openedChat(main));

        ((View) withText(tab.binding.tab, " 消息 ").getParent()).performClick();
        tab.binding.itemLeft.performClick();
        SysMsgActivity notices = open(main, SysMsgActivity.class);
        assertEquals("系统消息", notices.baseBinding.title.getText().toString());
        rows = texts(layout(notices.findViewById(R.id.recycler)));
        assertEquals("[欢迎加入, 欢迎来到嘿咿，完善资料后就能认识新朋友了。, 2024-06-01 10:00:00, 新功能]", rows.subList(1, 5).toString());
        // The notice list also ends up with nine texts in all.
        assertEquals(9, rows.size());

        tab.binding.lxr.performClick();
        LxrSetActivity contacts = open(main, LxrSetActivity.class);
        assertEquals("联系人", contacts.baseBinding.title.getText().toString());
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        String[] lists = {"最近来访", "关注", "我的粉丝", "黑名单"};
        // Each of the four contact buttons opens the list screen with type i + 1 and the matching
        // title.
        for (int i = 0; i < 4; i++) {
            contacts.findViewById(buttons[i]).performClick();
            BlackListActivity list = open(contacts, BlackListActivity.class);
            assertEquals(i + 1, list.getIntent().getIntExtra("type", 0));
            assertEquals(lists[i], list.baseBinding.title.getText().toString());
        }
    }

    /** Interactions come 10 a page: load-more adds the rest, then just ends; a closed main screen's list hears no more. */
    @Test
    public void interactionsPage() {
        // Eleven interaction deliveries are made before the screen starts, one more than a page.
        String me = TestEnv.login("Me", "1").id;
        for (int i = 0; i < 11; i++) {
            IMServer.deliver("fan" + i, me, V2TIMManager.getMessageManager().createTextMessage("关注了你"), "33");
        }
        ActivityController<MainActivity> c = launch();
        settle();
        View hud = tab(c.get(), 2, HomeMessageFra.class).getChildFragmentManager().getFragments().get(1).getView();
        RecyclerView list = hud.findViewById(R.id.conversation_list);
        SmartRefreshLayout more = hud.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        more.autoLoadMore();
        settle();
        // One load-more adds the eleventh row.
        assertEquals(11, list.getAdapter().getItemCount());
        more.autoLoadMore();
        settle();
        // A load-more with nothing left ends and returns the layout to RefreshState.None rather
        // than leaving it loading.
        assertEquals(RefreshState.None, more.getState());

        c.pause().stop().destroy();
        IMServer.deliver("fan11", me, V2TIMManager.getMessageManager().createTextMessage("关注了你"), "33");
        // After the main screen is destroyed the list's adapter stays at 11, so it no longer
        // receives deliveries.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Notices come 10 a page: load-more brings the rest; pull-to-refresh ends, showing one that came meanwhile. */
    @Test
    public void systemNoticesPageAndRefresh() {
        String amy = TestEnv.login("Amy", "0").id;
        String me = TestEnv.login("Me", "1").id;
        // Amy is credited so that each of the nine avatar-frame gifts goes through; each one sends
        // Me a notice.
        TestEnv.credit(amy, 1000);
        as(amy);
        for (int i = 0; i < 9; i++) {
            TestEnv.call(api().iconFrameSend(body("beId", me, "id", "f1")));
        }
        // Me starts with 3 notices and gains 9 from the gifts, 12 in all.
        as(me);
        MainActivity main = main();
        tab(main, 2, HomeMessageFra.class).binding.itemLeft.performClick();
        SysMsgActivity notices = open(main, SysMsgActivity.class);
        RecyclerView list = notices.binding.recycler;
        assertEquals(10, list.getAdapter().getItemCount());
        notices.binding.refreshLayout.autoLoadMore();
        settle();
        // The load-more brings the remaining 2 of the 12.
        assertEquals(12, list.getAdapter().getItemCount());

        as(amy);
        TestEnv.call(api().iconFrameSend(body("beId", me, "id", "f2")));
        as(me);
        notices.binding.refreshLayout.autoRefresh();
        settle();
        assertEquals(RefreshState.None, notices.binding.refreshLayout.getState());
        // Pull-to-refresh goes back to page 1, so the list returns to 10 rows even though one more
        // notice exists.
        assertEquals(10, list.getAdapter().getItemCount());
        // Index 2 of the laid-out texts holds the latest gift's notice, so the newest notice is
        // listed first.
        assertEquals("Amy送给你头像框「樱花」，可在装扮仓库中使用。", texts(layout(list)).get(2));
    }

    /** Once every notice is read, the system row shows no badge. */
    @Test
    public void systemRowHasNoBadgeOnceEveryNoticeIsRead() {
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        MainActivity main = main();
        HomeMessageFra tab = tab(main, 2, HomeMessageFra.class);
        tab.binding.itemLeft.performClick();
        // Opening the notice screen reads every notice, so only the later message counts: badge 1,
        // and the system row's unread badge is gone.
        open(main, SysMsgActivity.class);
        IMServer.deliver(bob, me, V2TIMManager.getMessageManager().createTextMessage("在吗"));
        assertEquals("1", main.binding.comTab.getMsgView(2).getText().toString());
        assertEquals(View.GONE, tab.binding.conversationUnread.getVisibility());
    }
}
