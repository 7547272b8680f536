/*
 * Builds a fragment pager adapter from the given list and titles, sets it on the ViewPager, then
 * binds the tabs through the library's two-argument setViewPager.
 */
package com.dorrivik.heyichat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * FlycoTabLayout's SlidingTabLayout with the FragmentManager form of setViewPager that the tab
 * fragments call with their child fragment manager; the library itself only takes an activity.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Page i shows fragments[i] under titles[i]. The page count follows the fragment list, so
     * titles needs at least as many entries.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // This behavior flag makes the adapter mark pages visible through setUserVisibleHint,
        // rather than capping their lifecycle at RESUMED.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        setViewPager(viewPager, titles);
    }
}
