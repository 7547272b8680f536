/*
 * Builds a one-column list whose first row is a PoiItem made from the lat, lng, city and district
 * values in SharePrefUtil. It then starts an asynchronous AMap POI search within 1000 metres of
 * that point and appends whatever the search returns. The adapter's data list is the only source
 * of rows, so the position handed to the item listener indexes straight into it. Selecting a row
 * highlights it through setLastPos, posts one LocationEvent on the default EventBus and finishes
 * the activity, so each opening yields at most one place.
 */
package com.dorrivik.heyichat.chat;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrivik.heyichat.adapter.LocationAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.event.LocationEvent;
import com.dorrivik.heyichat.databinding.ActivityLocationBinding;
import com.dorrivik.heyichat.util.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a place to send in chat: the current position (saved by MainActivity) first, then the
 * places around it that AMap's POI search finds. Tapping a row posts a LocationEvent and closes.
 */
public class LocationActivity extends BaseActivity<ActivityLocationBinding> {
    private final LocationAdapter adapter = new LocationAdapter();

    @Override
    protected ActivityLocationBinding getBinding() {
        return ActivityLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("发送位置");
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);

        // Missing keys default to "0", so with no saved fix the point is latitude 0, longitude 0.
        // A stored string that is not a number makes parseDouble throw.
        LatLonPoint here = new LatLonPoint(Double.parseDouble(SharePrefUtil.getString("lat", "0")),
                Double.parseDouble(SharePrefUtil.getString("lng", "0")));
        PoiItem current = new PoiItem("", here, "当前位置", "");
        current.setCityName(SharePrefUtil.getString("city", ""));
        current.setAdName(SharePrefUtil.getString("district", ""));
        List<PoiItem> list = new ArrayList<>();
        list.add(current);
        adapter.loadData(list);

        // Nearby places are added when AMap's server answers; without it the list keeps the
        // current position only.
        try {
            // The keyword and type are empty, so only the city code from preferences and the bound
            // below shape the query.
            PoiSearch search = new PoiSearch(this, new PoiSearch.Query("", "", SharePrefUtil.getString("cityCode", "")));
            // The radius is 1000 metres around the same point that is shown as the first row.
            search.setBound(new PoiSearch.SearchBound(here, 1000));
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    // Results go after the current-position row, so index 0 stays that row.
                    // Failure codes and a null result leave the list unchanged.
                    if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
                        adapter.addData(result.getPois());
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int code) {
                }
            });
            search.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        adapter.setItemListener(new BaseAdapter.onItemListener() {
            @Override
            public void onItem(Object item, int position) {
                PoiItem poi = adapter.getData().get(position);
                adapter.setLastPos(position);
                adapter.notifyDataSetChanged();
                // The description is the title, a space, then city, district and snippet run
                // together. The first row has an empty snippet, so city C and district D give
                // "当前位置 CD".
                EventBus.getDefault().post(new LocationEvent(poi.getTitle() + " " + poi.getCityName() + poi.getAdName() + poi.getSnippet(),
                        poi.getLatLonPoint().getLongitude(), poi.getLatLonPoint().getLatitude()));
                finish();
            }
        });
    }
}
