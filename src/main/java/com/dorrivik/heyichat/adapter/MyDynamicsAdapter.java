/*
 * Shows the user's posts: the text, a date and a time cut from createDate, and either a video
 * player, a single picture or a three-column picture grid. A non-empty video field takes priority
 * over pictures, and pictures come from the pipe-separated pic field. Tapping a grid picture opens
 * a preview of all of the post's pictures, starting at the one that was tapped.
 */
package com.dorrivik.heyichat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.databinding.ItemMyDynamicsBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.util.ArrayList;

public class MyDynamicsAdapter extends BaseAdapter<DynamicsBean, ItemMyDynamicsBinding> {

    @Override
    protected void onBindViewHolder(int position, ItemMyDynamicsBinding binding, DynamicsBean bean) {
        if (TextUtils.isEmpty(bean.video)){
            binding.jzVideo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.pic)){
                ArrayList<String> list = new ArrayList<>();
                // split takes a regex, so the pipe is escaped; "a|b|c" gives three parts.
                String[] imgs = bean.pic.split("\\|");
                if (imgs.length == 1){
                    binding.signleImg.setVisibility(View.VISIBLE);
                    binding.recycler.setVisibility(View.GONE);
                    // With one part, the whole pic string is loaded as the single image.
                    GlideUtil.loadImg(context,bean.pic,binding.signleImg);
                }else {
                    for (String img: imgs) {
                        list.add(img);
                    }
                    // A new ImageAdapter and a new layout manager are set on every bind, so the
                    // grid holds only this post's pictures.
                    ImageAdapter adapter = new ImageAdapter();
                    binding.recycler.setAdapter(adapter);
                    binding.recycler.setLayoutManager(new GridLayoutManager(context,3));
                    adapter.loadData(list);
                    binding.signleImg.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                    adapter.setItemListener(new onItemListener() {
                        @Override
                        public void onItem(Object item, int pos) {
                            // Rebuilds the preview list from every path in the grid adapter, so
                            // pos points to the same picture in the preview. The cast requires the
                            // context to be a BaseActivity.
                            ArrayList<LocalMedia> mediaList = new ArrayList<>();
                            for (int i=0; i<adapter.getItemCount(); i++){
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(adapter.getData().get(i));
                                mediaList.add(localMedia);
                            }
                            GlideUtil.PicturePreview((BaseActivity)context,pos,mediaList);
                        }
                    });
                }
            }else {
                binding.signleImg.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
            }
        }else {
            binding.jzVideo.setVisibility(View.VISIBLE);
            binding.signleImg.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            // Releases any playing video before setting up this row, so a newly bound video row
            // stops the old one.
            JzvdStd.releaseAllVideos();
            binding.jzVideo.setUp(bean.video, "", 0);
            binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads the poster frame directly from the video URL.
            Glide.with(context).load(bean.video).into(binding.jzVideo.posterImageView);
        }
        if (!TextUtils.isEmpty(bean.createDate)){
            // createDate needs at least 16 characters. Characters 5 to 9 hold month and day as
            // "MM-DD", which become "MM月DD日", and characters 11 to 15 hold the "HH:mm" time.
            binding.tvData.setText(bean.createDate.substring(5,10).replace("-","月")+"日");
            binding.tvTime.setText(bean.createDate.substring(11,16));
        }else {
            binding.tvData.setText("");
            binding.tvTime.setText("");
        }
        binding.content.setText(bean.content);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemMyDynamicsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }



}
