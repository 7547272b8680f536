/*
 * Customizes a TUIKit chat screen. It moves a configured custom notice view into the chat's notice
 * container. It turns off the capture, send-file and video-record input actions and adds audio,
 * video, location and gift actions to the more-actions panel. The audio and video actions open a
 * confirmation dialog whose callback runs getBalance, which fetches the balance over the network
 * and then either prompts a recharge or starts a TUICallKit call. The location action fetches a
 * threshold from the server and checks it against the cached friend info before opening
 * LocationActivity.
 */
package com.dorrivik.heyichat.chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.dialog.GiftDialog;
import com.dorrivik.heyichat.dialog.ToChatSingleDialog;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuicallkit.base.UserInfoBean;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ChatLayoutSetting {
    private static final String TAG = ChatLayoutSetting.class.getSimpleName();
    private String groupId;
    /**
     * Context used to build dialogs and network progress callbacks and to start activities. It is
     * held for as long as this object lives.
     */
    private Context mContext;
    public ChatLayoutSetting(Context mContext) {
        this.mContext = mContext;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void customizeMessageLayout(MessageRecyclerView messageLayout) {
    }

    /**
     * Each listener captures chatView, so the chat partner's id is read when the action is
     * clicked, not when this method runs.
     */
    public void customizeChatLayout(MyChatView chatView) {

        ViewGroup customNotice = TUIChatConfigs.getConfigs().getNoticeLayoutConfig().getCustomNoticeLayout();
        FrameLayout noticeContainer = chatView.getCustomView();
        // The notice is moved only while the container is still GONE, so a second call does not
        // add it again. A View can have only one parent, so its current parent is emptied first;
        // otherwise addView would throw IllegalStateException. Note that removeAllViews also drops
        // any siblings in that parent.
        if (customNotice != null && noticeContainer.getVisibility() == View.GONE) {
            ViewParent noticeParent = customNotice.getParent();
            if (noticeParent instanceof ViewGroup) {
                ((ViewGroup) noticeParent).removeAllViews();
            }
            noticeContainer.addView(customNotice);
            noticeContainer.setVisibility(View.VISIBLE);
        }

        chatView.getMessageLayout();

        InputView inputLayout = chatView.getInputLayout();
        // Turns off three built-in panel actions before the custom ones are added.
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);

        // Empty anonymous subclass; its inner OnActionClickListener is created from this instance
        // with the qualified new syntax below.
        InputMoreActionUnit audioCallUnit = new InputMoreActionUnit() {
        };
        audioCallUnit.setIconResId(R.mipmap.tuicalling_ic_audio_call);
        audioCallUnit.setName("语音");
        audioCallUnit.setPriority(10);
        audioCallUnit.setOnClickListener(audioCallUnit.new OnActionClickListener() {
            @Override
            public void onClick() {
                // Dialog mode 2 pairs with getBalance index 2, which falls to the audio branch.
                // getBalance runs only when the dialog invokes channgeStr, and the string it
                // passes is ignored.
                new ToChatSingleDialog(mContext, 2, new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        getBalance(2, chatView.getChatInfo().getId());
                    }
                }).show();
            }
        });
        inputLayout.addAction(audioCallUnit);

        //视频通话
        InputMoreActionUnit videoCallUnit = new InputMoreActionUnit() {
        };
        videoCallUnit.setIconResId(R.mipmap.tuicalling_ic_video_call);
        videoCallUnit.setName("视频");
        videoCallUnit.setPriority(10);
        videoCallUnit.setOnClickListener(videoCallUnit.new OnActionClickListener() {
            @Override
            public void onClick() {
                // Mode 1 leads to getBalance index 1, which selects the VideoZs preference key and
                // a video call.
                new ToChatSingleDialog(mContext, 1, new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        getBalance(1, chatView.getChatInfo().getId());
                    }
                }).show();
            }
        });
        inputLayout.addAction(videoCallUnit);

        //定位
        InputMoreActionUnit locationUnit = new InputMoreActionUnit() {
        };
        locationUnit.setIconResId(R.mipmap.ic_more_location);
        locationUnit.setName("定位");
        locationUnit.setPriority(10);
        locationUnit.setOnClickListener(locationUnit.new OnActionClickListener() {
            @Override
            public void onClick() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", "19");
                // Sends type 19 as the request body. The callback runs after the response arrives,
                // so the cached friendInfo is read at that moment, not at click time.
                ObservableUtil.addObservable(RetrofitClient.getApiService().contentText(ObservableUtil.getRequestBody(map)), new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> beanResultBean) {
                        super.onResponse(beanResultBean);
                        String userInfo = SharePrefUtil.getString("friendInfo", "");
                        UserInfoBean user = new Gson().fromJson(userInfo, UserInfoBean.class);
                        // Both values are parsed with BigDecimal, so the comparison is exact; a
                        // null or non-numeric string throws here. If the heat user.tp is below
                        // the required content, a toast is shown and the location screen is not
                        // opened. For example, tp "5" and content "10" blocks, while "10" and "10"
                        // opens it.
                        BigDecimal t1 = new BigDecimal(beanResultBean.data.content);
                        BigDecimal t2 = new BigDecimal(user.tp);
                        if (t2.compareTo(t1) == -1) {
                            ToastUtil.toastForShort("需要" + beanResultBean.data.content + "热度才能发送定位");
                        } else {
                            ActivityUtil.startActivity(chatView.getContext(), new Intent(chatView.getContext(), LocationActivity.class));
                        }
                    }
                });
            }
        });
        inputLayout.addAction(locationUnit);

        //礼物
        InputMoreActionUnit giftUnit = new InputMoreActionUnit() {

        };
        giftUnit.setIconResId(R.mipmap.ic_more_gift);
        giftUnit.setName("礼物");
        giftUnit.setPriority(10);
        giftUnit.setOnClickListener(giftUnit.new OnActionClickListener() {
            @Override
            public void onClick() {
                // The gift dialog receives the chat partner's id, read when the action is clicked.
                new GiftDialog(chatView.getContext(), chatView.getChatInfo().getId()).show();
            }
        });
        inputLayout.addAction(giftUnit);
    }
    /**
     * Fetches the balance with an empty request body and compares it with a value cached in shared
     * preferences: under VideoZs when index is 1, and under AudioZs for any other index,
     * defaulting to "0". A balance below that value shows a recharge prompt whose confirm button
     * opens RechargeActivity. Otherwise a TUICallKit call of the matching media type is placed to
     * userId. For example, balance "3.5" against VideoZs "5" shows the prompt, while "5" against
     * "5" starts the video call. A null or non-numeric balance throws inside new BigDecimal.
     */
    private void getBalance(int index, String userId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(paramsMap)), new SpotsCallBack<IconFrameBean>(mContext) {
            @Override
            public void onResponse(ResultBean<IconFrameBean> beanResultBean) {
                super.onResponse(beanResultBean);
                String zs = index == 1 ? "VideoZs" : "AudioZs";
                BigDecimal userAccount = new BigDecimal(beanResultBean.data.balance);
                BigDecimal zsAccount = new BigDecimal(SharePrefUtil.getString(zs, "0"));
                int comparedResult = userAccount.compareTo(zsAccount);
                // BigDecimal.compareTo returns only -1, 0 or 1, so -1 means strictly less. Scale
                // is ignored, so "5" and "5.00" compare equal and the call proceeds.
                if (comparedResult == -1) {
                    ComentDialog dialog = new ComentDialog(mContext, "去充值", "当前余额不足，是否去充值？", "取消", "确定", new com.dorrivik.heyichat.dialog.ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            ActivityUtil.startActivity(mContext, new Intent(mContext, RechargeActivity.class));
                        }
                    });
                    dialog.show();
                } else {
                    if (index == 1) {
                        TUICallKit.createInstance(mContext).call(userId, TUICallDefine.MediaType.Video);
                    } else {
                        TUICallKit.createInstance(mContext).call(userId, TUICallDefine.MediaType.Audio);
                    }
                }
            }
        });
    }
}
