/*
 * Fragment wrapping one WebView whose address may arrive before or after the view exists. The url
 * field bridges the two cases, so the page loads once the view is there.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.databinding.FraWebBinding;

/**
 * Shows one page. A url set before the view exists is loaded when the view is made.
 */
public class WebFra extends BaseFragment<FraWebBinding> {
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
        return view;
    }

    @Override
    protected FraWebBinding getBinding() {
        return FraWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
    }

    @Override
    public void initListener() {
    }

    /**
     * A later call replaces the stored url, so a recreated view reloads the latest address.
     */
    public void setUrl(String url) {
        this.url = url;
        if (binding != null) {
            binding.webView.loadUrl(url);
        }
    }
}
