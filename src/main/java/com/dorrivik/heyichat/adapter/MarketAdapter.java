/*
 * Lists IconFrameBean items with name and icon, and makes each row act in one of two ways
 * depending on its price. An empty price means the item can be used now: tapping the text reports
 * the row position to comentLister. A priced item shows its diamond cost, and tapping the image
 * opens BuyHeadImgDialog, whose callback either opens GiveActivity for this item or reports the
 * position to comentLister. The listener is set through setComentLister and may be null, in which
 * case the reports are dropped.
 */
package com.dorrivik.heyichat.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.databinding.ItemMarketBinding;
import com.dorrivik.heyichat.dialog.BuyHeadImgDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.ui.mine.GiveActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

public class MarketAdapter extends BaseAdapter<IconFrameBean, ItemMarketBinding>{

    private ComentLister comentLister;

    @Override
    protected void onBindViewHolder(int position, ItemMarketBinding binding, IconFrameBean bean) {
        if (TextUtils.isEmpty(bean.price)){
            binding.text.setText("立即使用");
            binding.text.setTextColor(Color.parseColor("#1BD584"));
            // This branch clears the image click and the other branch clears the text click
            // because rows are recycled: a row that switched branches would otherwise keep the
            // handler from the item it showed before.
            binding.image.setOnClickListener(null);
            binding.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comentLister != null){
                        // The position is sent as a string, for example row 3 sends "3", and the
                        // listener must map it back to an item.
                        comentLister.channgeStr(position+"");
                    }
                }
            });
        }else {
            binding.text.setText("钻石"+bean.price);
            binding.text.setTextColor(Color.parseColor("#666666"));
            binding.text.setOnClickListener(null);
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BuyHeadImgDialog(context,bean,new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            // The dialog sends "1" to give the item away, and GiveActivity then
                            // receives the item's id and name as extras.
                            if (TextUtils.equals("1",str)){//赠送
                                Intent intent = new Intent(context, GiveActivity.class);
                                intent.putExtra("id",bean.id);
                                intent.putExtra("name",bean.name);
                                ActivityUtil.startActivity(context,intent);
                            }else if (TextUtils.equals("2",str)){
                                if (comentLister != null){
                                    comentLister.channgeStr(position+"");
                                }
                            }
                        }
                    }).show();
                }
            });
        }
        binding.tagTv.setText(bean.name);
        // The icon loads in both branches, with R.mipmap.bg_zs passed as the extra drawable
        // resource.
        GlideUtil.loadImg(context,bean.icon,binding.image, R.mipmap.bg_zs);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemMarketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setComentLister(ComentLister comentLister) {
        this.comentLister = comentLister;
    }


}
