/*
 * Shows three tabs of GiveListFra for recent chats, the follow list and the fan list, all tied to
 * the same target from the "id" and "name" extras. Each fragment gets its list kind as "1", "2" or
 * "3" in tab order, and the tab strip is bound to the pager with titles paired by index.
 */
package com.dorrivik.heyichat.ui.mine;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityGiveBinding;
import com.dorrivik.heyichat.ui.fragment.GiveListFra;

import java.util.ArrayList;

public class GiveActivity extends BaseActivity<ActivityGiveBinding> {

    @Override
    protected ActivityGiveBinding getBinding() {
        return ActivityGiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("赠送");
        String[] titles = {"最近聊天", "关注列表", "粉丝列表"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the titles array, because the tab binding pairs them by
        // position.
        fragments.add(new GiveListFra("1", getIntent().getStringExtra("id"), getIntent().getStringExtra("name")));
        fragments.add(new GiveListFra("2", getIntent().getStringExtra("id"), getIntent().getStringExtra("name")));
        fragments.add(new GiveListFra("3", getIntent().getStringExtra("id"), getIntent().getStringExtra("name")));
        binding.tab.setViewPager(binding.viewPager, titles, mContext, fragments);
    }

    @Override
    public void initListener() {

    }
}
