/*
 * Drives LoginFullInfoActivity, the profile step after sign-up, under Robolectric against a
 * backend started by TestEnv. signUp reaches it as a new user does, by SMS sign-in on the launcher
 * LoginActivity, then builds the profile activity from the intent that sign-in started. The tests
 * check that submit demands nickname, birthday and avatar in that order, and drive the birthday
 * picker dialog and the avatar file picker. The full flow then checks the saved profile and the
 * uploaded bytes through the backend; cancelling the picker must leave the avatar unset.
 */
package com.dorrivik.heyichat.ui.login;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ActivityLoginBinding;
import com.dorrivik.heyichat.databinding.ActivityLoginFullinfoBinding;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LoginFullInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestEnv.start();
        SharePrefUtil.saveString("token", "");
    }

    /** Taps the birthday, turns the picker's year, month (0-based) and day wheels as a user's scroll does, and confirms. */
    private static void pickBirthday(ActivityLoginFullinfoBinding b, int... values) throws Exception {
        // Clicking the birthday field should show a dialog labelled "生日" with exactly three number
        // wheels.
        b.birthy.performClick();
        assertFalse(find(dialog(), "生日", TextView.class).isEmpty());
        assertEquals(3, find(dialog(), null, NumberPicker.class).size());
        // Wheels turn in order year, month, day, with the month 0-based, so (1995, 2, 7) is shown
        // as 1995-03-07.
        pick(values);
    }

    /** A new phone signs in by SMS code from the launcher, which opens the profile screen. */
    private LoginFullInfoActivity signUp() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ActivityLoginBinding b = login.binding;
        String phone = TestEnv.newPhone();
        b.agree.setChecked(true);
        b.loginPhone.setText(phone);
        b.sendCode.performClick();
        b.loginSmsCode.setText(server.lastCode(phone));
        b.submit.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Also takes the login activity's next for-result start off its queue.
        shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginFullInfoActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so any extras it carries reach the profile screen.
        return Robolectric.buildActivity(LoginFullInfoActivity.class, next).setup().get();
    }

    @Test
    public void completeProfileWithAvatarAndBirthdayThenGoHome() throws Exception {
        LoginFullInfoActivity activity = signUp();
        ActivityLoginFullinfoBinding b = activity.binding;
        assertEquals("完善资料", activity.baseBinding.title.getText().toString());
        // An empty form fails on the nickname first, then on the birthday once a nickname is set.
        b.submit.performClick();
        assertEquals("昵称不能为空", toast());
        b.nickName.setText("Coco");
        b.submit.performClick();
        assertEquals("生日不能为空", toast());

        pickBirthday(b, 1995, 2, 7);
        assertEquals("1995-03-07", b.birthy.getText().toString());
        b.submit.performClick();
        assertEquals("头像不能为空", toast());

        // An 8x8 JPEG in the app cache acts as the picked avatar file.
        File image = File.createTempFile("avatar", ".jpg", app.getCacheDir());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", image);
        pickFiles(activity, b.headImg, "image/jpeg", image);

        // Selecting radiogroup_two is what saves gander as "1".
        activity.findViewById(com.dorrivik.heyichat.R.id.radiogroup_two).performClick();
        b.signTxt.setText("hello");
        b.submit.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        UserInfoBean me = me();
        assertEquals("Coco", me.name);
        assertEquals("1", me.gander);
        assertEquals("1995-03-07", me.birthday);
        assertEquals("hello", me.signature);
        // The uploaded avatar is served under the backend's files/ path.
        assertTrue(me.icon.startsWith(Const.SERVER + "files/"));
        // Downloaded bytes must equal the local file, so the upload kept the image unchanged.
        try (InputStream in = new URL(me.icon).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    /** Cancelling the picker hands back no media: nothing is uploaded and submit still wants an avatar. */
    @Test
    public void cancelledPickLeavesNoAvatar() throws Exception {
        LoginFullInfoActivity activity = signUp();
        activity.binding.headImg.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The avatar click starts the picker with request code 2.
        assertEquals(2, pick.requestCode);
        // A cancelled result arrives with no data intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        activity.binding.nickName.setText("Dan");
        pickBirthday(activity.binding, 2000, 0, 1);
        activity.binding.submit.performClick();
        assertEquals("头像不能为空", toast());
    }
}
