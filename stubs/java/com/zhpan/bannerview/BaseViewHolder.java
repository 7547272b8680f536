// Stand-in for BannerViewPager's page holder.
package com.zhpan.bannerview;

import android.view.View;

/**
 * Unlike the library, not a RecyclerView.ViewHolder.
 */
public class BaseViewHolder<T> {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
