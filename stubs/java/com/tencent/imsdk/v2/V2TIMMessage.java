// Stand-in for the Tencent IM SDK message (text, image, location; cloud custom data), one side's copy.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID, userID, cloudCustomData;
    boolean self;
    long timestamp, seq;
    int status = V2TIM_MSG_STATUS_SENDING;
    final int elemType;
    final String content;
    final double longitude, latitude;

    V2TIMMessage(int elemType, String content, double longitude, double latitude) {
        this.elemType = elemType;
        this.content = content;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** The copy kept by the other side of the conversation. */
    V2TIMMessage copyFor(String peer, boolean self) {
        V2TIMMessage m = new V2TIMMessage(elemType, content, longitude, latitude);
        m.msgID = msgID;
        m.cloudCustomData = cloudCustomData;
        m.timestamp = timestamp;
        m.seq = seq;
        m.status = status;
        m.userID = peer;
        m.self = self;
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    /** The other user of the C2C conversation this message is in. */
    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    /** The text, the image path or the location description. */
    public String getContent() {
        return content;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }
}
