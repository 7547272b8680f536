// Stand-in for TUICallKit's call state: the current call's media type and callee; each change goes
// out as TUICore event eventTUICallingChanged/eventSubCallStatusChanged {callStatus, userId}.
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.HashMap;
import java.util.Map;

public class TUICallingStatusManager {
    private static final TUICallingStatusManager INSTANCE = new TUICallingStatusManager();
    private TUICallDefine.MediaType mediaType = TUICallDefine.MediaType.Unknown;
    private String userId;

    public static TUICallingStatusManager sharedInstance(Context context) {
        return INSTANCE;
    }

    public TUICallDefine.MediaType getMediaType() {
        return mediaType;
    }

    /** One-to-one calls only. */
    public String getGroupId() {
        return null;
    }

    public void accept(String userId, TUICallDefine.MediaType mediaType) {
        this.userId = userId;
        this.mediaType = mediaType;
        report(TUICallDefine.Status.Accept);
    }

    /** Ends the current call, if any. */
    public void end() {
        if (userId != null) {
            report(TUICallDefine.Status.None);
            userId = null;
            mediaType = TUICallDefine.MediaType.Unknown;
        }
    }

    private void report(TUICallDefine.Status status) {
        Map<String, Object> param = new HashMap<>();
        param.put("callStatus", status);
        param.put("userId", userId);
        TUICore.notifyEvent("eventTUICallingChanged", "eventSubCallStatusChanged", param);
    }
}
