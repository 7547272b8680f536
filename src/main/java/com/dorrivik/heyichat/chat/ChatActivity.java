package com.dorrivik.heyichat.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * Hosts the one-to-one chat with the ChatInfo of extra "chatInfo" (see ActivityUtil.startConversation).
 */
public class ChatActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state: a restored chat fragment would have no presenter.
        super.onCreate(null);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        MyC2CChatFragment fragment = new MyC2CChatFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("chatInfo", chatInfo);
        fragment.setArguments(arguments);
        // The fragment's initView uses the presenter, so it is set before the view is created.
        fragment.setPresenter(new C2CChatPresenter());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }
}
