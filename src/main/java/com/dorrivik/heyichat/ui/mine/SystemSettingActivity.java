/*
 * Shows the cache size and app version, loads the account's ring and do-not-disturb settings from
 * the server into two switches and a time label, and sends them back when the screen closes. init
 * fills the views and copies the server values into SharePrefUtil. The time label can be replaced
 * by DisturbNotActivity through onActivityResult. finish then sends the current switch and label
 * states through setting(), which saves them locally again once the server answers. Logout and
 * cache clearing each go through a confirmation dialog first.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivitySystemSettingBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.WebActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.DataCleanManager;
import com.dorrivik.heyichat.util.SharePrefUtil;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//系统设置
public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding> {

    @Override
    protected ActivitySystemSettingBinding getBinding() {
        return ActivitySystemSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("系统设置");
        try {
            binding.clearCacheTv.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the cache size throws, the label falls back to zero.
            binding.clearCacheTv.setText("0.00KB");
        }
        try {
            // On NameNotFoundException the version label keeps the text it has in the layout.
            binding.versionTv.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().settingShow(ObservableUtil.getRequestBody(map)), new SpotsCallBack<SlideBean>(mContext) {
            @Override
            public void onResponse(ResultBean<SlideBean> bean) {
                super.onResponse(bean);
                SharePrefUtil.saveString("beepState", bean.data.isRing);
                // The server flags are strings: any isRing other than "0" turns the beep switch
                // on, while an isNotice of "0" turns the disturb switch on, so the two flags map
                // in opposite senses.
                binding.beepState.setChecked(!TextUtils.equals("0", bean.data.isRing));
                binding.disturbState.setChecked(TextUtils.equals("0", bean.data.isNotice));
                binding.disturbNotTc.setText(bean.data.noticeTime);
                SharePrefUtil.saveString("isNotice", bean.data.isNotice);
                SharePrefUtil.saveString("noticeTime", bean.data.noticeTime);
            }
        });
    }

    @Override
    public void initListener() {
        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComentDialog comentDialog = new ComentDialog(mContext, "温馨提示","确定退出当前账号吗？", "取消", "确定", new ComentLister() {
                    @Override
                    public void channgeStr(String text) {
                        // Confirming logout only posts RefreshEvent(-1) on EventBus; whichever
                        // subscriber receives it handles the rest.
                        EventBus.getDefault().post(new RefreshEvent(-1));
                    }
                });
                comentDialog.show();

            }
        });
        binding.rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt repeats the size currently shown in the label, so it reads something
                // like "是否清理1.2MB缓存".
                ComentDialog comentDialog = new ComentDialog(mContext, "温馨提示", "是否清理" + binding.clearCacheTv.getText().toString() + "缓存", "取消", "确定", new ComentLister() {
                    @Override
                    public void channgeStr(String text) {
                        DataCleanManager.clearAllCache(mContext);
                        ToastUtil.toastForShort("清空缓存成功！");
                        // The label is set straight to zero rather than measuring the cache again.
                        binding.clearCacheTv.setText("0.00KB");
                    }
                });
                comentDialog.show();
            }
        });
        binding.rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(mContext, new Intent(mContext, VersionActivity.class));
            }
        });
        binding.aboutUsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("id", "2");
                ActivityUtil.startActivity(mContext, intent);
            }
        });
        binding.rlDisturbNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DisturbNotActivity.class);
                // Request code 111 is not checked on return; onActivityResult reacts only to
                // result code 222.
                startActivityForResult(intent,111);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==222){
            // Result code 222 carries the chosen time in the "time" extra.
            binding.disturbNotTc.setText(data.getStringExtra("time"));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The settings are sent on every finish, whether or not anything changed, and the request
        // is made after super.finish().
        setting();
    }

    private void setting() {
        Map<String, Object> params = new HashMap<>();
        // The encoding mirrors init: beep on sends "1", and disturb on sends "0", so a checked
        // disturb switch means isNotice "0".
        params.put("isRing", binding.beepState.isChecked() ? "1" : "0");
        params.put("isNotice", binding.disturbState.isChecked() ? "0" : "1");
        params.put("noticeTime", binding.disturbNotTc.getText().toString());
        ObservableUtil.addObservable(RetrofitClient.getApiService().setting(ObservableUtil.getRequestBody(params)), new SpotsCallBack<String>(mContext) {
            @Override
            public void onResponse(ResultBean<String> bean) {
                super.onResponse(bean);
                // The local copies are updated only after the server responds, using the same
                // values that were sent.
                SharePrefUtil.saveString("beepState", (String) params.get("isRing"));
                SharePrefUtil.saveString("isNotice", (String) params.get("isNotice"));
                SharePrefUtil.saveString("noticeTime", (String) params.get("noticeTime"));
            }
        });
    }
}
