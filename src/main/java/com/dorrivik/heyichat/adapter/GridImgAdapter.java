/*
 * Backs a picture grid in which each non-null string is an image path with a visible delete
 * button, and a null entry draws the add-image tile. While the list holds fewer than maxSize
 * items, getItemCount reports one row more than the data size.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.databinding.ItemGridImgBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class GridImgAdapter extends BaseAdapter<String, ItemGridImgBinding> {

    /**
     * Defaults to 0, so until setMaxSize is called the size check always holds and no extra row is
     * reported.
     */
    private int maxSize = 0;

    @Override
    protected void onBindViewHolder(final int position, ItemGridImgBinding binding, String bean) {
        if (bean == null) {
            binding.imgAdd.setImageResource(R.mipmap.add_img);
            binding.imgDelete.setVisibility(View.GONE);
        } else {
            GlideUtil.loadImg(context, bean, binding.imgAdd);
            binding.imgDelete.setVisibility(View.VISIBLE);
        }
        binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the position captured when this row was bound, then redraws
                // the whole list.
                data.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemGridImgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // For example, with maxSize 9, three images give 4 rows and nine images give 9.
        if (data.size() >= maxSize) {
            return data.size();
        } else {
            return data.size() + 1;
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
