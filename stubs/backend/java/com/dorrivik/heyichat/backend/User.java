// Stand-in backend (see BackendServer): one account. Non-transient fields are sent as the app's
// UserInfoBean; transient ones are the server's own state of this user.
package com.dorrivik.heyichat.backend;

import com.google.gson.JsonObject;

import java.util.*;

class User {
    String id, name = "", phone = "", gander = "", birthday = "2000-01-01", height = "", weight = "", icon = "",
            pic = "", background = "", signature = "", occupation = "", income = "", city = "", province = "",
            county = "", iconFrame = "", weChatNum = "", weChatTp = "100", phoneTp = "100", isEdit = "0",
            isBand = "1", isReal = "0", unionId = "", qqOpenId = "", inviterId = "", isRecommend = "0";
    Double longitude, latitude;

    transient String password, inviteCode, realName, idCard, signDay = "";
    transient String isRing = "1", isNotice = "1", noticeTime = "";
    transient long balance, lastSeen, lastBeat, onlineMs;
    transient boolean alwaysOnline;
    /** other user id → time of the follow / block / latest visit of that user to this one */
    transient final Map<String, Long> following = new LinkedHashMap<>(), blocked = new LinkedHashMap<>(),
            visitors = new LinkedHashMap<>();
    /** "kind@yyyy-MM-dd" → task progress (minutes or items) */
    transient final Map<String, Long> counters = new HashMap<>();
    transient final Set<String> accosted = new HashSet<>(), readNotices = new HashSet<>(), claims = new HashSet<>();
    /** other user id → remark / per-contact isNotice */
    transient final Map<String, String> remarks = new HashMap<>(), mutes = new HashMap<>();
    transient final List<JsonObject> ledger = new ArrayList<>(), banks = new ArrayList<>(), frames = new ArrayList<>(),
            commissions = new ArrayList<>(), notices = new ArrayList<>();
}
