/*
 * Shows one of four paged user lists picked by the int extra type: 1 recent visitors, 2 followed
 * users, 3 fans, 4 blacklist. The type sets the title, the adapter's mode and which request
 * getList makes. All four requests send pageNo with a page size of 10 and handle replies the same
 * way: the server's last value goes into totalPage, page 1 replaces the adapter data and later
 * pages append. Tapping a row opens ProfileActivity for the user stored in the field matching the
 * list type, and a RefreshEvent of type 4 reloads the list.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.BlackListAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityBlacklistBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity<ActivityBlacklistBinding> {

    /**
     * Built with the list type, and holds the data the row click listener reads by position.
     */
    private BlackListAdapter adapter;

    /**
     * Read once from the intent; it is -1 when absent, which leaves the title unset and makes
     * getList send no request.
     */
    private int type;

    @Override
    protected ActivityBlacklistBinding getBinding() {
        return ActivityBlacklistBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type",-1);

        switch (type){
            case 1:
                baseBinding.title.setText("最近来访");
                break;
            case 2:
                baseBinding.title.setText("关注");
                break;
            case 3:
                baseBinding.title.setText("我的粉丝");
                break;
            case 4:
                baseBinding.title.setText("黑名单");
                break;
        }

        // Created only after type is read, because the adapter takes it in its constructor.
        adapter = new BlackListAdapter(type);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // The layout is passed to the inherited refresh setup first; autoRefresh at the end of
        // init then starts loading.
        refresh(binding.refreshLayout);

        // Toggles the empty-state text on full data changes: hidden when there is at least one
        // item, shown when the list is empty.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object obj, int position) {
                Intent intent = new Intent(mContext,ProfileActivity.class);
                UserInfoBean userInfoBean = null;
                // Each list keeps the profile user in a different VisitorBean field: visitor for
                // visitors, beU for followed and blacklisted users, u for fans. The profile type
                // extra is 3 for both visitors and fans, 2 for followed users and 4 for the
                // blacklist.
                if (type==1){
                    intent.putExtra("type",3);
                    userInfoBean = adapter.getData().get(position).visitor;
                }else if (type==2) {
                    intent.putExtra("type",2);
                    userInfoBean = adapter.getData().get(position).beU;
                }else if (type==3) {
                    userInfoBean = adapter.getData().get(position).u;
                    intent.putExtra("type",3);
                }else if (type==4) {
                    intent.putExtra("type",4);
                    userInfoBean = adapter.getData().get(position).beU;
                }
                intent.putExtra("uid", userInfoBean.id);
                ActivityUtil.startActivity(mContext,intent);
            }
        });
    }

    @Override
    protected void getList() {
        super.getList();

        // Dispatches by list type to one of the four requests; an unknown type matches no case.
        switch (type){
            case 1:
                visitorList();
                break;
            case 2:
                focusList();
                break;
            case 3:
                funsList();
                break;
            case 4:
                blacklist();
                break;
        }
    }

    /**
     * 最近来访列表
     */
    private void visitorList() {
        Map<String, Object> map = new HashMap<>();
        // pageNo comes from the inherited paging state, while pageSize is sent as the string 10.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().visitorList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
                super.onResponse(bean);
                totalPage = bean.data.last;

                // Page 1 replaces the adapter's data, so a refresh drops old rows; later pages
                // append, e.g. page 2 adds items 11 to 20 after the first ten.
                if (pageNo == 1) {
                    adapter.loadData(bean.data.list);
                } else {
                    adapter.addData(bean.data.list);
                }
            }
        });
    }

    /**
     * 关注列表
     */
    private void focusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        // Same paging handling as visitorList; only the endpoint differs.
        ObservableUtil.addObservable(RetrofitClient.getApiService().focusList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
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
     * 粉丝列表
     */
    private void funsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        // Same paging handling as visitorList, against the fans endpoint.
        ObservableUtil.addObservable(RetrofitClient.getApiService().funsList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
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
     * 黑名单列表
     */
    private void blacklist() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        // Same paging handling as visitorList, against the blacklist endpoint.
        ObservableUtil.addObservable(RetrofitClient.getApiService().blacklist(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        // Only type 4 events reload, whichever of the four lists this screen is showing.
        if (refreshEvent.type==4){
            binding.refreshLayout.autoRefresh();
        }
    }
}
