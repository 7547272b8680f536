/*
 * Shows an invite screen with two tabbed lists that share one RecyclerView: earnings records and
 * team members. It also shows today's and total earnings and a percentage text, each loaded once
 * in init. Selecting a tab swaps the RecyclerView's adapter and triggers the refresh layout, and
 * getList, overridden from BaseActivity, then picks the request by the current tab. Both list
 * requests use the base class's pageNo and totalPage: page 1 replaces the adapter's data and later
 * pages append to it. Tapping a team member opens ProfileActivity for that member, and the submit
 * button opens InviteDialog.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.MyTeamAdapter;
import com.dorrivik.heyichat.adapter.ShouyiRecordsAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ActivityInviteBinding;
import com.dorrivik.heyichat.dialog.InviteDialog;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.fragment.DynamicsListFra;
import com.dorrivik.heyichat.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的分成
public class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    /**
     * Adapter for the second tab; it is created in init even though it is attached only when that
     * tab is selected, because initListener calls setItemListener on it and so needs init to have
     * run first.
     */
    MyTeamAdapter teamAdapter;
    ShouyiRecordsAdapter adapter;

    @Override
    protected ActivityInviteBinding getBinding() {
        return ActivityInviteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("邀请好友");
        // Index 0 is the records tab and index 1 the team tab; onTabSelect and getList rely on
        // this same order.
        String[] mTitles = {" 收益记录 ", " 我的队员 "};
        ArrayList<DynamicsListFra> mFragments = new ArrayList<>();
        mFragments.add(new DynamicsListFra("1"));
        mFragments.add(new DynamicsListFra("2"));
        binding.tab.setData(mTitles);
        adapter = new ShouyiRecordsAdapter();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Only onChanged is overridden, so the empty view is updated on whole-data-set
        // notifications, not on item-range ones; for example 0 items shows tvNoData and 3 items
        // hides it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.recycler.setAdapter(adapter);
        teamAdapter = new MyTeamAdapter();
        // Writes the same tvNoData view as the records observer, so whichever adapter reported a
        // full change last decides whether the empty view shows.
        teamAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(teamAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The divider is added once to the shared RecyclerView, so it stays in place when
        // onTabSelect swaps adapters.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.inset_recyclerview_divider));
        binding.recycler.addItemDecoration(itemDecoration);
        commissionRecord();
        refresh(binding.refreshLayout);
        binding.refreshLayout.autoRefresh();

        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty body; the response's today and sum fields go straight into the two
        // earnings text views.
        ObservableUtil.addObservable(RetrofitClient.getApiService().inviteSum(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);
                       binding.tvShouyi.setText(bean.data.today);
                       binding.tvAllshouyi.setText(bean.data.sum);
                    }
                });
        Map<String, Object> contentMap = new HashMap<>();
        // The "type" value of "12" selects which content text the server returns; the content gets
        // a percent sign appended, so "10" is shown as "10%".
        contentMap.put("type", "12");
        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(contentMap))
                , new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);
                      binding.text.setText(bean.data.content+"%");
                    }
                });
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InviteDialog(mContext).show();
            }
        });
        binding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both tabs share one RecyclerView, so switching swaps the adapter and reloads
                // the selected tab's list. The layout manager and divider set in init stay in place.
                if (position == 0) {
                    binding.recycler.setAdapter(adapter);
                } else
                    binding.recycler.setAdapter(teamAdapter);
                binding.refreshLayout.autoRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        teamAdapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object o, int position) {
                Intent intent = new Intent(mContext, ProfileActivity.class);
                // The position indexes teamAdapter's current data, and the extra "type" of 3 is
                // passed to ProfileActivity unchanged.
                intent.putExtra("uid", teamAdapter.getData().get(position).id);
                intent.putExtra("type", 3);
                ActivityUtil.startActivity(mContext, intent);
            }
        });
    }

    @Override
    protected void getList() {
        super.getList();
        // The tab decides the endpoint, so after onTabSelect swaps the adapter the refresh fills
        // the adapter that is now on screen.
        if (binding.tab.getCurrentTab() == 0) {
            commissionRecord();
        } else {
            teamList();
        }
    }

    /*
     * 收益记录
     * */
    private void commissionRecord() {
        Map<String, Object> map = new HashMap<>();
        // pageNo comes from BaseActivity, while the page size is fixed at 10 and sent as a string.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().commissionRecord(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
                        super.onResponse(bean);
                        // The server's last field becomes totalPage, the bound the base class's
                        // paging is left to compare pageNo against.
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }

    /*
     * 我的队伍
     * */
    private void teamList() {
        Map<String, Object> map = new HashMap<>();
        // Same paging rules as commissionRecord, but the rows are UserInfoBean items and go into
        // teamAdapter.
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().teamList(ObservableUtil.getRequestBody(map))
                , new SpotsCallBack<ResultListBean<ArrayList<UserInfoBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<UserInfoBean>>> bean) {
                        super.onResponse(bean);
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            teamAdapter.loadData(bean.data.list);
                        } else {
                            teamAdapter.addData(bean.data.list);
                        }
                    }
                });
    }
}
