// Stand-in for the Tencent IM SDK entry point, backed by the in-process IMServer.
package com.tencent.imsdk.v2;

/**
 * login here takes no userSig, unlike the SDK's login(userID, userSig, callback).
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMFriendshipManager FRIENDS = new V2TIMFriendshipManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDS;
    }

    public void login(String userID, V2TIMCallback callback) {
        IMServer.login(userID);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        IMServer.logout();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        IMServer.sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        IMServer.sdkListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return IMServer.send(MESSAGES.createTextMessage(text), userID, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me == null) {
            return;
        }
        // Copies all four fields, so one left unset in info overwrites the stored value; the SDK
        // changes only fields that were set.
        me.profile.nickname = info.nickname;
        me.profile.faceUrl = info.faceUrl;
        me.profile.selfSignature = info.selfSignature;
        me.profile.allowType = info.allowType;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
