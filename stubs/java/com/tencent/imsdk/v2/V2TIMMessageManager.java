// Stand-in for the Tencent IM SDK message manager (C2C only).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Except sendMessage called off the main thread, answers synchronously before returning, where the
 * SDK answers later.
 */
public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMServer.messageListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMServer.messageListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, 0, 0);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, imagePath, 0, 0);
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, desc, longitude, latitude);
    }

    /** C2C only: groupID, priority, onlineUserOnly and the push info change nothing here. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // Never calls onProgress, which the SDK reports while an image uploads.
        return IMServer.send(message, receiver, callback);
    }

    /** The last count messages with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Returns the history oldest first, whereas the SDK lists it newest first.
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            List<V2TIMMessage> all = me.conversation(userID).messages;
            callback.onSuccess(new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size())));
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            V2TIMConversation c = me.conversation(userID);
            if (c.unreadCount != 0) {
                c.unreadCount = 0;
                IMServer.changed(IMServer.loginUser, c, false);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /** Empties the history; the conversation stays hidden until its next message. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            V2TIMConversation c = me.conversation(userID);
            c.messages.clear();
            c.lastMessage = null;
            c.unreadCount = 0;
            IMServer.changed(IMServer.loginUser, c, false);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            for (String id : userIDList) {
                me.recvOpt.put(id, opt);
            }
            IMServer.changed(IMServer.loginUser, null, false);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
