// Stand-in for TUIKit's IM conversation -> row data conversion.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> list) {
        List<ConversationInfo> out = new ArrayList<>();
        for (V2TIMConversation c : list) {
            ConversationInfo info = new ConversationInfo();
            info.setConversationId(c.getConversationID());
            info.setConversation(c);
            info.setLastMessage(c.getLastMessage());
            info.setLastMessageTime(c.getLastMessage() == null ? 0 : c.getLastMessage().getTimestamp());
            info.setIconPath(c.getFaceUrl());
            info.setTitle(c.getShowName());
            info.setUnRead(c.getUnreadCount());
            // Only the user id is read and setGroup is never called, so every row is treated as a
            // one-to-one chat. TUIKit's converter also marks and fills group conversations.
            info.setId(c.getUserID());
            info.setTop(c.isPinned());
            info.setIconUrlList(Collections.singletonList(c.getFaceUrl()));
            out.add(info);
        }
        return out;
    }
}
