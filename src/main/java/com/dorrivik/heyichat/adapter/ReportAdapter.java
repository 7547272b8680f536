/*
 * Shows report reasons as radio buttons and keeps the tapped row in lastPos, so that row stays
 * checked when it is bound again.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ItemReportBinding;

public class ReportAdapter extends BaseAdapter<SlideBean, ItemReportBinding> {

    /**
     * -1 means no reason has been chosen yet.
     */
    private int lastPos = -1;

    @Override
    protected void onBindViewHolder(int position, ItemReportBinding binding, SlideBean bean) {
        binding.rbJb.setText(bean.name);
        // Unchecked first so a recycled view shows as checked only at the chosen position.
        binding.rbJb.setChecked(false);
        if (position == lastPos){
            binding.rbJb.setChecked(true);
        }
        binding.rbJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastPos = position;
                // Passes the tap on to the row's root view, so any click handling on the root also
                // runs, after lastPos has been updated.
                binding.getRoot().performClick();
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
