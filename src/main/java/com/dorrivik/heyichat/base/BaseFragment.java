/*
 * Builds the fragment's view from a subclass binding and defers init() and initListener() to the
 * first onResume after each view creation. isFirst is reset whenever the view is recreated, so
 * setup runs again for a new view but not on ordinary resumes. Pull-to-refresh paging uses pageNo,
 * totalPage and an overridable getList(), the same way as the activity base.
 */
package com.dorrivik.heyichat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public int pageNo = 1;
    public int totalPage;
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBinding();
        // Reset here so that a recreated view gets its setup run again on the next resume.
        isFirst = true;
        return binding.getRoot();
    }

    protected abstract VB getBinding();

    protected abstract void init();

    public abstract void initListener();

    @Override
    public void onResume() {
        // Setup runs before super.onResume, once per created view.
        if (isFirst) {
            isFirst = false;
            init();
            initListener();
        }
        super.onResume();
    }

    protected void refresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage at its default of 0, load-more finishes at once without fetching.
                if (pageNo >= totalPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    pageNo++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getList();
            }
        });
    }

    protected void getList() {

    }
}
