/*
 * Shows one kind of balance record as a paged RecyclerView list with pull-to-refresh, with the
 * kind fixed by the type string given at construction. getList sends type "4" to balanceRecordCon,
 * which carries no type field, and every other type to balanceRecord with the type. Both callbacks
 * store data.last in totalPage, replace the list when pageNo is 1 and append otherwise, with
 * pageNo and totalPage coming from the base fragment. An adapter observer shows the no-data text
 * whenever the adapter reports a full data change with zero items.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.OrderListAdapter;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.FraDynamicsListBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderListFra extends BaseFragment<FraDynamicsListBinding> {
    private OrderListAdapter adapter;
    private String type;

    /**
     * The empty constructor lets the system recreate the fragment, after which type comes from the
     * saved arguments.
     */
    public OrderListFra() {
    }

    /**
     * The type is also put into the arguments because init reads it from there, not from the
     * field.
     */
    public OrderListFra(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    protected FraDynamicsListBinding getBinding() {
        return FraDynamicsListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Read back from the arguments, which a fragment recreated on restore keeps.
        type = getArguments().getString("type");
        adapter = new OrderListAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh(binding.refreshLayout);

        // Only full-set change notifications reach onChanged; the no-data text is visible when the
        // adapter holds zero items and hidden otherwise.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0
                        ? View.GONE : View.VISIBLE);
            }
        });
        // Registered before this call, so the observer is in place when the first load's result
        // reaches the adapter.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void getList() {
        super.getList();
        // Type "4" uses its own endpoint, and the type itself is not sent.
        if (TextUtils.equals("4", type)) {
            balanceRecordCon();
        } else {
            balanceRecord();
        }
    }

    private void balanceRecord() {
        Map<String, Object> map = new HashMap<>();
        // Page size is sent as the string "10", while pageNo comes from the base fragment's paging
        // state.
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().balanceRecord(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> resultBean) {
                        super.onResponse(resultBean);
                        // data.last is stored as totalPage for the base fragment's paging; page 1
                        // replaces the adapter's list and any later page is appended.
                        totalPage = resultBean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(resultBean.data.list);
                        } else {
                            adapter.addData(resultBean.data.list);
                        }
                    }
                });
    }

    /**
     * Same paging and replace-or-append handling as balanceRecord, but the request has only pageNo
     * and pageSize.
     */
    private void balanceRecordCon() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().balanceRecordCon(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> resultBean) {
                        super.onResponse(resultBean);
                        totalPage = resultBean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(resultBean.data.list);
                        } else {
                            adapter.addData(resultBean.data.list);
                        }
                    }
                });
    }

}
