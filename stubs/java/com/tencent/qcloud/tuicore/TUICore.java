// Stand-in for TUICore: the event bus between TUIKit parts, the conversation service and the
// chat title bar's "more" extension, wired to the IM stand-in.
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    /**
     * Starts with one subscriber, the C2C clear-history handler from the static block below; the
     * real TUICore holds only the subscribers that parts register.
     */
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    static {
        // the chat part's answer to "clear this C2C history"
        registerEvent("eventUser", "eventSubKeyC2CClearMessage",
                (key, subKey, param) -> V2TIMManager.getMessageManager().clearC2CHistoryMessage((String) param.get("friendId"), null));
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        EVENTS.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : EVENTS.values()) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        for (ITUINotification n : EVENTS.getOrDefault(key + "/" + subKey, Collections.emptyList())) {
            n.onNotifyEvent(key, subKey, param);
        }
    }

    /** Only TUIConversationService's isTopConversation (Bundle "isTop") and setTopConversation. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        // Only this service name is answered; the real TUICore passes any name to the service
        // registered under it and gives null when none is.
        if (!"TUIConversationService".equals(serviceName)) {
            return null;
        }
        String id = "c2c_" + param.get("chatId");
        if ("setTopConversation".equals(method)) {
            V2TIMManager.getConversationManager().pinConversation(id, Boolean.TRUE.equals(param.get("isSetTop")), null);
            return null;
        }
        Bundle result = new Bundle();
        V2TIMManager.getConversationManager().getConversation(id, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                result.putBoolean("isTop", conversation.isPinned());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return "isTopConversation".equals(method) ? result : null;
    }

    /** The chat title bar's "more" entry (one, with an Integer icon); nothing else is extended here. */
    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        if (!"ChatNavigationMoreItemExtensionClassicID".equals(extensionID)) {
            return Collections.emptyList();
        }
        TUIExtensionInfo info = new TUIExtensionInfo();
        info.setIcon(android.R.drawable.ic_menu_more);
        return Collections.singletonList(info);
    }

    /** No part registers view extensions here. */
    public static void raiseExtension(String extensionID, ViewGroup parentView, Map<String, Object> param) {
    }
}
