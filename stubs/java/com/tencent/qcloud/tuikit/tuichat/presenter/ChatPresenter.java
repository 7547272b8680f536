// Stand-in for TUIKit's chat presenter: the open chat's messages (history, sent, received).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatPresenter {
    public interface TypingListener {
        void onTyping(int status);
    }

    protected final List<TUIMessageBean> messages = new ArrayList<>();
    protected ChatInfo chatInfo;
    protected TypingListener typingListener;
    protected RecyclerView.Adapter<?> adapter;

    /** Loads the chat's history (the last 100 messages). */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 100, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (V2TIMMessage m : list) {
                    messages.add(toBean(m));
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setTypingListener(TypingListener listener) {
        typingListener = listener;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    public void addMessageInfo(TUIMessageBean bean) {
        messages.add(bean);
        if (adapter != null) {
            adapter.notifyItemInserted(messages.size() - 1);
        }
    }

    public void sendMessage(V2TIMMessage message) {
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, null);
        addMessageInfo(toBean(message));
    }

    public static TUIMessageBean toBean(V2TIMMessage m) {
        // Only location and image elements get their own bean class in this stub; text, sound,
        // video, file and all other element types become a plain TUIMessageBean, whereas TUIKit
        // builds a matching bean subclass for each of those types.
        TUIMessageBean bean = m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION ? new LocationMessageBean()
                : m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ? new ImageMessageBean() : new TUIMessageBean();
        bean.setId(m.getMsgID());
        bean.setStatus(m.getStatus());
        bean.setV2TIMMessage(m);
        return bean;
    }
}
