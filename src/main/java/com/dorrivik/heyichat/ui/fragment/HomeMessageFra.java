/*
 * Shows the message screen: a two-page pager with tabs for conversations and interactions, plus a
 * system-message row whose preview comes from a SlideBean. The bean can arrive through setData
 * before or after the view exists: setData stores it and updates the views only while the fragment
 * is added, and init applies a stored bean when the view is built. Taps open the system message
 * list and the contact settings screen. The system-message row is visible only while page 0 is
 * selected; swipes and tab taps both apply that rule.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.chat.MyConversationFragment;
import com.dorrivik.heyichat.databinding.FraHomeMessageBinding;
import com.dorrivik.heyichat.ui.LxrSetActivity;
import com.dorrivik.heyichat.ui.SysMsgActivity;
import com.dorrivik.heyichat.util.ActivityUtil;

import java.util.ArrayList;

public class HomeMessageFra extends BaseFragment<FraHomeMessageBinding> {
    /**
     * Latest system-message summary; null until setData is called.
     */
    SlideBean bean;

    @Override
    protected FraHomeMessageBinding getBinding() {
        return FraHomeMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Titles are matched to mFragments by index, so index 0 is the conversation list and index
        // 1 the interaction list.
        String[] mTitles = {" 消息 ", "互动"};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MyConversationFragment());
        mFragments.add(new HudMessageFra());
        binding.tab.setViewPager(binding.viewPager, mTitles, getChildFragmentManager(), mFragments);

        // Applies a bean that setData stored before the view was built.
        if (bean != null) {
            // When both title and content are empty the unread badge is hidden; the row title is
            // set either way.
            if (TextUtils.isEmpty(bean.title) && TextUtils.isEmpty(bean.content)) {
                binding.conversationUnread.setVisibility(View.GONE);
                binding.conversationTitle.setText("系统消息");
            } else {
                binding.conversationUnread.setVisibility(View.VISIBLE);
                binding.conversationLastMsg.setText(bean.title);
                binding.conversationUnread.setText(bean.count);
                binding.conversationTitle.setText("系统消息");
            }
        }
    }

    @Override
    public void initListener() {
        binding.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), SysMsgActivity.class));
            }
        });

        binding.lxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), LxrSetActivity.class));
            }
        });

        // Swiping fires onPageSelected and tapping a tab fires onTabSelect; both apply the same
        // rule, so the row tracks whichever way the page changes.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.itemLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.itemLeft.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    binding.itemLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.itemLeft.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * The bean is stored before the isAdded check, so a call made before the fragment is added is
     * still shown later by init.
     */
    public void setData(SlideBean bean) {
        this.bean = bean;
        if (!isAdded()) {
            return;
        }
        // Same rule as init: empty title and content hide the badge; otherwise the preview shows
        // the title and the badge shows the count, while content is checked but never displayed.
        if (TextUtils.isEmpty(bean.title) && TextUtils.isEmpty(bean.content)) {
            binding.conversationUnread.setVisibility(View.GONE);
            binding.conversationTitle.setText("系统消息");
        } else {
            binding.conversationUnread.setVisibility(View.VISIBLE);
            binding.conversationLastMsg.setText(bean.title);
            binding.conversationUnread.setText(bean.count);
            binding.conversationTitle.setText("系统消息");
        }
    }
}
