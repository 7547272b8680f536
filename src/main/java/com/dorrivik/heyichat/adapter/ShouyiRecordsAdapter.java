/*
 * Lists earnings records from VisitorBean as name, creation date and an amount line that always
 * uses the reward label, whereas OrderListAdapter picks the label by type.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ItemShouyiRecordsBinding;

public class ShouyiRecordsAdapter extends BaseAdapter<VisitorBean, ItemShouyiRecordsBinding> {


    @Override
    protected void onBindViewHolder(int position, ItemShouyiRecordsBinding binding, VisitorBean bean) {
        binding.text.setText(bean.name);
        binding.text2.setText(bean.createDate);
        binding.text3.setText("奖励"+bean.money+"钻石");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemShouyiRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
