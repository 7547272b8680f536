/*
 * Tests the settings screen opened from the mine tab: the beep and do-not-disturb switches with
 * their quiet hours, logout, cache size and clearing, the version download and the about page.
 * Before each test the backend starts and Mia logs in. The switch test saves by leaving the
 * screen, then checks the server, the shared preferences and a newly opened screen. The download
 * and the about page are served by the test backend, so their content is fixed.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.ui.WebActivity;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("Mia", "1");
    }

    /** As the mine tab's gear opens it. */
    private static SystemSettingActivity settings() {
        return start(SystemSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
    }

    /**
     * The switches are read through CompoundButton, which covers whichever checkable widget the
     * layout uses.
     */
    private static boolean on(SystemSettingActivity s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    @Test
    public void showPickQuietHoursAndSaveOnLeaving() throws Exception {
        SystemSettingActivity s = settings();
        // By default beep is on and do-not-disturb is off.
        assertEquals("系统设置 true false", text(s, R.id.title) + " " + on(s, R.id.beepState) + " " + on(s, R.id.disturbState));
        tap(s, R.id.beepState);
        tap(s, R.id.disturbState);
        tap(s, R.id.rl_disturbNot);
        DisturbNotActivity d = open(s, DisturbNotActivity.class);
        tap(d, R.id.startTime);
        // The picked start time sets the first half of the quiet-hours range shown on the settings
        // screen.
        pick(21, 6);
        tap(d, R.id.submit);
        back(d, s);
        assertEquals("22:00-07:00", text(s, R.id.disturbNotTc));
        // Leaving by the title bar's left button is what saves. The server's values and the
        // "beepState" preference are checked only after that tap.
        tap(s, R.id.leftText);
        SlideBean saved = TestEnv.call(api().settingShow(body()));
        assertEquals("0 0 22:00-07:00", saved.isRing + " " + saved.isNotice + " " + saved.noticeTime);
        assertEquals("0", SharePrefUtil.getString("beepState", ""));
        // A second screen shows the saved switch states and range, so the screen loads them rather
        // than using its defaults.
        s = settings();
        assertEquals("false true 22:00-07:00", on(s, R.id.beepState) + " " + on(s, R.id.disturbState) + " " + text(s, R.id.disturbNotTc));
    }

    @Test
    public void logOutReturnsToLogin() {
        // MainActivity is started first, so the login screen started after logout can be found
        // from it.
        MainActivity main = main();
        SystemSettingActivity s = settings();
        tap(s, R.id.logout);
        assertEquals("确定退出当前账号吗？", text(dialog(), R.id.contentTv));
        dialogTap("确定");
        // Confirming logout clears the stored token, and the token reads back as empty.
        assertEquals("", SharePrefUtil.getString("token", ""));
        LoginActivity login = open(main, LoginActivity.class);
        assertEquals("登录", text(login, R.id.submit));
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        // 2048 bytes in the cache directory show as "2.00KB", so the size is given in KB with two
        // decimals.
        Files.write(junk.toPath(), new byte[2048]);
        SystemSettingActivity s = settings();
        assertEquals("2.00KB", text(s, R.id.clearCacheTv));
        tap(s, R.id.rlClearCache);
        dialogTap("确定");
        assertEquals("清空缓存成功！ 0.00KB", toast() + " " + text(s, R.id.clearCacheTv));
        // Clearing deletes the file itself, not only the displayed size.
        assertFalse(junk.exists());
    }

    @Test
    public void versionDownloadsTheNewerPackage() throws Exception {
        SystemSettingActivity s = settings();
        assertEquals("1.0", text(s, R.id.versionTv));
        tap(s, R.id.rlVersion);
        VersionActivity v = open(s, VersionActivity.class);
        assertEquals("版本更新 当前版本：1.0", text(v, R.id.title) + " " + text(v, R.id.versionTv));
        tap(v, R.id.submit);
        File apk = new File(v.getExternalCacheDir(), "appupdate.apk");
        // The download runs in the background, so the test waits until the file has content before
        // reading it.
        await(() -> apk.length() > 0);
        assertEquals("HeyiChat 2.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aboutUsPage() throws Exception {
        SystemSettingActivity s = settings();
        tap(s, R.id.aboutUsTv);
        WebActivity w = open(s, WebActivity.class);
        assertEquals("关于我们", text(w, R.id.title));
        WebView web = find(w.getWindow().getDecorView(), null, WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Const.BASE_URL + "/display/rich-text?id=2", url);
        // Fetching the loaded URL checks that the test backend serves the about page at that path.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>关于我们</title>"));
        }
    }
}
