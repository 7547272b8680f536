/*
 * An activity with no screen that WeChat opens with its answer. onCreate hands the intent to the
 * SDK with this activity as the handler, then closes at once.
 */
package com.dorrivik.heyichat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorrivik.heyichat.bean.event.OrderEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's sign-in answer. The granted code goes to LoginActivity in an OrderEvent, which
 * sends it to wechatLogin as the unionId.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Finishes inside onCreate, so nothing is ever shown.
        finish();
    }

    /**
     * Requests that start from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only successful sign-in answers post an event. A cancelled or denied sign-in, or any
        // other response type, posts nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new OrderEvent(((SendAuth.Resp) resp).code));
        }
    }
}
