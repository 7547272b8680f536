package com.dorrivik.heyichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.chat.ChatActivity;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.http.ApiService;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.RequestBody;

/** What a user does on the app's screens, and what the tests ask the server: open, tap, read, pick, wait. */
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

    /** A user's profile as the server sends it (to another user, a visit). */
    public static UserInfoBean info(String id) {
        return TestEnv.call(api().info(body("otherId", id)));
    }

    /** My own profile as the server sends it. */
    public static UserInfoBean me() {
        return info(SharePrefUtil.getString("token", ""));
    }

    public static String balance() {
        return TestEnv.call(api().getBalance(body())).balance;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks v (no waiting); returns the toast it showed, or null. */
    public static String click(View v) {
        ShadowToast.reset();
        v.performClick();
        return toast();
    }

    public static String click(Activity a, int id) {
        return click(a.findViewById(id));
    }

    /** The launcher with a stored token goes on to the main screen (built, not settled). */
    public static ActivityController<MainActivity> launch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        return started(login, MainActivity.class);
    }

    public static MainActivity main() {
        MainActivity main = launch().get();
        settle();
        return main;
    }

    /** Hangs up a call still going, and ends the IM session with its listeners. */
    public static void endSession() {
        TUICallEngine.createInstance(RuntimeEnvironment.getApplication()).hangup(null);
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /** Builds c from intent (null: a plain one), as the system starts it, and settles. */
    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return a;
    }

    /** Builds the activity that `from` started last (not settled); it must be a c. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup();
    }

    public static <T extends Activity> T open(Activity from, Class<T> c) {
        T a = started(from, c).get();
        settle();
        return a;
    }

    /** Opens the chat that `from` started; returns the partner's id. */
    public static String openedChat(Activity from) {
        return ((ChatInfo) open(from, ChatActivity.class).getIntent().getSerializableExtra("chatInfo")).getId();
    }

    /** ProfileActivity as the app opens it: uid (null: mine) and type. */
    public static ProfileActivity profile(String uid, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        return start(ProfileActivity.class, intent.putExtra("uid", uid).putExtra("type", type));
    }

    /** child has finished; its result goes back to the parent that started it for a result. */
    public static void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** The fragment of type c that a's fragment manager holds. */
    public static <F extends Fragment> F fragment(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Taps the main screen's tab i (0 home, 1 posts, 2 messages, 3 mine); returns its fragment, a c. */
    public static <F extends Fragment> F tab(MainActivity main, int i, Class<F> c) {
        tap(((ViewGroup) main.binding.comTab.getChildAt(0)).getChildAt(i));
        return fragment(main, c);
    }

    /** Taps the main screen's "我的" tab and returns the tab's view. */
    public static View mineTab(MainActivity main) {
        return tab(main, 3, HomeMineFra.class).getView();
    }

    /** Lets the main looper run for that long, as time passes. */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets what a step started (requests, lists' refresh animations) finish. */
    public static void settle() {
        idleFor(3);
    }

    /** From now on the app's replies stay on their way, as on a slow network, until arrive(held). */
    public static TestScheduler hold() {
        TestScheduler held = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> held);
        return held;
    }

    /** The replies held since hold() arrive; later ones come at once again. */
    public static void arrive(TestScheduler held) {
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        held.triggerActions();
        settle();
    }

    /** Waits for work off the main thread (up to 20 s), running the main looper meanwhile, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestEnv.idle();
        }
    }

    /** Waits until image shows a loaded picture (Glide loads it off the main thread). */
    public static void loaded(ImageView image) throws InterruptedException {
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(BitmapDrawable.class, image.getDrawable() == null ? null : image.getDrawable().getClass());
    }

    public static void tap(View v) {
        v.performClick();
        settle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row pos of the list listId under v. */
    public static View row(View v, int listId, int pos) {
        return ((RecyclerView) v.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Lays out v's window at 1080x1920, as a screen shows it; returns v. */
    public static <V extends View> V layout(V v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return v;
    }

    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** The shown "去充值" dialog, if any. */
    public static Dialog recharge() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ComentDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** Taps the view showing label in the latest dialog. */
    public static void dialogTap(String label) {
        tap(withText(dialog(), label));
    }

    /** Turns the latest picker's wheels to the given rows, as a user's scroll does, and confirms. */
    public static void pick(int... rows) throws Exception {
        List<NumberPicker> wheels = find(dialog(), null, NumberPicker.class);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < rows.length; i++) {
            set.invoke(wheels.get(i), rows[i], true);
        }
        dialogTap("确定");
    }

    /** The views of type c under v (showing text, when given), in order. */
    public static <V extends View> List<V> find(View v, String text, Class<V> c) {
        List<V> out = new ArrayList<>();
        if (c.isInstance(v) && (text == null || text.equals(text(v)))) {
            out.add(c.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(find(((ViewGroup) v).getChildAt(i), text, c));
        }
        return out;
    }

    /** The TextView under v showing text. */
    public static TextView withText(View v, String text) {
        return find(v, text, TextView.class).get(0);
    }

    /** The visible texts under v, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(text(v));
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the view, expects the picker (request 2) and hands back the files as it would. */
    public static void pickFiles(Activity activity, View tap, String mime, File... files) {
        idleFor(1); // the picker ignores a second tap within 600 ms
        tap.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = LocalMedia.generateLocalMedia(f.getPath(), mime);
            media.setRealPath(f.getPath());
            boolean image = mime.startsWith("image");
            media.setCompressed(image);
            media.setCompressPath(image ? f.getPath() : null);
            picked.add(media);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        TestEnv.idle();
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
