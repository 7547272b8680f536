/*
 * Drives the shop and the warehouse, both shown by MarketActivity, from the mine tab. The first
 * test spends 30 of 100 diamonds on a frame, uses it from the warehouse and checks that the
 * balance and avatar update when the screens resume. The second shows an empty warehouse, the way
 * back to the shop, and the recharge offer when a frame costs more than the balance.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    @Test
    public void buyFrameInShopThenUseItOnMyAvatar() throws Exception {
        TestEnv.credit(TestEnv.login("Me", "1").id, 100);
        ActivityController<MainActivity> main = launch();
        tap(mineTab(main.get()).findViewById(R.id.myshop));
        // A controller is kept so the shop can be paused and resumed later to reload its balance.
        ActivityController<MarketActivity> shopCtl = started(main.get(), MarketActivity.class);
        MarketActivity shop = shopCtl.get();
        settle();
        // Balance 100 and four frames priced 30, 60, 100 and 300.
        assertEquals("[, 商城, 钻石余额 100, 我的仓库, 星光, 钻石30, 樱花, 钻石60, 海浪, 钻石100, 皇冠, 钻石300]", texts(shop.getWindow().getDecorView()).toString());

        tap(row(shop.getWindow().getDecorView(), R.id.recycler, 0).findViewById(R.id.image));
        // Tapping a frame's image shows its detail dialog.
        assertEquals("[头饰头像框, 星光, 钻石30, 购买后可在我的仓库使用, 赠送好友, 立即购买]", texts(dialog()).toString());
        dialogTap("立即购买");
        // Buying takes two steps: the detail dialog's buy button, then a confirm dialog.
        assertEquals("[您确定购买头饰头像框\n星光, 购买后可在我的仓库使用, 取消, 确定]", texts(dialog()).toString());
        dialogTap("确定");
        assertEquals("购买成功", toast());

        // the warehouse opens on top of the shop; the bought frame is used from there
        MarketActivity house = open(shop, MarketActivity.class);
        assertEquals("[, 我的仓库, 商城, 星光, 立即使用]", texts(house.getWindow().getDecorView()).toString());
        // Using a frame from the warehouse toasts and closes the warehouse.
        tap(row(house.getWindow().getDecorView(), R.id.recycler, 0).findViewById(R.id.text));
        assertEquals("使用成功", toast());
        assertTrue(house.isFinishing());

        // back in the shop the balance has fallen; back on the mine tab my avatar wears the frame
        shopCtl.pause().resume();
        // The resumed shop shows 100 - 30 = 70.
        assertEquals("钻石余额 70", text(shop, R.id.submit));
        main.pause().resume();
        // After main resumes, the tab's frame image loads, and my stored frame is the star image.
        loaded((ImageView) mineTab(main.get()).findViewById(R.id.iconFrame));
        assertTrue(me().iconFrame.endsWith("/img/frame-star.png"));
    }

    @Test
    public void warehouseTogglesAndTooLittleBalanceOffersRecharge() {
        TestEnv.login("Poor", "0");
        MainActivity main = main();
        tap(mineTab(main).findViewById(R.id.myshop));
        MarketActivity shop = open(main, MarketActivity.class);
        tap(shop, R.id.MyWarehouse);
        MarketActivity house = open(shop, MarketActivity.class);
        assertEquals("[, 我的仓库, 商城, 暂无数据]", texts(house.getWindow().getDecorView()).toString());
        // MyWarehouse inside the warehouse goes back by finishing it rather than opening another
        // screen.
        tap(house, R.id.MyWarehouse);
        assertTrue(house.isFinishing());

        // Row 3 costs 300 diamonds against a balance of 0.
        tap(row(shop.getWindow().getDecorView(), R.id.recycler, 3).findViewById(R.id.image));
        dialogTap("立即购买");
        dialogTap("确定");
        assertEquals("[提示, 钻石余额不足，请前往充值, 取消, 去充值]", texts(dialog()).toString());
        dialogTap("去充值");
        open(shop, RechargeActivity.class);
        // The refused purchase charged nothing.
        assertEquals("钻石余额 0", text(shop, R.id.submit));
    }
}
