package com.dorrivik.heyichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.luck.picture.lib.utils.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The shared test set-up: the backend stand-in runs in-process on the port of the app's server
 * setting (the build reserves a free one), the app's Rx work runs inline, and each test starts with
 * a fresh EventBus and the runtime permissions granted.
 */
public final class TestEnv {
    private static BackendServer server;
    private static int phones;

    private TestEnv() {
    }

    public static BackendServer start() {
        try {
            if (server == null) {
                server = BackendServer.start(URI.create(Const.SERVER).getPort());
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // PictureSelector drops a tap within 600 ms of its last one; its memory outlives Robolectric's clock reset
            Field tap = DoubleUtils.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            tap.set(null, Long.MIN_VALUE / 2);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        return server;
    }

    /** A new phone number for each call. */
    public static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Registers a new user with a complete profile through the app's http layer and stores its token. */
    public static UserInfoBean login(String name, String gander) {
        String phone = newPhone();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        call(RetrofitClient.getApiService().getCode(ObservableUtil.getRequestBody(map)));
        map.put("code", server.lastCode(phone));
        UserInfoBean user = call(RetrofitClient.getApiService().codeLogin(ObservableUtil.getRequestBody(map)));
        SharePrefUtil.saveString("token", user.uid);
        Map<String, Object> info = new HashMap<>();
        info.put("name", name);
        info.put("icon", "");
        info.put("gander", gander);
        info.put("birthday", "1998-03-14");
        info.put("signature", "hi");
        call(RetrofitClient.getApiService().editBaseInfo(ObservableUtil.getRequestBody(info)));
        user.phone = phone;
        return user;
    }

    /** Runs a request through the app's ApiService and returns its data; fails unless code is "0". */
    public static <T> T call(io.reactivex.Observable<ResultBean<T>> request) {
        ResultBean<T> bean = request.blockingFirst();
        if (!"0".equals(bean.code)) {
            throw new AssertionError(bean.code + " " + bean.msg);
        }
        return bean.data;
    }

    /** Test-only: credits a user's balance in the backend's state, recorded as a reward (type "2"). */
    public static void credit(String uid, long money) {
        try {
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(server);
            Field users = store.getClass().getDeclaredField("users");
            users.setAccessible(true);
            Object user = ((Map<?, ?>) users.get(store)).get(uid);
            java.lang.reflect.Method m = store.getClass().getDeclaredMethod("credit", user.getClass(), long.class, String.class);
            m.setAccessible(true);
            m.invoke(store, user, money, "测试奖励");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
