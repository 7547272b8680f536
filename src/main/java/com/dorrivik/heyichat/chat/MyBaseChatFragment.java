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
     * Subclasses call this first; chatView and titleBar are set when it returns.
     */
    protected void initView() {
        chatView = baseView.findViewById(R.id.chat_layout);
        titleBar = chatView.getTitleBar();
    }

    public abstract ChatPresenter getPresenter();

    public abstract ChatInfo getChatInfo();
}
