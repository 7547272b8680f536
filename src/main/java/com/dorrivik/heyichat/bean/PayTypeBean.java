/*
 * Payment reply with payType and payStatus as strings; body and payMoney are both typed as the
 * inner WxPaybean.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    /**
     * payMoney :
     * payType : 1
     * payStatus : 1
     */



        public WxPaybean body;
      public WxPaybean payMoney;
    public String payType;
    public String payStatus;

    /**
     * App-pay signing fields, all strings, including timestamp and the snake_case
     * pre_pay_order_status.
     */
    public class WxPaybean{
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String pre_pay_order_status;
    }


}
