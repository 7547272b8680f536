/*
 * Shows a bottom sheet for a single call type chosen by the type argument. The value 1 means
 * video, and any other value means voice. The title and the per-minute diamond price from shared
 * preferences are set to match that type. Both prices go into the same audioZs view. The call
 * button notifies ComentLister and closes the dialog, while cancel only closes it.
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

public class ToChatSingleDialog extends Dialog {

    public ToChatSingleDialog(Context context, int type, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_chat_single);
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

        TextView titleTv = findViewById(R.id.title);

        // Only 1 selects video; 0, 2 or any other number falls through to voice.
        if (type == 1) {
            // In the video case the audioZs view shows the video price.
            titleTv.setText("视频通话");
            ((TextView) findViewById(R.id.audioZs)).setText(SharePrefUtil.getString("VideoZs", "0") + "钻/分钟");
        } else {
            titleTv.setText("语音通话");
            ((TextView) findViewById(R.id.audioZs)).setText(SharePrefUtil.getString("AudioZs", "0") + "钻/分钟");
        }

        // Cancelling closes the dialog without calling the listener.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                dismiss();
            }
        });

        findViewById(R.id.ll_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //呼叫
                if (comentLister != null) {
                    // The callback carries an empty string and not the type, so the caller has to
                    // remember which type it passed in.
                    comentLister.channgeStr("");
                }
                // The dialog closes even when no listener was supplied.
                dismiss();
            }
        });
    }
}
