/*
 * Reads and writes strings in one private preferences file named "heyichat", reached through the
 * application context.
 */
package com.dorrivik.heyichat.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivik.heyichat.MyApplication;

/**
 * Saving null removes the key, so getString returns the default again.
 */
public class SharePrefUtil {
    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("heyichat", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void saveString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after already sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
