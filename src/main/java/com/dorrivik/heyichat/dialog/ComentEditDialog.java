/*
 * Shows a centered dialog with a single text field and returns the typed text to comentLister when
 * confirmed. The content argument becomes the field's hint, not its text. Confirm with an empty
 * field shows a toast and keeps the dialog open. Non-empty text dismisses the dialog, then hands
 * the raw string to the callback without trimming or parsing, so callers such as GiftDialog must
 * check it themselves.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.util.ToastUtil;

public class ComentEditDialog extends Dialog {
    private TextView tvTitle;
    private EditText contentTv;
    private TextView cancel;
    private TextView confirmTv;
    private Context context;

    public ComentEditDialog(Context context, String title, String content, String cancelStr, String confirmStr, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_comnet_edit);
        // Requires an Activity context because of this cast; the width becomes four fifths of the
        // display, e.g. 1440 becomes 1152.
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
        // content is only a hint, so the field starts empty and the hint disappears as the user
        // types.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setHint(content);
        }
        cancel = findViewById(R.id.cancel);
        confirmTv = findViewById(R.id.confirmTv);
        if (!TextUtils.isEmpty(cancelStr)) {
            cancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmTv.setText(confirmStr);
        }

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; whitespace such as " " passes and reaches the
                // callback unchanged.
                if (TextUtils.isEmpty(contentTv.getText())) {
                    ToastUtil.toastForShort("请输入解锁热度值");
                } else {
                    dismiss();
                    if (comentLister != null) {
                        // The text is read after dismiss, which still works because the view keeps
                        // its contents.
                        comentLister.channgeStr(contentTv.getText().toString());
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses with no callback.
                dismiss();
            }
        });
    }


}
