/*
 * Drives the list screen through the modes chosen by the int extra type: 1 visitors, 2 following,
 * 3 fans, 4 blacklist. Each test seeds the local backend through TestEnv and starts the activity
 * with an explicit intent. It then checks titles, row counts and the uid and type extras of the
 * profile a tapped row starts. The first test builds eleven users who each visit and follow Mia
 * and whom she follows back. The second checks that a recycled row hides the photo slots its new
 * user lacks.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    /**
     * Every call builds a fresh activity, so each mode is checked against data loaded at its own
     * start.
     */
    private static BlackListActivity list(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class).putExtra("type", type);
        return start(BlackListActivity.class, intent);
    }

    private static RecyclerView rows(BlackListActivity a) {
        return a.findViewById(R.id.recycler);
    }

    /** Taps row i; returns the uid and type the profile opens with. */
    private static String tapRow(BlackListActivity a, int i) {
        // The row must already be bound; findViewHolderForAdapterPosition returns null for a
        // position with no bound holder.
        tap(rows(a).findViewHolderForAdapterPosition(i).itemView);
        Intent next = shadowOf(a).peekNextStartedActivity();
        // getIntExtra falls back to -1, so a missing type shows up as "-1" in the returned string.
        return next.getStringExtra("uid") + " " + next.getIntExtra("type", -1);
    }

    @Test
    public void visitorsFollowingFansAndBlacklist() {
        TestEnv.start();
        UserInfoBean mia = TestEnv.login("Mia", "1");
        List<String> ids = new ArrayList<>();
        // Eleven users U0 to U10 log in one after another, view Mia's info and follow her. Mia
        // ends with 11 visitors and 11 fans, and U10 is the most recent.
        for (int i = 0; i < 11; i++) {
            ids.add(TestEnv.login("U" + i, "0").id);
            info(mia.id);
            TestEnv.call(api().focus(body("otherId", mia.id)));
        }
        as(mia.id);
        for (String id : ids) {
            TestEnv.call(api().focus(body("otherId", id)));
        }
        // Mia blocks only U0, so the blacklist mode has exactly one row.
        TestEnv.call(api().setBlacklist(body("beUid", ids.get(0))));

        BlackListActivity visitors = list(1);
        // Only 10 of the 11 visitors arrive on the first load, so a page holds ten rows. U10, the
        // latest visitor, is row 0.
        assertEquals("最近来访 10", text(visitors, R.id.title) + " " + rows(visitors).getAdapter().getItemCount());
        assertEquals("U10", text(rows(visitors).findViewHolderForAdapterPosition(0).itemView, R.id.nickName));
        ((SmartRefreshLayout) visitors.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        // Load-more appends the eleventh visitor: 10 + 1 = 11.
        assertEquals(11, rows(visitors).getAdapter().getItemCount());
        // Visitor and fan rows open the profile with type 3, following rows with 2, and blacklist
        // rows with 4.
        assertEquals(ids.get(10) + " 3", tapRow(visitors, 0));

        BlackListActivity fans = list(3);
        assertEquals("我的粉丝 10", text(fans, R.id.title) + " " + rows(fans).getAdapter().getItemCount());
        assertEquals(ids.get(10) + " 3", tapRow(fans, 0));

        BlackListActivity following = list(2);
        assertEquals("关注 10", text(following, R.id.title) + " " + rows(following).getAdapter().getItemCount());
        assertEquals(ids.get(10) + " 2", tapRow(following, 0));
        ProfileActivity p = open(following, ProfileActivity.class);
        tap(p, R.id.submit);
        dialogTap("确定");
        // Unfollowing from the opened profile removes the row from the list that is already open,
        // so its 10 rows become 9.
        assertEquals(9, rows(following).getAdapter().getItemCount());

        BlackListActivity blocked = list(4);
        assertEquals("黑名单 1", text(blocked, R.id.title) + " " + rows(blocked).getAdapter().getItemCount());
        assertEquals(ids.get(0) + " 4", tapRow(blocked, 0));
    }

    @Test
    public void aRowReboundToAUserWithOnePhotoHidesTheOtherTwo() {
        TestEnv.start();
        TestEnv.login("Mia", "1");
        TestEnv.call(api().focus(body("otherId", "10003"))); // 糖糖, three photos
        BlackListActivity following = list(2);
        // The first user she follows has three photos, so the third slot is visible.
        assertEquals(View.VISIBLE, rows(following).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottomImg3).getVisibility());
        TestEnv.call(api().focus(body("otherId", "10005"))); // Luna, one photo
        ((SmartRefreshLayout) following.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        // After the refresh, row 0's holder is rebound to the newer follow, Luna. Slots 2 and 3
        // must turn GONE and not keep the visibility left from the earlier user.
        View row = rows(following).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Luna", text(row, R.id.nickName));
        assertEquals(View.GONE, row.findViewById(R.id.bottomImg2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bottomImg3).getVisibility());
    }
}
