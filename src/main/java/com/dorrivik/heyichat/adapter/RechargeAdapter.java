/*
 * Lists recharge options, each showing a diamond amount from money and a price in yuan from price,
 * on a white card with a shadow.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.databinding.ItemRechargeBinding;
import com.dorrivik.heyichat.util.ActivityUtil;

public class RechargeAdapter extends BaseAdapter<IconFrameBean, ItemRechargeBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemRechargeBinding binding, IconFrameBean bean) {
        // The shadow is applied on every bind, with both sizes converted from dp to pixels and a
        // translucent gray colour string.
        ActivityUtil.setShadowDrawable(binding.getRoot(), R.color.white, ActivityUtil.dpToPx(5.0F), ActivityUtil.dpToPx(6.0F), "#4DD9D9D9");
        binding.text.setText(bean.money+"钻石");
        binding.text1.setText(bean.price+"元");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemRechargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }



}
