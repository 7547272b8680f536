/*
 * Binds a bank card in two steps: the user requests an SMS code for a phone number, then submits
 * name, bank, card number, phone and code together. A successful code request starts a 60-second
 * TimeCount that disables the send button and shows the seconds left, enabling it again when it
 * ends. onDestroy cancels the timer so it stops updating views after the screen closes. A
 * successful bind shows a toast and finishes the activity.
 */
package com.dorrivik.heyichat.ui.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityAddBankcardBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity<ActivityAddBankcardBinding> {

    @Override
    protected ActivityAddBankcardBinding getBinding() {
        return ActivityAddBankcardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("绑定银行卡");
    }

    @Override
    public void initListener() {
        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is the only field needed to request a code.
                if (TextUtils.isEmpty(binding.phone.getText())){
                    ToastUtil.toastForShort("请输入手机号");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("phone",binding.phone.getText().toString());
                ObservableUtil.addObservable(RetrofitClient.getApiService().getCode(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable; 60000 ms with 1000 ms ticks gives
                        // about sixty label updates.
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        // Shows the server's own message after the base failure handling has run.
                        ToastUtil.toastForShort(msg);
                    }
                });
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom and the first empty one stops submission with
                // its toast.
                if (TextUtils.isEmpty(binding.name.getText())){
                    ToastUtil.toastForShort("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(binding.bank.getText())){
                    ToastUtil.toastForShort("请输入开户银行");
                    return;
                }

                if (TextUtils.isEmpty(binding.bankNum.getText())){
                    ToastUtil.toastForShort("请输入银行卡号");
                    return;
                }

                if (TextUtils.isEmpty(binding.phone.getText())){
                    ToastUtil.toastForShort("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(binding.smsCode.getText())){
                    ToastUtil.toastForShort("请输入验证码");
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                map.put("realName",binding.name.getText().toString());
                map.put("bank",binding.bank.getText().toString());
                map.put("account",binding.bankNum.getText().toString());
                map.put("phone",binding.phone.getText().toString());
                map.put("code",binding.smsCode.getText().toString());
                ObservableUtil.addObservable(RetrofitClient.getApiService().addBank(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        ToastUtil.toastForShort("添加成功");
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Null until the first successful code request; each later request replaces it with a new
     * timer.
     */
    private TimeCount timeCount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was sent.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and makes the button clickable again so a new code can
            // be requested.
            binding.sendCode.setText("获取验证码");
            binding.sendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            //防止重复点击
            binding.sendCode.setClickable(false);
            // Integer division floors the remaining time, e.g. 59800 ms shows 59s.
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }
}
