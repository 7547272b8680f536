/*
 * Lists one user's posts with a chat button, titled with that user's name or "我的动态" when the user
 * is the current user. init reads the user from Intent extras and starts the first page load
 * through the refresh layout. getList fetches pages with the shared pageNo and totalPage state
 * from BaseActivity. A RefreshEvent of type 3 sets result code 111 for the caller and reloads from
 * page one.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.HomeDynamicsAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityNewDynamicsBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.RealseDynamicsActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDynamicsActivity extends BaseActivity<ActivityNewDynamicsBinding> {

    private String uid, background, icon, iconFrame, name;
    private HomeDynamicsAdapter adapter;

    @Override
    protected ActivityNewDynamicsBinding getBinding() {
        return ActivityNewDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        uid = getIntent().getStringExtra("uid");
        background = getIntent().getStringExtra("background");
        icon = getIntent().getStringExtra("icon");
        iconFrame = getIntent().getStringExtra("iconFrame");
        name = getIntent().getStringExtra("name");

        baseBinding.title.setText(name + "的动态");

        // The value stored under "token" is used as the current user's id; only for that user is
        // the post button shown and the title replaced.
        if (TextUtils.equals(uid, SharePrefUtil.getString("token", ""))) {
            binding.release.setVisibility(View.VISIBLE);
            baseBinding.title.setText("我的动态");
        }

        adapter = new HomeDynamicsAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        refresh(binding.refreshLayout);
        // Only whole-data-set changes toggle the empty-state text, because item-range callbacks
        // are not overridden.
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

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a conversation with the viewed user, passing uid, name and icon from the
                // launching Intent.
                ActivityUtil.startConversation(mContext, uid, name, icon);
            }
        });

        binding.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext, new Intent(mContext, RealseDynamicsActivity.class));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        if (event.type == 3) {
            // Result code 111 tells the screen that started this one that the posts changed; it is
            // set before the reload.
            setResult(111);
            refresh();
        }

    }

    /**
     * When the layout is idle, autoRefresh drives the reload; otherwise autoRefresh would not
     * start, so page 1 is requested directly.
     */
    public void refresh() {
        if (binding.refreshLayout.getState() == RefreshState.None) {
            binding.refreshLayout.autoRefresh();
        } else {
            pageNo = 1;
            getList();
        }
    }

    @Override
    protected void getList() {
        super.getList();

        Map<String, Object> map = new HashMap<>();
        // With an empty uid the stored "token" value is sent as otherId, which shows the current
        // user's own posts.
        map.put("otherId", TextUtils.isEmpty(uid) ? SharePrefUtil.getString("token", "") : uid);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");

        ObservableUtil.addObservable(RetrofitClient.getApiService().circleUser(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<DynamicsBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<DynamicsBean>>> bean) {
                        super.onResponse(bean);

                        // data.last sets totalPage. Page 1 replaces the list and higher pages are
                        // appended.
                        totalPage = bean.data.last;
                        if (pageNo == 1) {
                            adapter.loadData(bean.data.list);
                        } else {
                            adapter.addData(bean.data.list);
                        }
                    }
                });
    }

}
