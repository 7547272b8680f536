/*
 * Stateless static helpers shared by screens: starting activities from any context, opening a chat
 * screen, converting dp, drawing a shadowed background, uploading a file, copying text, saving a
 * bitmap, reading an asset and testing a daily time window. Only upLoad uses the network, through
 * ApiService and ObservableUtil, and it reports to the given SpotsCallBack.
 */
package com.dorrivik.heyichat.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ActivityUtil {
    /**
     * A context that is not an Activity starts the screen in a new task.
     */
    public static void startActivity(Context context, Intent intent) {
        // Starting from a non-Activity context without NEW_TASK throws. addFlags keeps any flags
        // the caller already set, such as CLEAR_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the one-to-one chat with userId; name is the chat's title.
     */
    public static void startConversation(Context context, String userId, String name, String faceUrl) {
        ChatInfo chatInfo = new ChatInfo();
        // TYPE_C2C makes a one-to-one chat; ChatActivity receives the ChatInfo as the "chatInfo"
        // extra.
        chatInfo.setType(ChatInfo.TYPE_C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(name);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(context, intent);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds the result: 10 dp at density 2.75 gives 27.5 +
        // 0.5, so 28 px. System metrics need no context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void setShadowDrawable(View view, int colorRes, int radius, int shadowRadius) {
        setShadowDrawable(view, colorRes, radius, shadowRadius, "#33000000");
    }

    /**
     * A rounded box of colorRes with a soft shadow of shadowRadius around it, inside the view's
     * bounds.
     */
    public static void setShadowDrawable(View view, int colorRes, int radius, int shadowRadius, String shadowColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(view.getContext(), colorRes));
        // Zero offsets spread the shadow evenly on all sides.
        paint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor(shadowColor));
        // Shadow layers on shapes need software rendering on older platform versions, so the view
        // draws in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                RectF rect = new RectF(getBounds());
                // Leaves shadowRadius on each side for the blur: a 200x100 view with shadowRadius
                // 10 draws the box from 10,10 to 190,90.
                rect.inset(shadowRadius, shadowRadius);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                // Alpha and color filter act on the shared paint, so they change every later draw.
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });
    }

    /**
     * Sends the file as multipart part "file"; the callback reads the stored address in url.
     */
    public static void upLoad(String filePath, SpotsCallBack<String> callBack) {
        File file = new File(filePath);
        // OkHttp reads the file when the request is written. A missing file therefore reaches the
        // callback's onError on the main thread instead of throwing here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ObservableUtil.addObservable(RetrofitClient.getApiService().upload(body), callBack);
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtil.toastForShort("复制成功");
    }

    public static void saveImg(Context context, Bitmap bitmap, String fileName) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
        ToastUtil.toastForShort("保存成功");
    }

    public static String getJson(String assetName, Context context) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including a missing asset, returns an empty string rather than
            // throwing.
            return "";
        }
    }

    /**
     * Whether now lies in [start, end); a window whose end is before its start runs past midnight.
     */
    public static boolean atTheCurrentTime(int startH, int startM, int endH, int endM) {
        Calendar c = Calendar.getInstance();
        // Minutes since midnight: 23:30 becomes 1410.
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        int start = startH * 60 + startM;
        int end = endH * 60 + endM;
        // For 22:00 to 06:00, start 1320 exceeds end 360, so 23:30 (1410) and 05:00 (300) match
        // and 12:00 (720) does not. Equal start and end gives an empty window.
        return start <= end ? now >= start && now < end : now >= start || now < end;
    }
}
