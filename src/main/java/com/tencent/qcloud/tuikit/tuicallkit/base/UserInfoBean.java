/*
 * Holds one user's profile as public String fields with no behavior, and is Serializable so an
 * instance can travel whole through Java serialization.
 */
package com.tencent.qcloud.tuikit.tuicallkit.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it and breaks deserializing older copies.
 */
public class UserInfoBean implements Serializable {

    public String uid;
    public String phone;
    public String name;
    public String pic;
    public String icon;
    public String weChatNum;
    public String weChatUnlock;
    public String phoneUnlock;
    public String birthday;
    public String gander;
    /**
     * Numeric-looking values are kept as text, so callers must parse them and handle null, every
     * unset field's default.
     */
    public String age;
    public String income;
    public String province;
    public String city;
    public String occupation;
    public String isReal;
    public String idNum;
    public String weChatTp;
    public String phoneTp;
    public String tp;
    public String weight;
    public String height;
    public String isFreeze;
    public String freezeDays;
    public String signature;
    public String isVoice;
    public String freeVoice;
    public String isVideo;
    public String freeVideo;
    public String freeTalk;
    public String isAccost;
    public String isRecommend;
    public String logoutTime;
    public String qqOpenId;
    public String unionId;
    public String id;
    /**
     * Coordinates are strings too; nothing here checks their format or range.
     */
    public String longitude;
    public String latitude;
    public String isOnline;
    public String isFocus;
    public String isSign;
    public String isComplete;
    public String funsCount;
    public String focusCount;
    public String talkCount;
    public String clickCount;
    public String inviteUrl;
    public String balance;
    public String isEdit;
    public String county;
    public String isBand;
    public String invitePic;
    public String inviterId;
    public String iconFrame;
    public String background;
}
