/*
 * Hosts three DynamicsListFra tabs, for types "0", "1" and "2", in a view pager with matching
 * titles, shows the stored city, and offers buttons to open the release screen and a CityPicker.
 * It registers on EventBus in getBinding and unregisters in onDestroyView. A RefreshEvent of type
 * 1 passes the stored located city to the picker, and every RefreshEvent resets the city label
 * from preferences.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.FraHomeDynamicsBinding;
import com.dorrivik.heyichat.ui.RealseDynamicsActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页动态
public class HomeDynamicsFra extends BaseFragment<FraHomeDynamicsBinding> {
    /**
     * Filled in init, with one entry per tab title.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected FraHomeDynamicsBinding getBinding() {
        EventBus.getDefault().register(this);
        return FraHomeDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        String[] titles = {" 推荐 "," 关注 "," 附近 "};
        // Order matches the titles, so the tabs show recommended, following and nearby, in that
        // order.
        fragments.add(new DynamicsListFra("0"));
        fragments.add(new DynamicsListFra("1"));
        fragments.add(new DynamicsListFra("2"));
        binding.tab.setViewPager(binding.viewPager, titles, getChildFragmentManager(), fragments);
        // The label shows the stored city, or null when no city has been stored yet.
        binding.tvCity.setText(SharePrefUtil.getString("city",null));
    }

    @Override
    public void initListener() {
        binding.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), RealseDynamicsActivity.class));
            }
        });

        binding.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hot city list is rebuilt on every tap.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100")); //code为城市代码
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));


                // The located city shown in the picker is built from the stored city, province and
                // cityCode values.
                CityPicker.from(HomeDynamicsFra.this)
                        .enableAnimation(true)
                        .setLocatedCity(new LocatedCity(SharePrefUtil.getString("city",null), SharePrefUtil.getString("province",null), SharePrefUtil.getString("cityCode",null)))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A picked city only changes the label and is not written to
                                // preferences, so the next RefreshEvent puts the stored city back.
                                binding.tvCity.setText(data.getName());
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onLocate() {
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {

        //定位成功修改城市
        if (event.type == 1) {
            // Hands the stored city, province and code to the picker as the located city.
            CityPicker.from(this)
                    .locateComplete(new LocatedCity(SharePrefUtil.getString("city",null), SharePrefUtil.getString("province",null), SharePrefUtil.getString("cityCode",null)), 132);
        }

        // Runs for every event type, not only type 1.
        binding.tvCity.setText(SharePrefUtil.getString("city",null));
    }
}
