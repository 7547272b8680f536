/*
 * Lists map POI results, each with its title and an address line joined from city, district and
 * snippet, and marks one row with an image; the marked index lives in lastPos and is set from
 * outside through setLastPos.
 */
package com.dorrivik.heyichat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.databinding.ItemLocationBinding;

public class LocationAdapter extends BaseAdapter<PoiItem, ItemLocationBinding> {

    /**
     * Index of the row that shows the marker; -1 matches no position, so no row is marked until a
     * caller sets it.
     */
    private int lastPos = -1;

    public int getLastPos() {
        return lastPos;
    }

    /**
     * Only stores the index; a row reflects it the next time it is bound.
     */
    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    @Override
    protected void onBindViewHolder(int position, ItemLocationBinding binding, PoiItem bean) {
        binding.text.setText(bean.getTitle());
        binding.text2.setText(bean.getCityName() + bean.getAdName() + bean.getSnippet());
        // Hidden first so a recycled row that was marked before loses the marker unless it is at
        // the selected position.
        binding.image.setVisibility(View.GONE);
        if (position == lastPos) {
            binding.image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
