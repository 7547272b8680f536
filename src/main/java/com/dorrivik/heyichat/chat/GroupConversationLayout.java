/*
 * A RelativeLayout implementing the TUIKit conversation-layout interface. It inflates a layout
 * holding a ConversationListLayout and a header container, and forwards conversation operations to
 * a ConversationPresenter. setPresenter must be called before initDefault, since initDefault
 * raises the header extension, enables the folded style and links the adapter to the presenter
 * only when one is present. Every forwarding method does nothing while the presenter is null.
 */
package com.dorrivik.heyichat.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrivik.heyichat.R;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.IConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.IConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class GroupConversationLayout extends RelativeLayout implements IConversationLayout {
    private ConversationListLayout mConversationList;
    private ConversationPresenter presenter;
    private ViewGroup headerContainer;

    public GroupConversationLayout(Context context) {
        super(context);
        // All three constructors inflate the same layout, so the list and header views exist
        // before any setter runs.
        init();
    }

    public GroupConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        // This null check matters only if findViewById found no conversation_list view during
        // init.
        if (mConversationList != null) {
            mConversationList.setPresenter(presenter);
        }
    }

    private void init() {
        // Inflates into this view itself, so the ids below are looked up among its new children.
        inflate(getContext(), R.layout.group_conversation_layout, this);
        mConversationList = findViewById(R.id.conversation_list);
        headerContainer = findViewById(R.id.headerContainer);
    }

    public void initDefault() {
        // Each call creates a new adapter and hands it to both the list and the presenter.
        ConversationListAdapter adapter = new ConversationListAdapter();

        if (presenter != null) {
            initHeaderView();
            adapter.setShowFoldedStyle(true);
        }
        mConversationList.setAdapter((IConversationListAdapter) adapter);
        if (presenter != null) {
            presenter.setAdapter(adapter);
        }
        mConversationList.loadConversation();
    }

    public void initHeaderView() {
        // Asks TUICore for extensions registered under this id to populate headerContainer; the
        // null argument passes no parameters.
        TUICore.raiseExtension("TUIConversationListHeaderClassicID",
                headerContainer, null);
    }

    @Override
    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    @Override
    public void setConversationTop(ConversationInfo conversation, IUIKitCallback callBack) {
        if (presenter != null) {
            presenter.setConversationTop(conversation, callBack);
        }
    }

    @Override
    public void deleteConversation(ConversationInfo conversation) {
        if (presenter != null) {
            presenter.deleteConversation(conversation);
        }
    }

    @Override
    public void clearConversationMessage(ConversationInfo conversationInfo) {
        if (presenter != null) {
            presenter.clearConversationMessage(conversationInfo);
        }
    }

    @Override
    public void markConversationHidden(ConversationInfo conversationInfo) {
        if (presenter != null) {
            // The flag is fixed to true, so this method can only hide a conversation, never unhide
            // it.
            presenter.markConversationHidden(conversationInfo, true);
        }
    }

    @Override
    public void markConversationUnread(ConversationInfo conversationInfo, boolean isSupport) {
        if (presenter != null) {
            presenter.markConversationUnread(conversationInfo, isSupport);
        }
    }

    @Override
    public void hideFoldedItem(boolean isHidden) {
        if (presenter != null) {
            presenter.hideFoldItem(isHidden);
        }
    }

    @Override
    public void clearUnreadStatusOfFoldItem() {
        if (presenter != null) {
            // Passing false clears the fold item's unread mark.
            presenter.setUnreadStatusOfFoldItem(false);
        }
    }

    @Override
    public TitleBarLayout getTitleBar() {
        // No title bar is provided; callers get null.
        return null;
    }

    @Override
    public void setParentLayout(Object parent) {

    }
}
