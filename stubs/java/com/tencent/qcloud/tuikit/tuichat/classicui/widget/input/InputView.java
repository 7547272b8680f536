// Stand-in for TUIKit's chat input: "more" button with its action panel, text field, send button.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class InputView extends LinearLayout {
    private final EditText textInput;
    private final LinearLayout morePanel;
    private ChatPresenter presenter;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF6F6F6);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button more = new Button(context);
        more.setText("+");
        textInput = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = textInput.getText().toString().trim();
            if (!text.isEmpty() && presenter != null) {
                presenter.sendMessage(V2TIMManager.getMessageManager().createTextMessage(text));
                textInput.setText("");
            }
        });
        bar.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar);
        addView(morePanel);
    }

    public void setChatPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    // This input has no built-in capture, file or video actions to disable.
    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit unit) {
        TextView item = new TextView(getContext());
        item.setText(unit.getName());
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, unit.getIconResId(), 0, 0);
        item.setOnClickListener(v -> unit.getOnClickListener().onClick());
        morePanel.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Closes the "more" panel and the keyboard. */
    public void onEmptyClick() {
        morePanel.setVisibility(GONE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
