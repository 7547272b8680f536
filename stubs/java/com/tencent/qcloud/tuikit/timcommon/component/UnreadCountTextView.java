// Stand-in for TUIKit's unread badge: white count on a red round background.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class UnreadCountTextView extends TextView {
    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFF74C31);
        badge.setCornerRadius(100);
        setBackground(badge);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int min = (int) (18 * getResources().getDisplayMetrics().density);
        setMinWidth(min);
        setMinHeight(min);
        setPadding(min / 4, 0, min / 4, 0);
    }
}
