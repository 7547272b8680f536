/*
 * Composes and publishes a post made of text plus either images or one video. Media picked through
 * the picture selector arrive in onActivityResult under request code 2, and each item is uploaded
 * through ActivityUtil.upLoad. Uploaded image URLs are added to the grid adapter, while a video
 * URL is kept in videoUrl and previewed in the JzvdStd player. The type field records the kind
 * last picked. It decides what the upload callback shows and whether submit sends "pic" or
 * "video". A successful publish posts RefreshEvent(3) and closes the screen.
 */
package com.dorrivik.heyichat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.adapter.GridImgAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityRealseDynamicsBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RealseDynamicsActivity extends BaseActivity<ActivityRealseDynamicsBinding> {


    /**
     * Grid of uploaded image URLs, capped at 9 by setMaxSize. Its data is also the image list
     * joined on submit.
     */
    GridImgAdapter adapter;
    /**
     * Serves only as a one-element carrier: each image upload clears it and adds its own URL
     * before passing it to the adapter.
     */
    ArrayList<String> uploadedUrls = new ArrayList<>();
    private String videoUrl;

    /**
     * 1 means images and 2 means video. The default of 1 means submitting without picking anything
     * sends an empty "pic" string.
     */
    private int type = 1;

    @Override
    protected ActivityRealseDynamicsBinding getBinding() {
        return ActivityRealseDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("发布动态");
        adapter = new GridImgAdapter();
        adapter.setMaxSize(9);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recycler.setAdapter(adapter);
        adapter.loadData(uploadedUrls);
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ActivityUtil.dpToPx(12), false));
    }

    @Override
    public void initListener() {
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object item, int position) {
                // The position one past the last image URL opens the selector for the remaining
                // slots. For example, with 4 images it allows 5 more.
                if (position == adapter.getData().size()){
                    GlideUtil.PictureSelectorAll(mContext,9-adapter.getData().size(),2);
                }
            }
        });

        binding.jzVideo.posterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlideUtil.PictureSelectorAll(mContext,9-adapter.getData().size(),2);
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting requires text; media is optional.
                if (TextUtils.isEmpty(binding.content.getText())) {
                    ToastUtil.toastForShort("请输入内容");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("content", binding.content.getText().toString());

                if (type == 1) {
                    // Joins the image URLs with "|" and no leading separator, so ["a","b"] becomes
                    // "a|b".
                    StringBuilder imgUrls = new StringBuilder();
                    for (String imgUrl : adapter.getData()) {
                        if (imgUrls.length() > 0) {
                            imgUrls.append("|");
                        }
                        imgUrls.append(imgUrl);
                    }
                    map.put("pic", imgUrls.toString());
                }else {
                    map.put("video",videoUrl);
                }

                ObservableUtil.addObservable(RetrofitClient.getApiService().issueCircle(ObservableUtil.getRequestBody(map)),
                        new SpotsCallBack<String>(mContext) {
                            @Override
                            public void onResponse(ResultBean<String> bean) {
                                super.onResponse(bean);
                                ToastUtil.toastForShort("发布成功");
                                // Lets subscribers know a new post exists, so they can reload.
                                EventBus.getDefault().post(new RefreshEvent(3));
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result.size() > 0) {

                for (LocalMedia localMedia : result) {
                    String realPath;
                    // A MIME type containing "image" is uploaded from its compressed path.
                    // Anything else is treated as video: it is uploaded from its real path and the
                    // image grid is cleared. Because type is a field, each upload callback reads
                    // the value left by the last item processed, not the kind of its own item.
                    if (localMedia.getMimeType().contains("image")) {
                        type = 1;
                        realPath = localMedia.getCompressPath();
                    } else {
                        type = 2;
                        realPath = localMedia.getRealPath();
                        adapter.loadData(null);
                    }
                    ActivityUtil.upLoad(realPath, new SpotsCallBack<String>(mContext) {
                        @Override
                        public void onResponse(ResultBean<String> bean) {
                            super.onResponse(bean);
                            if (type == 1) {
                                // Clearing first means the list handed to addData holds only this
                                // upload's URL.
                                uploadedUrls.clear();
                                uploadedUrls.add(bean.url);
                                adapter.addData(uploadedUrls);
                                binding.jzVideo.setVisibility(View.GONE);
                                binding.recycler.setVisibility(View.VISIBLE);
                            }else {
                                binding.jzVideo.setVisibility(View.VISIBLE);
                                binding.recycler.setVisibility(View.GONE);
                                // The uploaded URL is kept for submission, while the preview below
                                // plays the local file path.
                                videoUrl = bean.url;
                                // Releases any playing video before the player is set up with the
                                // new file.
                                JzvdStd.releaseAllVideos();
                                binding.jzVideo.setUp(localMedia.getRealPath(),"",0);
                                binding.jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                Glide.with(mContext)
                                        .load(localMedia.getRealPath())
                                        .into(binding.jzVideo.posterImageView);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away.
        JzvdStd.releaseAllVideos();
    }
}
