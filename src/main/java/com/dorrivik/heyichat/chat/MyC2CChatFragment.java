/*
 * A one-to-one chat screen built on the base chat fragment. It links a C2C presenter to the chat
 * view and fills the view with the peer's profile, online status and a settings entry in the title
 * bar. onCreateView registers with EventBus, reads the ChatInfo argument, then runs initView and a
 * profile request whose response fills the notice layout. Location and gift events arriving on the
 * main thread become IM messages sent to the peer. Each is listed as sending, and a shared
 * callback sets its final status. setPresenter must be called before the view is created, because
 * initView calls the presenter directly.
 */
package com.dorrivik.heyichat.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.GiftEvent;
import com.dorrivik.heyichat.bean.event.LocationEvent;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.DataSettingActivity;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyC2CChatFragment extends MyBaseChatFragment {
    private final static String TAG = MyC2CChatFragment.class.getSimpleName();
    /**
     * Set only from the "chatInfo" argument in onCreateView; every send and request below uses its
     * id as the peer.
     */
    private ChatInfo chatInfo;
    /**
     * Supplied only through setPresenter; this class never creates one.
     */
    private C2CChatPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // Registration comes before the argument checks, so it happens on every view creation;
        // onDestroyView balances it with unregister.
        EventBus.getDefault().register(this);
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments or chat info, the fragment returns the base layout with no presenter
        // wiring and no profile request.
        if (arguments == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) arguments.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }
        // Both calls below read chatInfo, which the checks above have proven non-null.
        initView();
        getUserInfo();
        return baseView;
    }

    /**
     * Posts the peer's id as "otherId" to the info endpoint through SpotsCallBack, then handles
     * the response on the callback.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("otherId", chatInfo.getId());
        ObservableUtil.addObservable(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(map)), new SpotsCallBack<UserInfoBean>(getContext()) {
            @Override
            public void onResponse(ResultBean<UserInfoBean> resultBean) {
                super.onResponse(resultBean);
                // The whole profile is serialized with Gson under "friendInfo", replacing any
                // earlier value, so it holds the peer of the chat opened most recently.
                SharePrefUtil.saveString("friendInfo", new Gson().toJson(resultBean.data));
                NoticeLayout noticeLayout = chatView.getNoticeLayout();
                noticeLayout.alwaysShow(false);
                noticeLayout.setVisibility(View.VISIBLE);
                // The birthday label takes characters 5 to 9. For "1998-03-14" it shows "03-14". An
                // unset (empty or shorter) birthday shows an empty label.
                LinearLayout view = noticeLayout.getParentLayout();
                String birthday = resultBean.data.birthday;
                ((TextView) view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.age)).setText("年龄:" + resultBean.data.age);
                ((TextView) view.findViewById(R.id.birthy)).setText("生日:" + (birthday == null || birthday.length() < 10 ? "" : birthday.substring(5, 10)));
                // Height, weight and signature rows are each set both ways, hidden when the value
                // is empty and shown with a label otherwise.
                if (TextUtils.isEmpty(resultBean.data.height)) {
                    view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.height).setVisibility(View.GONE);
                } else {
                    view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.height).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.height)).setText("身高:" + resultBean.data.height);
                }
                if (TextUtils.isEmpty(resultBean.data.weight)) {
                    view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.weight).setVisibility(View.GONE);
                } else {
                    view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.weight).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.weight)).setText("体重:" + resultBean.data.weight);
                }
                ((TextView) view.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.pt)).setText(resultBean.data.tp);
                if (TextUtils.isEmpty(resultBean.data.signature)) {
                    view.findViewById(R.id.signTxt).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.signTxt).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.signTxt)).setText("个性签名:" + resultBean.data.signature);
                }
                // isOnline is compared as the string "1". Any other value, null included, shows
                // offline in grey (#999999); online shows in green (#0ecb78).
                titleBar.status.setText(TextUtils.equals("1", resultBean.data.isOnline) ? "在线" : "离线");
                titleBar.status.setTextColor(Color.parseColor(TextUtils.equals("1", resultBean.data.isOnline) ? "#0ecb78" : "#999999"));
                // Tapping the notice opens ProfileActivity for the peer, with type 3.
                noticeLayout.setOnNoticeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyC2CChatFragment.this.getContext(), ProfileActivity.class);
                        intent.putExtra("uid", chatInfo.getId());
                        intent.putExtra("type", 3);
                        ActivityUtil.startActivity(MyC2CChatFragment.this.getContext(), intent);
                    }
                });

            }
        });
    }

    @Override
    protected void initView() {
        // Base setup runs first, then the title-bar extension. Then view and presenter are linked
        // both ways: the presenter gets the chat info and the view's typing listener, and the view
        // gets the presenter and the chat info.
        super.initView();
        setTitleBarExtension();
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.setTypingListener(chatView.mTypingListener);
        chatView.setChatInfo(chatInfo);
    }

    private void setTitleBarExtension() {
        Map<String, Object> param = new HashMap<>();
        param.put("ChatUserID", chatInfo.getId());
        // Asks TUICore for extensions under the navigation "more" id, passing the peer id. Only
        // the first entry's icon is used. Its click opens DataSettingActivity for the peer rather
        // than running the extension's own action. With an empty list, the title bar's right icon
        // and listener stay as they were.
        List<TUIExtensionInfo> extensionInfoList = TUICore.getExtensionList("ChatNavigationMoreItemExtensionClassicID", param);
        if (!extensionInfoList.isEmpty()) {
            TUIExtensionInfo info = extensionInfoList.get(0);
            // The icon is cast to Integer, so the extension must supply a resource id here.
            titleBar.setRightIcon((Integer) info.getIcon());
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DataSettingActivity.class);
                    intent.putExtra("uid", chatInfo.getId());
                    ActivityUtil.startActivity(getContext(), intent);
                }
            });
        }


    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        // Builds a location message from the event's description, longitude and latitude. It is
        // sent to the peer at normal priority, with no group, no offline-push info and not
        // online-only.
        V2TIMMessage locationMessage = V2TIMManager.getMessageManager().createLocationMessage(event.getDesc(), event.getLongitude(),
                event.getLatitude());
        // The bean is added with status sending, so the message appears in the list before the
        // send completes; the send's result sets its final status.
        TUIMessageBean messageBean = new LocationMessageBean();
        messageBean.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
        // sendMessage returns the message id at once, so the bean gets its id before it is added
        // to the list.
        String messageID = V2TIMManager.getMessageManager().sendMessage(locationMessage, chatInfo.getId(), null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, sendCallback(messageBean));
        messageBean.setId(messageID);
        messageBean.setV2TIMMessage(locationMessage);
        presenter.addMessageInfo(messageBean);
        // Collapses the input area after sending, then scrolls so the new message is in view.
        chatView.getInputLayout().onEmptyClick();
        chatView.scrollToEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // Glide downloads the gift image as a file. If the load fails, onLoadFailed returns false
        // and nothing is sent.
        Glide.with(getContext()).asFile().load(event.url).addListener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The image message is built from the downloaded file's absolute path.
                V2TIMMessage giftMessage = V2TIMManager.getMessageManager().createImageMessage(resource.getAbsolutePath());
                // The cloud custom data "礼物" is set on the message as its marker.
                giftMessage.setCloudCustomData("礼物");
                TUIMessageBean messageBean = new ImageMessageBean();
                messageBean.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
                String messageID = V2TIMManager.getMessageManager().sendMessage(giftMessage, chatInfo.getId(), null,
                        V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, sendCallback(messageBean));
                messageBean.setId(messageID);
                messageBean.setV2TIMMessage(giftMessage);
                presenter.addMessageInfo(messageBean);
                chatView.scrollToEnd();
                // Returning false leaves the result for the future-style target that submit()
                // created.
                return false;
            }
        }).submit();
    }

    /** Sets the bean's status from the send's result and redraws the list. */
    private V2TIMSendCallback<V2TIMMessage> sendCallback(TUIMessageBean messageBean) {
        // onProgress is left empty, so upload progress is not shown.
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                messageBean.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
                // The bean's list position is not tracked, so the whole adapter is refreshed to
                // redraw the new status.
                chatView.getMessageLayout().getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                // On any error code, the bean is marked failed; the code and description are not
                // shown.
                messageBean.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                chatView.getMessageLayout().getAdapter().notifyDataSetChanged();
            }
        };
    }

}
