/*
 * Binds a list of image strings to RecyclerView rows, each row one image view filled through
 * GlideUtil; MyDynamicsAdapter uses it as the grid for posts with several pictures.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.databinding.ItemImgBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class ImageAdapter extends BaseAdapter<String, ItemImgBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemImgBinding binding, String bean) {
        GlideUtil.loadImg(context,bean,binding.image);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to its parent itself.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }



}
