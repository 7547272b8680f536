/*
 * Binds UserInfoBean entries to home-list cards showing the avatar and frame, up to three photos,
 * the online state and an age, height and city line, and it handles the chat button. When isAccost
 * is "1", the button opens a conversation directly. Otherwise it posts an accost request for the
 * user's id. On a response it shows a toast, posts RefreshEvent(2) on EventBus and sends a text
 * message to that user through the Tencent IM V2TIMManager.
 */
package com.dorrivik.heyichat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ItemHomeBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends BaseAdapter<UserInfoBean, ItemHomeBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemHomeBinding binding, UserInfoBean bean) {

        GlideUtil.loadImg(context, bean.icon, binding.headImg, R.mipmap.ic_head);
        GlideUtil.loadImg(context, bean.iconFrame, binding.iconFrame, 0);
        // The second and third thumbnails are hidden up front and shown again only by the length
        // checks below, so a recycled card never keeps stale photos.
        binding.bottomImg2.setVisibility(View.GONE);
        binding.bottomImg3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.pic)) {
            // The pipe must be escaped for split's regex; "a|b|c|d" yields four entries, but only
            // the first three are shown.
            String pics[] = bean.pic.split("\\|");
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
        } else {
            binding.bottomImg.setVisibility(View.GONE);
        }

        binding.nickName.setText(bean.name);
        // Only an exact "0" counts as offline; null, empty or any other value shows the online
        // label and the green colour.
        binding.state.setText(TextUtils.equals("0", bean.isOnline) ? "离线" : "在线");
        binding.state.setTextColor(Color.parseColor(TextUtils.equals("0", bean.isOnline) ? "#999999" : "#1bd584"));

        // Reset before the line is built, because the height and city parts are appended rather
        // than set.
        binding.content.setText("");
        if (!TextUtils.isEmpty(bean.age))
            binding.content.setText(bean.age + "岁");
        if (!TextUtils.isEmpty(bean.height))
            binding.content.append("丨" + bean.height);
        if (!TextUtils.isEmpty(bean.city))
            binding.content.append("丨" + bean.city);

        // An isAccost of "1" gives the private-message label, the green text and ic_tochat; any
        // other value gives the accost label, main_color and ic_dashan.
        if (TextUtils.equals("1", bean.isAccost)) {
            binding.tochat.setText("私信");

            binding.tochat.setTextColor(Color.parseColor("#1BD584"));
            binding.tochat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_tochat, 0, 0);
        } else {
            binding.tochat.setText("搭讪");

            binding.tochat.setTextColor(context.getResources().getColor(R.color.main_color));
            binding.tochat.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_dashan, 0, 0);
        }
        binding.cardTochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at click time from the same bean, so the action follows
                // the bean's value when the tap happens.
                if (TextUtils.equals("1", bean.isAccost)) {
                    ActivityUtil.startConversation(context, bean.id, bean.name, bean.icon);
                } else {
                    // The request body is this map with beUid set to the card's user id, wrapped
                    // by ObservableUtil.getRequestBody.
                    Map<String, Object> map = new HashMap<>();
                    map.put("beUid", bean.id);
                    ObservableUtil.addObservable(RetrofitClient.getApiService().accost(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>() {
                        @Override
                        public void onResponse(ResultBean<String> result) {
                            // The base callback's handling runs before the toast, the refresh
                            // event and the greeting.
                            super.onResponse(result);

                            ToastUtil.toastForShort("搭讪成功");
                            EventBus.getDefault().post(new RefreshEvent(2));
                            // The null third argument passes no send callback, so the greeting's
                            // result is not observed here.
                            V2TIMManager.getInstance().sendC2CTextMessage("你好", bean.id, null);

                        }
                    });
                }
            }
        });

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemHomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
