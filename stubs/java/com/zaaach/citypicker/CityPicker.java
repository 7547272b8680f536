// Stand-in for CityPicker: a full-screen dialog listing the located city, the hot cities and China's prefecture-level cities.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final int SUCCESS = 132;
    /** Province:city,city;... for the municipalities, prefecture-level cities and special regions. */
    private static final String CITIES = "北京:北京;天津:天津;上海:上海;重庆:重庆;"
            + "河北:石家庄,唐山,秦皇岛,邯郸,邢台,保定,张家口,承德,沧州,廊坊,衡水;"
            + "山西:太原,大同,阳泉,长治,晋城,朔州,晋中,运城,忻州,临汾,吕梁;"
            + "内蒙古:呼和浩特,包头,乌海,赤峰,通辽,鄂尔多斯,呼伦贝尔,巴彦淖尔,乌兰察布;"
            + "辽宁:沈阳,大连,鞍山,抚顺,本溪,丹东,锦州,营口,阜新,辽阳,盘锦,铁岭,朝阳,葫芦岛;"
            + "吉林:长春,吉林,四平,辽源,通化,白山,松原,白城;"
            + "黑龙江:哈尔滨,齐齐哈尔,鸡西,鹤岗,双鸭山,大庆,伊春,佳木斯,七台河,牡丹江,黑河,绥化;"
            + "江苏:南京,无锡,徐州,常州,苏州,南通,连云港,淮安,盐城,扬州,镇江,泰州,宿迁;"
            + "浙江:杭州,宁波,温州,嘉兴,湖州,绍兴,金华,衢州,舟山,台州,丽水;"
            + "安徽:合肥,芜湖,蚌埠,淮南,马鞍山,淮北,铜陵,安庆,黄山,滁州,阜阳,宿州,六安,亳州,池州,宣城;"
            + "福建:福州,厦门,莆田,三明,泉州,漳州,南平,龙岩,宁德;"
            + "江西:南昌,景德镇,萍乡,九江,新余,鹰潭,赣州,吉安,宜春,抚州,上饶;"
            + "山东:济南,青岛,淄博,枣庄,东营,烟台,潍坊,济宁,泰安,威海,日照,临沂,德州,聊城,滨州,菏泽;"
            + "河南:郑州,开封,洛阳,平顶山,安阳,鹤壁,新乡,焦作,濮阳,许昌,漯河,三门峡,南阳,商丘,信阳,周口,驻马店;"
            + "湖北:武汉,黄石,十堰,宜昌,襄阳,鄂州,荆门,孝感,荆州,黄冈,咸宁,随州;"
            + "湖南:长沙,株洲,湘潭,衡阳,邵阳,岳阳,常德,张家界,益阳,郴州,永州,怀化,娄底;"
            + "广东:广州,韶关,深圳,珠海,汕头,佛山,江门,湛江,茂名,肇庆,惠州,梅州,汕尾,河源,阳江,清远,东莞,中山,潮州,揭阳,云浮;"
            + "广西:南宁,柳州,桂林,梧州,北海,防城港,钦州,贵港,玉林,百色,贺州,河池,来宾,崇左;"
            + "海南:海口,三亚,三沙,儋州;"
            + "四川:成都,自贡,攀枝花,泸州,德阳,绵阳,广元,遂宁,内江,乐山,南充,眉山,宜宾,广安,达州,雅安,巴中,资阳;"
            + "贵州:贵阳,六盘水,遵义,安顺,毕节,铜仁;"
            + "云南:昆明,曲靖,玉溪,保山,昭通,丽江,普洱,临沧;"
            + "西藏:拉萨,日喀则,昌都,林芝,山南,那曲;"
            + "陕西:西安,铜川,宝鸡,咸阳,渭南,延安,汉中,榆林,安康,商洛;"
            + "甘肃:兰州,嘉峪关,金昌,白银,天水,武威,张掖,平凉,酒泉,庆阳,定西,陇南;"
            + "青海:西宁,海东;"
            + "宁夏:银川,石嘴山,吴忠,固原,中卫;"
            + "新疆:乌鲁木齐,克拉玛依,吐鲁番,哈密;"
            + "香港:香港;澳门:澳门";
    /** The picker whose dialog is open, so that a later locateComplete reaches it. */
    private static CityPicker showing;

    private final Fragment fragment;
    private boolean animation;
    private LocatedCity located;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private final List<City> rows = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        return this;
    }

    /**
     * The given list is kept as it is, with no null check, so null fails in show. The library's
     * dialog instead falls back to its built-in hot cities when the list is null or empty.
     */
    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Puts the new located city into the open picker; any state but success shows the failure. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker picker = showing;
        if (picker != null) {
            picker.located = state == SUCCESS ? city : null;
            picker.labels.set(1, state == SUCCESS ? city.getName() : "定位失败，点击重试");
            picker.rows.set(1, picker.located);
            picker.adapter.notifyDataSetChanged();
        }
    }

    /**
     * This builds a plain full-screen Dialog around a flat ListView. The library shows a dialog
     * fragment with a search box and a side index bar.
     */
    public void show() {
        Context context = fragment.requireContext();
        boolean locatedKnown = located != null && located.getName() != null;
        row("当前定位", null);
        row(locatedKnown ? located.getName() : "定位中…", located);
        row("热门城市", null);
        for (HotCity city : hotCities) {
            row(city.getName(), city);
        }
        for (String province : CITIES.split(";")) {
            String[] parts = province.split(":");
            row(parts[0], null);
            for (String name : parts[1].split(",")) {
                row(name, new City(name, parts[0], ""));
            }
        }
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels) {
            @Override
            public boolean isEnabled(int position) {
                return position == 1 || rows.get(position) != null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(isEnabled(position) ? Color.WHITE : 0xFFF4F4F4);
                return view;
            }
        };
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 1 && (located == null || located.getName() == null)) {
                listener.onLocate();
                return;
            }
            listener.onPick(position, rows.get(position));
            dialog.dismiss();
        });
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(16);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dialog.cancel());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cancel);
        root.addView(list);
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.setOnDismissListener(d -> showing = null);
        if (animation) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        showing = this;
        dialog.show();
    }

    private void row(String label, City city) {
        labels.add(label);
        rows.add(city);
    }
}
