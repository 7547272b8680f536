/*
 * Lists diamond transaction records: name, creation date, and an amount line whose label is chosen
 * by the type code.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ItemOrderlistBinding;

public class OrderListAdapter extends BaseAdapter<VisitorBean, ItemOrderlistBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemOrderlistBinding binding, VisitorBean bean) {
        // type must not be null, because a String switch dereferences it. "0" is consumption, "1"
        // recharge, "2" reward and "3" withdrawal, each followed by the amount and "钻石"; any other
        // value sets nothing on text3.
        switch (bean.type){
            case "0":
                binding.text3.setText("消费"+bean.money+"钻石");
                break;
            case "1":
                binding.text3.setText("充值"+bean.money+"钻石");
                break;
            case "2":
                binding.text3.setText("奖励"+bean.money+"钻石");
                break;
            case "3":
                binding.text3.setText("提现"+bean.money+"钻石");
                break;
        }
        binding.text.setText(bean.name);
        binding.text2.setText(bean.createDate);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemOrderlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }



}
