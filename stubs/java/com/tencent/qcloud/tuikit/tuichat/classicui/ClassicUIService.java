// Stand-in for TUIKit's classic UI service: which holder shows which message bean type.
package com.tencent.qcloud.tuikit.tuichat.classicui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassicUIService {
    private static final Map<Class<?>, Class<? extends MessageBaseHolder>> HOLDERS = new ConcurrentHashMap<>();

    public static void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends MessageBaseHolder> holderClass) {
        HOLDERS.put(beanClass, holderClass);
    }

    /** A holder (built from its (View) constructor on a new row) for the bean's type. */
    public static MessageBaseHolder createHolder(ViewGroup parent, TUIMessageBean bean) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        try {
            return HOLDERS.getOrDefault(bean.getClass(), MessageContentHolder.class).getConstructor(android.view.View.class).newInstance(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
