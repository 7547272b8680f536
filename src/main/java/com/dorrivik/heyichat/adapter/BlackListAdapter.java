/*
 * Binds VisitorBean rows into ItemBlacklistBinding views. The type passed to the constructor picks
 * which UserInfoBean in the bean is displayed. Each bind fills the head image and frame, the name,
 * a summary line built from age, height and city, and up to three photo thumbnails taken from a
 * pipe-separated pic string. It also shows the bean's update date.
 */
package com.dorrivik.heyichat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ItemBlacklistBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class BlackListAdapter extends BaseAdapter<VisitorBean, ItemBlacklistBinding> {

    // selects which user of the item is shown
    private int type;

    public BlackListAdapter(int type) {
        this.type = type;
    }


    @Override
    protected void onBindViewHolder(int position, ItemBlacklistBinding binding, VisitorBean bean) {
        // Types 2 and 4 both read beU, type 1 reads visitor and type 3 reads u.
        UserInfoBean userInfoBean = null;
        if (type == 1) {
            userInfoBean = bean.visitor;
        } else if (type == 2) {
            userInfoBean = bean.beU;
        } else if (type == 3) {
            userInfoBean = bean.u;
        } else if (type == 4) {
            userInfoBean = bean.beU;
        }
        GlideUtil.loadImg(context, userInfoBean.icon, binding.headImg, R.mipmap.ic_head);
        GlideUtil.loadImg(context, userInfoBean.iconFrame, binding.iconFrame, 0);
        binding.nickName.setText(userInfoBean.name);
        // Cleared first because rows are recycled; the height and city parts below are appended,
        // so they would otherwise add to the previous row's text.
        binding.content.setText("");
        // Age sets the text, and height and city are appended after a 丨 separator; for example age
        // 25, height 170 and an empty city give "25岁丨170".
        if (!TextUtils.isEmpty(userInfoBean.age))
            binding.content.setText(userInfoBean.age + "岁");
        if (!TextUtils.isEmpty(userInfoBean.height))
            binding.content.append("丨" + userInfoBean.height);
        if (!TextUtils.isEmpty(userInfoBean.city))
            binding.content.append("丨" + userInfoBean.city);
        if (TextUtils.isEmpty(userInfoBean.pic)) {
            binding.bottomImg.setVisibility(View.GONE);
            binding.bottomImg2.setVisibility(View.GONE);
            binding.bottomImg3.setVisibility(View.GONE);
        } else {
            // The pipe is escaped because split takes a regex and a bare | would split between
            // every character; "a.jpg|b.jpg" gives two entries, so bottomImg and bottomImg2 show
            // and bottomImg3 stays hidden.
            String pics[] = userInfoBean.pic.split("\\|");
            // The second and third thumbnails are hidden before the length checks so a recycled
            // row does not keep images from a longer list.
            binding.bottomImg2.setVisibility(View.GONE);
            binding.bottomImg3.setVisibility(View.GONE);
            if (pics.length >= 1) {
                binding.bottomImg.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context, pics[0], binding.bottomImg);
            }
            if (pics.length >= 2) {
                binding.bottomImg2.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context, pics[1], binding.bottomImg2);
            }
            if (pics.length >= 3) {
                binding.bottomImg3.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context, pics[2], binding.bottomImg3);
            }
        }
        binding.time.setText(bean.updateDate);


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemBlacklistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
