// Stand-in for TUIKit's message bubble holder: content on the right for own messages, left for
// received ones, faded while sending and red when not sent. Subclasses give the content layout and
// fill it; the default shows a text line.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MessageContentHolder extends MessageBaseHolder {
    protected final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgContentFrame = (FrameLayout) itemView;
        int pad = (int) (10 * itemView.getResources().getDisplayMetrics().density);
        msgContentFrame.setPadding(pad, pad / 2, pad, pad / 2);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        } else {
            TextView text = new TextView(itemView.getContext());
            text.setPadding(pad, pad, pad, pad);
            text.setTextColor(0xFF333333);
            msgContentFrame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** 0: the default text line. */
    public int getVariableLayout() {
        return 0;
    }

    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ((TextView) msgContentFrame.getChildAt(0)).setText(msg.getExtra());
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        View content = msgContentFrame.getChildAt(0);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = msg.isSelf() ? Gravity.END : Gravity.START;
        // still sending: faded; not sent: a red bubble
        content.setAlpha(msg.getStatus() == TUIMessageBean.MSG_STATUS_SENDING ? 0.5f : 1f);
        content.setBackgroundColor(msg.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL ? 0xFFFFCDD2 : msg.isSelf() ? 0xFFC5E4FF : 0xFFFFFFFF);
        layoutVariableViews(msg, position);
    }
}
