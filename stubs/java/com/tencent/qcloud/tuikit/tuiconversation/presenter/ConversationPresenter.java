// Stand-in for TUIKit's conversation list presenter: every conversation of the logged-in user,
// kept current from the IM conversation events.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationPresenter {
    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListAdapter adapter;

    public ConversationPresenter() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                merge(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                merge(conversationList);
            }
        });
        TUICore.registerEvent("eventUser", "eventSubKeyC2CClearMessage", (key, subKey, param) -> loadConversation());
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadConversation() {
        // This asks for every conversation in one call from offset 0. TUIKit's presenter loads the
        // list in pages, using the next sequence each result returns.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                data.clear();
                data.addAll(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
                show();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Changed conversations go first among equal times (times are in seconds). */
    private void merge(List<V2TIMConversation> conversations) {
        for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(conversations)) {
            data.removeIf(old -> old.getConversationId().equals(info.getConversationId()));
            data.add(0, info);
        }
        show();
    }

    private void show() {
        Collections.sort(data);
        if (adapter != null) {
            adapter.onDataSourceChanged(data);
        }
    }

    public void setConversationTop(ConversationInfo conversation, IUIKitCallback callBack) {
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), !conversation.isTop(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError("TUIConversation", code, desc);
                }
            }
        });
    }

    public void deleteConversation(ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
        markConversationHidden(conversation, true);
    }

    public void clearConversationMessage(ConversationInfo conversation) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(conversation.getId(), null);
        markConversationHidden(conversation, true);
    }

    /** Hidden from this list until the conversation changes again. */
    public void markConversationHidden(ConversationInfo conversation, boolean isHidden) {
        if (isHidden) {
            data.removeIf(old -> old.getConversationId().equals(conversation.getConversationId()));
            show();
        }
    }

    /** Only reading is supported here: false marks the conversation read. */
    public void markConversationUnread(ConversationInfo conversation, boolean markUnread) {
        if (!markUnread) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getId(), null);
        }
    }

    // Nothing is folded here.
    public void hideFoldItem(boolean isHidden) {
    }

    public void setUnreadStatusOfFoldItem(boolean unread) {
    }
}
