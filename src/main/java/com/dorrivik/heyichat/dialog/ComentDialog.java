/*
 * Shows a centered confirm dialog with a title, optional message and two buttons whose labels can
 * be overridden. Only the confirm button reports back, calling comentLister.channgeStr with an
 * empty string. Cancel, a tap outside or the back key just close it.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.heyichat.R;

public class ComentDialog extends Dialog {
    private TextView tvTitle;
    private TextView contentTv;
    private TextView cancel;
    private TextView confirmTv;
    private Context context;

    public ComentDialog(Context context, String title, String content, String cancelStr, String confirmStr, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_comnet);
        // The context must be an Activity for this cast; on a 720-pixel display the dialog width
        // becomes 576.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5; // 宽度为屏幕的五分之四
        lp.dimAmount = 0.5f; // 背景变暗程度，50%
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        contentTv = findViewById(R.id.contentTv);
        // An empty or null content removes the message view with GONE, so no blank row is left in
        // the layout.
        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(content);
        }
        cancel = findViewById(R.id.cancel);
        confirmTv = findViewById(R.id.confirmTv);
        // Null or empty labels keep the text defined in dialog_comnet, so callers can pass null
        // for the default buttons.
        if (!TextUtils.isEmpty(cancelStr)) {
            cancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmTv.setText(confirmStr);
        }

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (comentLister != null) {
                    // The empty string carries no data; it only signals that the user confirmed.
                    comentLister.channgeStr("");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling comentLister, so the caller cannot tell a cancel
                // from a tap outside.
                dismiss();
            }
        });
    }


}
