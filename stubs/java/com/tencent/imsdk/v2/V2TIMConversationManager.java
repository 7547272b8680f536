// Stand-in for the Tencent IM SDK conversation manager (C2C conversations, groups, pin, unread).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every call synchronously before it returns, unlike the SDK, which answers later on the
 * main thread.
 */
public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        IMServer.conversationListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        IMServer.conversationListeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            callback.onSuccess(IMServer.totalUnread(me));
        }
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        getConversationListByFilter(new V2TIMConversationListFilter(), nextSeq, count, callback);
    }

    /** nextSeq is the index of the page's first conversation in the sorted list. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            List<V2TIMConversation> all = IMServer.list(me, filter.conversationGroup);
            int from = (int) Math.min(nextSeq, all.size());
            int to = (int) Math.min(all.size(), from + (long) count);
            callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
        }
    }

    /** The conversation "c2c_" + user id, created empty if there is none yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            // Drops the first four characters unchecked, so only "c2c_" ids work, where the SDK
            // also takes "group_" ids.
            callback.onSuccess(me.conversation(conversationID.substring(4)));
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            V2TIMConversation c = me.conversation(conversationID.substring(4));
            c.pinned = isPinned;
            IMServer.changed(IMServer.loginUser, c, false);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            me.conversations.remove(conversationID.substring(4));
            IMServer.changed(IMServer.loginUser, null, false);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
