package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GiveActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static void follow(String otherId) {
        Map<String, Object> map = new HashMap<>();
        map.put("otherId", otherId);
        TestEnv.call(RetrofitClient.getApiService().focus(ObservableUtil.getRequestBody(map)));
    }

    /** Page i of the give screen's tabs, shown. */
    private static View page(GiveActivity give, int i) {
        ((ViewPager) give.findViewById(R.id.viewPager)).setCurrentItem(i);
        shown(give);
        return give.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
    }

    @Test
    public void giveShopFrameToSomeoneIFollow() {
        String dan = TestEnv.login("Dan", "0").id;
        String carol = TestEnv.login("Carol", "0").id;
        String bob = TestEnv.login("Bob", "0").id;
        String me = TestEnv.login("Me", "1").id;
        follow(bob);
        SharePrefUtil.saveString("token", carol);
        follow(me);
        SharePrefUtil.saveString("token", me);
        TestEnv.credit(me, 100);
        MainActivity main = start().get();
        // a chat with Dan (the app logged me into IM on start)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), dan, null, 0, false, null, null);

        MarketActivity shop = openFromMine(main, R.id.myshop, MarketActivity.class).get();
        row(shown(shop), R.id.recycler, 0).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        GiveActivity give = Robolectric.buildActivity(GiveActivity.class, started(shop, GiveActivity.class)).setup().get();
        View chats = page(give, 0);
        assertEquals("[" + dan + ", ]", texts(chats.findViewById(R.id.recycler)).toString());
        chats.findViewById(R.id.submit).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // searching the chats filters the rows already shown by name
        EditText search = chats.findViewById(R.id.search_edit);
        search.setText("zz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[]", texts(page(give, 0).findViewById(R.id.recycler)).toString());
        assertEquals("[Carol, ]", texts(page(give, 2).findViewById(R.id.recycler)).toString());

        View following = page(give, 1);
        assertEquals("[Bob, ]", texts(following.findViewById(R.id.recycler)).toString());
        row(following, R.id.recycler, 0).findViewById(R.id.ckb).performClick();
        following.findViewById(R.id.submit).performClick();
        assertEquals("[您确定赠送选中好友头饰头像框\n星光, 取消, 确定]", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(give.isFinishing());
        SharePrefUtil.saveString("token", bob);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        assertEquals("星光", TestEnv.call(RetrofitClient.getApiService().iconFrameListMy(ObservableUtil.getRequestBody(map))).list.get(0).name);
    }
}
