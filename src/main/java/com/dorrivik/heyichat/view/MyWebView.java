/*
 * A WebView that reads a barHeight attribute, adds an inflated horizontal ProgressBar as its own
 * child, and drives the bar from the page progress reported to its chrome client.
 */
package com.dorrivik.heyichat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.databinding.WebviewProgressHorizontalBinding;
import com.dorrivik.heyichat.util.ActivityUtil;

/**
 * A WebView that shows a horizontal progress bar of barHeight along its top while a page loads.
 */
public class MyWebView extends WebView {
    private final ProgressBar progressBar;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WebViewWithProgress);
        // Falls back to 2 dp when the layout sets no barHeight.
        int barHeight = a.getDimensionPixelSize(R.styleable.WebViewWithProgress_barHeight, ActivityUtil.dpToPx(2));
        a.recycle();
        progressBar = WebviewProgressHorizontalBinding.inflate(LayoutInflater.from(context)).getRoot();
        // WebView's absolute LayoutParams place the bar at x 0, y 0, at full width.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, 0, 0));
        // With a WebViewClient set, links load inside this view instead of opening a browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Example: progress 40 shows the bar filled to 40. At 100 the bar is hidden until
                // the next load reports a lower value.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
