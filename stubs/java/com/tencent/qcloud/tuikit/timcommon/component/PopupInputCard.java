// Stand-in for TUIKit's input popup: title, text field checked against a rule, description, OK.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupInputCard {
    public interface OnPositiveListener {
        void onClick(String result);
    }

    private PopupWindow window;
    private final TextView title, description;
    private final EditText edit;
    private String rule;
    private OnPositiveListener listener;

    public PopupInputCard(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        edit = new EditText(activity);
        description = new TextView(activity);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (rule != null && !text.matches(rule)) {
                edit.setError(description.getText());
                return;
            }
            window.dismiss();
            if (listener != null) {
                listener.onClick(text);
            }
        });
        root.addView(title);
        root.addView(edit);
        root.addView(description);
        root.addView(ok);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setContent(String content) {
        edit.setText(content);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRule(String regex) {
        rule = regex;
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setOnPositive(OnPositiveListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, int gravity) {
        window.showAtLocation(anchor, gravity, 0, 0);
    }
}
