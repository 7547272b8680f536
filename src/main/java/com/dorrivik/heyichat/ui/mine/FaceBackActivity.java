/*
 * Collects a feedback type, text and up to nine images, then posts them as one feedback entry.
 * init sets up a three-column image grid, requests the type names into opinionType and builds a
 * single-column picker over them. Tapping the slot after the last image opens the image selector.
 * Each returned image is uploaded in its own request, and its server URL is appended to the
 * adapter's data when that upload succeeds. Submit requires a type and text, joins any uploaded
 * URLs with "|", posts the form and finishes on success.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.adapter.GridImgAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityFacebackBinding;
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

public class FaceBackActivity extends BaseActivity<ActivityFacebackBinding> {

    GridImgAdapter adapter;
    /**
     * Passed to the adapter in init; later code reads and appends through adapter.getData() rather
     * than through this field.
     */
    ArrayList<String> picList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Starts empty and is filled by the opinionType response, so the picker shows no choices if it
     * is opened before that response arrives.
     */
    ArrayList<String> opinionType = new ArrayList<>();

    @Override
    protected ActivityFacebackBinding getBinding() {
        return ActivityFacebackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("帮助反馈");
        adapter = new GridImgAdapter();
        // Nine is also the total that the grid-tap handler uses to work out how many more images
        // the selector may return.
        adapter.setMaxSize(9);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recycler.setAdapter(adapter);
        adapter.loadData(picList);
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(3, ActivityUtil.dpToPx(12.0F),
                false));

        ObservableUtil.addObservable(RetrofitClient.getApiService().opinionType(),
                new SpotsCallBack<ArrayList<SlideBean>>(mContext) {
                    @Override
                    public void onResponse(ResultBean<ArrayList<SlideBean>> bean) {
                        super.onResponse(bean);
                        // Only each entry's name is kept, so a picker index maps straight back to
                        // a name in this list.
                        for (SlideBean item : bean.data) {
                            opinionType.add(item.name);
                        }
                    }
                });

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.options1.setText(opinionType.get(options1));
            }
        })
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#FC47AE"))
                .build();
    }

    @Override
    public void initListener() {
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object data, int position) {
                // An index equal to the data size is the slot after the last image, e.g. position
                // 4 when there are 4 images. Only that tap opens the selector, asking for at most
                // 9 - 4 = 5 more, with the value 2 that onActivityResult checks.
                if (position == adapter.getData().size()) {
                    GlideUtil.PictureSelector(mContext, 9 - adapter.getData().size(), 2);
                }
            }
        });

        binding.options1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloaded on every tap so that names arriving after init are included.
                pvOptions.setPicker(opinionType);
                pvOptions.show();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.options1.getText())) {
                    ToastUtil.toastForShort("请选择类型");
                } else if (TextUtils.isEmpty(binding.content.getText())) {
                    ToastUtil.toastForShort("请输入内容");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    // The type is sent as the chosen name text, not as an index or id.
                    map.put("type", binding.options1.getText().toString());
                    map.put("content", binding.content.getText().toString());
                    // Images are optional; "pic" is added only once at least one upload has
                    // finished, e.g. three URLs become "u1|u2|u3" with no leading or trailing
                    // separator.
                    if (adapter.getData().size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (String imgPath : adapter.getData()) {
                            if (sb.length() > 0) {
                                sb.append("|");
                            }
                            sb.append(imgPath);
                        }
                        map.put("pic", sb.toString());
                    }

                    ObservableUtil.addObservable(RetrofitClient.getApiService().opinion(ObservableUtil.getRequestBody(map)),
                            new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);
                                    ToastUtil.toastForShort("反馈成功");
                                    finish();
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the value passed to the selector from the grid tap; any other request code is
        // ignored.
        if (requestCode == 2) {
            // onResult Callback
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                for (LocalMedia item : selectList) {
                    // Each image's compressed path is uploaded in its own request, so URLs land in
                    // the grid and in "pic" in the order the responses arrive.
                    upLoad(item.getCompressPath());
                }
            }
        }
    }

    /**
     * @param realPath 上传
     */
    private void upLoad(String realPath) {
        // The file is sent as a multipart part named "file" with a generic binary type; the
        // response's url, not the local path, is what gets stored.
        File img = new File(realPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), img);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", img.getName(), requestBody);
        ObservableUtil.addObservable(RetrofitClient.getApiService().upload(body),
                new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // The whole adapter is refreshed to show the new image; a failed upload
                        // adds nothing to the list.
                        adapter.getData().add(bean.url);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
