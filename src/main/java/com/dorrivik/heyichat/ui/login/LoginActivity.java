/*
 * Drives one screen that works in four modes chosen by the "loginType" extra: SMS-code login,
 * password login, registration and password recovery. Modes 1 and 2 share one screen and switch
 * through the segment tab, while 3 and 4 open as new instances of the same activity. Each submit
 * path fills a map from the input fields, sends it through RetrofitClient and ObservableUtil, and
 * on success stores the returned uid under the "token" preference key before moving on. QQ and
 * WeChat sign-in use the Tencent SDKs; the WeChat result comes back as an EventBus OrderEvent that
 * onMessageEvent turns into a server login. A CountDownTimer subclass locks the send-code button
 * for sixty seconds after a code is sent.
 */
package com.dorrivik.heyichat.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.OrderEvent;
import com.dorrivik.heyichat.databinding.ActivityLoginBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.WebActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * One layout serves every mode, so each mode only toggles view visibility and button text rather
 * than inflating a different screen.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Mode flag: 1 SMS login, 2 password login, 3 registration, 4 password recovery. init reads it
     * from the intent, the tab listener rewrites it between 1 and 2, and the submit and
     * forget-password handlers branch on it.
     */
    private int loginType = 1;
    /**
     * Only created in mode 1, the only mode whose layout keeps the tab and the QQ button path
     * reachable from the start.
     */
    private Tencent mTencent;


    @Override
    protected ActivityLoginBinding getBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.getRoot().setBackgroundResource(R.mipmap.login_bg);
        // Defaults to 1, so a launch with no extra opens the SMS login screen.
        loginType = getIntent().getIntExtra("loginType", 1);
        if (loginType == 1) {
            // A stored token means a login already succeeded, so mode 1 jumps straight to
            // MainActivity and returns before any view setup or the shadow call below.
            if (!TextUtils.isEmpty(SharePrefUtil.getString("token", null))) {
                Intent intent = new Intent(mContext, MainActivity.class);
                ActivityUtil.startActivity(mContext, intent);
                finish();
                return;
            }
            mTencent = Tencent.createInstance(Const.QQAppID, mContext.getApplicationContext());
            // Modes 3 and 4 keep the title bar to show their heading, while mode 1 relies on the
            // tabs instead.
            baseBinding.titleLayout.setVisibility(View.GONE);
            // Tab 0 is SMS login and tab 1 is password login, matching the position checks in
            // onTabSelect.
            String[] text = {"短信登录", "密码登录"};
            binding.segTab.setTabData(text);
            binding.segTab.setVisibility(View.VISIBLE);
            binding.submit.setText("登录");
            binding.sendCode.setVisibility(View.VISIBLE);
            binding.pwdState.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
            // Mode 1 starts on the SMS tab, so the password field, its visibility toggle and its
            // divider are hidden to match tab 0.
            binding.loginPwd.setVisibility(View.GONE);
            binding.pwdState.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.forgetPwd.setVisibility(View.VISIBLE);
            binding.forgetPwd.setText("若手机号未注册，将为您自动注册账号");
            binding.forgetPwd.setTextColor(Color.parseColor("#999999"));
            // Clearing every paint flag removes the underline that tab 1 adds, so the same view
            // reads as a plain note about auto-registration here.
            binding.forgetPwd.getPaint().setFlags(0);
        } else {
            binding.segTab.setVisibility(View.GONE);
            // Registration hides the tab and forget-password text, shows the belongTo field and
            // keeps the phone, code and password fields for submit.
            if (loginType == 3) {
                baseBinding.title.setText("注册");
                binding.forgetPwd.setVisibility(View.GONE);

                binding.loginLayout.setVisibility(View.GONE);

                binding.belongTo.setVisibility(View.VISIBLE);
                binding.submit.setText("注册");
            } else if (loginType == 4) {
                baseBinding.title.setText("找回密码");
                binding.loginPwd.setHint("请输入新密码");
                binding.forgetPwd.setVisibility(View.GONE);

                binding.loginLayout.setVisibility(View.GONE);

                binding.submit.setText("提交");
            }
        }
        // Runs for modes 1, 3 and 4 alike, after their branch has set the visible views.
        ActivityUtil.setShadowDrawable(binding.contentLayout, R.color.white, ActivityUtil.dpToPx(15.0F), ActivityUtil.dpToPx(18.0F));
    }

    @Override
    public void initListener() {
        binding.pwdState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked and unchecked pick two different input types for the password field,
                // switching between shown and masked text.
                binding.loginPwd.setInputType(isChecked ? 145 : 129);
            }
        });

        binding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is checked here; the code request needs nothing else.
                if (TextUtils.isEmpty(binding.loginPhone.getText())) {
                    ToastUtil.toastForShort("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", binding.loginPhone.getText().toString());
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button clickable and shows the server message.
                ObservableUtil.addObservable(RetrofitClient.getApiService().getCode(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // Sixty seconds in one-second ticks; each send replaces the previous
                        // TimeCount reference without cancelling it.
                        timeCount = new TimeCount(60000, 1000);
                        timeCount.start();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        super.onFailure(code, message);
                        ToastUtil.toastForShort(message);
                    }
                });
            }
        });

        binding.segTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 restores the SMS layout and mode 1; any other position switches to
                // password login as mode 2.
                if (position == 0) {
                    loginType = 1;
                    binding.sendCode.setVisibility(View.VISIBLE);
                    binding.loginSmsCode.setVisibility(View.VISIBLE);
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.loginPwd.setVisibility(View.GONE);
                    binding.pwdState.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.forgetPwd.setVisibility(View.VISIBLE);
                    binding.forgetPwd.setText("若手机号未注册，将为您自动注册账号");
                    binding.forgetPwd.setTextColor(Color.parseColor("#999999"));
                    binding.forgetPwd.getPaint().setFlags(0);
                } else {
                    loginType = 2;
                    binding.sendCode.setVisibility(View.GONE);
                    binding.loginSmsCode.setVisibility(View.GONE);
                    binding.line1.setVisibility(View.GONE);
                    binding.forgetPwd.setVisibility(View.VISIBLE);
                    binding.loginPwd.setVisibility(View.VISIBLE);
                    binding.pwdState.setVisibility(View.VISIBLE);
                    binding.line2.setVisibility(View.VISIBLE);
                    // In mode 2 the same text view becomes an underlined link, which the
                    // forget-password click handler acts on only in this mode.
                    binding.forgetPwd.setText("找回密码");
                    binding.forgetPwd.setTextColor(Color.parseColor("#333333"));
                    binding.forgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh instance of this activity in recovery mode; in mode 1 the view is
                // just a note and clicks do nothing.
                if (loginType == 2) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("loginType", 4);
                    ActivityUtil.startActivity(mContext, intent);
                }
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement and phone are checked for every mode before the mode-specific checks.
                if (!binding.agree.isChecked()) {
                    ToastUtil.toastForShort("请同意我们的协议");
                    return;
                }
                if (TextUtils.isEmpty(binding.loginPhone.getText())) {
                    ToastUtil.toastForShort("手机号不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // SMS login needs the code; an unregistered phone is registered by the server, as
                // the mode 1 note tells the user.
                if (loginType == 1) {
                    if (TextUtils.isEmpty(binding.loginSmsCode.getText())) {
                        ToastUtil.toastForShort("验证码不能为空");
                        return;
                    }
                    map.put("phone", binding.loginPhone.getText().toString());
                    map.put("code", binding.loginSmsCode.getText().toString());
                    ObservableUtil.addObservable(RetrofitClient.getApiService().codeLogin(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
                        @Override
                        public void onResponse(ResultBean<UserInfoBean> bean) {
                            super.onResponse(bean);
                            // The uid is the value init later tests to skip the login screen.
                            SharePrefUtil.saveString("token", bean.data.uid);
                            // isEdit "1" goes to MainActivity and closes this screen; any other
                            // value opens the profile form and leaves this screen on the back
                            // stack.
                            if (TextUtils.equals("1", bean.data.isEdit)) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                ActivityUtil.startActivity(mContext, intent);
                                finish();
                            } else {
                                Intent intent = new Intent(mContext, LoginFullInfoActivity.class);
                                ActivityUtil.startActivity(mContext, intent);
                            }
                        }
                    });
                } else if (loginType == 2) {
                    if (TextUtils.isEmpty(binding.loginPwd.getText())) {
                        ToastUtil.toastForShort("密码不能为空");
                        return;
                    }
                    map.put("phone", binding.loginPhone.getText().toString());
                    map.put("password", binding.loginPwd.getText().toString());
                    // Password login uses the same success routing as SMS login.
                    ObservableUtil.addObservable(RetrofitClient.getApiService().passwordLogin(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
                        @Override
                        public void onResponse(ResultBean<UserInfoBean> bean) {
                            super.onResponse(bean);
                            SharePrefUtil.saveString("token", bean.data.uid);
                            if (TextUtils.equals("1", bean.data.isEdit)) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                ActivityUtil.startActivity(mContext, intent);
                                finish();
                            } else {
                                Intent intent = new Intent(mContext, LoginFullInfoActivity.class);
                                ActivityUtil.startActivity(mContext, intent);
                            }
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            // Any failure opens a registration instance of this activity in mode
                            // 3, in addition to whatever the base callback does.
                            super.onFailure(code, message);
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("loginType", 3);
                            ActivityUtil.startActivity(mContext, intent);
                        }
                    });
                } else if (loginType == 3) {
                    // Registration needs code and password; belongTo is sent even when left empty.
                    if (TextUtils.isEmpty(binding.loginSmsCode.getText())) {
                        ToastUtil.toastForShort("验证码不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.loginPwd.getText())) {
                        ToastUtil.toastForShort("密码不能为空");
                        return;
                    }
                    map.put("phone", binding.loginPhone.getText().toString());
                    map.put("code", binding.loginSmsCode.getText().toString());
                    map.put("password", binding.loginPwd.getText().toString());
                    map.put("belongTo", binding.belongTo.getText().toString());
                    ObservableUtil.addObservable(RetrofitClient.getApiService().register(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
                        @Override
                        public void onResponse(ResultBean<UserInfoBean> bean) {
                            super.onResponse(bean);
                            // A new account always goes to the profile form and this screen
                            // closes, with no isEdit check.
                            SharePrefUtil.saveString("token", bean.data.uid);
                            Intent intent = new Intent(mContext, LoginFullInfoActivity.class);
                            ActivityUtil.startActivity(mContext, intent);
                            finish();
                        }
                    });
                } else if (loginType == 4) {
                    // Recovery sends phone, code and new password; success shows a toast and
                    // closes, returning to the password login screen that opened it.
                    if (TextUtils.isEmpty(binding.loginSmsCode.getText())) {
                        ToastUtil.toastForShort("验证码不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.loginPwd.getText())) {
                        ToastUtil.toastForShort("密码不能为空");
                        return;
                    }
                    map.put("phone", binding.loginPhone.getText().toString());
                    map.put("code", binding.loginSmsCode.getText().toString());
                    map.put("password", binding.loginPwd.getText().toString());
                    ObservableUtil.addObservable(RetrofitClient.getApiService().passwordFind(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(mContext) {
                        @Override
                        public void onResponse(ResultBean<String> bean) {
                            super.onResponse(bean);
                            ToastUtil.toastForShort("修改成功");
                            finish();
                        }
                    });
                }
            }
        });

        binding.loginWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same agreement check as submit guards both third-party sign-ins.
                if (!binding.agree.isChecked()) {
                    ToastUtil.toastForShort("请同意我们的协议");
                    return;
                }
                // Builds an auth request with the userinfo scope and hands it to the WeChat app;
                // the result arrives later through onMessageEvent, not here.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);

                SendAuth.Req req = new SendAuth.Req();

                req.scope = "snsapi_userinfo";

                req.state = "wechat_sdk_demo_test";

                api.sendReq(req);
            }
        });
        binding.loginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.agree.isChecked()) {
                    ToastUtil.toastForShort("请同意我们的协议");
                    return;
                }
                // With a valid session the click does nothing; only an invalid session starts the
                // QQ login flow.
                if (!mTencent.isSessionValid()) {
                    mTencent.login(mContext, "all", new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            // The response carries the access token, so it is not logged
                            Log.e("TAD", "QQ login complete");
                            Map<String, Object> map = new HashMap<>();
                            // Only the openid from the QQ response is sent; optString yields an
                            // empty string if the key is absent.
                            map.put("qqOpenId", ((JSONObject) response).optString("openid"));
                            ObservableUtil.addObservable(RetrofitClient.getApiService().qqLogin(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
                                @Override
                                public void onResponse(ResultBean<UserInfoBean> bean) {
                                    super.onResponse(bean);
                                    SharePrefUtil.saveString("token", bean.data.uid);
                                    // isBand "0" means no phone is bound yet, so binding comes
                                    // first; then isEdit "0" sends the user to the profile form;
                                    // otherwise the main screen opens.
                                    if (TextUtils.equals("0", bean.data.isBand)) {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        ActivityUtil.startActivity(mContext, intent);
                                    } else if (TextUtils.equals("0", bean.data.isEdit)) {
                                        Intent intent = new Intent(mContext, LoginFullInfoActivity.class);
                                        ActivityUtil.startActivity(mContext, intent);
                                    } else {
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back
                                        // from MainActivity cannot return to any login screen.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        ActivityUtil.startActivity(mContext, intent);
                                        finish();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(UiError e) {
                            // Errors are only logged; cancel and warning callbacks below are
                            // ignored, so the user stays on this screen.
                            Log.e("TAD", e.errorDetail);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onWarning(int cancel) {

                        }
                    });
                }
            }
        });
        // The "id" extra picks the document WebActivity shows: "0" for the user agreement, "1" for
        // the privacy policy.
        binding.xjTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("id", "0");
                ActivityUtil.startActivity(mContext, intent);
            }
        });
        binding.ysTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("id", "1");
                ActivityUtil.startActivity(mContext, intent);
            }
        });
    }

    /*     定义一个倒计时的内部类   */
    private TimeCount timeCount;

    /**
     * Counts down on the send-code button and restores it when finished; it touches binding, so it
     * must not outlive the views it updates.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label and clickability; onDestroy also calls this directly
            // after cancelling.
            binding.sendCode.setText("获取验证码");
            binding.sendCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59400 ms left the button shows "59s后重新获取", and
            // the first tick reads 59 or 60 depending on timing.
            binding.sendCode.setClickable(false);
            binding.sendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    /**
     * Cancelling stops further ticks after the screen is gone; the direct onFinish call then
     * resets the button text and clickability.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
        }
    }

    /**
     * Runs on the main thread, so it can update views and start activities; the event's type field
     * is sent to the server as the WeChat unionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", event.type);
        ObservableUtil.addObservable(RetrofitClient.getApiService().wechatLogin(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onResponse(ResultBean<UserInfoBean> bean) {
                super.onResponse(bean);
                SharePrefUtil.saveString("token", bean.data.uid);
                // Same routing as the QQ path: bind phone first, then the profile form, then
                // MainActivity with a cleared back stack.
                if (TextUtils.equals("0", bean.data.isBand)) {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    ActivityUtil.startActivity(mContext, intent);
                } else if (TextUtils.equals("0", bean.data.isEdit)) {
                    Intent intent = new Intent(mContext, LoginFullInfoActivity.class);
                    ActivityUtil.startActivity(mContext, intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtil.startActivity(mContext, intent);
                    finish();
                }
            }
        });
    }
}
