/*
 * Shows the user's profile fields and lets the user edit them, saving each change to the server as
 * soon as it is made. init reads the UserInfoBean extra, fills the rows through initView and
 * builds one shared option picker and one date picker. optionsType is set by whichever row opens
 * the option picker and tells the picker's callback which field was chosen. Free-text rows open
 * EditInfoActivity with a type code and show what comes back in onActivityResult. The avatar row
 * picks an image, uploads it and saves the returned url. Every save goes through editInfo with a
 * map holding only the changed key.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.CityBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ActivityProfileEditBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileEditActivity extends BaseActivity<ActivityProfileEditBinding> implements  View.OnClickListener {

    /**
     * One picker reused for gender, city, height and weight; each row listener sets its items and
     * title before calling show().
     */
    private OptionsPickerView pvOptions;
    private List<String> genderItems = new ArrayList<>();
    private List<String> provinceItems = new ArrayList<>();
    /**
     * Parallel to provinceItems: cityItems.get(i) lists the cities of provinceItems.get(i). Both
     * stay empty until the city row is first tapped.
     */
    private List<List<String>> cityItems = new ArrayList<>();
    private List<String> heightItems = new ArrayList<>();
    private List<String> weightItems = new ArrayList<>();
    TimePickerView pvTime;
    /**
     * 1 gender, 2 city, 3 height, 4 weight. The row listener writes it just before showing the
     * picker, and the selection callback reads it.
     */
    private int optionsType;
    private UserInfoBean userInfoBean;

    @Override
    protected ActivityProfileEditBinding getBinding() {
        return ActivityProfileEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("编辑资料");
        // initView reads this bean's fields with no null check, so callers must pass this extra.
        userInfoBean= (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");

        binding.rlProfile1.setOnClickListener(this);
        binding.rlProfile4.setOnClickListener(this);
        binding.rlProfile8.setOnClickListener(this);
        binding.rlProfile9.setOnClickListener(this);
        binding.rlProfile10.setOnClickListener(this);
        binding.rlProfile11.setOnClickListener(this);

        // initData fills the fixed choice lists the pickers show, and initView relies on
        // userInfoBean being read just above.
        initData();
        initView();
        pvOptions = new OptionsPickerBuilder(ProfileEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Map<String, Object> map = new HashMap<>();
                // Gender is saved as the picked index: index 0 shows 男 and sends "0", index 1
                // shows 女 and sends "1". This matches initView, which treats "1" as 女.
                switch (optionsType) {
                    case 1:
                        setContent(binding.tvProfile2, genderItems.get(options1),2);
                        map.put("gander", options1 + "");
                        break;
                    case 2:
                        // options2 indexes into the chosen province's city list. Only the city
                        // name is sent, while the row shows province and city joined by two
                        // spaces.
                        String province = provinceItems.get(options1);
                        String city = cityItems.get(options1).get(options2);
                        setContent(binding.tvProfile5, province + "  " + city,2);
                        map.put("city", city);
                        break;
                    case 3:
                        // Height and weight are sent as the shown strings with units; picking
                        // index 0 sends "100cm".
                        setContent(binding.tvProfile6, heightItems.get(options1),2);
                        map.put("height", heightItems.get(options1));
                        break;
                    case 4:
                        setContent(binding.tvProfile7, weightItems.get(options1),2);
                        map.put("weight", weightItems.get(options1));
                        break;
                }
                editInfo(map);
            }
        }).setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#FC47AE")).build();
        // setType below turns on only the year, month and day columns, and the empty labels hide
        // unit text. The callback formats the day as a four-digit year, month and day joined by
        // hyphens and saves it as birthday.
        pvTime = new TimePickerBuilder(ProfileEditActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                setContent(binding.tvProfile3, simpleDateFormat.format(date),2);
                Map<String, Object> map = new HashMap<>();
                map.put("birthday", simpleDateFormat.format(date));
                editInfo(map);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#FC47AE"))
                .build();
    }

    @Override
    public void initListener() {
        binding.rlProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The request code 2 passed here is the one onActivityResult checks to handle the
                 // chosen image.
                 GlideUtil.PictureSelector(mContext,2);
            }
        });

        binding.rlProfile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.setTitleText("生日");
                pvTime.show(view);
            }
        });

        binding.rlProfile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsType = 1;
                pvOptions.setTitleText("性别");
                pvOptions.setPicker(genderItems);
                pvOptions.show();
            }
        });

        binding.rlProfile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsType = 3;
                pvOptions.setTitleText("身高");
                pvOptions.setPicker(heightItems);
                pvOptions.show();
            }
        });

        binding.rlProfile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsType = 4;
                pvOptions.setTitleText("体重");
                pvOptions.setPicker(weightItems);
                pvOptions.show();
            }
        });

        binding.rlProfile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are created empty, so the size check is what triggers the one-time
                // load of province.json; later taps reuse the parsed lists.
                if (provinceItems == null || provinceItems.size() == 0) {
                    String json = ActivityUtil.getJson("province.json", mContext);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CityBean>>() {
                    }.getType();
                    List<CityBean> list = gson.fromJson(json, type);
                    // Each province's name and a new city list are appended together, which keeps
                    // the two lists aligned by index; the cities of the third province end up in
                    // cityItems.get(2).
                    for (CityBean cityBean : list) {
                        provinceItems.add(cityBean.name);
                        List<String> cityNames = new ArrayList<>();
                        cityItems.add(cityNames);
                        for (CityBean child : cityBean.children) {
                            cityNames.add(child.name);
                        }
                    }
                }
                optionsType = 2;
                pvOptions.setTitleText("城市");
                pvOptions.setPicker(provinceItems, cityItems);
                pvOptions.show();
            }
        });
    }

    /**
     * Fills the fixed picker choices: 23 heights from 100cm to 210cm in 5cm steps and 25 weights
     * from 40kg to 64kg in 1kg steps.
     */
    private void initData() {

        genderItems.add("男");
        genderItems.add("女");

        heightItems.add("100cm");
        heightItems.add("105cm");
        heightItems.add("110cm");
        heightItems.add("115cm");
        heightItems.add("120cm");
        heightItems.add("125cm");
        heightItems.add("130cm");
        heightItems.add("135cm");
        heightItems.add("140cm");
        heightItems.add("145cm");
        heightItems.add("150cm");
        heightItems.add("155cm");
        heightItems.add("160cm");
        heightItems.add("165cm");
        heightItems.add("170cm");
        heightItems.add("175cm");
        heightItems.add("180cm");
        heightItems.add("185cm");
        heightItems.add("190cm");
        heightItems.add("195cm");
        heightItems.add("200cm");
        heightItems.add("205cm");
        heightItems.add("210cm");

        weightItems.add("40kg");
        weightItems.add("41kg");
        weightItems.add("42kg");
        weightItems.add("43kg");
        weightItems.add("44kg");
        weightItems.add("45kg");
        weightItems.add("46kg");
        weightItems.add("47kg");
        weightItems.add("48kg");
        weightItems.add("49kg");
        weightItems.add("50kg");
        weightItems.add("51kg");
        weightItems.add("52kg");
        weightItems.add("53kg");
        weightItems.add("54kg");
        weightItems.add("55kg");
        weightItems.add("56kg");
        weightItems.add("57kg");
        weightItems.add("58kg");
        weightItems.add("59kg");
        weightItems.add("60kg");
        weightItems.add("61kg");
        weightItems.add("62kg");
        weightItems.add("63kg");
        weightItems.add("64kg");
    }

    private void initView() {
        // Rows passed type 1 are free-text fields edited in EditInfoActivity, and rows passed type
        // 2 are picker fields. The type only changes which placeholder an empty value shows.
        GlideUtil.loadImg(mContext,userInfoBean.icon,binding.headImg,R.mipmap.ic_head);
        setContent(binding.tvProfile1,userInfoBean.name,1);
        // Any gender value other than "1", including null, shows as 男.
        setContent(binding.tvProfile2,TextUtils.equals("1",userInfoBean.gander)?"女":"男",2);
        setContent(binding.tvProfile3,userInfoBean.birthday,2);
        setContent(binding.tvProfile4,userInfoBean.occupation,1);

        // The city row is filled only when a city is set. Here province and city are joined with
        // no separator.
        if(!TextUtils.isEmpty(userInfoBean.city)){
            setContent(binding.tvProfile5,userInfoBean.province+userInfoBean.city,2);
        }

        setContent(binding.tvProfile6,userInfoBean.height,2);
        setContent(binding.tvProfile7,userInfoBean.weight,2);
        setContent(binding.tvProfile8,userInfoBean.income,1);
        setContent(binding.tvProfile9,userInfoBean.weChatNum,1);
        setContent(binding.tvProfile10,userInfoBean.phone,1);
        setContent(binding.tvProfile11,userInfoBean.signature,1);

    }

    /**
     * Null or empty content shows a placeholder in #999999: 待编辑 for type 1 and 请选择 for any other
     * type. Real content is shown in #666666.
     */
    private void setContent(TextView textView,String content,int type){
        if(TextUtils.isEmpty(content)){
            textView.setText(type==1?"待编辑":"请选择");
            textView.setTextColor(Color.parseColor("#999999"));
        }else {
            textView.setText(content);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent(mContext, EditInfoActivity.class);
        switch (view.getId()){
            case R.id.rl_profile1:
                intent.putExtra("type",1);
                intent.putExtra("content",binding.tvProfile1.getText().toString());
                startActivityForResult(intent,111);
                break;
            case R.id.rl_profile8:
                intent.putExtra("type",2);
                intent.putExtra("content",binding.tvProfile8.getText().toString());
                startActivityForResult(intent,111);
                break;
            case R.id.rl_profile9:
                intent.putExtra("type",3);
                intent.putExtra("content",binding.tvProfile9.getText().toString());
                startActivityForResult(intent,111);
                break;

            case R.id.rl_profile10:
                intent.putExtra("type",4);
                intent.putExtra("content",binding.tvProfile10.getText().toString());
                startActivityForResult(intent,111);
                break;

            case R.id.rl_profile11:
                intent.putExtra("type",5);
                intent.putExtra("content",binding.tvProfile11.getText().toString());
                startActivityForResult(intent,111);
                break;

            case R.id.rl_profile4:
                intent.putExtra("type",6);
                intent.putExtra("content",binding.tvProfile4.getText().toString());
                startActivityForResult(intent,111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 111. The returned type picks the row using the same table as onClick,
        // and only the display is updated here; no editInfo call is made.
        if(requestCode==111&&resultCode==111&&data!=null){
            int type=data.getIntExtra("type",-1);
            String content=data.getStringExtra("content");
            switch (type){
                case 1:
                    setContent(binding.tvProfile1,content,1);
                    break;
                case 2:
                    setContent(binding.tvProfile8,content,1);
                    break;
                case 3:
                    setContent(binding.tvProfile9,content,1);
                    break;
                case 4:
                    setContent(binding.tvProfile10,content,1);
                    break;
                case 5:
                    setContent(binding.tvProfile11,content,1);
                    break;
                case 6:
                    setContent(binding.tvProfile4,content,1);
                    break;
            }
        }else if(requestCode==2){
            List<LocalMedia> selectList =  PictureSelector.obtainSelectorList(data);
            if(selectList.size()>0){
                // Uploads the compressed file of the first picked image. On success the returned
                // url is shown in the avatar and saved as icon.
                ActivityUtil.upLoad(selectList.get(0).getCompressPath(),new SpotsCallBack<String>(mContext){
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        GlideUtil.loadImg(mContext,bean.url,binding.headImg,R.mipmap.ic_head);
                        Map<String,Object>map=new HashMap<>();
                        map.put("icon",bean.url);
                        editInfo(map);
                    }
                });
            }

        }
    }

    /**
     * Sends only the keys in map, so each field is saved on its own. The toast comes after
     * SpotsCallBack's own handling in super.onResponse.
     */
    private void editInfo(Map<String, Object> map) {
        ObservableUtil.addObservable(RetrofitClient.getApiService().editInfo(ObservableUtil.
                getRequestBody(map)),new SpotsCallBack<String>(mContext){
            @Override
            public void onResponse(ResultBean<String> bean) {
                super.onResponse(bean);
                ToastUtil.toastForShort("保存成功");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before finishing, otherwise it is not delivered
        setResult(111);
        super.onBackPressed();
        finish();
    }
}
