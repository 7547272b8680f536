/*
 * Bill screen with five tabs, each an OrderListFra filtered by a type string, shown in a ViewPager
 * through the tab view.
 */
package com.dorrivik.heyichat.ui.mine;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityOrderBinding;
import com.dorrivik.heyichat.ui.fragment.OrderListFra;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    @Override
    protected ActivityOrderBinding getBinding() {
        return ActivityOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("我的账单");
        // Titles and fragments are matched by index, so "全部" goes with "", "充值" with "1", "消费"
        // with "4", "奖励" with "2" and "提现" with "3". Reordering one list needs the same change in
        // the other.
        String[] titles = {"全部", "充值", "消费", "奖励", "提现"};

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new OrderListFra(""));
        fragmentList.add(new OrderListFra("1"));
        fragmentList.add(new OrderListFra("4"));
        fragmentList.add(new OrderListFra("2"));
        fragmentList.add(new OrderListFra("3"));
         binding.tab.setViewPager(binding.viewPager, titles, mContext, fragmentList);
    }

    @Override
    public void initListener() {

    }
}
