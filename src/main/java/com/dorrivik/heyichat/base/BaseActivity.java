/*
 * Wraps each subclass's view binding inside a shared frame that has a back control, registers the
 * activity on the default EventBus from onCreate until onDestroy, and tracks whether it is in the
 * foreground. onCreate inflates the frame, applies immersive bar styling, asks the subclass for
 * its binding and adds that root into the frame's content area. It then calls init(),
 * init(savedInstanceState) and initListener() in that order. Pull-to-refresh paging state in
 * pageNo and totalPage is shared with getList(), which subclasses override to fetch a page. A
 * low-balance event shows a recharge prompt only on the resumed activity.
 */
package com.dorrivik.heyichat.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.heyichat.bean.event.RechargeEvent;
import com.dorrivik.heyichat.databinding.ActivityBaseBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {
    public FragmentActivity mContext;
    public VB binding;
    public ActivityBaseBinding baseBinding;
    public int pageNo = 1;
    public int totalPage;
    protected boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; registering needs at least one @Subscribe method,
        // which onMessageEvent supplies for every subclass.
        EventBus.getDefault().register(this);
        mContext = this;

        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        baseBinding.leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseBinding.leftText.setVisibility(View.INVISIBLE);
                finish();
            }
        });

        // getBinding runs after setContentView and before init(), so subclasses can use binding in
        // init; the child root goes into contentLayout, not the window directly.
        binding = getBinding();
        baseBinding.contentLayout.addView(binding.getRoot());
        init();
        init(savedInstanceState);
        initListener();
    }

    protected abstract VB getBinding();

    protected void refresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more stops once the current page reaches totalPage: with pageNo 3 and
                // totalPage 3 it finishes without fetching, while pageNo 2 becomes 3 and calls
                // getList. totalPage starts at 0, so load-more never fetches until a subclass sets
                // it.
                if (pageNo >= totalPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    pageNo++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 before fetching, so getList sees pageNo 1 on a
                // pull-down.
                pageNo = 1;
                getList();
            }
        });
    }

    protected abstract void init();

    protected void init(Bundle savedInstanceState) {
    }

    protected void getList() {

    }

    public abstract void initListener();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow is true only between onResume and onPause and gates the recharge dialog.
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent rechargeEvent) {
        // Every live BaseActivity is registered and receives this event, so the isShow check keeps
        // stacked screens from each showing a prompt; the dialog's listener callback opens
        // RechargeActivity via ActivityUtil.
        if (isShow) {
            ComentDialog rechargeDialog = new ComentDialog(this, "去充值", "当前余额不足，是否去充值？", "取消", "确定", new ComentLister() {
                @Override
                public void channgeStr(String str) {
                    ActivityUtil.startActivity(mContext, new Intent(mContext, RechargeActivity.class));
                }
            });
            rechargeDialog.show();
        }
    }
}
