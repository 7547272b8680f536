/*
 * Serializable visit or transaction record carrying up to three UserInfoBean profiles, in visitor,
 * u and beU, with string type, money and timestamps.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class VisitorBean implements Serializable {

    public String type;
    public String io;
    public UserInfoBean visitor;
    public UserInfoBean u;
    public String money;
    public String name;
    public String visitTime;
    public UserInfoBean beU;
    public String updateDate;
    public String createDate;
}
