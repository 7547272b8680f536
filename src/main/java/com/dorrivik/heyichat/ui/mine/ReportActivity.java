/*
 * Collects a report about the user whose id comes in as the "uid" extra: one reason picked from a
 * list served by the server, a text of at least 10 characters, and up to five pictures. These are
 * posted with reportUser, and the screen closes once the call succeeds. Pictures go from the
 * picker (request code 2) to onActivityResult and then to upLoad, which uploads each file and adds
 * the returned URL to the grid adapter's data. The reason list uses lastBind and type like a radio
 * group, so only one row stays checked.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.adapter.GridImgAdapter;
import com.dorrivik.heyichat.adapter.ReportAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityReportBinding;
import com.dorrivik.heyichat.databinding.ItemReportBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    GridImgAdapter adapter;
    /**
     * List of picture URLs, handed to the grid adapter in init as its starting data.
     */
    ArrayList<String> picList = new ArrayList<>();
    private String uid;
    private ReportAdapter reportAdapter;
    /**
     * Reason row that is currently checked; it is unchecked when another row is tapped, so only
     * one stays checked.
     */
    private ItemReportBinding lastBind;
    /**
     * Name of the chosen reason, sent as "type"; it stays null until a row is tapped.
     */
    private String type;

    @Override
    protected ActivityReportBinding getBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("举报用户");
        uid = getIntent().getStringExtra("uid");
        adapter = new GridImgAdapter();
        // The grid takes at most five pictures, the same limit the picker count below is worked
        // out from.
        adapter.setMaxSize(5);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recycler.setAdapter(adapter);
        adapter.loadData(picList);
        // Three columns with 12dp spacing, matching the span count of the layout manager.
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ActivityUtil.dpToPx(12), false));

        reportAdapter = new ReportAdapter();
        binding.reportRecycle.setAdapter(reportAdapter);
        binding.reportRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        ObservableUtil.addObservable(RetrofitClient.getApiService().reportType(), new SpotsCallBack<ArrayList<SlideBean>>(mContext) {
            @Override
            public void onResponse(ResultBean<ArrayList<SlideBean>> bean) {
                super.onResponse(bean);
                reportAdapter.loadData(bean.data);
            }
        });
    }

    @Override
    public void initListener() {
        reportAdapter.setItemListener(new BaseAdapter.onItemListener<ItemReportBinding>() {
            @Override
            public void onItem(ItemReportBinding binding, int i) {
                if (lastBind != null)
                    lastBind.rbJb.setChecked(false);
                lastBind = binding;
                binding.rbJb.setChecked(true);
                type = reportAdapter.getData().get(i).name;
            }
        });
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object o, int i) {
                // A tap at the position equal to the picture count, one past the last picture,
                // opens the picker and asks only for the images still allowed; for example, 2
                // uploaded gives 5 - 2 = 3. The result comes back with request code 2.
                if (i == adapter.getData().size()) {
                    GlideUtil.PictureSelector(mContext, 5 - adapter.getData().size(), 2);
                }
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: reason, then text length, then at least one picture;
                // the first one that fails shows a toast and stops.
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.toastForShort("请选择类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.content.getText()) || binding.content.getText().toString().length() < 10) {
                    ToastUtil.toastForShort("请输入内容,不少于10个字");
                    return;
                }
                if (adapter.getData().size() == 0) {
                    ToastUtil.toastForShort("（请上传最多5张清晰的相关材料）");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("beUid", uid);
                map.put("type", type);
                map.put("content", binding.content.getText().toString());
                // The URLs are joined with "|" and no trailing separator, so [a, b, c] becomes
                // "a|b|c".
                StringBuilder stringBuilder = new StringBuilder();
                for (String url : adapter.getData()) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("|");
                    }
                    stringBuilder.append(url);
                }
                map.put("pic", stringBuilder.toString());
                ObservableUtil.addObservable(RetrofitClient.getApiService().reportUser(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        ToastUtil.toastForShort("举报成功");
                        // The screen closes only after the server accepts the report; the form
                        // stays open if the request fails.
                        finish();
                    }
                });

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 2 is handled here.
        if (requestCode == 2) {
            List<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);

            if (resultList.size() > 0) {
                for (LocalMedia localMedia : resultList) {
                    // Each picked image is uploaded on its own from its compressed path, so URLs
                    // are added in the order their responses arrive.
                    upLoad(localMedia.getCompressPath());
                }
            }
        }
    }

    //发送请求
    private void upLoad(String filePath) {
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file is sent as the multipart form field "file", under its own file name, with a
        // generic binary content type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ObservableUtil.addObservable(RetrofitClient.getApiService().upload(part), new SpotsCallBack<String>(mContext) {
            @Override
            public void onResponse(ResultBean<String> bean) {
                super.onResponse(bean);
                // The returned url is appended and the whole grid is redrawn, which moves the add
                // position one step further along.
                adapter.getData().add(bean.url);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
