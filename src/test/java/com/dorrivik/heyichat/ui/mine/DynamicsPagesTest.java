/*
 * Covers the two posts screens. MyDynamicsActivity is opened the way the mine tab opens it, with
 * type, uid, name, icon and background extras. NewDynamicsActivity is opened from a profile's
 * my_dynamics entry. Each test posts through the backend API, then checks row counts, the newest
 * post's date and text, paging, the cover change, publishing, likes and the chat and profile
 * links. setUp gives every test a freshly started TestEnv.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.ui.RealseDynamicsActivity;
import com.dorrivik.heyichat.util.Const;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DynamicsPagesTest {
    @Before
    public void setUp() {
        TestEnv.start();
    }

    /**
     * Counts the rows the adapter holds, not only the views laid out on screen.
     */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void myPostsPageCoverPublishAndAvatar() throws Exception {
        UserInfoBean mia = TestEnv.login("Mia", "1");
        // Posts p0 to p10 are created, and only p10 has a picture, so only the newest row shows
        // the single image.
        for (int i = 0; i < 11; i++) {
            TestEnv.call(api().issueCircle(body("content", "p" + i, "pic", i == 10 ? Const.SERVER + "img/a.png" : "")));
        }
        // as the mine tab's "我的动态" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDynamicsActivity.class).putExtra("type", 1)
                .putExtra("uid", mia.id).putExtra("name", "Mia").putExtra("icon", "").putExtra("background", "");
        MyDynamicsActivity d = start(MyDynamicsActivity.class, intent);
        View page = d.getWindow().getDecorView();
        // Ten of the eleven posts fit on the first page.
        assertEquals(10, rows(page));
        // The newest post comes first and is dated today in the MM月dd日 pattern.
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()) + " p10",
                text(page, R.id.tv_data) + " " + text(page, R.id.content));
        assertEquals(View.VISIBLE, row(page, R.id.recycler, 0).findViewById(R.id.signleImg).getVisibility());
        SmartRefreshLayout list = d.findViewById(R.id.refreshLayout);
        // Two load-more rounds run before the eleventh row is counted.
        list.autoLoadMore();
        settle();
        list.autoLoadMore();
        settle();
        assertEquals(11, rows(page));

        // Picking one image for the cover uploads it and stores a server files/ URL as my
        // background.
        tap(d, R.id.image);
        pickImages(d, 1);
        assertEquals("保存成功", toast());
        assertTrue(me().background.startsWith(Const.SERVER + "files/"));

        tap(d, R.id.release);
        RealseDynamicsActivity r = open(d, RealseDynamicsActivity.class);
        type(r, R.id.content, "new one");
        tap(r, R.id.submit);
        // Index 2 of the recycler's texts is the first row's content, so the new post lands on
        // top. Its row was rebound from p10, and it must hide the single image because the new
        // post has no picture.
        assertEquals("new one", texts(d.findViewById(R.id.recycler)).get(2));
        assertEquals(View.GONE, row(page, R.id.recycler, 0).findViewById(R.id.signleImg).getVisibility());

        // Tapping the avatar starts the profile in type 1, the mode used for one's own profile.
        tap(d, R.id.headImg);
        Intent profile = shadowOf(d).getNextStartedActivity();
        assertEquals(1, profile.getIntExtra("type", -1));
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void someonesPostsLikeAndChat() {
        UserInfoBean ann = TestEnv.login("Ann", "1");
        TestEnv.call(api().issueCircle(body("content", "hello", "pic", "")));
        TestEnv.login("Mia", "0");
        ProfileActivity p = profile(ann.id, 3);
        tap(p, R.id.my_dynamics);
        NewDynamicsActivity n = open(p, NewDynamicsActivity.class);
        assertEquals("Ann的动态", text(n, R.id.title));
        // The release button is hidden on someone else's posts page.
        assertEquals(View.GONE, n.findViewById(R.id.release).getVisibility());
        assertEquals(1, rows(n.getWindow().getDecorView()));
        assertEquals("hello 0", text(n, R.id.content) + " " + text(n, R.id.zan));
        tap(n, R.id.zan);
        // Liking raises the count from 0 to 1 and sets result code 111 for the activity that
        // opened the page.
        assertEquals("1", text(n, R.id.zan));
        assertEquals(111, shadowOf(n).getResultCode());
        // submit starts a chat whose ChatInfo id is the author's.
        tap(n, R.id.submit);
        Intent chat = shadowOf(n).getNextStartedActivity();
        assertEquals(ann.id, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // A null uid with type 1 opens my own profile. From there the posts page takes the own
        // title, and release opens the publish screen.
        p = profile(null, 1);
        tap(p, R.id.my_dynamics);
        n = open(p, NewDynamicsActivity.class);
        assertEquals("我的动态", text(n, R.id.title));
        tap(n, R.id.release);
        open(n, RealseDynamicsActivity.class);
    }
}
