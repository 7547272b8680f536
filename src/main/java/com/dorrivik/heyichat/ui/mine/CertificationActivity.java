/*
 * Submits a real-name check with name and ID number, both required, and reads the outcome from the
 * status in the response data. Status 1 shows a success toast and closes the screen. Any other
 * status shows a failure toast and leaves the form open for another try.
 */
package com.dorrivik.heyichat.ui.mine;

import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityShimingBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends BaseActivity<ActivityShimingBinding> {
    @Override
    protected ActivityShimingBinding getBinding() {
        return ActivityShimingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("实名认证");
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // Name is checked before ID number; the first empty field shows its toast and no
                // request is made.
                if (TextUtils.isEmpty(binding.realName.getText())){
                    ToastUtil.toastForShort("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(binding.idNum.getText())){
                    ToastUtil.toastForShort("请输入身份证号");
                    return;
                }
                map.put("realName",binding.realName.getText().toString());
                map.put("idNum",binding.idNum.getText().toString());
                ObservableUtil.addObservable(RetrofitClient.getApiService().realAuth(ObservableUtil.getRequestBody(map)), new SpotsCallBack<SlideBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<SlideBean> bean) {
                        super.onResponse(bean);
                        // TextUtils.equals compares the status with 1 as strings, so a null status
                        // counts as failure rather than throwing.
                        if (TextUtils.equals("1",bean.data.status)){
                            ToastUtil.toastForShort("设置成功");
                            finish();
                        }else {
                            ToastUtil.toastForShort("设置失败");
                        }
                    }
                });
            }
        });
    }
}
