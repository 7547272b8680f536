/*
 * Lets the user pay a recharge by WeChat or Alipay and closes the screen once payment comes back.
 * init reads the money and price extras, the radio group stores the chosen method in type, and
 * submit sends type, money and price to the rechargePay endpoint. The server reply decides the
 * route: a non-null body starts a WeChat payment through the WeChat SDK. Otherwise an Alipay
 * PayTask runs on a worker thread and hands its result to mHandler, which posts a PayEvent that
 * onMessageEvent answers by finishing the activity.
 */
package com.dorrivik.heyichat.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.PayTypeBean;
import com.dorrivik.heyichat.bean.event.PayEvent;
import com.dorrivik.heyichat.databinding.ActivityPaytypeBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeActivity extends BaseActivity<ActivityPaytypeBinding> {
    /**
     * Payment method code sent to the server: "1" for the WeChat button, "2" for Alipay. It starts
     * at "1", so a submit without touching the radio group sends the WeChat code.
     */
    private String type = "1";
    private String money;
    private String price;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * lets the Alipay worker thread get back to the UI thread. Every message it receives posts
     * PayEvent(1), whatever its what or obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EventBus.getDefault().post(new PayEvent(1));
        }
    };

    @Override
    protected ActivityPaytypeBinding getBinding() {
        return ActivityPaytypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("我的钱包");
        baseBinding.getRoot().setBackgroundResource(R.color.bg);
        // Both extras stay strings and are sent unchanged with the submit request; price is also
        // shown to the user.
        money = getIntent().getStringExtra("money");
        price = getIntent().getStringExtra("price");
        binding.priceTv.setText(price);
        binding.orderCode.setVisibility(View.GONE);
    }


    @Override
    public void initListener() {
        binding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rbWechat:
                        type = "1";
                        break;
                    case R.id.rbAlipay:
                        type = "2";
                        break;
                }
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("money", money);
                map.put("price", price);
                ObservableUtil.addObservable(RetrofitClient.getApiService().rechargePay(ObservableUtil.
                                getRequestBody(map)),
                        new SpotsCallBack<PayTypeBean>(mContext) {
                            @Override
                            public void onResponse(ResultBean<PayTypeBean> resultBean) {
                                super.onResponse(resultBean);
                                // The reply, not the radio selection, picks the route: a WeChat
                                // order body present means WeChat, absent means Alipay.
                                if (resultBean.data.body!=null) {
                                    PayTypeBean.WxPaybean wxPaybean=resultBean.data.body;
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext,  "YOUR_WECHAT_APP_ID"
                                            , false);
                                    // Without the WeChat app the request cannot be handed off, so
                                    // the user is told and the activity stays open.
                                    if (!api.isWXAppInstalled()) {
                                        ToastUtil.toastForShort("请先安装微信");
                                        return;
                                    }

                                    PayReq request = new PayReq();
                                    request.appId = wxPaybean.appid;
                                    request.partnerId = wxPaybean.partnerid;
                                    request.prepayId = wxPaybean.prepayid;
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = wxPaybean.noncestr;
                                    request.timeStamp = wxPaybean.timestamp;
                                    request.sign = wxPaybean.sign;
                                    api.sendReq(request);

                                }else {
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(mContext);
                                            // payV2 blocks until the Alipay flow returns its
                                            // result map, which is why it runs on payThread and
                                            // reaches the UI through mHandler.
                                            Map<String, String> result = alipay.payV2(
                                                    "info", true);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Runs on the main thread for each PayEvent delivered here and closes the payment screen,
     * whatever the event's code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        finish();
    }

}
