package com.dorrivik.heyichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The recharge grid; behaves as a plain RecyclerView.
 */
public class ScaleRecyclerView extends RecyclerView {
    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
