package com.dorrivik.heyichat.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlycoTabLayout's SegmentTabLayout under the setData name that InviteActivity calls.
 */
public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String[] titles) {
        setTabData(titles);
    }
}
