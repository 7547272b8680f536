/*
 * Lists system messages, copying each SlideBean's creation date, title and content into the row's
 * three text views without any formatting.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ItemMsgSystemBinding;

public class SysMsgAdapter extends BaseAdapter<SlideBean, ItemMsgSystemBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemMsgSystemBinding binding, SlideBean bean) {
        binding.time.setText(bean.createDate);
        binding.title.setText(bean.title);
        binding.content.setText(bean.content);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemMsgSystemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
