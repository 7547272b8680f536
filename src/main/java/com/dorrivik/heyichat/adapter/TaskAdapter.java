/*
 * Lists reward tasks with a name, a progress line, the diamond reward and an action button whose
 * text and style follow the status code. Every button tap reports the row position to comentLister
 * as a string, whatever the status, so the listener decides whether to claim the reward or go to
 * the task.
 */
package com.dorrivik.heyichat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.databinding.ItemTaskBinding;
import com.dorrivik.heyichat.dialog.ComentLister;

public class TaskAdapter extends BaseAdapter<IconFrameBean, ItemTaskBinding>{

    private ComentLister comentLister;

    @Override
    protected void onBindViewHolder(int position, ItemTaskBinding binding, IconFrameBean bean) {
        binding.text1.setText(bean.name);
        // status "1" means finished but unclaimed, "2" means claimed, and any other value means
        // unfinished. sort "1" counts progress in items (条) and any other value counts minutes
        // (分钟). For example, status "2", sort "1" and now 5 give "进度：5条（已领取）".
        if (TextUtils.equals("1",bean.status)){
            if (TextUtils.equals("1", bean.sort)){
                binding.text2.setText(String.format("进度：%s条（已完成）",bean.now));
            }else {
                binding.text2.setText(String.format("进度：%s分钟（已完成）",bean.now));
            }
            binding.btn1.setText("领取");
            binding.btn1.setTextColor(Color.parseColor("#ffffff"));
            binding.btn1.setBackgroundResource(R.drawable.bg_rect_ffaf3a_50);
        }else if (TextUtils.equals("2",bean.status)){
            if (TextUtils.equals("1", bean.sort)){
                binding.text2.setText(String.format("进度：%s条（已领取）",bean.now));
            }else {
                binding.text2.setText(String.format("进度：%s分钟（已领取）",bean.now));
            }
            binding.btn1.setText("已领取");
            binding.btn1.setTextColor(Color.parseColor("#474A4F"));
            binding.btn1.setBackgroundResource(R.drawable.bg_rect_d6dae3_50);
        }else  {
            if (TextUtils.equals("1", bean.sort)){
                binding.text2.setText(String.format("进度：%s条（未完成）",bean.now));
            }else {
                binding.text2.setText(String.format("进度：%s分钟（未完成）",bean.now));
            }
            binding.btn1.setText("去完成");
            binding.btn1.setTextColor(Color.parseColor("#ffffff"));
            binding.btn1.setBackgroundResource(R.drawable.bg_rect_maincolor_50);
        }
        binding.reward.setText(String.format("奖励%s钻石",bean.money));

        // The listener is set again on every bind, so a recycled button reports its current
        // position and not an old one.
        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comentLister != null){
                    comentLister.channgeStr(position+"");
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(ItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setComentLister(ComentLister comentLister) {
        this.comentLister = comentLister;
    }
}
