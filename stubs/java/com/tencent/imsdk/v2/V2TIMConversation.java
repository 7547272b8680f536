// Stand-in for the Tencent IM SDK C2C conversation of the logged-in user with one other user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    final IMServer.Account owner;
    final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    V2TIMMessage lastMessage;
    int unreadCount;
    boolean pinned;
    final List<String> groups = new ArrayList<>();

    V2TIMConversation(IMServer.Account owner, String userID) {
        this.owner = owner;
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /** The owner's remark for the other user, else that user's nickname, else the user id. */
    public String getShowName() {
        String remark = owner.friends.get(userID), nick = IMServer.account(userID).profile.nickname;
        return remark != null && !remark.isEmpty() ? remark : nick != null && !nick.isEmpty() ? nick : userID;
    }

    public String getFaceUrl() {
        return IMServer.account(userID).profile.faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }
}
