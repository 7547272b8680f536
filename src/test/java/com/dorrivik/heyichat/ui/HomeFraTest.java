/*
 * Robolectric tests of the home tab of the main screen: the banner, the paged list of recommended
 * users, the nearby tab that needs a location fix, and the accost-then-message flow on a row. Each
 * test logs in a user, launches the main activity through open and takes fragment 0 as the home
 * tab. Expected values come from calling the same recommendList endpoint directly, so the tests
 * check what the screen shows against what the server returns. Rows are read only after the window
 * is forced through a layout pass, because a RecyclerView creates view holders only for laid-out
 * positions.
 */
package com.dorrivik.heyichat.ui;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.HomeAdapter;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.ui.fragment.HomeFra;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeFraTest {
    /**
     * Set by open; every test calls open before touching the screen.
     */
    private MainActivity main;
    private HomeFra home;

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @After
    public void tearDown() {
        endSession();
    }

    /**
     * The gender is passed through as a string, "0" or "1", and the last login is the session the
     * main screen starts with.
     */
    private void open(String gander) {
        TestEnv.login("Me", gander);
        main = main();
        // Index 0 of the main activity's fragment list is the home tab; the cast fails loudly if
        // that order ever changes.
        home = (HomeFra) main.fragments.get(0);
    }

    /**
     * Counts the adapter's items, not the visible children, so it also covers rows scrolled out of
     * view.
     */
    private int rows() {
        return home.binding.recycler.getAdapter().getItemCount();
    }

    /** The visible row of the adapter position i, laid out. */
    private View row(int i) {
        View root = main.getWindow().getDecorView();
        // A fixed 1080x4000 exact size gives every row a bound view holder without a real display;
        // findViewHolderForAdapterPosition returns null for any position that did not fit, so
        // row(i) works only for the first rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return home.binding.recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Mirrors the fragment's own request with page size "10", giving each test the server's view
     * of page n to compare with.
     */
    private ResultListBean<ArrayList<UserInfoBean>> recommended(int page) {
        return TestEnv.call(api().recommendList(body("pageNo", page, "pageSize", "10")));
    }

    @Test
    public void bannerAndRecommendedUsersPagedByLast() {
        // Eleven extra accounts are made before "Me" so that the recommended list runs past one
        // page of ten.
        for (int i = 0; i < 11; i++) {
            TestEnv.login("U" + i, "1");
        }
        open("1");
        // The banner's first child is its ViewPager; its adapter count is the number of banner
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.binding.banner).getChildAt(0);
        assertEquals(View.VISIBLE, home.binding.banner.getVisibility());
        assertEquals(3, banner.getAdapter().getCount());

        ResultListBean<ArrayList<UserInfoBean>> first = recommended(1);
        assertEquals(10, rows());
        UserInfoBean u = first.list.get(0);
        View row = row(0);
        assertEquals(u.name, text(row, R.id.nickName));
        // isOnline "1" shows 在线 and any other value shows 离线.
        assertEquals("1".equals(u.isOnline) ? "在线" : "离线", text(row, R.id.state));
        // The content line joins age, height and city, e.g. age 25, height 170, city 成都 gives
        // "25岁丨170丨成都".
        assertEquals(u.age + "岁丨" + u.height + "丨" + u.city, text(row, R.id.content));
        assertEquals("搭讪", text(row, R.id.tochat));

        // count arrives as a string; with 13 users and last 2, the loop below makes one load-more
        // and rows reach 13.
        int total = Integer.parseInt(first.count);
        for (int page = 2; page <= first.last; page++) {
            home.binding.refreshLayout.autoLoadMore();
            idleFor(3);
        }
        assertEquals(total, rows());
        // past the last page nothing more is asked for
        home.binding.refreshLayout.autoLoadMore();
        idleFor(3);
        assertEquals(total, rows());
        // pageNo staying at last shows that the extra load-more at the end sent no further
        // request.
        assertEquals(first.last, home.pageNo);
        // The tenth row is still the first page's tenth user, so later pages were appended after
        // it and did not replace it.
        assertEquals(first.list.get(9).id, ((HomeAdapter) home.binding.recycler.getAdapter()).getData().get(9).id);

        // pull to refresh: page 1 again
        home.binding.refreshLayout.autoRefresh();
        idleFor(2);
        // Refresh goes back to page 1, so the list shrinks to a single page of ten.
        assertEquals(10, rows());
    }

    @Test
    public void nearbyNeedsTheLocationThenListsByDistance() {
        open("0");
        assertTrue(rows() > 0);
        // a tap on the tab already showing keeps it
        home.binding.tab1.performClick();
        // Tapping the tab that is already selected must neither clear the list nor hide its
        // highlight.
        idleFor(1);
        assertEquals(View.VISIBLE, home.binding.tab1Bg.getVisibility());
        assertTrue(rows() > 0);
        home.binding.tab2.performClick();
        idleFor(1);
        // Without a location the nearby tab lists nothing and shows the empty view.
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, home.binding.tvNoData.getVisibility());

        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(30.67);
        fix.setLongitude(104.07);
        fix.setCity("成都市");
        // The fix goes through the main activity's location listener, which is what makes the
        // nearby tab load.
        main.mLocationListener.onLocationChanged(fix);
        idleFor(1);
        assertEquals(View.GONE, home.binding.tvNoData.getVisibility());
        // "Luna" is expected first for a fix at these coordinates.
        assertEquals("Luna", text(row(0), R.id.nickName));

        home.binding.tab1.performClick();
        idleFor(1);
        // Switching back reloads the recommended list from page 1.
        assertEquals(recommended(1).list.get(0).name, text(row(0), R.id.nickName));
    }

    @Test
    public void accostThenPrivateMessage() {
        open("1");
        View row = row(0);
        String name = text(row, R.id.nickName);
        UserInfoBean u = recommended(1).list.get(0);
        assertEquals(u.name, name);
        // The first tap on the card accosts: a success toast, and after a rebind the same row's
        // button reads 私信.
        row.findViewById(R.id.card_tochat).performClick();
        assertEquals("搭讪成功", toast());
        idleFor(1);
        row = row(0);
        assertEquals(name, text(row, R.id.nickName));
        assertEquals("私信", text(row, R.id.tochat));
        // A one-element array lets the anonymous callback hand back the last message's text.
        String[] last = new String[1];
        // The conversation id is "c2c_" plus the user's id, and the assertion that follows only
        // holds if onSuccess runs before getConversation returns.
        V2TIMManager.getConversationManager().getConversation("c2c_" + u.id, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                last[0] = c.getLastMessage().getContent();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertEquals("你好", last[0]);

        // A second tap on the same card now opens ChatActivity instead of accosting again.
        row.findViewById(R.id.card_tochat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the other user as a serialized ChatInfo under the "chatInfo" extra,
        // carrying the user's id and display name.
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(u.id, info.getId());
        assertEquals(name, info.getChatName());
    }
}
