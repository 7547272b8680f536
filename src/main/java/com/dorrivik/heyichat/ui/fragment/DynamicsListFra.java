/*
 * Shows one tab of a paged feed of dynamics loaded from the circleList endpoint, with the tab's
 * type ("0", "1" or "2") sent to the server. The type travels in the fragment arguments and is
 * read back in init, and refresh either starts the refresh layout's auto-refresh or resets pageNo
 * to 1 and calls getList directly. getList builds the request with coordinates from setLongitude
 * or, when those are empty, from the stored "lng"/"lat" preferences. A first page replaces the
 * adapter's rows and later pages append to them. EventBus registration in getBinding is undone in
 * onDestroyView, and RefreshEvent types 1 (nearby tab only) and 3 trigger a refresh.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.HomeDynamicsAdapter;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.FraDynamicsListBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//动态列表
public class DynamicsListFra extends BaseFragment<FraDynamicsListBinding> {
    //0 推荐 1 关注 2 附近
    private String type;
    private HomeDynamicsAdapter adapter;
    /**
     * Coordinates given through setLongitude; while empty, getList falls back to the stored "lng"
     * and "lat" values.
     */
    private String longitude,latitude;

    /**
     * Stores the coordinates and reloads at once, so it needs the view binding to exist already
     * because refresh reads binding.refreshLayout.
     */
    public void setLongitude(String longitude,String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;

        refresh();
    }

    public DynamicsListFra() {
    }

    /**
     * The type is also put in the arguments bundle so that init can read it back.
     */
    public DynamicsListFra(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    protected FraDynamicsListBinding getBinding() {
        // Registration is placed where the view is created and is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return FraDynamicsListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Read back from the arguments, which a fragment recreated on restore keeps.
        type = getArguments().getString("type");
        adapter = new HomeDynamicsAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh(binding.refreshLayout);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // After a full data change, shows the no-data label when the adapter has no rows
                // and hides it otherwise.
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // First load of the feed once the adapter and layout manager are set.
        refresh();
    }

    @Override
    public void initListener() {
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object item, int position) {
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                // Opens the profile of the author of the tapped dynamic, taking the id from u.id
                // at that position and passing type 3.
                intent.putExtra("uid", adapter.getData().get(position).u.id);
                intent.putExtra("type", 3);
                ActivityUtil.startActivity(getContext(), intent);
            }
        });

    }

    @Override
    protected void getList() {
        super.getList();
        //附近
        if (TextUtils.equals("2", type) && TextUtils.isEmpty(SharePrefUtil.getString("lng", ""))) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("longitude",TextUtils.isEmpty(longitude)?SharePrefUtil.getString("lng", ""):longitude);
        map.put("latitude", TextUtils.isEmpty(latitude)?SharePrefUtil.getString("lat", ""):latitude);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().circleList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<DynamicsBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<DynamicsBean>>> bean) {
                super.onResponse(bean);
                // The server's last value becomes totalPage, which the paging in the base fragment
                // reads.
                totalPage = bean.data.last;
                // Page 1 replaces the list, so a refresh drops old rows; any other page appends.
                if (pageNo == 1)
                    adapter.loadData(bean.data.list);
                else
                    adapter.addData(bean.data.list);
            }
        });
    }

    /**
     * When the layout is idle, auto-refresh drives the load; when it is already refreshing or
     * loading, the page is reset to 1 and fetched directly.
     */
    public void refresh() {
        if (binding.refreshLayout.getState() == RefreshState.None)
            binding.refreshLayout.autoRefresh();
        else {
            pageNo = 1;
            getList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        //刷新
        if (event.type == 1 && TextUtils.equals("2", type))
            refresh();
        //刷新
        if (event.type == 3)
            refresh();
    }
}
