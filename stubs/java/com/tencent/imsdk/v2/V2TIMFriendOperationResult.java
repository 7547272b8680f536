// Stand-in for the Tencent IM SDK friend operation result.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    final String userID;

    V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
