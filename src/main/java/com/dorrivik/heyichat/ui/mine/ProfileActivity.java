/*
 * Shows a user's profile page: either the signed-in user's own profile or another user's, with the
 * mode taken from the "type" extra. init fills the static labels and starts two async loads: the
 * IM blacklist lookup and the server profile request. The profile response fills the views and
 * stores the UserInfoBean that most click handlers need, so those handlers return early until it
 * arrives. Follow, blacklist, contact-unlock and call actions each make a server call and then
 * update local state (isFocus, isBlackList, weChatTp/phoneTp) instead of reloading. Activity
 * results either upload a new background image or reload the profile.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.Image2Adapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.event.RechargeEvent;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityProfileBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentEditDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.dialog.ToChatDialog;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {

    /**
     * uid starts as the "uid" extra and may be empty; getUserInfo replaces it with the server's
     * id. coverUrl holds the URL of the last uploaded background image.
     */
    private String uid, coverUrl;
    /**
     * Stays null until the first profile response, so listeners that read it check for null first.
     */
    private UserInfoBean userInfoBean;
    private Image2Adapter adapter;
    private int type;//1本人资料 2已关注 3可通话 4黑名单
    /**
     * Tracks whether uid is on the IM blacklist. checkBlackList sets it, and setBlacklist flips it
     * after each successful server call. It picks both the dialog wording and whether the IM call
     * adds or removes the user.
     */
    private boolean isBlackList = false;

    @Override
    protected ActivityProfileBinding getBinding() {
        return ActivityProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.getRoot().setFitsSystemWindows(false);
        baseBinding.titleLayout.setVisibility(View.GONE);
        // With no extra this is -1, which takes the non-self branch but matches no case, so only
        // the report button and text3 are shown.
        type = getIntent().getIntExtra("type", -1);
        uid = getIntent().getStringExtra("uid");
        adapter = new Image2Adapter();
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        if (type == 1) {
            binding.submit.setText("编辑资料");
            binding.text1.setText("个人相册");
            binding.myDynamics.setText("我的动态");
        } else {
            binding.text1.setText("最新动态");
            binding.myDynamics.setText("查看全部");
            binding.text3.setVisibility(View.VISIBLE);
            binding.report.setVisibility(View.VISIBLE);
            switch (type) {
                case 2:
                    binding.blacklist.setVisibility(View.VISIBLE);
                    binding.submit.setText("取消关注");
                    binding.submit.setTextColor(Color.parseColor("#474A4F"));
                    binding.submit.setBackgroundResource(R.drawable.bg_rect_d6dae3_50);
                    break;
                case 3:
                    binding.blacklist.setVisibility(View.VISIBLE);
                    binding.submit.setText("通话");
                    binding.chat.setVisibility(View.VISIBLE);
                    binding.follow.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.submit.setText("移除黑名单");
                    break;
            }
        }
        // Both calls are async and their callbacks can arrive in either order. The blacklist match
        // compares against uid as it stands when its callback runs.
        checkBlackList();
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // An empty uid means the viewer's own profile, so the stored "token" preference is sent as
        // otherId. The code also compares that same preference with uid to detect the own-profile
        // case.
        params.put("otherId", TextUtils.isEmpty(uid) ? SharePrefUtil.getString("token", "") : uid);
        ObservableUtil.addObservable(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(params)),
                new SpotsCallBack<UserInfoBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<UserInfoBean> bean) {
                        super.onResponse(bean);
                        userInfoBean = bean.data;
                        // Overwrites uid with the server id, so report, chat, follow, blacklist
                        // and call actions use the resolved id even when the page was opened
                        // without one.
                        uid = userInfoBean.id;

                        // The cover falls back to the avatar when no background is set.
                        if (TextUtils.isEmpty(userInfoBean.background)) {
                            GlideUtil.loadImg(mContext, userInfoBean.icon, binding.coverImg);
                        } else {
                            GlideUtil.loadImg(mContext, userInfoBean.background, binding.coverImg);
                        }
                        GlideUtil.loadImg(mContext, userInfoBean.icon, binding.headImg, R.mipmap.ic_head);
                        GlideUtil.loadImg(mContext, userInfoBean.iconFrame, binding.iconFrame, 0);
                        binding.nickName.setText(userInfoBean.name);
                        if (!TextUtils.isEmpty(userInfoBean.signature)) {
                            binding.signTxt.setText(userInfoBean.signature);
                        }
                        // Builds one line from age plus an optional height and city, each
                        // separated by "|". For example, age 25 with height 170 and no city gives
                        // "25岁|170".
                        binding.info.setText(userInfoBean.age + "岁");
                        if (!TextUtils.isEmpty(userInfoBean.height)) {
                            binding.info.append("|" + userInfoBean.height);
                        }
                        if (!TextUtils.isEmpty(userInfoBean.city)) {
                            binding.info.append("|" + userInfoBean.city);
                        }
                        // Only the exact string "1" counts as online; anything else, including
                        // null, shows offline.
                        binding.state.setText(TextUtils.equals("1", userInfoBean.isOnline) ? "在线" : "离线");

                        if (!TextUtils.isEmpty(userInfoBean.name))
                            binding.text4.setText("昵称:" + userInfoBean.name);
                        if (!TextUtils.isEmpty(userInfoBean.idNum))
                            binding.text5.setText("ID:" + userInfoBean.idNum);
                        if (!TextUtils.isEmpty(userInfoBean.occupation))
                            binding.text6.setText("职业:" + userInfoBean.occupation);
                        // A gander of "1" maps to female; any other non-empty value shows male.
                        if (!TextUtils.isEmpty(userInfoBean.gander))
                            binding.text7.setText("性别:" + (TextUtils.equals("1", userInfoBean.gander) ? "女" : "男"));
                        if (!TextUtils.isEmpty(userInfoBean.age))
                            binding.text8.setText("年龄:" + userInfoBean.age);
                        if (!TextUtils.isEmpty(userInfoBean.city))
                            binding.text9.setText("城市:" + userInfoBean.city);
                        if (!TextUtils.isEmpty(userInfoBean.height))
                            binding.text10.setText("身高:" + userInfoBean.height);
                        if (!TextUtils.isEmpty(userInfoBean.weight))
                            binding.text11.setText("体重:" + userInfoBean.weight);
                        if (!TextUtils.isEmpty(userInfoBean.income))
                            binding.text12.setText("年收入:" + userInfoBean.income);
                        // On the viewer's own profile, WeChat and phone are shown in full and the
                        // image button for changing the background is revealed.
                        if (TextUtils.equals(uid, SharePrefUtil.getString("token", ""))) {
                            if (!TextUtils.isEmpty(userInfoBean.weChatNum))
                                binding.text13.setText("微信号:" + userInfoBean.weChatNum);
                            if (!TextUtils.isEmpty(userInfoBean.phone))
                                binding.text14.setText("手机号:" + userInfoBean.phone);
                            binding.image.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(userInfoBean.weChatNum)) {
                                // For another user, the WeChat number is shown only when tp is at
                                // least weChatTp. For example, tp "80" against weChatTp "100"
                                // gives compareTo -1, so "****" is shown. Both fields are parsed
                                // as BigDecimal, so they must be numeric strings.
                                binding.text13.setText("微信号:" + (new BigDecimal(userInfoBean.tp).compareTo(new BigDecimal(userInfoBean.weChatTp)) >= 0 ? userInfoBean.weChatNum : "****"));
                            }
                            if (!TextUtils.isEmpty(userInfoBean.phone))
                                binding.text14.setText("手机号:" + (new BigDecimal(userInfoBean.tp).compareTo(new BigDecimal(userInfoBean.phoneTp)) >= 0 ? userInfoBean.phone : "****"));
                        }

                        // An isFocus of "0" means not followed and shows the follow label and
                        // icon; any other value shows the unfollow state.
                        binding.follow.setText(TextUtils.equals("0", userInfoBean.isFocus) ? "关注" : "取消关注");
                        binding.follow.setCompoundDrawablesWithIntrinsicBounds(0, TextUtils.equals("0", userInfoBean.isFocus) ? R.mipmap.profile_follow : R.mipmap.dy_zan, 0, 0);
                        if (!TextUtils.isEmpty(userInfoBean.pic)) {
                            ArrayList<String> pic = new ArrayList<>();
                            // split takes a regex, so the pipe is escaped. For example,
                            // "a.jpg|b.jpg|c.jpg" gives three URLs for the 4-column grid. When pic
                            // is empty, loadData is not called.
                            String picStr[] = userInfoBean.pic.split("\\|");
                            for (String s : picStr) {
                                pic.add(s);
                            }
                            adapter.loadData(pic);
                        }
                    }
                });
    }

    private void checkBlackList() {
        // Reads the Tencent IM blacklist. onError is empty, so on failure isBlackList stays false
        // and the label keeps its layout text.
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                for (V2TIMFriendInfo v2TIMFriendInfo : v2TIMFriendInfos) {
                    // The first entry whose user id equals uid sets the flag and label, then the
                    // loop stops.
                    if (TextUtils.equals(uid, v2TIMFriendInfo.getUserID())) {
                        isBlackList = true;
                        binding.blacklist.setText("已拉黑");
                        break;
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void initListener() {
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("uid", uid);
                ActivityUtil.startActivity(mContext, intent);
            }
        });

        binding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) {
                    return;
                }
                ActivityUtil.startConversation(mContext, uid, userInfoBean.name, userInfoBean.icon);
            }
        });

        binding.wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) {
                    return;
                }
                // Without a WeChat number there is nothing to unlock or price, so a toast is shown
                // instead.
                if (TextUtils.isEmpty(userInfoBean.weChatNum)) {
                    ToastUtil.toastForShort("暂无微信号");
                    return;
                }
                // The owner sets the unlock price: the edit dialog's text becomes the new weChatTp
                // sent to the server.
                if (TextUtils.equals(uid, SharePrefUtil.getString("token", ""))) {
                    new ComentEditDialog(mContext, "解锁热度值", null, "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("weChatTp", str);
                            ObservableUtil.addObservable(RetrofitClient.getApiService().weChatunlock(ObservableUtil.getRequestBody(params)),
                                    new SpotsCallBack<String>(mContext) {
                                        @Override
                                        public void onResponse(ResultBean<String> bean) {
                                            super.onResponse(bean);
                                            ToastUtil.toastForShort("设置成功");
                                            // After success the price is cached from the request
                                            // map, so later dialogs show the new value without
                                            // reloading the profile.
                                            userInfoBean.weChatTp = (String) params.get("weChatTp");
                                        }
                                    });
                        }
                    }).show();
                    return;
                }
                // A visitor sees their tp and the required weChatTp; confirming opens a
                // conversation with this user.
                new ComentDialog(mContext, "解锁热度值", "已有热度值：" + userInfoBean.tp + " 所需热度值：" + userInfoBean.weChatTp, "取消", "解锁", new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        ActivityUtil.startConversation(mContext, uid, userInfoBean.name, userInfoBean.icon);
                    }
                }).show();
            }
        });
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) {
                    return;
                }
                // Same owner/visitor split as the WeChat row, but for phoneTp and the phoneunlock
                // endpoint.
                if (TextUtils.equals(uid, SharePrefUtil.getString("token", ""))) {
                    new ComentEditDialog(mContext, "解锁热度值", null, "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("phoneTp", str);
                            ObservableUtil.addObservable(RetrofitClient.getApiService().phoneunlock(ObservableUtil.getRequestBody(params)),
                                    new SpotsCallBack<String>(mContext) {
                                        @Override
                                        public void onResponse(ResultBean<String> bean) {
                                            super.onResponse(bean);
                                            ToastUtil.toastForShort("设置成功");
                                            // Keeps the local phoneTp in step with what was just
                                            // sent, as the WeChat branch does.
                                            userInfoBean.phoneTp = (String) params.get("phoneTp");
                                        }
                                    });
                        }
                    }).show();
                    return;
                }
                new ComentDialog(mContext, "解锁热度值", "已有热度值：" + userInfoBean.tp + " 所需热度值：" + userInfoBean.phoneTp, "取消", "解锁", new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        ActivityUtil.startConversation(mContext, uid, userInfoBean.name, userInfoBean.icon);
                    }
                }).show();
            }
        });
        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing waits for the loaded profile. Request code 111 brings control back to
                // onActivityResult, which reloads the profile.
                if (type == 1 && userInfoBean != null) {
                    Intent intent = new Intent(mContext, ProfileEditActivity.class);
                    intent.putExtra("userInfoBean", userInfoBean);
                    startActivityForResult(intent, 111);
                } else if (type == 2) {
                    // Unfollowing from the followed-list mode is confirmed first. focus() then
                    // toggles the follow state and, in this mode, closes the page.
                    new ComentDialog(mContext, "取消用户关注", "", "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            focus();
                        }
                    }).show();
                } else if (type == 4) {
                    new ComentDialog(mContext, "移除黑名单?", "", "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            setBlacklist();
                        }
                    }).show();
                } else if (type == 3) {
                    new ToChatDialog(mContext, new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            // ToChatDialog returns a numeric string. getBalance treats 1 as video
                            // and any other value as audio.
                            getBalance(Integer.parseInt(str));
                        }
                    }).show();
                }
            }
        });
        binding.blacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title and confirm text depend on isBlackList. Both paths call setBlacklist,
                // which toggles the state either way.
                ComentDialog dialog = new ComentDialog(mContext, isBlackList ? "取消用户拉黑" : "确定要将对方加入黑名单？", "", "取消", isBlackList ? "确定" : "拉黑", new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        setBlacklist();
                    }
                });
                dialog.show();
            }
        });
        binding.myDynamics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, NewDynamicsActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("background", userInfoBean.background);
                intent.putExtra("icon", userInfoBean.icon);
                intent.putExtra("iconFrame", userInfoBean.iconFrame);
                intent.putExtra("name", userInfoBean.name);
                // Uses the same request code 111, so coming back from the dynamics page reloads
                // the profile.
                startActivityForResult(intent, 111);
            }
        });
        binding.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                // An existing follow ("1") needs confirmation before unfollowing; any other state
                // follows straight away.
                if (TextUtils.equals("1", userInfoBean.isFocus)) {
                    new ComentDialog(mContext, "取消用户关注", "", "取消", "确定", new ComentLister() {
                        @Override
                        public void channgeStr(String str) {
                            focus();
                        }
                    }).show();
                    return;
                }
                focus();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 is the request code that onActivityResult checks to handle the picked image.
                GlideUtil.PictureSelector(mContext, 2);
            }
        });
    }

    /**
     * The parameter type shadows the field and means the call kind chosen in ToChatDialog, not the
     * page mode. The balance is fetched fresh each time and compared with a per-call price stored
     * in preferences.
     */
    private void getBalance(int type) {
        HashMap<String, Object> params = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(params)),
                new SpotsCallBack<IconFrameBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<IconFrameBean> bean) {
                        super.onResponse(bean);
                        // compareTo returns -1 only when the balance is below the price, which
                        // posts a RechargeEvent instead of calling. For example, balance "5"
                        // against VideoZs "10" asks for a recharge. A missing price defaults to
                        // "0", so any non-negative balance passes.
                        if (new BigDecimal(bean.data.balance).compareTo(new BigDecimal(SharePrefUtil.getString(type == 1 ? "VideoZs" : "AudioZs", "0"))) == -1) {
                            EventBus.getDefault().post(new RechargeEvent());
                        } else if (type == 1) {
                            // Starts a Tencent call to uid, video for type 1 and audio otherwise.
                            TUICallKit.createInstance(mContext).call(uid, TUICallDefine.MediaType.Video);
                        } else {
                            TUICallKit.createInstance(mContext).call(uid, TUICallDefine.MediaType.Audio);
                        }
                    }
                });
    }

    private void focus() {
        // The toggle direction is read from isFocus, so without a loaded profile or a known state
        // nothing is sent.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.isFocus)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The request carries only otherId, and this code infers follow versus unfollow locally
        // from isFocus.
        params.put("otherId", uid);
        ObservableUtil.addObservable(RetrofitClient.getApiService().focus(ObservableUtil.getRequestBody(params)),
                new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // After success the local state is flipped ("0" to "1", "1" to "0") and
                        // the button is redrawn. Any other value is left unchanged.
                        if (TextUtils.equals("0", userInfoBean.isFocus)) {
                            ToastUtil.toastForShort("关注成功");
                            userInfoBean.isFocus = "1";
                        } else if (TextUtils.equals("1", userInfoBean.isFocus)) {
                            ToastUtil.toastForShort("取消关注");
                            userInfoBean.isFocus = "0";
                        }
                        binding.follow.setText(TextUtils.equals("0", userInfoBean.isFocus) ? "关注" : "取消关注");
                        binding.follow.setCompoundDrawablesWithIntrinsicBounds(0, TextUtils.equals("0", userInfoBean.isFocus) ? R.mipmap.profile_follow : R.mipmap.dy_zan, 0, 0);
                        // In followed-list mode, posts RefreshEvent(4) and then closes the page.
                        if (type == 2) {
                            EventBus.getDefault().post(new RefreshEvent(4));
                            finish();
                        }
                    }
                });
    }

    private void setBlacklist() {
        // Like focus(), the request sends only beUid, and the add-or-remove direction is decided
        // locally from isBlackList.
        Map<String, Object> params = new HashMap<>();
        params.put("beUid", uid);
        // The IM friendship calls take a list of user ids, so uid is wrapped in a one-element
        // list.
        List<String> idList = new ArrayList<String>();
        idList.add(uid);
        ObservableUtil.addObservable(RetrofitClient.getApiService().setBlacklist(ObservableUtil.getRequestBody(params)),
                new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        if (isBlackList) {
                            ToastUtil.toastForShort("移除黑名单成功");
                            // The IM update runs only after the server succeeds, with a null
                            // callback, so its result is not checked.
                            V2TIMManager.getFriendshipManager().deleteFromBlackList(idList, null);
                        } else {
                            ToastUtil.toastForShort("拉黑成功");
                            V2TIMManager.getFriendshipManager().addToBlackList(idList, null);
                        }
                        // The label is set from the old flag before the flip. For example, true
                        // (blacklisted) becomes "拉黑" and then the flag becomes false.
                        binding.blacklist.setText(isBlackList ? "拉黑" : "已拉黑");
                        isBlackList = !isBlackList;
                        // In blacklist-list mode, removal posts RefreshEvent(4) and closes the
                        // page.
                        if (type == 4) {
                            EventBus.getDefault().post(new RefreshEvent(4));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the picker opened by the image button. Only the first
        // selection is used, and its compressed path is uploaded.
        if (requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                ActivityUtil.upLoad(media.getCompressPath(), new SpotsCallBack<String>(mContext) {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);
                        // The returned url is shown at once and then saved as the profile
                        // background through editInfo, so the two server calls run one after the
                        // other.
                        coverUrl = bean.url;
                        GlideUtil.loadImg(mContext, coverUrl, binding.coverImg, R.mipmap.ic_head);
                        // 上传后保存为背景图
                        Map<String, Object> params = new HashMap<>();
                        params.put("background", coverUrl);
                        ObservableUtil.addObservable(RetrofitClient.getApiService().editInfo(ObservableUtil.getRequestBody(params)),
                                new SpotsCallBack<String>(mContext) {
                                    @Override
                                    public void onResponse(ResultBean<String> bean) {
                                        super.onResponse(bean);
                                        ToastUtil.toastForShort("保存成功");
                                    }
                                });
                    }
                });
            }
        } else {
            // Any other request code, such as 111 from the edit or dynamics pages, reloads the
            // whole profile regardless of resultCode.
            getUserInfo();
        }
    }

}
