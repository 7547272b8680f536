// Stand-in for the QQ open SDK's sign-in entry point; no QQ client exists here, so sign-in reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No sign-in ever completes here, so there is never a session. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError("QQ client not installed (app " + appId + ", scope " + scope + ")"));
        return -1;
    }
}
