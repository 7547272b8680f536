package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Test
    public void buyFrameInShopThenUseItOnMyAvatar() throws Exception {
        TestEnv.credit(TestEnv.login("Me", "1").id, 100);
        ActivityController<MainActivity> main = start();
        ActivityController<MarketActivity> shopCtl = openFromMine(main.get(), R.id.myshop, MarketActivity.class);
        MarketActivity shop = shopCtl.get();
        assertEquals("[, 商城, 钻石余额 100, 我的仓库, 星光, 钻石30, 樱花, 钻石60, 海浪, 钻石100, 皇冠, 钻石300]",
                texts(shown(shop)).toString());

        row(shop.getWindow().getDecorView(), R.id.recycler, 0).findViewById(R.id.image).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("[头饰头像框, 星光, 钻石30, 购买后可在我的仓库使用, 赠送好友, 立即购买]", texts(buy.getWindow().getDecorView()).toString());
        buy.findViewById(R.id.confirmTv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("[您确定购买头饰头像框\n星光, 购买后可在我的仓库使用, 取消, 确定]", texts(confirm.getWindow().getDecorView()).toString());
        confirm.findViewById(R.id.confirmTv).performClick();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        // the warehouse opens on top of the shop; the bought frame is used from there
        MarketActivity house = Robolectric.buildActivity(MarketActivity.class, started(shop, MarketActivity.class)).setup().get();
        assertEquals("[, 我的仓库, 商城, 星光, 立即使用]", texts(shown(house)).toString());
        row(house.getWindow().getDecorView(), R.id.recycler, 0).findViewById(R.id.text).performClick();
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertTrue(house.isFinishing());

        // back in the shop the balance has fallen; back on the mine tab my avatar wears the frame
        shopCtl.pause().resume();
        assertEquals("钻石余额 70", ((TextView) shop.findViewById(R.id.submit)).getText().toString());
        main.pause().resume();
        loaded((ImageView) mine(main.get()).findViewById(R.id.iconFrame));
        assertTrue(TestEnv.call(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(new HashMap<>()))).iconFrame.endsWith("/img/frame-star.png"));
    }

    @Test
    public void warehouseTogglesAndTooLittleBalanceOffersRecharge() {
        TestEnv.login("Poor", "0");
        MarketActivity shop = openFromMine(start().get(), R.id.myshop, MarketActivity.class).get();
        shop.findViewById(R.id.MyWarehouse).performClick();
        MarketActivity house = Robolectric.buildActivity(MarketActivity.class, started(shop, MarketActivity.class)).setup().get();
        assertEquals("[, 我的仓库, 商城, 暂无数据]", texts(shown(house)).toString());
        house.findViewById(R.id.MyWarehouse).performClick();
        assertTrue(house.isFinishing());

        row(shown(shop), R.id.recycler, 3).findViewById(R.id.image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("[提示, 钻石余额不足，请前往充值, 取消, 去充值]", texts(low.getWindow().getDecorView()).toString());
        low.findViewById(R.id.confirmTv).performClick();
        started(shop, RechargeActivity.class);
        assertEquals("钻石余额 0", ((TextView) shop.findViewById(R.id.submit)).getText().toString());
    }
}
