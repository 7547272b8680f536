// Stand-in for TUILogin: checks the user ticket (Base64 JSON naming user, app id, time, expiry)
// and logs in to the IM stand-in.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.Base64;

import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class TUILogin {
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        long expiry;
        try {
            // The ticket is checked here by decoding it locally, while the real TUILogin has the
            // IM server verify it.
            JSONObject sig = new JSONObject(new String(Base64.decode(userSig, Base64.NO_WRAP), StandardCharsets.UTF_8));
            if (!sig.getString("identifier").equals(userId) || sig.getInt("sdkappid") != sdkAppId) {
                callback.onError(70003, "userSig is not for this user");
                return;
            }
            expiry = (sig.getLong("time") + sig.getLong("expire")) * 1000;
            if (expiry < System.currentTimeMillis()) {
                callback.onError(70001, "userSig expired");
                return;
            }
        } catch (Exception e) {
            callback.onError(70003, "userSig invalid");
            return;
        }
        V2TIMManager.getInstance().login(userId, null);
        IMServer.expireAt(userId, expiry);
        callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(null);
        callback.onSuccess();
    }
}
