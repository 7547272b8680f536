/*
 * Shows a home screen with a banner of slides and a paged list of users that switches between a
 * recommended feed and a location-based feed. init sets up the list adapter, its empty-state
 * observer and the banner, requests the slides, then calls refresh. refresh either starts the
 * refresh layout's own refresh or resets pageNo to 1 and calls getList. getList picks
 * recommendList or distanceList by the type field; both replace the list on page 1 and append on
 * later pages. The wallet and shop buttons fetch the balance and compare it with a stored price,
 * then open MatchActivity or post a RechargeEvent.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.HomeAdapter;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.RechargeEvent;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.FraHomeBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.MatchActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFra extends BaseFragment<FraHomeBinding> {

    private HomeAdapter adapter;
    /**
     * Selected feed: 1 is the recommended list (tab1), 2 is the distance list (tab2); getList
     * reads it and update flips it.
     */
    private int type = 1;

    @Override
    protected FraHomeBinding getBinding() {
        // Registration here pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return FraHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        adapter = new HomeAdapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh(binding.refreshLayout);
        // Only onChanged is overridden, so the empty label follows full-change notifications; item
        // range insert or remove notifications do not reach this method.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // For example, 0 items shows tvNoData and 3 items hides it.
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        binding.banner.setAdapter(new BaseBannerAdapter<SlideBean>() {
            @Override
            protected void bindData(BaseViewHolder holder, SlideBean data, int position, int pageSize) {
                ImageView image = (ImageView) holder.findViewById(R.id.image);
                GlideUtil.loadImg(requireContext(), data.pic, image);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_mybannerimg;
            }
        }).create();
        // Hidden until the slide request returns at least one slide.
        binding.banner.setVisibility(View.GONE);

        ObservableUtil.addObservable(RetrofitClient.getApiService().slideshow(), new SpotsCallBack<ArrayList<SlideBean>>(getContext()) {
            @Override
            public void onResponse(ResultBean<ArrayList<SlideBean>> bean) {
                super.onResponse(bean);
                // An empty slide list leaves the banner hidden.
                if (bean.data.size() > 0) {
                    binding.banner.setVisibility(View.VISIBLE);
                    binding.banner.refreshData(bean.data);
                }
            }
        });

        // Loads the first page of the feed selected by type, initially the recommended one.
        refresh();
    }

    public void refresh() {
        // When the layout is idle, autoRefresh starts its own refresh; when a refresh or load is
        // already running, the page is reset to 1 and the list is fetched directly instead.
        if (binding.refreshLayout.getState() == RefreshState.None) {
            binding.refreshLayout.autoRefresh();
        } else {
            pageNo = 1;
            getList();
        }
    }

    @Override
    public void initListener() {

        binding.tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab already showing stays selected.
                if (type != 1) {
                    update();
                }
            }
        });

        binding.tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    update();
                }
            }
        });

        binding.mywallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 makes getBalance compare against the "VideoZs" price; 2 uses "AudioZs".
                getBalance(1);
            }
        });

        binding.myshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBalance(2);
            }
        });

    }

    /**
     * The parameter type shadows the field; it is the match kind, 1 or 2, and is passed to
     * MatchActivity as the "type" extra.
     */
    private void getBalance(int type) {
        HashMap<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(map)), new SpotsCallBack<IconFrameBean>(getContext()) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> bean) {
                super.onResponse(bean);
                // Both amounts are parsed from strings into BigDecimal, so no float rounding
                // enters the comparison; for example, balance "5" against a stored "10" posts
                // RechargeEvent, and "10" against "10" opens MatchActivity.
                BigDecimal balance = new BigDecimal(bean.data.balance);
                // A missing preference yields "0", so any balance of zero or more passes the
                // check.
                BigDecimal zs = new BigDecimal(SharePrefUtil.getString(type == 1 ? "VideoZs" : "AudioZs", "0"));
                // Balance below the stored price for this match type: ask for a recharge
                if (balance.compareTo(zs) == -1) {
                    EventBus.getDefault().post(new RechargeEvent());
                } else {
                    Intent intent = new Intent(getContext(), MatchActivity.class);
                    intent.putExtra("type", type);
                    ActivityUtil.startActivity(getContext(), intent);
                }
            }
        });
    }


    /**
     * Flips type between 1 and 2 and restyles the tabs: the selected title becomes 16 and bold
     * with its background shown, the other becomes 14 and normal with its background hidden.
     */
    private void update() {
        if (type == 1) {
            type = 2;
            binding.tab1Bg.setVisibility(View.GONE);
            binding.tab1Title.setTextSize(14);
            binding.tab1Title.setTypeface(Typeface.DEFAULT);

            binding.tab2Bg.setVisibility(View.VISIBLE);
            binding.tab2Title.setTextSize(16);
            binding.tab2Title.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (type == 2) {
            type = 1;
            binding.tab2Bg.setVisibility(View.GONE);
            binding.tab2Title.setTextSize(14);
            binding.tab2Title.setTypeface(Typeface.DEFAULT);

            binding.tab1Bg.setVisibility(View.VISIBLE);
            binding.tab1Title.setTextSize(16);
            binding.tab1Title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Rows of the previous feed are cleared before the new feed's first page is requested.
        adapter.loadData(null);
        refresh();
    }


    @Override
    protected void getList() {
        super.getList();
        if (type == 1) {
            recommendList();
        } else {
            distanceList();
        }
    }

    /**
     * Asks for page pageNo with a page size of 10, sent as a string.
     */
    private void recommendList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().recommendList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<UserInfoBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<UserInfoBean>>> bean) {
                super.onResponse(bean);
                // The server's last value is kept in totalPage for the base class's paging.
                totalPage = bean.data.last;
                // Page 1 replaces the adapter contents, so a refresh drops earlier pages; any
                // other page is appended.
                if (pageNo == 1) {
                    adapter.loadData(bean.data.list);
                } else {
                    adapter.addData(bean.data.list);
                }
            }
        });
    }

    private void distanceList() {
        // Without a stored longitude the request is skipped; finishing both refresh and load-more
        // stops the layout's indicators and leaves the list as it was.
        if (TextUtils.isEmpty(SharePrefUtil.getString("lng", ""))){
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("longitude", SharePrefUtil.getString("lng", ""));
        // Stored coordinates are sent as the saved strings without parsing.
        map.put("latitude", SharePrefUtil.getString("lat", ""));
        ObservableUtil.addObservable(RetrofitClient.getApiService().distanceList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<UserInfoBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<UserInfoBean>>> bean) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in getBinding.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Other event types are ignored.
        if (event.type == 1 || event.type == 2) {
            refresh();
        }
    }
}
