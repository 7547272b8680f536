package com.dorrivik.heyichat.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.http.ApiService;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/** What a user does on the mine tab's screens: open what a tap started, tap, read, pick. */
public final class Steps {
    private Steps() {
    }

    public static ApiService api() {
        return RetrofitClient.getApiService();
    }

    /** A request body of key/value pairs. */
    public static RequestBody body(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return ObservableUtil.getRequestBody(map);
    }

    /** Acts as the user with this id from now on. */
    public static void as(String id) {
        SharePrefUtil.saveString("token", id);
    }

    /** My own profile as the server sends it. */
    public static UserInfoBean me() {
        return TestEnv.call(api().info(body("otherId", SharePrefUtil.getString("token", ""))));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The launcher with a stored token, on to the main screen. */
    public static MainActivity main() {
        return open(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
    }

    /** ProfileActivity as the app opens it: uid (null: mine) and type. */
    public static ProfileActivity profile(String uid, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        ProfileActivity p = Robolectric.buildActivity(ProfileActivity.class, intent.putExtra("uid", uid).putExtra("type", type)).setup().get();
        settle();
        return p;
    }

    /** child has finished; its result goes back to the parent that started it for a result. */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Builds the activity that `from` started last; it must be a c. */
    public static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static void tap(View v) {
        v.performClick();
        settle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the view showing label in the latest dialog. */
    public static void dialogTap(String label) {
        tap(find(dialog(), label, TextView.class, new ArrayList<>()).get(0));
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Turns the latest picker's wheels to the given rows, as a user's scroll does, and confirms. */
    public static void pick(int... rows) throws Exception {
        List<NumberPicker> wheels = find(dialog(), null, NumberPicker.class, new ArrayList<>());
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            set.invoke(wheels.get(i), rows[i], true);
        }
        dialogTap("确定");
    }

    /** The views of type c under v (showing text, when given), in order. */
    @SuppressWarnings("unchecked")
    public static <V extends View> List<V> find(View v, String text, Class<V> c, List<V> out) {
        if (c.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            out.add((V) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), text, c, out);
        }
        return out;
    }

    /** The visible texts under v, in order. */
    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Answers the image picker that a tap on `a` opened with n real small images. */
    public static void pickImages(Activity a, int n) throws Exception {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked(n));
        settle();
    }

    private static Intent picked(int n) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            LocalMedia m = LocalMedia.generateLocalMedia(f.getPath(), "image/jpeg");
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }
}
