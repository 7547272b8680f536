/*
 * Builds the list view in code rather than from a layout: a GroupConversationLayout given a fresh
 * ConversationPresenter and then initDefault. The kit adapter's listener is then replaced, so a
 * tap on a row goes to ActivityUtil.startConversation.
 */
package com.dorrivik.heyichat.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.util.ActivityUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;

/**
 * The messages tab's conversation list: every IM conversation; a row opens its chat.
 */
public class MyConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GroupConversationLayout layout = new GroupConversationLayout(getContext());
        // Each view creation gets a new presenter, and it is set before initDefault runs so the
        // layout starts with it.
        layout.setPresenter(new ConversationPresenter());
        layout.initDefault();
        ((ConversationListAdapter) layout.getConversationList().getAdapter()).setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Passes the conversation's id, title and icon path; nothing else from
                // ConversationInfo reaches the chat.
                ActivityUtil.startConversation(getContext(), conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getIconPath());
            }

            // Long presses and list changes are left unhandled, so this listener reacts only to
            // taps.
            @Override
            public void OnItemLongClick(View view, ConversationInfo conversationInfo) {

            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {

            }
        });
        return layout;
    }
}
