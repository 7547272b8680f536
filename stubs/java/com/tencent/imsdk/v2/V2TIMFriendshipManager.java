// Stand-in for the Tencent IM SDK friendship manager (friends with remarks, blacklist).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Except getBlackList, answers synchronously before returning, where the SDK answers later on the
 * main thread.
 */
public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            // Makes the friendship at once, both ways for a two-way request, with none of the
            // SDK's checks of the target's allowType or approval.
            me.friends.putIfAbsent(application.userID, null);
            if (application.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) {
                IMServer.account(application.userID).friends.putIfAbsent(IMServer.loginUser, null);
            }
            callback.onSuccess(new V2TIMFriendOperationResult(application.userID));
        }
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me == null) {
            return;
        }
        if (!me.friends.containsKey(info.userID)) {
            IMServer.fail(callback, 30001, "not a friend");
            return;
        }
        me.friends.put(info.userID, info.friendRemark);
        IMServer.changed(IMServer.loginUser, me.conversations.get(info.userID), false);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Answers after the call returns, on the main thread, as the SDK does. */
    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me != null) {
            List<V2TIMFriendInfo> list = new ArrayList<>();
            for (String id : me.blackList) {
                V2TIMFriendInfo info = new V2TIMFriendInfo();
                info.userID = id;
                list.add(info);
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
        }
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        black(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        black(userIDList, false, callback);
    }

    private void black(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        IMServer.Account me = IMServer.self(callback);
        if (me == null) {
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            if (add) {
                me.blackList.add(id);
            } else {
                me.blackList.remove(id);
            }
            results.add(new V2TIMFriendOperationResult(id));
        }
        if (callback != null) {
            callback.onSuccess(results);
        }
    }
}
