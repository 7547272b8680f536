/*
 * Binds DynamicsBean posts into feed cards that show a media area, the date, the text, author
 * details, the like count and a follow button, and it sets click handlers for follow, like, gift
 * and chat. The media area shows at most one of a video player, a single image or a three-column
 * image grid. The choice depends on whether video is set and on how many pipe-separated entries
 * pic holds. Follow and like send requests through RetrofitClient. After a response, both show a
 * toast and post RefreshEvent(3) on EventBus.
 */
package com.dorrivik.heyichat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ItemDynamicsBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.dialog.GiftDialog;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeDynamicsAdapter extends BaseAdapter<DynamicsBean, ItemDynamicsBinding> {


    @Override
    protected void onBindViewHolder(int position, ItemDynamicsBinding binding, DynamicsBean bean) {
        // A non-empty video takes precedence, and pic is ignored whenever video is set.
        if (TextUtils.isEmpty(bean.video)) {
            binding.jzVideo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.pic)) {
                ArrayList<String> picList = new ArrayList<>();
                String pics[] = bean.pic.split("\\|");
                // With one entry the whole pic string loads into the single image; for example
                // "a.jpg" shows signleImg and hides the grid, while "a.jpg|b.jpg" goes to the
                // grid.
                if (pics.length == 1) {
                    binding.signleImg.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                    GlideUtil.loadImg(context, bean.pic, binding.signleImg);
                } else {
                    for (String pic : pics) {
                        picList.add(pic);
                    }
                    // A new ImageAdapter and GridLayoutManager are created on each bind, so a
                    // recycled card gets this post's images rather than the previous ones.
                    ImageAdapter adapter = new ImageAdapter();
                    binding.recycler.setAdapter(adapter);
                    binding.recycler.setLayoutManager(new GridLayoutManager(context, 3));
                    adapter.loadData(picList);
                    binding.signleImg.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);

                    // The preview list is rebuilt from the inner adapter's data at click time and
                    // opened at the tapped index; the position parameter here shadows the outer
                    // row position.
                    adapter.setItemListener(new onItemListener() {
                        @Override
                        public void onItem(Object item, int position) {
                            ArrayList<LocalMedia> list = new ArrayList<LocalMedia>();
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(adapter.getData().get(i));
                                list.add(localMedia);
                            }
                            // The cast requires the adapter's context to be a BaseActivity.
                            GlideUtil.PicturePreview((BaseActivity) context, position, list);
                        }
                    });
                }
            } else {
                binding.signleImg.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
            }
        } else {
            binding.jzVideo.setVisibility(View.VISIBLE);
            binding.signleImg.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            // Every video is released before this row's player is set up with the post's video.
            JzvdStd.releaseAllVideos();
            binding.jzVideo.setUp(bean.video, "", 0);
            binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide is given the video address itself to draw the poster frame.
            Glide.with(context).load(bean.video).into(binding.jzVideo.posterImageView);
        }

        // substring(5, 16) keeps characters 5 to 15, so "YYYY-MM-DD HH:MM:SS" becomes "MM-DD
        // HH:MM"; the string needs at least 16 characters.
        if (!TextUtils.isEmpty(bean.createDate))
            binding.tvData.setText(bean.createDate.substring(5, 16));
        else
            binding.tvData.setText("");
        binding.content.setText(bean.content);
        binding.nickName.setText(bean.u.name);
        binding.zan.setText(bean.likeCount);
        // An isLike of "1" picks dy_zan as the left drawable; anything else picks profile_follow.
        binding.zan.setCompoundDrawablesWithIntrinsicBounds(TextUtils.equals("1", bean.isLike) ? R.mipmap.dy_zan : R.mipmap.profile_follow, 0, 0, 0);

        // The line starts with age, height is appended only when present, and the online state is
        // always appended after it.
        binding.text.setText(bean.u.age);
        if (!TextUtils.isEmpty(bean.u.height)) binding.text.append("|" + bean.u.height);

        GlideUtil.loadImg(context, bean.u.icon, binding.headImg, R.mipmap.ic_head);
        GlideUtil.loadImg(context, bean.u.iconFrame, binding.iconFrame, 0);

        binding.text.append("|" + (TextUtils.equals("1", bean.u.isOnline) ? "在线" : "离线"));
        // Made visible again on each bind because rows are recycled and the last branch below
        // hides it.
        binding.follow.setVisibility(View.VISIBLE);

        // An isFocus of "1" shows the unfollow style, "0" shows the follow style, and any other
        // value hides the button.
        if (TextUtils.equals("1", bean.isFocus)) {
            binding.follow.setTextColor(Color.parseColor("#474a4f"));
            binding.follow.setText("取消关注");
            binding.follow.setBackgroundResource(R.drawable.bg_rect_d6dae3_50);

        } else if (TextUtils.equals("0", bean.isFocus)) {
            binding.follow.setTextColor(Color.parseColor("#ffffff"));
            binding.follow.setText("关注");
            binding.follow.setBackgroundResource(R.drawable.bg_rect_maincolor_50);

        } else {
            binding.follow.setVisibility(View.GONE);
        }

        binding.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unfollowing first asks for confirmation in a ComentDialog, while following sends
                // at once; both branches send the same focus call with otherId set to the author's
                // id.
                if (TextUtils.equals("1", bean.isFocus)) {
                    new ComentDialog(context, "取消用户关注", "", "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String s) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("otherId", bean.u.id);
                            ObservableUtil.addObservable(RetrofitClient.getApiService().focus(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(context) {
                                @Override
                                public void onResponse(ResultBean<String> result) {
                                    super.onResponse(result);
                                    ToastUtil.toastForShort("请求成功");
                                    EventBus.getDefault().post(new RefreshEvent(3));
                                }
                            });
                        }
                    }).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("otherId", bean.u.id);
                    ObservableUtil.addObservable(RetrofitClient.getApiService().focus(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(context) {
                        @Override
                        public void onResponse(ResultBean<String> result) {
                            super.onResponse(result);
                            ToastUtil.toastForShort("请求成功");
                            EventBus.getDefault().post(new RefreshEvent(3));
                        }
                    });

                }


            }
        });
        binding.zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // circleId carries the post's own id, not the author's.
                map.put("circleId", bean.id);
                ObservableUtil.addObservable(RetrofitClient.getApiService().like(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(context) {
                    @Override
                    public void onResponse(ResultBean<String> result) {
                        super.onResponse(result);
                        ToastUtil.toastForShort("请求成功");
                        EventBus.getDefault().post(new RefreshEvent(3));
                    }
                });

            }
        });

        binding.gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift dialog receives the post id, bean.id, rather than the author's id.
                new GiftDialog(context, bean.id).show();
            }
        });
        binding.toChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a conversation with the post's author, using the author's id, name and
                // icon.
                ActivityUtil.startConversation(context, bean.u.id, bean.u.name, bean.u.icon);
            }
        });


    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemDynamicsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
