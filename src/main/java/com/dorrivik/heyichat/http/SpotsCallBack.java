/*
 * Base observer for ApiService replies. Callers subclass it inline and override onResponse;
 * failures and errors fall back to the default toasts unless overridden. The dialog or refresh
 * layout is fixed at construction.
 */
package com.dorrivik.heyichat.http;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.databinding.LayoutDialogLoadingBinding;
import com.dorrivik.heyichat.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Routes a reply: code "0" to onResponse, any other code to onFailure, a transport or parse error
 * to onError. The Context form shows a loading dialog while the call runs; the SmartRefreshLayout
 * form ends its refresh and load-more whatever the outcome.
 */
public class SpotsCallBack<T> implements Observer<ResultBean<T>> {
    private Dialog dialog;
    private SmartRefreshLayout refreshLayout;

    public SpotsCallBack() {
    }

    /**
     * The dialog is not cancelable, so the user cannot close it; only end() dismisses it, once a
     * reply or error arrives.
     */
    public SpotsCallBack(Context context) {
        dialog = new Dialog(context, R.style.Theme_dialog);
        dialog.setContentView(LayoutDialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.setCancelable(false);
    }

    public SpotsCallBack(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void onResponse(ResultBean<T> bean) {
    }

    public void onFailure(String code, String msg) {
        ToastUtil.toastForShort(msg);
    }

    public void onError(String msg) {
        ToastUtil.toastForShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // onSubscribe runs as the subscription starts, before the request is scheduled, so the
        // dialog appears first.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onNext(ResultBean<T> bean) {
        // end() runs before routing, so the dialog and refresh stop even if an override throws or
        // opens another screen.
        end();
        // A null code also counts as a failure.
        if ("0".equals(bean.code)) {
            onResponse(bean);
        } else {
            onFailure(bean.code, bean.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        end();
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    private void end() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (refreshLayout != null) {
            // Both are finished because the callback does not know whether a refresh or a
            // load-more started the call.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
