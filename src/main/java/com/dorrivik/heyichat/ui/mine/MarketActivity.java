/*
 * Runs in one of two modes chosen by the intent's "type" extra. Mode 1 lists purchasable avatar
 * frames and shows the diamond balance on the submit button. Mode 2 lists the user's own frames.
 * The MyWarehouse button moves between modes by finishing or by starting a new instance in mode 2.
 * An item tap reaches the activity as a position string through ComentLister; in mode 1 it asks
 * for confirmation, buys the frame and opens the warehouse, otherwise it applies the frame and
 * closes. getList picks the endpoint by mode, and page 1 replaces the adapter's data while later
 * pages append.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.MarketAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.databinding.ActivityMarketBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商城
public class MarketActivity extends BaseActivity<ActivityMarketBinding> {
    private MarketAdapter adapter;
    /**
     * Mode from the launching intent, or -1 when the extra is absent. Only 1 and 2 set titles; any
     * other value keeps the layout's texts and is handled like mode 2 wherever the code tests only
     * for 1.
     */
    private int type;
    private String balance;
    @Override
    protected ActivityMarketBinding getBinding() {
        return ActivityMarketBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.getRoot().setBackgroundResource(R.drawable.bg_home);
        type=getIntent().getIntExtra("type",-1);
        balance=getIntent().getStringExtra("balance");
        // Mode 1 labels the toggle button with the warehouse name and shows the balance button;
        // mode 2 labels it with the shop name and hides that button.
        switch (type){
            case 1:
                baseBinding.title.setText("商城");
                binding.MyWarehouse.setText("我的仓库");
                binding.submit.setVisibility(View.VISIBLE);
                break;
            case 2:
                baseBinding.title.setText("我的仓库");
                binding.MyWarehouse.setText("商城");
                binding.submit.setVisibility(View.GONE);
                break;
        }
        adapter=new MarketAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext,3));
        // Three columns to match the GridLayoutManager's span count, with 15dp spacing converted
        // to pixels by ActivityUtil.dpToPx.
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ActivityUtil.dpToPx(15), false));
        refresh(binding.refreshLayout);
        // Reacts only to whole-data-set changes, so tvNoData shows when a load leaves 0 items and
        // hides for any positive count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
            }
        });
        binding.refreshLayout.autoRefresh();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume rather than once in init, so returning from
        // RechargeActivity or another screen shows the current value.
        if (type == 1) {
            getBalance();
        }
    }

    @Override
    public void initListener() {
        binding.MyWarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 2 this button closes the screen; in any other mode it starts a fresh
                // instance in mode 2 on top.
                if (type==2){
                    finish();
                }else {
                    Intent intent=new Intent(mContext,MarketActivity.class);
                    intent.putExtra("type",2);
                    ActivityUtil.startActivity(mContext,intent);
                }
            }
        });
        adapter.setComentLister(new ComentLister() {
            @Override
            public void channgeStr(String s) {
                // The adapter passes the tapped position as a decimal string; a non-numeric string
                // would make parseInt throw NumberFormatException.
                int position=Integer.parseInt(s);
                if (type==1){
                    // The purchase request is sent only from the dialog's confirm callback, and
                    // the item's name is shown on the line below the prompt.
                    new ComentDialog(mContext, "您确定购买头饰头像框\n"+ adapter.getData().get(position).name, "购买后可在我的仓库使用", "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String s) {
                            Map<String, Object> map = new HashMap<>();
                            // The id is read at the captured position when confirm is tapped, from
                            // the adapter's data at that moment.
                            map.put("id", adapter.getData().get(position).id);
                            ObservableUtil.addObservable(RetrofitClient.getApiService().iconFrameBuy(ObservableUtil.getRequestBody(map))
                                    , new SpotsCallBack<String>(mContext) {
                                        @Override
                                        public void onResponse(ResultBean<String> bean) {
                                            super.onResponse(bean);
                                            ToastUtil.toastForShort("购买成功");
                                            // After a successful purchase the warehouse opens in a
                                            // new mode-2 instance, while this shop screen stays
                                            // below it.
                                            Intent intent=new Intent(mContext,MarketActivity.class);
                                            intent.putExtra("type",2);
                                            ActivityUtil.startActivity(mContext,intent);
                                        }

                                        @Override
                                        public void onFailure(String code, String msg) {
                                            // Only a failure message exactly equal to "余额不足" gets
                                            // the recharge prompt; every other failure goes to
                                            // SpotsCallBack's own handling.
                                            if (TextUtils.equals("余额不足",msg)){
                                                new ComentDialog(mContext, "提示", "钻石余额不足，请前往充值", "取消", "去充值", new ComentLister() {
                                                    @Override
                                                    public void channgeStr(String s) {
                                                        ActivityUtil.startActivity(mContext,new Intent(mContext,RechargeActivity.class));
                                                    }
                                                }).show();
                                            }else {
                                                super.onFailure(code, msg);
                                            }
                                        }
                                    });
                        }
                    }).show();
                }else {
                    // Any mode other than 1 applies the tapped frame directly, with no
                    // confirmation, and the screen closes on success.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", adapter.getData().get(position).id);
                    ObservableUtil.addObservable(RetrofitClient.getApiService().useFrame(ObservableUtil.getRequestBody(map))
                            , new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);
                                    ToastUtil.toastForShort("使用成功");
                                    finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void getList() {
        super.getList();
        // Mode 1 loads the shop list; every other mode loads the user's own frames.
        if (type==1){
            iconFrameList();
        }else {
            iconFrameListMy();
        }
    }
    /*头饰头像框列表*/
    private void iconFrameList() {
        Map<String, Object> map = new HashMap<>();
        // pageNo comes from BaseActivity, with the page size fixed at 10 and sent as a string,
        // just as in iconFrameListMy.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().iconFrameList(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<ResultListBean<ArrayList<IconFrameBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<IconFrameBean>>> bean) {
                        super.onResponse(bean);
                        // The server's last field becomes totalPage for the base class's paging.
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }

    /*我的仓库*/
    private void iconFrameListMy() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().iconFrameListMy(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<ResultListBean<ArrayList<IconFrameBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<IconFrameBean>>> bean) {
                        super.onResponse(bean);
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }
    /**
     * Sends an empty body and writes the response's balance onto the submit button, so a balance
     * of "120" is shown as "钻石余额 120".
     */
    private void getBalance() {
        HashMap<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<IconFrameBean>() {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);
                        binding.submit.setText("钻石余额 "+bean.data.balance);
                    }
                });
    }
}
