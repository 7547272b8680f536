// Stand-in for TUICallKit: a one-to-one call that the callee answers at once (no call screen here).
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

public class TUICallKit {
    private final Context context;

    private TUICallKit(Context context) {
        this.context = context;
    }

    public static TUICallKit createInstance(Context context) {
        return new TUICallKit(context.getApplicationContext());
    }

    public void call(String userId, TUICallDefine.MediaType mediaType) {
        TUICallingStatusManager.sharedInstance(context).accept(userId, mediaType);
    }
}
