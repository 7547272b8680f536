/*
 * Shows a paged list of system notices in a pull-to-refresh list. init hands refreshLayout to the
 * base class's refresh and then starts an automatic refresh. getList requests page pageNo with ten
 * items per page; page 1 replaces the adapter contents and later pages are appended. An adapter
 * observer shows the no-data view whenever the list is empty.
 */
package com.dorrivik.heyichat.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.SysMsgAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityMsgSystemBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SysMsgActivity extends BaseActivity<ActivityMsgSystemBinding> {

    private SysMsgAdapter adapter;

    @Override
    protected ActivityMsgSystemBinding getBinding() {
        return ActivityMsgSystemBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("系统消息");
        adapter = new SysMsgAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

        refresh(binding.refreshLayout);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Only whole-set change notices toggle the empty view; for example, a count of 0
                // shows tvNoData.
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Starts the first load without a user pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void getList() {
        super.getList();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().noticeUser(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<SlideBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<SlideBean>>> bean) {
                        super.onResponse(bean);
                        // Stores the response's last value as totalPage for the base class's
                        // paging.
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }

    @Override
    public void initListener() {
    }
}
