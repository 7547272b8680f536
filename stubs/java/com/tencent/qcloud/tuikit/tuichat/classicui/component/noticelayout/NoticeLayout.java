// Stand-in for TUIKit's chat notice bar: the partner's card (age, birthday, height, weight, heat, signature).
package com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.R;

public class NoticeLayout extends FrameLayout {
    private final LinearLayout parentLayout;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parentLayout = (LinearLayout) inflate(context, R.layout.tuichat_notice_layout, null);
        addView(parentLayout);
        setVisibility(GONE);
    }

    public LinearLayout getParentLayout() {
        return parentLayout;
    }

    /** true keeps the bar shown; false leaves it to setVisibility. */
    public void alwaysShow(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        }
    }

    public void setOnNoticeClickListener(OnClickListener listener) {
        parentLayout.setOnClickListener(listener);
    }
}
