package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class IconFrameBean implements Serializable {
    /**
     * now : 0
     * price : 100
     * sort :
     * count : 0天
     * balance : 0
     * sum : 0
     * money : 0
     * name : 诺诺
     * icon :
     * content : 期限：7天
     * id : 0_7
     * status : 1
     * today : 0
     * type :
     */

    public String now;
    /**
     * Numbers arrive as text, and the sample count is "0天", so parse before doing arithmetic.
     */
    public String price;
    public String sort;
    public String count;
    public String balance;
    public String sum;
    public String money;
    public String name;
    public String icon;
    public String content;
    public String id;
    public String status;
    public String today;
    public String type;
}
