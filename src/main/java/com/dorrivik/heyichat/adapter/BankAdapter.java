/*
 * Shows BankBean items in a list, one inflated ItemBankBinding row each, with the row title set to
 * the bean's bank text.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.BankBean;
import com.dorrivik.heyichat.databinding.ItemBankBinding;

public class BankAdapter extends BaseAdapter<BankBean, ItemBankBinding> {


    @Override
    protected void onBindViewHolder(int position, ItemBankBinding binding, BankBean bean) {
        binding.title.setText(bean.bank);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToParent false because the RecyclerView adds the row to the parent
        // itself.
        return new BaseViewHolder(ItemBankBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
