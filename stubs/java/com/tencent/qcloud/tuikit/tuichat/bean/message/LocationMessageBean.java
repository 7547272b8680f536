// Stand-in for TUIKit's location message bean.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class LocationMessageBean extends TUIMessageBean {
    /**
     * These getters read from the wrapped message, so one must be set first.
     */
    public String getDesc() {
        return getV2TIMMessage().getContent();
    }

    public double getLongitude() {
        return getV2TIMMessage().getLongitude();
    }

    public double getLatitude() {
        return getV2TIMMessage().getLatitude();
    }
}
