// Stand-in backend (see BackendServer): signs each user's IM ticket on the server, so the IM app's
// key stays here and never ships in the app. The ticket is Base64 of a JSON naming the user, the IM
// app id, the time and the lifetime, with an HMAC-SHA256 of those under the key.
package com.dorrivik.heyichat.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class UserSig {
    /** The app's IM app id (Const.SDKAppID) and that IM app's key; fill in the IM app's own. */
    static final int SDK_APP_ID = 0;
    private static final String SECRET_KEY = "heyichat-im-secret-key";
    private static final long EXPIRE = 7 * 24 * 3600;

    private UserSig() {
    }

    static String of(String userId) {
        try {
            long time = System.currentTimeMillis() / 1000;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((userId + "\n" + SDK_APP_ID + "\n" + time + "\n" + EXPIRE).getBytes(StandardCharsets.UTF_8));
            JsonObject sig = new JsonObject();
            sig.addProperty("identifier", userId);
            sig.addProperty("sdkappid", SDK_APP_ID);
            sig.addProperty("time", time);
            sig.addProperty("expire", EXPIRE);
            sig.addProperty("sig", Base64.getEncoder().encodeToString(hash));
            return Base64.getEncoder().encodeToString(sig.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
