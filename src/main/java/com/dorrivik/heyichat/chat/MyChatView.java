/*
 * Builds the chat screen in code as a vertical LinearLayout of five kit widgets, created once in
 * the constructor and exposed through getters. setPresenter hands one ChatPresenter to both the
 * message list and the input view, so both act on the same chat. setChatInfo stores the chat and
 * writes its name into the title bar. The typing listener later swaps that name for a typing
 * notice and back.
 */
package com.dorrivik.heyichat.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * The chat screen, top to bottom: title bar, partner notice, custom notice area (hidden until
 * used), messages and input.
 */
public class MyChatView extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final FrameLayout customView;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    /**
     * This is null until setChatInfo runs. The typing listener reads it for the name, so
     * setChatInfo must run before any typing status other than 1 arrives.
     */
    private ChatInfo chatInfo;

    // Status 1 means the partner is typing; the title shows the chat name otherwise.
    public ChatPresenter.TypingListener mTypingListener = new ChatPresenter.TypingListener() {
        @Override
        public void onTyping(int status) {
            titleBar.getMiddleTitle().setText(status == 1 ? "对方正在输入..." : chatInfo.getChatName());
        }
    };

    public MyChatView(Context context) {
        this(context, null);
    }

    public MyChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new NoticeLayout(context);
        customView = new FrameLayout(context);
        // GONE means the area takes no height until a caller fills it and makes it visible.
        customView.setVisibility(GONE);
        messageLayout = new MessageRecyclerView(context);
        inputLayout = new InputView(context);
        addView(titleBar);
        addView(noticeLayout);
        addView(customView);
        // A height of 0 with weight 1 gives the list all the space left after the other children,
        // which keeps the input view at the bottom.
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout);
    }

    public void setPresenter(ChatPresenter presenter) {
        messageLayout.setPresenter(presenter);
        inputLayout.setChatPresenter(presenter);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        // Jumps the message list to its last item once the chat is known.
        scrollToEnd();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public FrameLayout getCustomView() {
        return customView;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }
}
