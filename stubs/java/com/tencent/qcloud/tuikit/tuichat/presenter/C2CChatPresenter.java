// Stand-in for TUIKit's one-to-one chat presenter: shows and reads the partner's new messages,
// empties the list when the history is cleared.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class C2CChatPresenter extends ChatPresenter {
    public C2CChatPresenter() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (adapter != null && chatInfo != null && chatInfo.getId().equals(msg.getUserID())) {
                    addMessageInfo(toBean(msg));
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(msg.getUserID(), null);
                }
            }
        });
        TUICore.registerEvent("eventUser", "eventSubKeyC2CClearMessage", (key, subKey, param) -> {
            if (chatInfo != null && chatInfo.getId().equals(param.get("friendId"))) {
                messages.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
