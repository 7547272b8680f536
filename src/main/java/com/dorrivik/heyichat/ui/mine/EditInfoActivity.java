/*
 * Edits one profile field, chosen by the integer "type" extra, and reports the new value back to
 * the caller. init reads the type and the current content, then sets the title and input hint for
 * that type; type 4 also reveals an extra row. On submit the input goes into a request map under a
 * key chosen by type. Type 4 needs an SMS code and calls the phone-change endpoint, while every
 * other type calls the generic edit endpoint. Either success finishes with result code 111
 * carrying the type and the new text. The send-code button requests a code, then starts a
 * 60-second TimeCount that locks and relabels the button.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityEditInfoBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class EditInfoActivity extends BaseActivity<ActivityEditInfoBinding> {
    /**
     * Read once in init from the "type" extra, defaulting to -1. It decides the title, the hint,
     * the request key and which endpoint submit calls.
     */
    private int type;
    /**
     * Kept so onDestroy can cancel a running countdown; it stays null until the first code request
     * succeeds.
     */
    private TimeCount timeCount;

    @Override
    protected ActivityEditInfoBinding getBinding() {
        return ActivityEditInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", -1);
        String content = getIntent().getStringExtra("content");
        // When the incoming content equals the placeholder text, the field stays empty so the
        // per-type hint shows instead.
        if (!TextUtils.equals("待编辑", content)) {
            binding.content.setText(content);
        }

        switch (type) {
            case 1:
                baseBinding.title.setText("昵称");
                binding.content.setHint("请输入您的昵称");
                break;
            case 2:
                baseBinding.title.setText("年收入");
                binding.content.setHint("请输入您的年收入");
                break;
            case 3:
                baseBinding.title.setText("联系方式");
                binding.content.setHint("请输入您的微信号");
                break;
            case 4:
                baseBinding.title.setText("联系方式");
                binding.content.setHint("请输入您的手机号");
                // Only type 4 makes this layout visible, matching the code check that only type 4
                // applies on submit.
                binding.ll.setVisibility(View.VISIBLE);
                break;
            case 5:
                baseBinding.title.setText("个性签名");
                binding.content.setHint("请输入个性签名");
                break;
            case 6:
                baseBinding.title.setText("职业");
                binding.content.setHint("请输入您的职业");
                break;
        }
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // Each type puts the raw input under its own key, so the body carries only the one
                // edited field; a type outside 1 to 6 leaves the map empty and it is still posted
                // to the edit endpoint.
                switch (type) {
                    case 1:
                        map.put("name", binding.content.getText().toString());
                        break;
                    case 2:
                        map.put("income", binding.content.getText().toString());
                        break;
                    case 3:
                        map.put("weChatNum", binding.content.getText().toString());
                        break;
                    case 4:
                        map.put("phone", binding.content.getText().toString());
                        break;
                    case 5:
                        map.put("signature", binding.content.getText().toString());
                        break;
                    case 6:
                        map.put("occupation", binding.content.getText().toString());
                        break;
                }

                // The phone type needs a verification code before any request is made; an empty
                // code stops here with a toast and no call.
                if (type == 4) {
                    if (TextUtils.isEmpty(binding.smsCode.getText())) {
                        ToastUtil.toastForShort("验证码不能为空");
                        return;
                    }
                    map.put("code", binding.smsCode.getText().toString());
                    // Phone changes go to their own endpoint with both "phone" and "code" in the
                    // body.
                    ObservableUtil.addObservable(RetrofitClient.getApiService().changePhone(ObservableUtil.getRequestBody(map)),
                            new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);
                                    ToastUtil.toastForShort("修改成功");
                                    // The caller receives result code 111 with the type and the
                                    // field text, read when the response arrives rather than when
                                    // submit was tapped.
                                    Intent intent = new Intent();
                                    intent.putExtra("type", type);
                                    intent.putExtra("content", binding.content.getText().toString());
                                    setResult(111, intent);
                                    finish();
                                }
                            });
                } else {
                    ObservableUtil.addObservable(RetrofitClient.getApiService().editInfo(ObservableUtil.getRequestBody(map)),
                            new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);
                                    ToastUtil.toastForShort("保存成功");
                                    Intent intent = new Intent();
                                    intent.putExtra("type", type);
                                    intent.putExtra("content", binding.content.getText().toString());
                                    setResult(111, intent);
                                    finish();
                                }
                            });
                }
            }
        });

        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送验证码
                if (TextUtils.isEmpty(binding.content.getText())) {
                    ToastUtil.toastForShort("请输入手机号");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", binding.content.getText().toString());
                    ObservableUtil.addObservable(RetrofitClient.getApiService().getCode(ObservableUtil.getRequestBody(map)),
                            new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);
                                    // The countdown starts only after the server accepts the
                                    // request, so a failed send leaves the button usable and shows
                                    // the server message instead; here it runs 60000 ms in 1000 ms
                                    // ticks.
                                    timeCount = new TimeCount(60000, 1000);
                                    timeCount.start();
                                }

                                @Override
                                public void onFailure(String code, String msg) {
                                    super.onFailure(code, msg);
                                    ToastUtil.toastForShort(msg);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Countdown that keeps sendCode unclickable while it runs and restores its label and
     * clickability when it ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            binding.sendCode.setText("获取验证码");
            binding.sendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            binding.sendCode.setClickable(false);
            // Integer division floors the remaining time, e.g. 59400 ms shows 59.
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }
}
