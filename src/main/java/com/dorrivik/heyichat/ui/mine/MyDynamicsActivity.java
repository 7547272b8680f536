/*
 * Shows one user's profile header and a paged list of that user's posts, with extra controls when
 * the viewed user is the current user. init reads the user's details from the launching Intent,
 * fills the header and starts the first load through the refresh layout. getList fetches one page
 * per call, using the pageNo and totalPage state that it shares with BaseActivity. A RefreshEvent
 * of type 3 reloads from page one. A picture picked through the cover button is uploaded and then
 * saved as the profile background.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.MyDynamicsAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityMyDynamicsBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.RealseDynamicsActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicsActivity extends BaseActivity<ActivityMyDynamicsBinding> {

    /**
     * Profile values come from Intent extras in init; coverUrl holds the last uploaded cover and
     * is set only after an upload succeeds.
     */
    private String uid, background, icon, iconFrame, name, coverUrl;
    private MyDynamicsAdapter adapter;

    @Override
    protected ActivityMyDynamicsBinding getBinding() {
        return ActivityMyDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // The header lays itself out without system-bar padding, and the base title bar is hidden
        // because this layout has its own back button.
        baseBinding.getRoot().setFitsSystemWindows(false);
        baseBinding.titleLayout.setVisibility(View.GONE);

        uid = getIntent().getStringExtra("uid");
        background = getIntent().getStringExtra("background");
        icon = getIntent().getStringExtra("icon");
        iconFrame = getIntent().getStringExtra("iconFrame");
        name = getIntent().getStringExtra("name");

        binding.nickName.setText(name);

        // With no background, the avatar URL is used as the cover, so the header is never left
        // without an image source.
        if (TextUtils.isEmpty(background)) {
            GlideUtil.loadImg(mContext, icon, binding.coverImg);
        } else {
            GlideUtil.loadImg(mContext, background, binding.coverImg);
        }

        GlideUtil.loadImg(mContext, icon, binding.headImg, R.mipmap.ic_head);
        // The avatar frame is loaded only when a frame URL was passed; otherwise the frame view
        // keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(iconFrame)) {
            GlideUtil.loadImg(mContext, iconFrame, binding.iconFrame, 0);
        }

        // The value stored under "token" is compared with uid as the current user's id; only on a
        // match are the post and cover-change buttons shown.
        if (TextUtils.equals(uid, SharePrefUtil.getString("token", ""))) {
            binding.release.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.VISIBLE);
        }

        adapter = new MyDynamicsAdapter();

        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        refresh(binding.refreshLayout);
        // Only onChanged is overridden, so the empty-state text updates on whole-data-set
        // notifications and not on item-range inserts or removals.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Triggers the first page load through the refresh layout instead of calling getList
        // directly.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {

        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext, new Intent(mContext, RealseDynamicsActivity.class));
            }
        });

        binding.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ProfileActivity.class);
                intent.putExtra("uid", uid);

                // The profile screen gets type 1 for the current user and type 3 for anyone else.
                if (TextUtils.equals(SharePrefUtil.getString("token", ""), uid)) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 3);
                }

                ActivityUtil.startActivity(mContext, intent);

            }
        });

        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideUtil.PictureSelector(mContext, 2);
            }
        });

    }

    @Override
    protected void getList() {
        super.getList();

        Map<String, Object> map = new HashMap<>();
        // With no uid extra, the request falls back to the stored "token" value, so the list then
        // shows the current user's own posts.
        map.put("otherId", TextUtils.isEmpty(uid) ? SharePrefUtil.getString("token", "") : uid);
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        ObservableUtil.addObservable(RetrofitClient.getApiService().circleUser(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ResultListBean<ArrayList<DynamicsBean>>>(binding.refreshLayout) {
                    @Override
                    public void onResponse(ResultBean<ResultListBean<ArrayList<DynamicsBean>>> bean) {
                        super.onResponse(bean);

                        // totalPage is taken from data.last. Page 1 replaces the adapter contents,
                        // and any later page is appended, so for example pageNo 3 adds rows 21–30
                        // under the first 20.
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
     * Runs on the main thread because refresh() touches views; events of any type other than 3 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        if (event.type == 3) {
            refresh();
        }

    }

    /**
     * autoRefresh only starts when the layout is idle (state None); while it is already refreshing
     * or loading, page 1 is requested directly so the event is not lost.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches the code passed to GlideUtil.PictureSelector by the cover button.
        if (requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only the first selected item is used, and its compressed file path is uploaded
            // rather than the original.
            if (selectList.size() > 0) {
                ActivityUtil.upLoad(selectList.get(0).getCompressPath(), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);

                        // The returned URL is shown at once, before the profile edit below is
                        // confirmed by the server.
                        coverUrl = bean.url;
                        GlideUtil.loadImg(mContext, coverUrl, binding.coverImg, R.mipmap.ic_head);

                        Map<String, Object> map = new HashMap<>();
                        map.put("background", coverUrl);
                        // The uploaded URL is saved as the profile "background" field; the toast
                        // shows only after this second request succeeds.
                        ObservableUtil.addObservable(RetrofitClient.getApiService().editInfo(ObservableUtil.getRequestBody(map)),
                                new SpotsCallBack<String>(mContext) {
                                    @Override
                                    public void onResponse(ResultBean<String> bean) {
                                        super.onResponse(bean);
                                        ToastUtil.toastForShort("保存成功");
                                    }
                                });
                    }
                });
            }
        }

    }
}
