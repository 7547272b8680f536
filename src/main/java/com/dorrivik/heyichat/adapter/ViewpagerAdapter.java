/*
 * Feeds a ViewPager2 from a list of fragment instances that the caller supplies through addData;
 * each page returns the stored fragment at its position, not a newly built one.
 */
package com.dorrivik.heyichat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ViewpagerAdapter extends FragmentStateAdapter {

    ArrayList<Fragment> fragments = new ArrayList<>();

    public ViewpagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    public void addData(ArrayList<Fragment> data){
        // Replaces the whole list, and null leaves it empty; notifyDataSetChanged then makes the
        // pager rebuild its pages.
        fragments.clear();
        if (data != null){
            fragments.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }


}
