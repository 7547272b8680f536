// Stand-in for TUIKit's conversation list adapter: name, time, last message, unread badge.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.IConversationListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> implements IConversationListAdapter {
    public List<ConversationInfo> mDataSource = new ArrayList<>();
    private OnConversationAdapterListener listener;

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, time, message;
        final UnreadCountTextView unread;

        Holder(LinearLayout row) {
            super(row);
            Context c = row.getContext();
            title = new TextView(c);
            title.setTextSize(16);
            title.setTextColor(0xFF333333);
            time = new TextView(c);
            message = new TextView(c);
            message.setSingleLine(true);
            unread = new UnreadCountTextView(c);
            row.addView(line(title, time));
            row.addView(line(message, unread));
        }

        private static LinearLayout line(TextView main, TextView side) {
            LinearLayout line = new LinearLayout(main.getContext());
            line.addView(main, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            line.addView(side);
            return line;
        }
    }

    // Nothing is folded here.
    public void setShowFoldedStyle(boolean showFoldedStyle) {
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public void onConversationChanged(List<ConversationInfo> dataSource) {
        if (listener != null) {
            listener.onConversationChanged(dataSource);
        }
    }

    /** Shows the given list itself (later changes to it show after the next notify). */
    @Override
    public void onDataSourceChanged(List<ConversationInfo> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    public void onItemRangeChanged(int startPosition, int count) {
        notifyItemRangeChanged(startPosition, count);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ConversationInfo info = mDataSource.get(position);
        holder.itemView.setBackgroundColor(info.isTop() ? 0xFFF0F0F0 : 0xFFFFFFFF);
        holder.title.setText(info.getTitle());
        // The time is always shown with this fixed month-day hour-minute pattern. TUIKit's own
        // adapter formats it relative to the current time instead.
        holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessageTime() * 1000)));
        holder.message.setText(TUIMessageBean.describe(info.getLastMessage()));
        holder.unread.setText(String.valueOf(info.getUnRead()));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.OnItemLongClick(v, info);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }
}
