// Stand-in for TUIKit's conversation screen contract.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface IConversationLayout {
    View getConversationList();

    void setConversationTop(ConversationInfo conversation, IUIKitCallback callBack);

    void deleteConversation(ConversationInfo conversation);

    void clearConversationMessage(ConversationInfo conversation);

    void markConversationHidden(ConversationInfo conversation);

    void markConversationUnread(ConversationInfo conversationInfo, boolean markUnread);

    void hideFoldedItem(boolean isHidden);

    void clearUnreadStatusOfFoldItem();

    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);
}
