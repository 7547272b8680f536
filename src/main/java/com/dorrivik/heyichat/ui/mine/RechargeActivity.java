/*
 * Shows a grid of diamond recharge packages plus a custom-amount field, keeps track of which
 * choice is current, and passes the chosen money and price on to PayTypeActivity. init fetches the
 * package list and a ratio string named bili from the server. initListener wires up the grid, the
 * custom-amount button and the submit button, and all three share the money, price and lastbind
 * fields. Picking a package and computing a custom amount overwrite the same money and price, so
 * submit sends whichever happened last. The balance is fetched again on every onResume.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.RechargeAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.databinding.ActivityRechargeBinding;
import com.dorrivik.heyichat.databinding.ItemRechargeBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

//充值
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> {

    /**
     * Binding of the package tile that is currently highlighted, or null when none is (at the
     * start, or after a custom amount is computed); it is kept so that tile can be set back to the
     * plain look when another choice is made.
     */
    private ItemRechargeBinding lastbind;
    private RechargeAdapter adapter;
    /**
     * money and price stay null until a package is picked or a custom amount is computed, and
     * submit will not go on while either one is empty.
     */
    private String money;
    private String price;
    /**
     * Divisor for custom amounts, filled from the contentText response; while it is still null the
     * custom-amount button does nothing.
     */
    private String bili;
    @Override
    protected ActivityRechargeBinding getBinding() {
        return ActivityRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("钻石充值");
        baseBinding.rightText.setVisibility(View.VISIBLE);
        baseBinding.rightText.setText("我的账单");
        adapter = new RechargeAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,3));
        // The package list and the bili request are separate asynchronous calls, so their
        // responses may arrive in either order.
        rechargeList();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "11");
        // The request with type "11" returns an IconFrameBean, and its content field is stored as
        // bili.
        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(map)), new SpotsCallBack<IconFrameBean>(mContext) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> bean) {
                super.onResponse(bean);
                bili = bean.data.content;
            }
        });
    }

    @Override
    public void initListener() {
        baseBinding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext,new Intent(mContext, OrderActivity.class));
            }
        });
        adapter.setItemListener(new BaseAdapter.onItemListener<ItemRechargeBinding>() {
            @Override
            public void onItem(ItemRechargeBinding binding, int i) {
                // The previously selected tile is first set back to the unselected look (grey
                // shadow, no border, dark and grey text), and only then is the new tile
                // highlighted.
                if(lastbind !=null){
                    ActivityUtil.setShadowDrawable(lastbind.getRoot(), R.color.white, ActivityUtil.dpToPx(5), ActivityUtil.dpToPx(6), "#4DD9D9D9");
                    lastbind.ll.setBackgroundResource(0);
                    lastbind.text.setTextColor(Color.parseColor("#333333"));
                    lastbind.text1.setTextColor(Color.parseColor("#999999"));
                }
                ActivityUtil.setShadowDrawable(binding.getRoot(), R.color.white, ActivityUtil.dpToPx(5), ActivityUtil.dpToPx(6));
                binding.ll.setBackgroundResource(R.drawable.bg_border_maincolor_5);
                binding.text.setTextColor(getResources().getColor(R.color.main_color));
                binding.text1.setTextColor(getResources().getColor(R.color.main_color));
                lastbind = binding;
                // Position i indexes the adapter's data, so money and price come from the same
                // list the tile was drawn from.
                money = adapter.getData().get(i).money;
                price = adapter.getData().get(i).price;
                // The outer activity's binding is named here because the listener's own parameter,
                // also called binding, hides it.
                RechargeActivity.this.binding.priceTv.setText("待支付："+"￥"+price);
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PayTypeActivity.class);
                // The intent is built before this check but is started only when both values are
                // present.
                if(TextUtils.isEmpty(money)||TextUtils.isEmpty(price)){
                    ToastUtil.toastForShort("请选择");
                    return;
                }
                intent.putExtra("money",money);
                intent.putExtra("price",price);
                ActivityUtil.startActivity(mContext,intent);
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until text has been typed and bili has loaded.
                if(TextUtils.isEmpty(binding.autoPrice.getText())||TextUtils.isEmpty(bili)){
                    return;
                }
               if(lastbind !=null){
                    ActivityUtil.setShadowDrawable(lastbind.getRoot(), R.color.white, ActivityUtil.dpToPx(5), ActivityUtil.dpToPx(6), "#4DD9D9D9");
                    lastbind.ll.setBackgroundResource(0);
                    lastbind.text.setTextColor(Color.parseColor("#333333"));
                    lastbind.text1.setTextColor(Color.parseColor("#999999"));
                }
               // With lastbind cleared, the next tile tap has no highlight to undo.
               lastbind = null;
                price = binding.autoPrice.getText().toString();
                // money is price × 100 ÷ bili in BigDecimal arithmetic; for example, price "6"
                // with bili "10" gives 600 ÷ 10 = "60".
                money = new BigDecimal(price).multiply(new BigDecimal(100)).divide(new BigDecimal(bili)).toString();

                binding.priceTv.setText("待支付："+"￥"+price);
                binding.autoZs.setText(money+"钻石");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested on every resume, including the first one right after init, so
        // coming back from another screen refreshes it.
        getBalance();
    }

    /*获取余额*/
    private void getBalance() {
        HashMap<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(map)), new SpotsCallBack<IconFrameBean>(mContext) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> bean) {
                super.onResponse(bean);
                binding.balance.setText(bean.data.balance);
            }
        });
    }
    /**
     * Fills the adapter with the package list; the grid stays empty until this response arrives.
     */
    private void rechargeList() {
        ObservableUtil.addObservable(RetrofitClient.getApiService().rechargeList(), new SpotsCallBack<ArrayList<IconFrameBean>>(mContext) {
            @Override
            public void onResponse(ResultBean<ArrayList<IconFrameBean>> bean) {
                super.onResponse(bean);
                adapter.loadData(bean.data);
            }
        });
    }
}
