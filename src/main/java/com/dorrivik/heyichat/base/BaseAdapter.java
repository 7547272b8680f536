/*
 * Holds a list of items and binds each position through a subclass method that receives the row's
 * ViewBinding and item, forwarding row taps to an optional listener. loadData replaces the list
 * and addData appends, and each change triggers a full data-set notification.
 */
package com.dorrivik.heyichat.base;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends ViewBinding> extends RecyclerView.Adapter<BaseAdapter<T, VH>.BaseViewHolder> {
    protected ArrayList<T> data = new ArrayList<>();
    public Context context;

    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView does not reuse
        // a holder across positions.
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // context stays null until the first row is bound and is refreshed from each bound row.
        context = holder.itemView.getContext();
        // A position past the end passes a null bean; with getItemCount equal to data.size() this
        // happens only if a subclass reports more rows.
        if (position >= data.size()) {
            onBindViewHolder(position, holder.binding, null);
        } else {
            onBindViewHolder(position, holder.binding, data.get(position));
        }
        // The click listener captures the position at bind time and the holder's own binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItem(holder.binding, position);
                }
            }
        });
    }

    protected abstract void onBindViewHolder(int position, VH binding, T bean);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public VH binding;
        public CountDownTimer countDownTimer;

        public BaseViewHolder(VH vh) {
            super(vh.getRoot());
            binding = vh;
        }
    }

    public void loadData(List<T> list) {
        // Null clears the list; a non-null list clears, notifies, then copies the new items in
        // before notifying again.
        if (list == null) {
            data.clear();
        } else {
            data.clear();
            notifyDataSetChanged();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // A null list is ignored and no notification is sent.
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setItemListener(onItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface onItemListener<VH> {
        public void onItem(VH binding, int position);
    }

    private onItemListener itemListener;
}
