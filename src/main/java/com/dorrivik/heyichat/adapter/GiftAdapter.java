/*
 * Lists IconFrameBean items as gift cells, each showing the bean's icon image, its name and its
 * price followed by the 钻石 suffix.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.databinding.ItemGiftBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class GiftAdapter extends BaseAdapter<IconFrameBean, ItemGiftBinding> {


    @Override
    protected void onBindViewHolder(int position, ItemGiftBinding binding, IconFrameBean bean) {
        GlideUtil.loadImg(context, bean.icon, binding.image);
        binding.name.setText(bean.name);
        binding.priceTv.setText(bean.price + "钻石");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemGiftBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
