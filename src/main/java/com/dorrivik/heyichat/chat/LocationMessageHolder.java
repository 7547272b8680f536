/*
 * Fills the variable part of a chat bubble for location messages. That part is inflated from
 * chat_location inside the kit's msgContentFrame.
 */
package com.dorrivik.heyichat.chat;

import android.view.View;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.Locale;

/**
 * Shows a location message (chat_location): the place, then its latitude and longitude.
 */
public class LocationMessageHolder extends MessageContentHolder {

    public LocationMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_location;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The cast assumes this holder is bound only to LocationMessageBean items. Coordinates
        // print with six decimals in the US locale, so the separator is a dot, latitude first; for
        // example, 31.5 and 120.25 give "31.500000, 120.250000".
        LocationMessageBean bean = (LocationMessageBean) msg;
        ((TextView) msgContentFrame.findViewById(R.id.text)).setText(bean.getDesc());
        ((TextView) msgContentFrame.findViewById(R.id.text2)).setText(String.format(Locale.US, "%.6f, %.6f", bean.getLatitude(), bean.getLongitude()));
    }
}
