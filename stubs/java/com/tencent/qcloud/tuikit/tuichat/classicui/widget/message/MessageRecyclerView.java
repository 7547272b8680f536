// Stand-in for TUIKit's message list: the presenter's messages, one holder per row.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class MessageRecyclerView extends RecyclerView {
    private ChatPresenter presenter;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        setAdapter(new Adapter<MessageBaseHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Each row's view type is its position, so onCreateViewHolder reads the view type
                // as a message index and no holder is shared between rows; the real TUIKit keys
                // view types by message type.
                return position;
            }

            @Override
            public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int position) {
                return ClassicUIService.createHolder(parent, presenter.getMessages().get(position));
            }

            @Override
            public void onBindViewHolder(MessageBaseHolder holder, int position) {
                holder.layoutViews(presenter.getMessages().get(position), position);
            }

            @Override
            public int getItemCount() {
                return presenter.getMessages().size();
            }
        });
        presenter.setAdapter(getAdapter());
    }

    // The presenter updates this list (and reads new messages as read) only while it is shown.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.setAdapter(getAdapter());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.setAdapter(null);
        }
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
