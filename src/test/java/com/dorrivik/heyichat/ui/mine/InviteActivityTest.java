package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.http.ApiService;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestEnv.start();
    }

    /** Ann registers with my invite code and buys a frame for 30 diamonds: 10% is my commission. */
    private String teamMemberSpends(String me) {
        ApiService api = RetrofitClient.getApiService();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", TestEnv.newPhone());
        TestEnv.call(api.getCode(ObservableUtil.getRequestBody(map)));
        map.put("code", server.lastCode((String) map.get("phone")));
        map.put("password", "123456");
        map.put("belongTo", me);
        String ann = TestEnv.call(api.register(ObservableUtil.getRequestBody(map))).uid;
        SharePrefUtil.saveString("token", ann);
        map.clear();
        map.put("name", "Ann");
        map.put("gander", "0");
        map.put("birthday", "2000-05-01");
        TestEnv.call(api.editBaseInfo(ObservableUtil.getRequestBody(map)));
        TestEnv.credit(ann, 100);
        map.put("id", "f1");
        TestEnv.call(api.iconFrameBuy(ObservableUtil.getRequestBody(map)));
        SharePrefUtil.saveString("token", me);
        return ann;
    }

    @Test
    public void commissionRecordsAndTeam() {
        String me = TestEnv.login("Me", "1").id;
        String ann = teamMemberSpends(me);
        InviteActivity invite = openFromMine(start().get(), R.id.my_sharemoney, InviteActivity.class).get();
        View root = shown(invite);
        assertEquals("[, 邀请好友, 今日收益 , 3, 累计收益 , 3, 邀请分成 , 10%, 立即邀请,  收益记录 ,  我的队员 , Ann]",
                texts(root).subList(0, 12).toString());
        assertEquals("奖励3钻石", texts(row(root, R.id.recycler, 0)).get(2));

        ((ViewGroup) ((ViewGroup) invite.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("Ann", texts(row(shown(invite), R.id.recycler, 0)).get(0));
        row(root, R.id.recycler, 0).performClick();
        Intent profile = started(invite, ProfileActivity.class);
        assertEquals(ann, profile.getStringExtra("uid"));
        assertTrue(texts(shown(Robolectric.buildActivity(ProfileActivity.class, profile).setup().get())).contains("Ann"));
    }

    @Test
    public void shareInviteLinkAndImage() throws Exception {
        TestEnv.login("Me", "0");
        InviteActivity invite = openFromMine(start().get(), R.id.my_sharemoney, InviteActivity.class).get();
        invite.findViewById(R.id.submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView url = dialog.findViewById(R.id.inviteUrl);
        url.performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Const.SERVER + "invite?code=", clip.getPrimaryClip().getItemAt(0).getText().toString().replaceAll("[0-9A-F]+$", ""));
        assertEquals(url.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        loaded((ImageView) dialog.findViewById(R.id.invitePic));
        dialog.findViewById(R.id.confirmTv).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("invite.png", shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
