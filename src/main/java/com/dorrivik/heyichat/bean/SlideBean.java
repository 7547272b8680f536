package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class SlideBean implements Serializable {
    /**
     * apk :
     * content : 您有一条新的消息
     * count : 0
     * id : 2
     * isFocus :
     * isNotice : 1
     * isRead :
     * isReal :
     * isRing : 1
     * name :
     * noticeTime :
     * pic :
     * remark :
     * status :
     * title :
     * version : 45
     */

    public String apk;
    /**
     * Counts and flags such as isRead and isRing are strings. The sample shows an empty string
     * where a value is unset.
     */
    public String content;
    public String count;
    public String createDate;
    public String id;
    public String isFocus;
    public String isNotice;
    public String isRead;
    public String isReal;
    public String isRing;
    public String name;
    public String noticeTime;
    public String pic;
    public String remark;
    public String status;
    public String title;
    public String version;

}
