/*
 * Shows the signed-in user's own page: avatar, frame, name, ID, visitor, follow and fan counts,
 * balance and sign-in state, plus entries that open other screens. getUserInfo posts to the info
 * endpoint, saves the returned bean as JSON under the "userInfo" preference, keeps it in
 * userInfoBean and fills the header views from it. The click handlers read that same field for the
 * shop balance, the dynamics extras and the sign-in state. onResume refetches every time, while
 * setUserVisibleHint fetches only when nothing is saved yet. Clicks reach the code two ways: views
 * registered in init go through this fragment's onClick, which switches on the view id, and views
 * wired in initListener get their own anonymous listeners.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.FraHomeMineBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.BlackListActivity;
import com.dorrivik.heyichat.ui.mine.FaceBackActivity;
import com.dorrivik.heyichat.ui.mine.InviteActivity;
import com.dorrivik.heyichat.ui.mine.MarketActivity;
import com.dorrivik.heyichat.ui.mine.MyDynamicsActivity;
import com.dorrivik.heyichat.ui.mine.MyWalletActivity;
import com.dorrivik.heyichat.ui.mine.ProfileActivity;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.ui.mine.SystemSettingActivity;
import com.dorrivik.heyichat.ui.mine.TaskActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeMineFra extends BaseFragment<FraHomeMineBinding> implements View.OnClickListener {

    /**
     * Null until the first getUserInfo response arrives. Until then the sign and my-dynamics taps
     * do nothing, and the shop tap opens the shop without a balance.
     */
    UserInfoBean userInfoBean;

    @Override
    protected FraHomeMineBinding getBinding() {
        return FraHomeMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        ActivityUtil.setShadowDrawable(binding.layout, R.color.white, ActivityUtil.dpToPx(7), ActivityUtil.dpToPx(10));
        // These seven views share this fragment's onClick, which dispatches on view id, so a view
        // added here also needs a matching case in onClick or its taps do nothing.
        binding.setting.setOnClickListener(this);
        binding.headImg.setOnClickListener(this);
        binding.nickName.setOnClickListener(this);
        binding.id.setOnClickListener(this);
        binding.visitorList.setOnClickListener(this);
        binding.focusList.setOnClickListener(this);
        binding.funsList.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the page becomes visible and no user JSON is saved yet; once a
        // successful getUserInfo has stored it, visibility changes no longer fetch, and only
        // onResume does.
        if (isVisibleToUser) {
            if (TextUtils.isEmpty(SharePrefUtil.getString("userInfo", ""))) {
                getUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including each return from a screen opened here, so the
        // header, counts and sign label are redrawn from the server's latest data.
        getUserInfo();
    }

    @Override
    public void initListener() {

        binding.myTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), TaskActivity.class));
            }
        });

        binding.rechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), RechargeActivity.class));
            }
        });

        binding.mySharemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), InviteActivity.class));
            }
        });

        binding.mywallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), MyWalletActivity.class));
            }
        });

        binding.myshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MarketActivity.class);
                // The shop always gets type 1; the balance extra comes from the last loaded bean,
                // so it can lag behind the server until the next getUserInfo response.
                intent.putExtra("type", 1);
                if (userInfoBean != null) {
                    intent.putExtra("balance", userInfoBean.balance);
                }
                ActivityUtil.startActivity(getContext(), intent);
            }
        });


        binding.myFackback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FaceBackActivity.class);
                intent.putExtra("type", 1);
                ActivityUtil.startActivity(getContext(), intent);
            }
        });

        binding.myDynamics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyDynamicsActivity.class);
                intent.putExtra("type", 1);
                // Passes the user's own id, background, icon, frame and name, so the dynamics
                // screen can draw the header without its own lookup.
                intent.putExtra("uid", userInfoBean.id);
                intent.putExtra("background", userInfoBean.background);
                intent.putExtra("icon", userInfoBean.icon);
                intent.putExtra("iconFrame", userInfoBean.iconFrame);
                intent.putExtra("name", userInfoBean.name);
                ActivityUtil.startActivity(getContext(), intent);
            }
        });

        binding.sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                // An isSign value of "1" means today's sign-in is done; the tap then only shows
                // the already-signed toast and sends no request.
                if (TextUtils.equals("1", userInfoBean.isSign)) {
                    ToastUtil.toastForShort("已签到");
                    return;
                }
                // The sign request carries an empty body.
                Map<String, Object> map = new HashMap<>();
                ObservableUtil.addObservable(RetrofitClient.getApiService().sign(ObservableUtil.getRequestBody(map)),
                        new SpotsCallBack<String>(getContext()) {
                            @Override
                            public void onResponse(ResultBean<String> resultBean) {
                                super.onResponse(resultBean);
                                ToastUtil.toastForShort("签到成功");
                                // Marks the bean signed locally instead of refetching, so a second
                                // tap is stopped by the check above; the next getUserInfo
                                // overwrites this flag with the server value.
                                userInfoBean.isSign = "1";
                                binding.sign.setText("已签到");
                            }
                        });
            }
        });

        binding.myKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks the server for the support account and opens a chat with its uid, passing
                // empty strings for the title and icon path.
                ObservableUtil.addObservable(RetrofitClient.getApiService().getKf(),
                        new SpotsCallBack<UserInfoBean>(getContext()) {
                            @Override
                            public void onResponse(ResultBean<UserInfoBean> resultBean) {
                                super.onResponse(resultBean);
                                ActivityUtil.startConversation(getContext(), resultBean.data.uid, "", "");
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Profile opens from any of the avatar, the nickname or the ID text, which all fall
        // through to one case; the visitor, follow and fan lists all open BlackListActivity and
        // differ only in the type extra (1, 2 or 3).
        switch (v.getId()) {
            case R.id.headImg:
            case R.id.nickName:
            case R.id.id: {
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                intent.putExtra("type", 1);
                ActivityUtil.startActivity(getContext(), intent);
                break;
            }
            case R.id.setting:
                ActivityUtil.startActivity(getContext(), new Intent(getContext(), SystemSettingActivity.class));
                break;
            case R.id.visitorList: {
                Intent intent = new Intent(getContext(), BlackListActivity.class);
                intent.putExtra("type", 1);
                ActivityUtil.startActivity(getContext(), intent);
            }
            break;

            case R.id.focusList: {
                Intent intent = new Intent(getContext(), BlackListActivity.class);
                intent.putExtra("type", 2);
                ActivityUtil.startActivity(getContext(), intent);
                break;
            }
            case R.id.funsList: {
                Intent intent = new Intent(getContext(), BlackListActivity.class);
                intent.putExtra("type", 3);
                ActivityUtil.startActivity(getContext(), intent);
                break;
            }
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The stored "token" preference value is sent under the key "otherId".
        map.put("otherId", SharePrefUtil.getString("token", ""));
        ObservableUtil.addObservable(RetrofitClient.getApiService().info(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<UserInfoBean>(getContext()) {
                    @Override
                    public void onResponse(ResultBean<UserInfoBean> resultBean) {
                        super.onResponse(resultBean);
                        // Saving the JSON here is what later makes setUserVisibleHint skip its
                        // fetch.
                        SharePrefUtil.saveString("userInfo", new Gson().toJson(resultBean.data));
                        userInfoBean = resultBean.data;
                        GlideUtil.loadImg(getContext(), userInfoBean.icon, binding.headImg, R.mipmap.ic_head);
                        GlideUtil.loadImg(getContext(), userInfoBean.iconFrame, binding.iconFrame, 0);
                        binding.nickName.setText(userInfoBean.name);
                        binding.visitorNum.setText(userInfoBean.clickCount);
                        binding.focusNum.setText(userInfoBean.focusCount);
                        binding.funsNum.setText(userInfoBean.funsCount);
                        binding.balance.setText(userInfoBean.balance);
                        // The ID field shows idNum with an "ID:" prefix, not the id that is passed
                        // as "uid" to the dynamics screen.
                        binding.id.setText("ID:" + userInfoBean.idNum);
                        // Redraws the sign label from the server flag, so it also picks up a
                        // sign-in made in an earlier session.
                        binding.sign.setText(TextUtils.equals("1", userInfoBean.isSign) ? "已签到" : "签到");
                    }
                });
    }


}
