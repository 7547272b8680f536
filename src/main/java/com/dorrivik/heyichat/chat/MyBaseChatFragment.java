package com.dorrivik.heyichat.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.R;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * Base of the chat fragments: inflates chat_fragment, whose chat_layout is the MyChatView.
 */
public abstract class MyBaseChatFragment extends Fragment {
    protected View baseView;
    protected MyChatView chatView;
    protected TitleBarLayout titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return baseView;
    }

    /**
     * Subclasses call this first: it sets chatView and titleBar and adds the app's notice and
     * input actions (ChatLayoutSetting) to the new chat view.
     */
    protected void initView() {
        chatView = baseView.findViewById(R.id.chat_layout);
        titleBar = chatView.getTitleBar();
        new ChatLayoutSetting(getContext()).customizeChatLayout(chatView);
    }

    public abstract ChatPresenter getPresenter();

    public abstract ChatInfo getChatInfo();
}
