/*
 * Shows a full-width sheet at the bottom of the screen offering a video or a voice call, each
 * labelled with its per-minute diamond price. The prices are read from shared preferences and
 * default to "0". A choice is reported through ComentLister as "1" for video or "2" for voice. The
 * dialog closes after either choice.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.util.SharePrefUtil;

public class ToChatDialog extends Dialog {

    public ToChatDialog(Context context, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_chat);
        // The context is cast to Activity, so an Activity context is required.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.dimAmount = 0.5f;//设置黑夜蒙层的颜色比例
        getWindow().setAttributes(lp);
        //背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //点击Dialog外部消失
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.audioZs)).setText(SharePrefUtil.getString("AudioZs", "0") + "钻/分钟");
        ((TextView) findViewById(R.id.videoZs)).setText(SharePrefUtil.getString("VideoZs", "0") + "钻/分钟");

        findViewById(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始视频
                if (comentLister != null) {
                    // "1" identifies the video choice to the listener.
                    comentLister.channgeStr("1");
                }
                // The dialog closes even when no listener was supplied.
                dismiss();
            }
        });

        findViewById(R.id.ll_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始语音
                if (comentLister != null) {
                    // "2" identifies the voice choice to the listener.
                    comentLister.channgeStr("2");
                }
                dismiss();
            }
        });
    }
}
