/*
 * Wallet screen that shows the diamond balance, a paged list of balance records and a withdraw
 * button. init sets up the list and starts its first load. It also fetches two config texts: the
 * withdrawal threshold (type "10") into txNum and a value (type "9") into tiBili that is passed on
 * to TixianActivity. The balance is reloaded in every onResume, so it is fresh when the user comes
 * back from the withdraw or bill screens.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.ShouyiRecordsAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ActivityMywalletBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends BaseActivity<ActivityMywalletBinding> {

    ShouyiRecordsAdapter adapter;
    /**
     * Both fields stay null until their contentText responses arrive; the submit handler checks
     * only txNum.
     */
    private String txNum, tiBili;

    @Override
    protected ActivityMywalletBinding getBinding() {
        return ActivityMywalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // The right-hand title text opens the full bill screen (OrderActivity).
        baseBinding.title.setText("我的钱包");
        baseBinding.rightText.setVisibility(View.VISIBLE);
        baseBinding.rightText.setText("我的账单");

        adapter = new ShouyiRecordsAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        binding.recycler.addItemDecoration(itemDecoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The list is loaded through the refresh layout's refresh, which leads to getList and
        // balanceRecord.
        refresh(binding.refreshLayout);

        binding.refreshLayout.autoRefresh();

        Map<String, Object> map = new HashMap<>();
        map.put("type", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);
                        // The threshold is kept as the raw string so it can be parsed into a
                        // BigDecimal when the button is clicked.
                        txNum = bean.data.content;
                        binding.info.setText(String.format("满%s钻石可以提现", txNum));
                    }
                });

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("type", "9");
        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(map1)),
                new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);

                        tiBili = bean.data.content;
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume, not only in init, so the balance view stays current after
        // leaving and coming back.
        getBalance();
    }

    @Override
    public void initListener() {

        baseBinding.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext, new Intent(mContext, OrderActivity.class));
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens until both the threshold and the balance text have loaded; both
                // must be plain decimal strings for BigDecimal.
                if (!TextUtils.isEmpty(txNum) && !TextUtils.isEmpty(binding.zsNum.getText())) {
                    // compareTo returns -1 only when the threshold is strictly below the balance:
                    // with threshold "100", a balance of "150" proceeds, while "100" or "80" shows
                    // the toast.
                    if (new BigDecimal(txNum).compareTo(new BigDecimal(binding.zsNum.getText().toString())) == -1) {//表示满足提现条件了
                        Intent intent = new Intent(mContext, TixianActivity.class);
                        // The displayed balance text is passed on as the withdrawable amount
                        // together with tiBili.
                        intent.putExtra("balance", binding.zsNum.getText().toString());
                        intent.putExtra("tiBili", tiBili);
                        ActivityUtil.startActivity(mContext, intent);
                    } else {
                        ToastUtil.toastForShort(String.format("满%s钻石可以提现", txNum));
                    }
                }

            }
        });

    }

    @Override
    protected void getList() {
        super.getList();

        // Each list page is fetched through balanceRecord, so pull-to-refresh and load-more share
        // the pageNo from BaseActivity.
        balanceRecord();
    }

    private void balanceRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().balanceRecord(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
                        super.onResponse(bean);
                        // Page 1 replaces the records and later pages are appended; data.last
                        // becomes totalPage for the paging logic.
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }

    private void getBalance() {
        HashMap<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<IconFrameBean>() {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);

                        // The balance view text is what the submit handler later parses and
                        // compares.
                        binding.zsNum.setText(bean.data.balance);
                    }
                });
    }
}
