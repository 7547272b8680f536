// Stand-in for the IM service behind the SDK: every account's conversations, friends, blacklist,
// receive options and profile, in this process; the logged-in user's listeners hear what reaches them.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMServer {
    static final class Account {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, V2TIMConversation> conversations = new HashMap<>();
        /** Friend id -> remark. */
        final Map<String, String> friends = new HashMap<>();
        final Set<String> blackList = new LinkedHashSet<>();
        final Map<String, Integer> recvOpt = new HashMap<>();

        V2TIMConversation conversation(String peer) {
            return conversations.computeIfAbsent(peer, k -> new V2TIMConversation(this, k));
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> messageListeners = new CopyOnWriteArrayList<>();
    static String loginUser;
    private static long seq, lastTotalUnread = -1;

    private IMServer() {
    }

    static Account account(String userID) {
        return accounts.computeIfAbsent(userID, k -> new Account());
    }

    /** The logged-in user's account; null (after telling the callback) when nobody is logged in. */
    static Account self(Object callback) {
        if (loginUser == null) {
            fail(callback, 6014, "not logged in");
            return null;
        }
        return account(loginUser);
    }

    static void fail(Object callback, int code, String desc) {
        if (callback instanceof V2TIMCallback) {
            ((V2TIMCallback) callback).onError(code, desc);
        } else if (callback instanceof V2TIMValueCallback) {
            ((V2TIMValueCallback<?>) callback).onError(code, desc);
        }
    }

    static void login(String userID) {
        loginUser = userID;
        lastTotalUnread = -1;
    }

    /** Listeners belong to the session that ends here. */
    static void logout() {
        loginUser = null;
        sdkListeners.clear();
        conversationListeners.clear();
        messageListeners.clear();
    }

    /**
     * The service's push when userID signs in on another device: the session here ends with
     * onKickedOffline. Like deliver, it stands for a second client that does not exist here.
     */
    public static void kickOffline(String userID) {
        if (userID.equals(loginUser)) {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onKickedOffline();
            }
        }
    }

    /** The service ends a session when its ticket runs out: onUserSigExpired at expiry. */
    public static void expireAt(String userID, long expiryMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (userID.equals(loginUser)) {
                for (V2TIMSDKListener l : sdkListeners) {
                    l.onUserSigExpired();
                }
            }
        }, Math.max(0, expiryMillis - System.currentTimeMillis()));
    }

    /**
     * The service's receive path: stores a message from fromUserID in toUserID's conversation with
     * the sender (unread), adds that conversation to the given conversation groups and, when toUserID
     * is logged in here, fires onRecvNewMessage and the conversation and unread listeners. Returns
     * false, storing nothing, when toUserID has blacklisted the sender. Listeners run on the
     * caller's thread: call it on the main thread.
     */
    public static boolean deliver(String fromUserID, String toUserID, V2TIMMessage msg, String... conversationGroups) {
        Account to = account(toUserID);
        if (to.blackList.contains(fromUserID)) {
            return false;
        }
        if (msg.msgID == null) {
            stamp(msg, fromUserID);
        }
        V2TIMMessage in = msg.copyFor(fromUserID, false);
        in.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversation c = to.conversation(fromUserID);
        boolean isNew = c.lastMessage == null;
        c.messages.add(in);
        c.lastMessage = in;
        c.unreadCount++;
        if (toUserID.equals(loginUser)) {
            for (V2TIMAdvancedMsgListener l : messageListeners) {
                l.onRecvNewMessage(in);
            }
        }
        changed(toUserID, c, isNew);
        for (String group : conversationGroups) {
            if (!c.groups.contains(group)) {
                c.groups.add(group);
                if (toUserID.equals(loginUser)) {
                    for (V2TIMConversationListener l : conversationListeners) {
                        l.onConversationsAddedToGroup(group, Collections.singletonList(c));
                    }
                }
            }
        }
        return true;
    }

    static void stamp(V2TIMMessage msg, String sender) {
        msg.msgID = sender + "-" + (++seq);
        msg.seq = seq;
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    /** Sends msg from the logged-in user; it lands in both sides' conversation, on the main thread as the SDK answers. */
    static String send(V2TIMMessage msg, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        Account me = self(callback);
        if (me == null) {
            return null;
        }
        if (msg.msgID == null) {
            stamp(msg, loginUser);
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> send(msg, receiver, callback));
            return msg.msgID;
        }
        msg.userID = receiver;
        msg.self = true;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversation c = me.conversation(receiver);
        boolean isNew = c.lastMessage == null;
        c.messages.add(msg);
        c.lastMessage = msg;
        changed(loginUser, c, isNew);
        if (deliver(loginUser, receiver, msg)) {
            if (callback != null) {
                callback.onSuccess(msg);
            }
        } else {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, 20007, "blacklisted by the receiver");
        }
        return msg.msgID;
    }

    /** Tells the owner's listeners (if the owner is logged in) that c changed; hidden while empty. */
    static void changed(String owner, V2TIMConversation c, boolean isNew) {
        if (!owner.equals(loginUser)) {
            return;
        }
        if (c != null && c.lastMessage != null) {
            List<V2TIMConversation> list = Collections.singletonList(c);
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) {
                    l.onNewConversation(list);
                } else {
                    l.onConversationChanged(list);
                }
            }
        }
        long total = totalUnread(account(owner));
        if (total != lastTotalUnread) {
            lastTotalUnread = total;
            for (V2TIMConversationListener l : conversationListeners) {
                l.onTotalUnreadMessageCountChanged(total);
            }
        }
    }

    /** Unread messages of every conversation that is not set to "receive without notice". */
    static long totalUnread(Account a) {
        long total = 0;
        for (V2TIMConversation c : a.conversations.values()) {
            if (a.recvOpt.getOrDefault(c.userID, V2TIMMessage.V2TIM_RECEIVE_MESSAGE) == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                total += c.unreadCount;
            }
        }
        return total;
    }

    /** Conversations with a message, in group (null: all), pinned first, then latest first. */
    static List<V2TIMConversation> list(Account a, String group) {
        List<V2TIMConversation> out = new ArrayList<>();
        for (V2TIMConversation c : a.conversations.values()) {
            if (c.lastMessage != null && (group == null || c.groups.contains(group))) {
                out.add(c);
            }
        }
        out.sort((x, y) -> x.pinned != y.pinned ? (x.pinned ? -1 : 1) : Long.compare(y.lastMessage.seq, x.lastMessage.seq));
        return out;
    }
}
