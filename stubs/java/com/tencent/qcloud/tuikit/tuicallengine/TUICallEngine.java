// Stand-in for the call engine (the call device): hanging up ends the current call.
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

public class TUICallEngine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }

    private final Context context;

    private TUICallEngine(Context context) {
        this.context = context;
    }

    public static TUICallEngine createInstance(Context context) {
        return new TUICallEngine(context.getApplicationContext());
    }

    /**
     * In this stub, hanging up only clears the shared local call state, and a given callback
     * always gets onSuccess at once.
     */
    public void hangup(Callback callback) {
        TUICallingStatusManager.sharedInstance(context).end();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
