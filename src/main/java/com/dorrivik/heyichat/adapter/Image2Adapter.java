/*
 * Shows a list of image paths, and a tap opens a preview of all of them, starting at the tapped
 * image. The preview list is built at click time by wrapping each path from getData() in a
 * LocalMedia.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.databinding.ItemImg2Binding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.util.ArrayList;

public class Image2Adapter extends BaseAdapter<String, ItemImg2Binding> {

    @Override
    protected void onBindViewHolder(int position, ItemImg2Binding binding, String bean) {
        GlideUtil.loadImg(context, bean, binding.image);
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> list = new ArrayList<LocalMedia>();

                // Iterates up to getItemCount() and reads getData() at each index, keeping the
                // preview order the same as the list order.
                for (int i = 0; i < getItemCount(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(getData().get(i));
                    list.add(localMedia);
                }
                // The position passed is the one captured at bind time, and the cast requires the
                // adapter's context to be a BaseActivity.
                GlideUtil.PicturePreview((BaseActivity) context, position, list);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemImg2Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
