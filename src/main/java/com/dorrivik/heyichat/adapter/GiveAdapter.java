/*
 * Shows VisitorBean rows with a checkbox and reports each checkbox click to an optional
 * onCheckListener, passing the row index and its binding. Only the row whose index was clicked
 * last is drawn checked. The type string chooses which user in the bean supplies the name, head
 * image and frame.
 */
package com.dorrivik.heyichat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.ItemGiveBinding;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class GiveAdapter extends BaseAdapter<VisitorBean, ItemGiveBinding> {

    // selects which user of the item is shown
    private String type;

    public GiveAdapter(String type) {
        this.type = type;
    }

    /**
     * Index of the last clicked checkbox; -1 means no row has been clicked yet. It is read only
     * while a row is being bound.
     */
    private int lastPos = -1;


    @Override
    protected void onBindViewHolder(int position, ItemGiveBinding binding, VisitorBean bean) {

        // Unchecked first because a recycled view can carry a checked state from another row.
        binding.ckb.setChecked(false);

        if (position == lastPos) {
            binding.ckb.setChecked(true);
        }

        binding.ckb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is recorded before the listener is called, and the listener is
                // skipped when none has been set.
                lastPos = position;
                if (checkListener != null) {
                    checkListener.onItem(position, binding);
                }
            }
        });

        // Type "2" reads beU, while "1" and "3" both read u. The user is fetched from getData() at
        // this position rather than from the bean parameter.
        UserInfoBean userInfoBean = null;
        if (TextUtils.equals("2", type)) {
            userInfoBean = getData().get(position).beU;
        } else if (TextUtils.equals("3", type)) {
            userInfoBean = getData().get(position).u;
        } else if (TextUtils.equals("1", type)) {
            userInfoBean = getData().get(position).u;
        }

        binding.nickName.setText(userInfoBean.name);
        GlideUtil.loadImg(context, userInfoBean.icon, binding.headImg, R.mipmap.ic_head);
        GlideUtil.loadImg(context, userInfoBean.iconFrame, binding.iconFrame, 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BaseViewHolder(ItemGiveBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    private onCheckListener checkListener;

    public interface onCheckListener {
        void onItem(int pos, ItemGiveBinding binding);
    }

    public void setCheckListener(onCheckListener checkListener) {
        this.checkListener = checkListener;
    }

}
