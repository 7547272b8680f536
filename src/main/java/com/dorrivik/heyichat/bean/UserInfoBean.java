/*
 * Serializable user profile in which every field is a String. Numeric values such as age, height,
 * balance, income and coordinates, and flags such as isOnline, isFreeze or isReal, arrive as text.
 * Callers must parse or compare them as strings. userSig is the only field with its own note.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    public String id;
    public String uid;
    public String name;
    public String phone;
    public String phoneTp;
    public String age;
    public String birthday;
    public String height;
    public String weight;
    public String icon;
    public String pic;
    public String background;
    public String funsCount;
    public String focusCount;
    public String clickCount;
    /**
     * Flags are strings, so checks must use equals rather than ==.
     */
    public String isVideo;
    public String isVoice;
    public String freeVideo;
    public String freeVoice;
    public String freeTalk;
    public String isRecommend;
    public String isSign;
    public String isComplete;
    public String isEdit;
    public String isOnline;
    public String isFreeze;
    public String logoutTime;
    public String signature;
    public String occupation;
    public String gander;
    public String talkCount;
    public String iconFrame;
    public String isAccost;
    public String unionId;
    public String inviterId;
    public String inviteUrl;
    public String qqOpenId;
    public String invitePic;
    public String weChatTp;
    public String weChatNum;
    public String weChatUnlock;
    public String phoneUnlock;
    public String isReal;
    public String tp;
    /**
     * Coordinates are strings; a null or empty value throws if parsed directly to a number.
     */
    public String longitude;
    public String latitude;
    public String city;
    public String isFocus;
    /**
     * balance and income must be parsed before any numeric comparison or arithmetic.
     */
    public String balance;
    public String isBand;
    public String province;
    public String county;
    public String income;
    public String freezeDays;
    public String idNum;
    /** Own profile only: the IM ticket that the server signs for this user. */
    public String userSig;
}
