// Stand-in for the QQ open SDK's sign-in entry point (a sign-in service, not rebuilt): login answers at once
// as QQ does on consent, with this device's openid for the app id, a fresh access token and its lifetime.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The stand-in keeps no session, so each tap signs in anew. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openid = UUID.nameUUIDFromBytes(("qq-openid:" + appId).getBytes(StandardCharsets.UTF_8)).toString();
        listener.onComplete(new JSONObject(Map.of("openid", openid.replace("-", "").toUpperCase(),
                "access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase(), "expires_in", 7776000)));
        return 0;
    }
}
