/*
 * Settings screen for one contact, named by the "uid" intent extra, that keeps the chat SDK, a
 * TUICore conversation service and the app's own server in step. init sends a both-way friend
 * request and then fills the controls: follow, notice and remark come from the server, the
 * blacklist switch from the SDK blacklist, and the pin switch from the conversation service.
 * initListener turns user actions into requests. Pinning goes to the conversation service, a
 * remark goes to the SDK and then the server, blacklisting goes to the server and then the SDK,
 * and following goes to the server alone. The notice switch is sent only when the screen finishes.
 * Boolean guard fields shared by the loading code and the listeners keep switch changes made by
 * code from being sent back as requests.
 */
package com.dorrivik.heyichat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityDataSettingBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.ReportActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.component.PopupInputCard;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSettingActivity extends BaseActivity<ActivityDataSettingBinding> {

    /**
     * Read once in init from the "uid" extra and used as the SDK user ID, the conversation chatId
     * and the otherId, beUid and friendId request fields.
     */
    private String uid;
    /**
     * Set false just before the notice switch is loaded and set back to true by that switch's
     * listener. The notice state is not sent per change; finish sends it.
     */
    private boolean beepByUser = true;
    /**
     * followByUser, blackByUser and topByUser are skip-once guards. Code that sets a switch from
     * loaded state while its listener exists first sets the guard to false so the listener skips
     * its request. The listener then sets it back to true.
     */
    private boolean followByUser = true;
    /**
     * Also cleared by the dialog's dismiss listener before it restores the switch, so putting back
     * the old state does not open a second dialog.
     */
    private boolean blackByUser = true;
    /**
     * Starts true: topState is set from the service in init, before its listener exists.
     */
    private boolean topByUser = true;

    @Override
    protected ActivityDataSettingBinding getBinding() {
        return ActivityDataSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("资料设置");
        uid = getIntent().getStringExtra("uid");

        // Sends a both-way friend request for uid each time the screen opens.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(uid);
        application.setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH);//（双向好友）
        // Success is ignored and errors are only logged, so the screen loads whatever the request
        // returns.
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("TAD", code + "===" + desc);
            }

            @Override
            public void onSuccess(V2TIMFriendOperationResult v2TIMFriendOperationResult) {

            }
        });


        // The server looks up this contact's settings by otherId.
        Map<String, Object> map = new HashMap<>();
        map.put("otherId", uid);

        ObservableUtil.addObservable(RetrofitClient.getApiService().setSingleShow(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<SlideBean>() {
                    @Override
                    public void onResponse(ResultBean<SlideBean> bean) {
                        super.onResponse(bean);

                        // The guard is cleared before setChecked so that loading server state is
                        // not sent back as a user change.
                        beepByUser = false;
                        // Only an exact "0" unchecks a switch. For example, isFocus "1" gives
                        // checked, and a null isFocus also gives checked, because
                        // TextUtils.equals("0", null) is false.
                        binding.followState.setChecked(!TextUtils.equals("0", bean.data.isFocus));
                        binding.remarkTv.setText(bean.data.remark);
                        binding.beepState.setChecked(!TextUtils.equals("0", bean.data.isNotice));

                    }
                });

        // Runs through an SDK callback, so the blacklist switch may be set after init returns.
        checkBlackList();

        // Reads the pinned state straight from the service rather than through a callback.
        binding.topState.setChecked(isTopConversation(uid));

    }


    /**
     * Asks TUIConversationService whether the chat for chatId is pinned. The answer is the "isTop"
     * boolean of the returned Bundle. A result that is not a Bundle, including null, gives false.
     */
    public boolean isTopConversation(String chatId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("chatId", chatId);
        Object result = TUICore.callService("TUIConversationService", "isTopConversation", param);
        if (result instanceof Bundle) {
            return ((Bundle) result).getBoolean("isTop", false);
        }
        return false;
    }


    /**
     * Fetches the whole SDK blacklist and scans it for uid. The switch is only ever set to checked
     * here, so an empty list or an error leaves it at its layout default.
     */
    private void checkBlackList() {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {

                for (V2TIMFriendInfo blocked : list) {

                    if (TextUtils.equals(uid, blocked.getUserID())) {
                        // The guard is cleared so that the BlackState listener treats this
                        // setChecked as loaded state and does not open the confirm dialog.
                        blackByUser = false;
                        binding.BlackState.setChecked(true);
                        // A match has been found, so the rest of the list does not need to be
                        // checked.
                        break;
                    }
                }

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    @Override
    public void initListener() {

        // Clearing messages asks for confirmation first. On confirm it only sends a TUICore event
        // carrying friendId, and the deletion is left to whatever handles that event.
        binding.clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new TUIKitDialog(mContext).builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle(getString(R.string.clear_all_C2C_message))
                        .setDialogWidth(0.75f)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Map<String, Object> map = new HashMap<>();
                                map.put("friendId", uid);
                                TUICore.notifyEvent("eventUser",
                                        "eventSubKeyC2CClearMessage", map);

                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();

            }
        });


        // Opens the report screen for the same uid.
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("uid", uid);
                ActivityUtil.startActivity(mContext, intent);
            }
        });


        binding.topState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // When the guard allows, sends the new checked state as isSetTop for chatId uid.
                // The guard is set back to true whatever happened.
                if (topByUser) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("chatId", uid);
                    param.put("isSetTop", isChecked);
                    TUICore.callService("TUIConversationService", "setTopConversation", param);
                }
                topByUser = true;
            }
        });


        binding.rlRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The popup starts with the remark currently shown, so the user edits it rather
                // than typing it again.
                PopupInputCard popupInputCard = new PopupInputCard(mContext);
                popupInputCard.setContent(binding.remarkTv.getText().toString());
                popupInputCard.setTitle(getResources().getString(R.string.set_name_card));
                String hint = getResources().getString(R.string.nickname);
                popupInputCard.setRule("^[a-zA-Z0-9_\u4e00-\u9fa5]*$");
                popupInputCard.setDescription(hint);
                popupInputCard.setOnPositive(new PopupInputCard.OnPositiveListener() {
                    @Override
                    public void onClick(String result) {

                        // The label is updated before the SDK call; it goes back to the old text if
                        // setFriendInfo fails.
                        String oldRemark = binding.remarkTv.getText().toString();
                        binding.remarkTv.setText(result);

                        // A null or empty result is sent as an empty string and never as null.
                        if (TextUtils.isEmpty(result)) {
                            result = "";
                        }

                        // A copy is needed because result is reassigned above, and the anonymous
                        // callbacks can only capture effectively final variables.
                        String finalResult = result;

                        //设置备注
                        V2TIMFriendInfo info = new V2TIMFriendInfo();
                        info.setUserID(uid);
                        info.setFriendRemark(finalResult);
                        // The SDK must accept the remark before the server is told or the event is
                        // sent. If it fails, only the label is restored and an error toast is
                        // shown.
                        V2TIMManager.getFriendshipManager().setFriendInfo(info, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {

                                Map<String, Object> map = new HashMap<>();
                                map.put("beUid", uid);
                                map.put("name", finalResult);
                                // The success toast comes from this server response, not from the
                                // SDK call.
                                ObservableUtil.addObservable(RetrofitClient.getApiService().setRemark(ObservableUtil.getRequestBody(map)),
                                        new SpotsCallBack<String>(mContext) {
                                            @Override
                                            public void onResponse(ResultBean<String> bean) {
                                                super.onResponse(bean);
                                                ToastUtil.toastForShort("设置成功");

                                            }
                                        });

                                Log.e("TAD", "setFriendInfo onSuccess");

                                Map<String, Object> eventParam = new HashMap<>();
                                eventParam.put("friendId", uid);
                                eventParam.put("friendRemark", finalResult);

                                // Sends the new remark for uid as a TUICore event.
                                TUICore.notifyEvent("eventFriendInfoChanged",
                                        "eventFriendRemarkChanged", eventParam);


                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.e("TAD", desc + " code: " + code);
                                binding.remarkTv.setText(oldRemark);
                                ToastUtil.toastForShort(desc);
                            }
                        });
                    }
                });

                popupInputCard.show(binding.remarkTv, Gravity.BOTTOM);


            }
        });


        // Only sets the guard back to true; finish sends the notice setting.
        binding.beepState.setOnCheckedChangeListener((buttonView, isChecked) -> {
            beepByUser = true;
        });


        binding.BlackState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // A change made by code with the guard cleared skips the dialog entirely.
                if (blackByUser) {
                    // A one-element array lets the anonymous callback record a confirmation that
                    // the dismiss listener can read, because captured locals must be effectively
                    // final.
                    boolean[] confirmed = {false};
                    ComentDialog comentDialog;
                    // The texts follow the new state: checking asks whether to blacklist, with a
                    // "拉黑" button, and unchecking asks to remove the block, with "确定".
                    comentDialog = new ComentDialog(mContext, isChecked ? "确定要将对方加入黑名单？" : "取消用户拉黑",
                            "",
                            "取消",
                            isChecked ? "拉黑" : "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            // Set before the request so that the dismiss listener sees a
                            // confirmation and leaves the switch as it is.
                            confirmed[0] = true;
                            Map<String, Object> map = new HashMap<>();
                            map.put("beUid", uid);
                            // Both directions use the same setBlacklist request with beUid. The
                            // direction is applied only to the SDK list, through isChecked, once
                            // the server responds.
                            ObservableUtil.addObservable(RetrofitClient.getApiService().setBlacklist(ObservableUtil.getRequestBody(map)),
                                    new SpotsCallBack<String>(mContext) {
                                        @Override
                                        public void onResponse(ResultBean<String> bean) {
                                            super.onResponse(bean);

                                            List<String> uidList = new ArrayList<>();
                                            uidList.add(uid);
                                            if (isChecked) {
                                                ToastUtil.toastForShort("拉黑成功");
                                                // A null callback means the result of the SDK update
                                                // is not checked.
                                                V2TIMManager.getFriendshipManager().addToBlackList(uidList, null);
                                            } else {
                                                ToastUtil.toastForShort("移除黑名单成功");
                                                V2TIMManager.getFriendshipManager().deleteFromBlackList(uidList, null);
                                            }


                                        }
                                    });
                        }
                    });
                    // Cancelled (its button, back or a tap outside): the switch shows the old state again
                    comentDialog.setOnDismissListener(dialog -> {
                        if (!confirmed[0]) {
                            blackByUser = false;
                            binding.BlackState.setChecked(!isChecked);
                        }
                    });
                    comentDialog.show();
                }

                // Runs after every change, including one that was skipped, so only a single change
                // is suppressed each time.
                blackByUser = true;

            }
        });

        // This is a click listener, not a checked-change listener, so setChecked in init never
        // triggers it.
        binding.followState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (followByUser) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("otherId", uid);
                    // Following and unfollowing both send the same focus request with otherId.
                    ObservableUtil.addObservable(RetrofitClient.getApiService().focus(ObservableUtil.getRequestBody(map)),
                            new SpotsCallBack<String>(mContext) {
                                @Override
                                public void onResponse(ResultBean<String> bean) {
                                    super.onResponse(bean);

                                    // The switch is read when the response arrives, so the toast
                                    // shows the switch state at that moment.
                                    if (binding.followState.isChecked()) {

                                        ToastUtil.toastForShort("关注成功");
                                    } else {
                                        ToastUtil.toastForShort("取消关注");
                                    }

                                }
                            });
                }
                followByUser = true;

            }
        });

    }

    @Override
    public void finish() {
        // The notice setting is sent after super.finish, on every finish whether or not the switch
        // was changed. For example, a checked switch sends isNotice "1".
        super.finish();

        Map<String, Object> map = new HashMap<>();
        map.put("otherId", uid);
        map.put("isNotice", binding.beepState.isChecked() ? "1" : "0");
        ObservableUtil.addObservable(RetrofitClient.getApiService().setSingle(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);

                    }
                });

    }


}
