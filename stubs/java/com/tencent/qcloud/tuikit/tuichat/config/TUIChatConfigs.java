// Stand-in for TUIKit's chat settings (only the notice layout's, none custom here).
package com.tencent.qcloud.tuikit.tuichat.config;

import android.view.ViewGroup;

public class TUIChatConfigs {
    private static final TUIChatConfigs CONFIGS = new TUIChatConfigs();
    private final NoticeLayoutConfig noticeLayoutConfig = new NoticeLayoutConfig();

    public static TUIChatConfigs getConfigs() {
        return CONFIGS;
    }

    public NoticeLayoutConfig getNoticeLayoutConfig() {
        return noticeLayoutConfig;
    }

    public static class NoticeLayoutConfig {
        /**
         * This stub always returns null and has no way to set a custom notice layout.
         */
        public ViewGroup getCustomNoticeLayout() {
            return null;
        }
    }
}
