package com.dorrivik.heyichat.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.RechargeEvent;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.bean.event.UserInfoEvent;
import com.dorrivik.heyichat.chat.LocationMessageHolder;
import com.dorrivik.heyichat.databinding.ActivityMainBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.fragment.HomeDynamicsFra;
import com.dorrivik.heyichat.ui.fragment.HomeFra;
import com.dorrivik.heyichat.ui.fragment.HomeMessageFra;
import com.dorrivik.heyichat.ui.fragment.HomeMineFra;
import com.dorrivik.heyichat.ui.login.LoginActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.Const;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.SoundUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.ClassicUIService;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements ITUINotification {

    @Override
    protected ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private static final int SECOND = 1000;
    private final Handler heartbeatHandler = new Handler();
    /**
     * 心跳
     */
    Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            Map<String, Object> paramMap = new HashMap<>();
            ObservableUtil.addObservable(RetrofitClient.getApiService().heartbeat(ObservableUtil.getRequestBody(paramMap)), null);
            heartbeatHandler.postDelayed(this, 300 * SECOND);
        }
    };
    ArrayList<Fragment> fragments = new ArrayList<>();
    AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption = null;
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    SharePrefUtil.saveString("lat", aMapLocation.getLatitude() + "");
                    SharePrefUtil.saveString("lng", aMapLocation.getLongitude() + "");

                    SharePrefUtil.saveString("province", aMapLocation.getProvince());
                    SharePrefUtil.saveString("city", aMapLocation.getCity());
                    SharePrefUtil.saveString("cityCode", aMapLocation.getCityCode());
                    SharePrefUtil.saveString("district", aMapLocation.getDistrict() + aMapLocation.getDescription());

                    mLocationClient.stopLocation();
                    EventBus.getDefault().post(new RefreshEvent(1));

                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("province", aMapLocation.getProvince());
                    paramMap.put("city", aMapLocation.getCity());
                    paramMap.put("county", aMapLocation.getDistrict());

                    paramMap.put("longitude", aMapLocation.getLongitude());
                    paramMap.put("latitude", aMapLocation.getLatitude());
                    ObservableUtil.addObservable(RetrofitClient.getApiService().locationUpdate(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<String>() {
                        @Override
                        public void onResponse(ResultBean<String> bean) {
                            super.onResponse(bean);

                        }
                    });

                }
            }
        }
    };

    @Override
    protected void init() {
        TUICore.registerEvent("eventTUICallingChanged", "eventSubCallStatusChanged", this);

        baseBinding.getRoot().setBackgroundResource(R.drawable.bg_home);

        baseBinding.title.setText("首页");
        baseBinding.leftText.setVisibility(View.GONE);

        initData();

        Map<String, Object> paramMap = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().settingShow(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<SlideBean>(mContext) {
            @Override
            public void onResponse(ResultBean<SlideBean> bean) {
                super.onResponse(bean);

                SharePrefUtil.saveString("beepState", bean.data.isRing);
                SharePrefUtil.saveString("isNotice", bean.data.isNotice);
                SharePrefUtil.saveString("noticeTime", bean.data.noticeTime);

                getUserInfo();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                getUserInfo();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                getUserInfo();
            }
        });

        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted((List<String> permissions) -> {
                    initLocation();
                })
                .start();

        heartbeatHandler.post(heartbeat);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        heartbeatHandler.removeCallbacks(heartbeat);
        TUICore.unRegisterEvent(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    @Override
    public void initListener() {
        binding.comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                baseBinding.titleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                if (position == binding.comTab.getTabCount() - 1) {
                    baseBinding.getRoot().setBackgroundResource(R.drawable.bg_home_my);
                } else {
                    baseBinding.getRoot().setBackgroundResource(R.drawable.bg_home);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void initData() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "首页";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_home;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_unhome;
            }
        });

        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "动态";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_dynamics;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_undynamics;
            }
        });

        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "消息";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_msg;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_unmsg;
            }
        });

        mTabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我的";
            }

            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.main_mine;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.main_unmine;
            }
        });

        fragments.add(new HomeFra());
        fragments.add(new HomeDynamicsFra());
        fragments.add(new HomeMessageFra());
        fragments.add(new HomeMineFra());

        binding.comTab.setTabData(mTabEntities, mContext, R.id.tabLayout, fragments);
    }

    private long backPressTime = 0;

    @Override
    public void onBackPressed() {
        long now = SystemClock.uptimeMillis();
        if (now - backPressTime > 2 * SECOND) {
            backPressTime = now;
            ToastUtil.toastForShort("再按一次退出程序");
        } else {
            finish();
        }
    }

    /**
     * 获取用户信息 用于更新本地存储
     */
    private void getUserInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("otherId", SharePrefUtil.getString("token", ""));
        ObservableUtil.addObservable(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onResponse(ResultBean<UserInfoBean> bean) {
                super.onResponse(bean);

                //保存个人资料信息
                SharePrefUtil.saveString("userInfo", new Gson().toJson(bean.data));
                contentText(bean.data.gander);
                TUILogin.login(mContext, Const.SDKAppID, bean.data.id, bean.data.userSig, new TUICallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.e("TAD", "errorCode:" + errorCode + " errorMessage:" + errorMessage);

                    }

                    @Override
                    public void onSuccess() {
                        ClassicUIService.addMessageType(LocationMessageBean.class, LocationMessageHolder.class);
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        v2TIMUserFullInfo.setNickname(bean.data.name);
                        v2TIMUserFullInfo.setFaceUrl(bean.data.icon);
                        v2TIMUserFullInfo.setSelfSignature(bean.data.signature);
                        v2TIMUserFullInfo.setAllowType(V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY);
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);

                        initImListener();
                        Log.e("TAD", "onSuccess");
                    }
                });

            }
        });
    }

    /**
     * 视频 语音 通话配置
     */
    private void contentText(String gender) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> paramMap1 = new HashMap<>();
        if (TextUtils.equals("1", gender)) {
            paramMap.put("type", "0");
            paramMap1.put("type", "1");

        } else if (TextUtils.equals("0", gender)) {
            paramMap.put("type", "3");
            paramMap1.put("type", "4");

        }
        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<IconFrameBean>(mContext) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> bean) {
                super.onResponse(bean);
                SharePrefUtil.saveString("AudioZs", bean.data.content);
            }
        });

        ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(paramMap1)), new SpotsCallBack<IconFrameBean>(mContext) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> bean) {
                super.onResponse(bean);
                SharePrefUtil.saveString("VideoZs", bean.data.content);
            }
        });
    }

    private V2TIMSDKListener sdkListener;
    private V2TIMConversationListener conversationListener;
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * 注册IM监听
     * Each login replaces the listeners that this screen added before; onDestroy removes them.
     */
    private void initImListener() {
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
        V2TIMManager.getInstance().addIMSDKListener(sdkListener = new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                ToastUtil.toastForShort("您已经在其他端登录了当前帐号，请重新登录");
                EventBus.getDefault().post(new RefreshEvent(-1));
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                ToastUtil.toastForShort("登录票据已经过期，请重新登录");
                EventBus.getDefault().post(new RefreshEvent(-1));
            }
        });

        /**
         * 未读数
         */
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                noticeCount(totalUnreadCount);
            }
        });

        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long totalUnreadCount) {
                noticeCount(totalUnreadCount);
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });

        /**
         * 新消息
         */
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                //开始提示去了
                updateState(msg.getUserID());
            }
        });
    }


    private void noticeCount(Long unreadCount) {
        Map<String, Object> paramMap = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().noticeCount(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<SlideBean>(mContext) {
            @Override
            public void onResponse(ResultBean<SlideBean> bean) {
                super.onResponse(bean);
                BigDecimal countNumber = new BigDecimal(unreadCount);
                BigDecimal noticeCount = new BigDecimal(bean.data.count);
                int count = countNumber.add(noticeCount).intValue();
                if (count > 0) {
                    binding.comTab.getMsgView(2).setVisibility(View.VISIBLE);
                    binding.comTab.showMsg(2, count);
                } else {
                    binding.comTab.getMsgView(2).setVisibility(View.GONE);
                }
                ((HomeMessageFra) fragments.get(2)).setData(bean.data);
            }
        });
    }


    /**
     * 设置消息接收选项 提示音
     */
    private void updateState(String userId) {
        String isNotice = SharePrefUtil.getString("isNotice", "1");
        String noticeTime = SharePrefUtil.getString("noticeTime", "");

        Boolean isReceiveMessage = false;

        if (TextUtils.equals("0", isNotice) && !TextUtils.isEmpty(noticeTime)) {
            String[] range = noticeTime.split("-");
            String[] start = range[0].split(":");
            String[] end = range[1].split(":");

            isReceiveMessage = ActivityUtil.atTheCurrentTime(Integer.parseInt(start[0]), Integer.parseInt(start[1])
                    , Integer.parseInt(end[0]), Integer.parseInt(end[1]));
        }


        ArrayList<String> list = new ArrayList<>();
        list.add(userId);

        Boolean finalIsReceiveMessage = isReceiveMessage;
        int receiveMsgOpt = isReceiveMessage ? V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
                : V2TIMMessage.V2TIM_RECEIVE_MESSAGE;

        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(list, receiveMsgOpt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                updateBeepState(finalIsReceiveMessage, userId);
            }

            @Override
            public void onError(int code, String desc) {
                updateBeepState(finalIsReceiveMessage, userId);
            }
        });
    }

    private void updateBeepState(Boolean isReceiveMessage, String userId) {
        if (!isReceiveMessage && !TextUtils.equals("0", SharePrefUtil.getString("beepState", "1"))) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("otherId", userId);
            ObservableUtil.addObservable(RetrofitClient.getApiService().setSingleShow(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<SlideBean>() {
                @Override
                public void onResponse(ResultBean<SlideBean> bean) {
                    super.onResponse(bean);
                    if (!TextUtils.equals("0", bean.data.isNotice)) {
                        SoundUtil.playSoundByMedia(R.raw.beep);
                    }
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        Log.e("TAD", "====" + event.type);
        if (event.type == 5) {
            binding.comTab.setCurrentTab(0);
        } else if (event.type == -1) {
            SharePrefUtil.saveString("token", null);
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            TUILogin.logout(new TUICallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            });
        }
    }

    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocation(false);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * TUIKIT  通话时长 账号监听
     */
    private boolean isLoop = true;
    private Handler mHandler = new Handler();

    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
        if (param == null) {
            return;
        }
        if ("eventTUICallingChanged".equals(key)) {
            isLoop = true;
            mHandler.removeCallbacksAndMessages(null);
            if (TUICallDefine.Status.Accept == param.get("callStatus")) {
                if (TUICallingStatusManager.sharedInstance(mContext).getMediaType() == TUICallDefine.MediaType.Audio) {
                    talkVoice((String) param.get("userId"));
                } else if (TUICallingStatusManager.sharedInstance(mContext).getMediaType() == TUICallDefine.MediaType.Video) {
                    talkVideo((String) param.get("userId"));
                }
                ToastUtil.toastForShort("接听");
            } else if (TUICallDefine.Status.None == param.get("callStatus")) {
                isLoop = false;
                ToastUtil.toastForShort("挂断");
                mHandler.removeCallbacksAndMessages(null);
            }
            Log.e("TAD", TUICallingStatusManager.sharedInstance(mContext).getGroupId() + "subKey:" + param.get("callStatus"));
        }
    }

    private void talkVideo(String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("beUid", userId);
        ObservableUtil.addObservable(RetrofitClient.getApiService().talkVideo(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<String>() {

            @Override
            public void onResponse(ResultBean<String> bean) {
                super.onResponse(bean);
                if (isLoop)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            talkVideo(userId);
                        }
                    }, 6000);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if (TextUtils.equals("1", code)) {
                    isLoop = false;
                    TUICallEngine.createInstance(mContext).hangup(null);
                    mHandler.removeCallbacksAndMessages(null);
                    isLoop = false;
                    EventBus.getDefault().post(new RechargeEvent());
                }
            }
        });
    }

    private void talkVoice(String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("beUid", userId);
        ObservableUtil.addObservable(RetrofitClient.getApiService().talkVoice(ObservableUtil.getRequestBody(paramMap)), new SpotsCallBack<String>() {

            @Override
            public void onResponse(ResultBean<String> bean) {
                super.onResponse(bean);
                if (isLoop)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            talkVoice(userId);
                        }
                    }, 6000);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                if (TextUtils.equals("1", code)) {
                    TUICallEngine.createInstance(mContext).hangup(null);
                    mHandler.removeCallbacksAndMessages(null);
                    isLoop = false;
                    EventBus.getDefault().post(new RechargeEvent());
                }
            }
        });
    }
}
