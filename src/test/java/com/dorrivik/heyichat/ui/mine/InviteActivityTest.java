/*
 * Checks the invite screen reached from the mine tab. It covers the commission earned when an
 * invited user spends, the team list and its links to profiles, and the share dialog that copies
 * the invite link and saves the invite image. teamMemberSpends registers a new user tied to me
 * through the verification-code flow and has her buy a frame. That purchase creates the one
 * commission record the screen then shows.
 */
package com.dorrivik.heyichat.ui.mine;

import static com.dorrivik.heyichat.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.TestEnv;
import com.dorrivik.heyichat.backend.BackendServer;
import com.dorrivik.heyichat.ui.MainActivity;
import com.dorrivik.heyichat.util.Const;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * Kept from TestEnv.start so registration can read the last code sent to a phone.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestEnv.start();
    }

    /** Ann registers with my invite code and buys a frame for 30 diamonds: 10% is my commission. */
    private String teamMemberSpends(String me) {
        String phone = TestEnv.newPhone();
        TestEnv.call(api().getCode(body("phone", phone)));
        // belongTo ties the new account to my id, so her spending earns me commission.
        String ann = TestEnv.call(api().register(body("phone", phone, "code", server.lastCode(phone), "password", "123456", "belongTo", me))).uid;
        as(ann);
        TestEnv.call(api().editBaseInfo(body("name", "Ann", "gander", "0", "birthday", "2000-05-01")));
        // Three photos, joined with |, so her team row at first shows all three slots.
        TestEnv.call(api().editInfo(body("pic", Const.SERVER + "img/a.png|" + Const.SERVER + "img/b.png|" + Const.SERVER + "img/c.png")));
        TestEnv.credit(ann, 100);
        // The frame costs 30 diamonds of her 100. 10% of 30 gives the 3 diamonds asserted as
        // today's and total income.
        TestEnv.call(api().iconFrameBuy(body("id", "f1")));
        as(me);
        return ann;
    }

    private static InviteActivity invite() {
        MainActivity main = main();
        tap(mineTab(main).findViewById(R.id.my_sharemoney));
        return open(main, InviteActivity.class);
    }

    @Test
    public void commissionRecordsAndTeam() {
        String me = TestEnv.login("Me", "1").id;
        String ann = teamMemberSpends(me);
        InviteActivity invite = invite();
        View root = invite.getWindow().getDecorView();
        // The first twelve texts are today 3, total 3, the 10% rate, the two tabs, and Ann as the
        // only team member.
        assertEquals("[, 邀请好友, 今日收益 , 3, 累计收益 , 3, 邀请分成 , 10%, 立即邀请,  收益记录 ,  我的队员 , Ann]",
                texts(root).subList(0, 12).toString());
        assertEquals("奖励3钻石", text(row(root, R.id.recycler, 0), R.id.text3));

        // Child 1 of the tab strip's first child is the second tab, the team list.
        tap(((ViewGroup) ((ViewGroup) invite.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        assertEquals("Ann", text(row(root, R.id.recycler, 0), R.id.nickName));
        assertEquals(View.VISIBLE, row(root, R.id.recycler, 0).findViewById(R.id.bottomImg3).getVisibility());
        // Ann keeps one photo: the refreshed row shows only that one
        as(ann);
        TestEnv.call(api().editInfo(body("pic", Const.SERVER + "img/a.png")));
        as(me);
        ((SmartRefreshLayout) invite.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh rebinds row 0 to Ann's one-photo data, so slots 2 and 3 must turn GONE.
        settle();
        assertEquals(View.GONE, row(root, R.id.recycler, 0).findViewById(R.id.bottomImg2).getVisibility());
        assertEquals(View.GONE, row(root, R.id.recycler, 0).findViewById(R.id.bottomImg3).getVisibility());
        // A team row opens Ann's profile with her uid.
        tap(row(root, R.id.recycler, 0));
        assertEquals(ann, shadowOf(invite).peekNextStartedActivity().getStringExtra("uid"));
        assertTrue(texts(open(invite, ProfileActivity.class).getWindow().getDecorView()).contains("Ann"));
    }

    @Test
    public void shareInviteLinkAndImage() throws Exception {
        TestEnv.login("Me", "0");
        tap(invite(), R.id.submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView url = dialog.findViewById(R.id.inviteUrl);
        tap(url);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制成功", toast());
        // The copied link is the server's invite URL ending in an uppercase hex code. Stripping
        // that trailing hex run leaves the fixed prefix.
        assertEquals(Const.SERVER + "invite?code=", clip.getPrimaryClip().getItemAt(0).getText().toString().replaceAll("[0-9A-F]+$", ""));
        // The link shown in the dialog and the link copied are the same text.
        assertEquals(url.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The invite picture must be loaded before it can be saved.
        loaded((ImageView) dialog.findViewById(R.id.invitePic));
        tap(dialog.findViewById(R.id.confirmTv));
        assertEquals("保存成功", toast());
        assertFalse(dialog.isShowing());
        // Saving inserts one MediaStore row whose display name is invite.png.
        assertEquals("invite.png", shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
