package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GiveActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    /** The rows' texts on page i of the give screen's tabs, shown; returns the page. */
    private static View page(GiveActivity give, int i, String rows) {
        ((ViewPager) give.findViewById(R.id.viewPager)).setCurrentItem(i);
        settle();
        // Fragments added by a FragmentPagerAdapter carry the tag android:switcher:<pager
        // id>:<position>, which is how page i's fragment is found. settle runs first so the page
        // switch has finished.
        View page = give.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
        assertEquals(rows, texts(page.findViewById(R.id.recycler)).toString());
        return page;
    }

    @Test
    public void giveShopFrameToSomeoneIFollow() {
        // Logins run in turn, so Me, logged in last, is the current user. as() switches who the
        // API calls act for.
        String dan = TestEnv.login("Dan", "0").id;
        String carol = TestEnv.login("Carol", "0").id;
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        // Me follows Bob and Carol follows Me. Dan is reached only through the chat message sent
        // below, so each page gets exactly one person.
        TestEnv.call(api().focus(body("otherId", bob)));
        as(carol);
        TestEnv.call(api().focus(body("otherId", me)));
        as(me);
        TestEnv.credit(me, 100);
        MainActivity main = main();
        // a chat with Dan (the app logged me into IM on start)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), dan, null, 0, false, null, null);

        tap(mineTab(main).findViewById(R.id.myshop));
        MarketActivity shop = open(main, MarketActivity.class);
        tap(row(shop.getWindow().getDecorView(), R.id.recycler, 0).findViewById(R.id.image));
        dialogTap("赠送好友");
        ActivityController<GiveActivity> c = started(shop, GiveActivity.class);
        settle();
        GiveActivity give = c.get();
        // The chats page lists Dan by his id.
        View chats = page(give, 0, "[" + dan + ", ]");
        tap(chats.findViewById(R.id.submit));
        assertEquals("请选择", toast());
        // searching the chats filters the rows already shown by name
        EditText search = chats.findViewById(R.id.search_edit);
        search.setText("zz");
        // The search filters the chats already shown by name. No name contains zz, so page 0
        // empties while page 2 keeps Carol.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        page(give, 0, "[]");
        page(give, 2, "[Carol, ]");
        // after a turn of the screen the tabs still give this frame
        give = c.recreate().get();
        // recreate rebuilds the activity the way a configuration change does. The new instance
        // must still know which frame it is giving.
        settle();

        View following = page(give, 1, "[Bob, ]");
        tap(row(following, R.id.recycler, 0).findViewById(R.id.ckb));
        tap(following.findViewById(R.id.submit));
        // The confirm dialog names 星光, the frame on the first shop row.
        assertEquals("[您确定赠送选中好友头饰头像框\n星光, 取消, 确定]", texts(dialog()).toString());
        dialogTap("确定");
        assertEquals("赠送成功", toast());
        assertTrue(give.isFinishing());
        as(bob);
        // Bob's own frame list now starts with the frame he was given.
        assertEquals("星光", TestEnv.call(api().iconFrameListMy(body("pageNo", 1))).list.get(0).name);
    }
}
