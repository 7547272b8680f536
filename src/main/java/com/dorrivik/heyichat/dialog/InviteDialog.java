/*
 * Builds a centered dialog that shows the current user's invite link and invite picture and lets
 * the user copy the link or save the picture. The constructor does all the work. It sizes and dims
 * the window, then parses the JSON user record kept in shared preferences with Gson. It fills the
 * link and image views and wires three click handlers. Saving reads whatever bitmap the image view
 * holds at click time, so it depends on the image load having finished. Below Android 12 the
 * storage permissions are requested first, and the save runs only once they are granted.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class InviteDialog extends Dialog {

    private TextView confirmTv;

    public InviteDialog(Context context) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_invite);
        // The context is cast to Activity, so this dialog must be built with an Activity context
        // rather than an application context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer math multiplies before dividing: on a 1080 px wide screen, 1080 * 4 = 4320, and
        // 4320 / 5 = 864 px.
        lp.width = display.getWidth() * 4 / 5; //设置dialog宽度为屏幕的4/5
        lp.dimAmount = 0.5f;
        // The edited attributes must be written back to the window for the width and dim amount to
        // take effect.
        getWindow().setAttributes(lp);
        //背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //点击Dialog外部消失
        setCanceledOnTouchOutside(true);

        String userInfo = SharePrefUtil.getString("userInfo", null);
        UserInfoBean userInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);

        TextView inviteUrl = findViewById(R.id.inviteUrl);
        inviteUrl.setText(userInfoBean.inviteUrl);
        inviteUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copies the text the view currently shows rather than re-reading the bean
                // field.
                ActivityUtil.copy(context, inviteUrl.getText().toString());
            }
        });

        ImageView imageView = findViewById(R.id.invitePic);
        GlideUtil.loadImg(context, userInfoBean.invitePic, imageView);

        confirmTv = findViewById(R.id.confirmTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the view holds no BitmapDrawable, for example before the image has loaded,
                // the tap does nothing and the dialog stays open.
                if (imageView.getDrawable() instanceof BitmapDrawable) {
                    // Only API levels below 31 go through the runtime permission request; newer
                    // ones save directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        AndPermission.with(context).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // The drawable is read again inside the grant callback. No denial
                                // handler is registered, so a refusal leaves the dialog open.
                                ActivityUtil.saveImg(context, ((BitmapDrawable) imageView.getDrawable()).getBitmap(), "invite.png");
                                InviteDialog.this.dismiss();
                            }
                        }).start();
                    } else {
                        // On Android 12 and later the bitmap is saved without asking, then the
                        // dialog closes.
                        ActivityUtil.saveImg(context, ((BitmapDrawable) imageView.getDrawable()).getBitmap(), "invite.png");
                        dismiss();
                    }

                }
            }
        });

        findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
