/*
 * An activity with no screen that passes WeChat Pay's answer to the SDK and finishes right away.
 * onResp turns each payment answer into a PayEvent on the default EventBus.
 */
package com.dorrivik.heyichat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorrivik.heyichat.bean.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat Pay's answer. Like the Alipay path it posts PayEvent(1) whatever the result, so
 * PayTypeActivity closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Closes inside onCreate, so the screen never shows.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a payment answer posts nothing.
        if (resp instanceof PayResp) {
            EventBus.getDefault().post(new PayEvent(1));
        }
    }
}
