/*
 * Serializable feed post with text, media, city and flag fields held as strings, plus the poster's
 * profile in u.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class DynamicsBean implements Serializable {
    public String content;
    public String id;
    public String isLike;
    public String likeCount;
    public String createDate;
    public String pic;
    public String video;
    public String city;
    public userInfo u;
    public String isRecommend;
    public String isFocus;

    /**
     * Non-static inner class, so each instance is tied to an enclosing DynamicsBean; isOnline and
     * the numeric fields are strings.
     */
    public class userInfo implements Serializable {
        public String id;
        public String name;
        public String age;
        public String icon;
        public String height;
        public String iconFrame;
        public String isOnline;
    }
}
