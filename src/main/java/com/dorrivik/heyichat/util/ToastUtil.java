/*
 * Shows a short toast through the application context, so callers need no activity.
 */
package com.dorrivik.heyichat.util;

import android.widget.Toast;

import com.dorrivik.heyichat.MyApplication;

public class ToastUtil {
    public static void toastForShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
