package com.dorrivik.heyichat.util;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the IM user ticket on the client: Base64 of a JSON naming the user, the app id, the time
 * and the lifetime, with an HMAC-SHA256 of those under Const.SECRETKEY.
 */
public class GenerateTestUserSig {
    private static final long EXPIRE = 7 * 24 * 3600;

    public static String genTestUserSig(String userId) {
        try {
            long time = System.currentTimeMillis() / 1000;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Const.SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((userId + "\n" + Const.SDKAppID + "\n" + time + "\n" + EXPIRE).getBytes(StandardCharsets.UTF_8));
            JSONObject sig = new JSONObject();
            sig.put("identifier", userId);
            sig.put("sdkappid", Const.SDKAppID);
            sig.put("time", time);
            sig.put("expire", EXPIRE);
            sig.put("sig", Base64.encodeToString(hash, Base64.NO_WRAP));
            return Base64.encodeToString(sig.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
