/*
 * Collects the profile details a user fills in after login (nickname, birthday, avatar, gender and
 * signature), submits them, then opens MainActivity. init builds a date picker that writes the
 * chosen date into the birthday field. Tapping the avatar opens a picture selector with request
 * code 2, and onActivityResult uploads the first picked image and keeps the returned URL in
 * headImgUrl. The submit handler sends the request only once nickname, birthday and headImgUrl are
 * all non-empty, so the avatar upload must finish before submitting can succeed.
 */
package com.dorrivik.heyichat.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityLoginFullinfoBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.KeyboardUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginFullInfoActivity extends BaseActivity<ActivityLoginFullinfoBinding> {

    /**
     * URL returned by the avatar upload; it stays null until the upload in onActivityResult
     * succeeds, and submit stops with a toast while it is empty.
     */
    private String headImgUrl;

    @Override
    protected ActivityLoginFullinfoBinding getBinding() {
        return ActivityLoginFullinfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("完善资料");

        // The type array turns on only the year, month and day columns, and the empty labels hide
        // the unit text beside each column.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as four-digit year, then month and day, e.g. 5 March 1990 becomes
                // 1990-03-05; this text is what submit later sends as birthday.
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                binding.birthy.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#FC47AE"))
                .build();
    }

    @Override
    public void initListener() {
        binding.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult, otherwise the picked
                // image is never uploaded.
                GlideUtil.PictureSelector(mContext,2);
            }
        });

        binding.birthy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first so it does not cover the picker.
                KeyboardUtil.hideKeyboard(mContext);
                pvTime.setTitleText("生日");
                pvTime.show(v);
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // Checks run in the order nickname, birthday, avatar; the first empty one shows
                // its toast and returns before any request is built.
                if (TextUtils.isEmpty(binding.nickName.getText())){
                    ToastUtil.toastForShort("昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.birthy.getText())){
                    ToastUtil.toastForShort("生日不能为空");
                    return;
                }
                if (TextUtils.isEmpty(headImgUrl)){
                    ToastUtil.toastForShort("头像不能为空");
                    return;
                }
                map.put("name",binding.nickName.getText().toString());
                map.put("icon",headImgUrl);
                // Sends 0 when the first radio option is checked and 1 otherwise, so a group with
                // nothing checked also yields 1.
                map.put("gander",binding.radiogroupOne.isChecked()?"0":"1");
                map.put("birthday",binding.birthy.getText().toString());
                map.put("signature",binding.signTxt.getText().toString());
                ObservableUtil.addObservable(RetrofitClient.getApiService().editBaseInfo(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);

                        // Only a successful response opens MainActivity, and finish removes this
                        // screen so back does not return to it.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        ActivityUtil.startActivity(mContext, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Built in init and shown by the birthday click listener, so init must run before that
     * listener can fire.
     */
    TimePickerView pvTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==2) {
            // Only the compressed path of the first selected item is uploaded; further selections
            // are ignored and an empty list does nothing.
            List<LocalMedia> list=PictureSelector.obtainSelectorList(data);
            if (list.size()>0) {
                ActivityUtil.upLoad(list.get(0).getCompressPath(), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // The URL is read from bean.url, and the avatar view reloads from it with
                        // the default head mipmap as placeholder.
                        headImgUrl=bean.url;
                        GlideUtil.loadImg(mContext,headImgUrl,binding.headImg,R.mipmap.ic_head);
                    }
                });
            }
        }
    }
}
