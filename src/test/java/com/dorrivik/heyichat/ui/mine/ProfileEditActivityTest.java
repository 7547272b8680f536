/*
 * Drives the profile editor end to end against the test backend, with a fresh server and a
 * logged-in user, Mia, set up before each test. Every test enters through edit(), which goes from
 * Mia's own profile to ProfileEditActivity and leaves that profile in the mine field so a test can
 * return to it. Each change is checked in three places: the sub-screen's toast, the editor's row,
 * and either the profile screen or the server's copy of the user from me(). The tests cover the
 * nickname, the avatar, the body, city, gender and birthday pickers, and a phone change confirmed
 * by an SMS code.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.util.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {
    private BackendServer server;
    private UserInfoBean mia;
    /**
     * Set by edit() and used later by back(e, mine) to check that the profile screen shows the new
     * name.
     */
    private ProfileActivity mine;

    @Before
    public void setUp() {
        server = TestEnv.start();
        mia = TestEnv.login("Mia", "0");
    }

    /** My profile's "编辑资料". */
    private ProfileEditActivity edit() {
        // Opens the signed-in user's own profile, where the submit button reads as the edit entry
        // rather than an action on another user.
        mine = profile(null, 1);
        assertEquals("编辑资料", text(mine, R.id.submit));
        tap(mine, R.id.submit);
        return open(mine, ProfileEditActivity.class);
    }

    @Test
    public void editANameAndSeeItOnMyProfile() {
        ProfileEditActivity e = edit();
        // A fresh account shows its nickname, and the fourth row shows the placeholder for an
        // unset field.
        assertEquals("Mia 待编辑", text(e, R.id.tv_profile1) + " " + text(e, R.id.tv_profile4));
        tap(e, R.id.rl_profile1);
        EditInfoActivity name = open(e, EditInfoActivity.class);
        assertEquals("昵称 Mia", text(name, R.id.title) + " " + text(name, R.id.content));
        type(name, R.id.content, "Mia2");
        tap(name, R.id.submit);
        assertEquals("保存成功", toast());
        back(name, e);
        assertEquals("Mia2", text(e, R.id.tv_profile1));
        // The editor's back press is needed before back(e, mine) so that the profile screen
        // resumes and shows the saved nickname.
        e.onBackPressed();
        back(e, mine);
        assertEquals("Mia2", text(mine, R.id.nickName));
    }

    @Test
    public void avatarAndPickersSave() throws Exception {
        ProfileEditActivity e = edit();
        tap(e, R.id.rl_profile);
        pickImages(e, 1);
        assertEquals("保存成功", toast());
        tap(e, R.id.rl_profile6);
        pick(14);
        tap(e, R.id.rl_profile7);
        pick(15);
        tap(e, R.id.rl_profile5);
        pick(10, 0);
        tap(e, R.id.rl_profile2);
        pick(1);
        tap(e, R.id.rl_profile3);
        pick(1995, 5, 20);
        // The month argument 5 comes out as 06, so the date picker counts months from zero. The
        // province is shown next to the city on screen.
        assertEquals("170cm 55kg 浙江省  杭州市 女 1995-06-20", text(e, R.id.tv_profile6) + " " + text(e, R.id.tv_profile7) + " "
                + text(e, R.id.tv_profile5) + " " + text(e, R.id.tv_profile2) + " " + text(e, R.id.tv_profile3));
        UserInfoBean u = me();
        assertTrue(u.icon.startsWith(Const.SERVER + "files/"));
        // The server keeps only the city and stores gender as "1", where the screen shows a word.
        // The avatar upload comes back as a URL under the server's files path.
        assertEquals("170cm 55kg 杭州市 1 1995-06-20", u.height + " " + u.weight + " " + u.city + " " + u.gander + " " + u.birthday);
    }

    @Test
    public void changePhoneWithACode() {
        ProfileEditActivity e = edit();
        tap(e, R.id.rl_profile10);
        EditInfoActivity p = open(e, EditInfoActivity.class);
        EditText phone = p.findViewById(R.id.content);
        assertEquals(mia.phone, phone.getText().toString());
        // Phone checks run in order: an empty field, then a number of the wrong form, and only a
        // valid new number starts the countdown.
        phone.setText("");
        tap(p, R.id.sendCode);
        assertEquals("请输入手机号", toast());
        phone.setText("12345");
        tap(p, R.id.sendCode);
        assertEquals("请输入正确的手机号", toast());
        String number = TestEnv.newPhone();
        phone.setText(number);
        tap(p, R.id.sendCode);
        assertTrue(text(p, R.id.sendCode).endsWith("s后重新获取"));
        // Submitting before a code is typed is refused. The real code is then read from the test
        // server's record of the last SMS sent to that number.
        tap(p, R.id.submit);
        assertEquals("验证码不能为空", toast());
        type(p, R.id.smsCode, server.lastCode(number));
        tap(p, R.id.submit);
        assertEquals("修改成功", toast());
        back(p, e);
        assertEquals(number, text(e, R.id.tv_profile10));
        assertEquals(number, me().phone);
    }
}
