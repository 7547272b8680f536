/*
 * Binds a phone number by SMS code in two steps. sendCode requests a code with getCode and, on
 * success, starts a 60-second countdown on the button. submit then sends phone and code to
 * changePhone. On success, goOn loads the profile with info, forwards to the main screen or the
 * profile form, and finishes this screen. Each request uses the loading dialog of
 * SpotsCallBack(mContext), and server failures appear as its default toasts.
 */
package com.dorrivik.heyichat.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ActivityBindphoneBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown after a WeChat or QQ sign-in whose account has no phone yet (isBand "0"). changePhone binds
 * the number to the signed-in account; the profile then picks the next screen as a phone login does.
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindphoneBinding> {

    @Override
    protected ActivityBindphoneBinding getBinding() {
        return ActivityBindphoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("绑定手机号");
    }

    @Override
    public void initListener() {
        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input stops here without sending a request.
                if (TextUtils.isEmpty(binding.phone.getText())) {
                    ToastUtil.toastForShort("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", binding.phone.getText().toString());
                // The non-cancelable loading dialog blocks input while the code is requested.
                ObservableUtil.addObservable(RetrofitClient.getApiService().getCode(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // 60000 ms in 1000 ms ticks. The countdown starts only on a code "0"
                        // reply, so a failed send leaves the button usable.
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }
                });
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.phone.getText())) {
                    ToastUtil.toastForShort("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.smsCode.getText())) {
                    ToastUtil.toastForShort("验证码不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", binding.phone.getText().toString());
                map.put("code", binding.smsCode.getText().toString());
                // Phone and code go to changePhone together; the profile is fetched only after
                // that call succeeds.
                ObservableUtil.addObservable(RetrofitClient.getApiService().changePhone(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        goOn();
                    }
                });
            }
        });
    }

    private void goOn() {
        Map<String, Object> map = new HashMap<>();
        // The stored token is sent as otherId.
        map.put("otherId", SharePrefUtil.getString("token", ""));
        ObservableUtil.addObservable(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onResponse(ResultBean<UserInfoBean> bean) {
                super.onResponse(bean);
                // TextUtils.equals treats null as unequal, so a missing isEdit opens
                // LoginFullInfoActivity; only "1" opens MainActivity.
                if (TextUtils.equals("1", bean.data.isEdit)) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task first, so pressing back
                    // in MainActivity cannot return to the login screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtil.startActivity(mContext, intent);
                } else {
                    ActivityUtil.startActivity(mContext, new Intent(mContext, LoginFullInfoActivity.class));
                }
                // finish() runs in both branches, so this screen never stays under the next one.
                finish();
            }
        });
    }

    /**
     * Replaced on each successful send; onDestroy cancels the current one.
     */
    private TimeCount timeCount;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text and clicks when the 60 seconds run out.
            binding.sendCode.setText("获取验证码");
            binding.sendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays disabled for the whole countdown.
            binding.sendCode.setClickable(false);
            // Integer division: 59800 ms left shows as 59.
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks that would otherwise write to binding after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
