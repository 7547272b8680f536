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

    private OptionsPickerView pvOptions;
    private List<String> options1Items1 = new ArrayList<>();
    private List<String> options1Items2 = new ArrayList<>();
    private List<List<String>> options1Items3 = new ArrayList<>();
    private List<String> options1Items4 = new ArrayList<>();
    private List<String> options1Items5 = new ArrayList<>();
    TimePickerView pvTime;
    private int optionsType;
    private UserInfoBean userInfoBean;

    @Override
    protected ActivityProfileEditBinding getBinding() {
        return ActivityProfileEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("编辑资料");
        userInfoBean= (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");

        binding.rlProfile1.setOnClickListener(this);
        binding.rlProfile4.setOnClickListener(this);
        binding.rlProfile8.setOnClickListener(this);
        binding.rlProfile9.setOnClickListener(this);
        binding.rlProfile10.setOnClickListener(this);
        binding.rlProfile11.setOnClickListener(this);

        initData();
        initView();
        pvOptions = new OptionsPickerBuilder(ProfileEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Map<String, Object> map = new HashMap<>();
                switch (optionsType) {
                    case 1:
                        setContent(binding.tvProfile2, options1Items1.get(options1),2);
                        map.put("gander", options1 + "");
                        break;
                    case 2:
                        String province = options1Items2.get(options1);
                        String city = options1Items3.get(options1).get(options2);
                        setContent(binding.tvProfile5, province + "  " + city,2);
                        map.put("city", city);
                        break;
                    case 3:
                        setContent(binding.tvProfile6, options1Items4.get(options1),2);
                        map.put("height", options1Items4.get(options1));
                        break;
                    case 4:
                        setContent(binding.tvProfile7, options1Items5.get(options1),2);
                        map.put("weight", options1Items5.get(options1));
                        break;
                }
                editInfo(map);
            }
        }).setCancelColor(Color.parseColor("#666666")).setSubmitColor(Color.parseColor("#FC47AE")).build();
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
                pvOptions.setPicker(options1Items1);
                pvOptions.show();
            }
        });

        binding.rlProfile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsType = 3;
                pvOptions.setTitleText("身高");
                pvOptions.setPicker(options1Items4);
                pvOptions.show();
            }
        });

        binding.rlProfile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionsType = 4;
                pvOptions.setTitleText("体重");
                pvOptions.setPicker(options1Items5);
                pvOptions.show();
            }
        });

        binding.rlProfile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (options1Items2 == null || options1Items2.size() == 0) {
                    String json = ActivityUtil.getJson("province.json", mContext);
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CityBean>>() {
                    }.getType();
                    List<CityBean> list = gson.fromJson(json, type);
                    for (CityBean cityBean : list) {
                        options1Items2.add(cityBean.name);
                        List<String> list1 = new ArrayList<>();
                        options1Items3.add(list1);
                        for (CityBean cityBean2 : cityBean.children) {
                            list1.add(cityBean2.name);
                        }
                    }
                }
                optionsType = 2;
                pvOptions.setTitleText("城市");
                pvOptions.setPicker(options1Items2, options1Items3);
                pvOptions.show();
            }
        });
    }

    private void initData() {

        options1Items1.add("男");
        options1Items1.add("女");

        options1Items4.add("100cm");
        options1Items4.add("105cm");
        options1Items4.add("110cm");
        options1Items4.add("115cm");
        options1Items4.add("120cm");
        options1Items4.add("125cm");
        options1Items4.add("130cm");
        options1Items4.add("135cm");
        options1Items4.add("140cm");
        options1Items4.add("145cm");
        options1Items4.add("150cm");
        options1Items4.add("155cm");
        options1Items4.add("160cm");
        options1Items4.add("165cm");
        options1Items4.add("170cm");
        options1Items4.add("175cm");
        options1Items4.add("180cm");
        options1Items4.add("185cm");
        options1Items4.add("190cm");
        options1Items4.add("195cm");
        options1Items4.add("200cm");
        options1Items4.add("205cm");
        options1Items4.add("210cm");

        options1Items5.add("40kg");
        options1Items5.add("41kg");
        options1Items5.add("42kg");
        options1Items5.add("43kg");
        options1Items5.add("44kg");
        options1Items5.add("45kg");
        options1Items5.add("46kg");
        options1Items5.add("47kg");
        options1Items5.add("48kg");
        options1Items5.add("49kg");
        options1Items5.add("50kg");
        options1Items5.add("51kg");
        options1Items5.add("52kg");
        options1Items5.add("53kg");
        options1Items5.add("54kg");
        options1Items5.add("55kg");
        options1Items5.add("56kg");
        options1Items5.add("57kg");
        options1Items5.add("58kg");
        options1Items5.add("59kg");
        options1Items5.add("60kg");
        options1Items5.add("61kg");
        options1Items5.add("62kg");
        options1Items5.add("63kg");
        options1Items5.add("64kg");
    }

    private void initView() {
        GlideUtil.loadImg(mContext,userInfoBean.icon,binding.headImg,R.mipmap.ic_head);
        setContent(binding.tvProfile1,userInfoBean.name,1);
        setContent(binding.tvProfile2,TextUtils.equals("1",userInfoBean.gander)?"女":"男",2);
        setContent(binding.tvProfile3,userInfoBean.birthday,2);
        setContent(binding.tvProfile4,userInfoBean.occupation,1);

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
                ActivityUtil.upLoad(selectList.get(0).getCompressPath(),new SpotsCallBack<String>(mContext){
                    @Override
                    public void onResponse(ResultBean<String> str) {
                        super.onResponse(str);
                        GlideUtil.loadImg(mContext,str.url,binding.headImg,R.mipmap.ic_head);
                        Map<String,Object>map=new HashMap<>();
                        map.put("icon",str.url);
                        editInfo(map);
                    }
                });
            }

        }
    }

    private void editInfo(Map<String, Object> map) {
        ObservableUtil.addObservable(RetrofitClient.getApiService().editInfo(ObservableUtil.
                getRequestBody(map)),new SpotsCallBack<String>(mContext){
            @Override
            public void onResponse(ResultBean<String> str) {
                super.onResponse(str);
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
