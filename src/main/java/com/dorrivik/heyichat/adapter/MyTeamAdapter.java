/*
 * Lists users with avatar, avatar frame, name, a details line built from age, height and city, and
 * up to three of their pictures taken from the pipe-separated pic field.
 */
package com.dorrivik.heyichat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ItemBlacklistBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class MyTeamAdapter extends BaseAdapter<UserInfoBean, ItemBlacklistBinding> {



    @Override
    protected void onBindViewHolder(int position, ItemBlacklistBinding binding, UserInfoBean bean) {
        GlideUtil.loadImg(context, bean.icon, binding.headImg, R.mipmap.ic_head);
        // The frame passes 0 as the drawable resource, where the avatar passes a default head
        // image.
        GlideUtil.loadImg(context,bean.iconFrame,binding.iconFrame,0);
        binding.nickName.setText(bean.name);
        // Cleared first because the lines below only append, and a recycled row would otherwise
        // keep its old text. If age is empty but height is set, the text begins with the "丨"
        // separator.
        binding.content.setText("");
        if (!TextUtils.isEmpty(bean.age)){
            binding.content.setText(bean.age + "岁");
        }
        if (!TextUtils.isEmpty(bean.height)){
            binding.content.append("丨" + bean.height);
        }
        if (!TextUtils.isEmpty(bean.city)){
            binding.content.append("丨" + bean.city);
        }

        if (!TextUtils.isEmpty(bean.pic)){
            String[] imgs = bean.pic.split("\\|");
            // The second and third slots are hidden first, then each slot is shown only when
            // enough parts exist; for example "a|b" shows two images. Parts after the third are
            // not shown.
            binding.bottomImg2.setVisibility(View.GONE);
            binding.bottomImg3.setVisibility(View.GONE);
            if (imgs.length>=1){
                binding.bottomImg.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context,imgs[0],binding.bottomImg);
            }
            if (imgs.length>=2){
                binding.bottomImg2.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context,imgs[1],binding.bottomImg2);
            }
            if (imgs.length>=3){
                binding.bottomImg3.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context,imgs[2],binding.bottomImg3);
            }
        }else {
            binding.bottomImg.setVisibility(View.GONE);
            binding.bottomImg2.setVisibility(View.GONE);
            binding.bottomImg3.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemBlacklistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
