/*
 * Shows the installed version name, and on a button press asks the server for the latest release.
 * It hands that release's description, download URL and version code to the appupdate
 * DownloadManager, which starts the download.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.pm.PackageManager;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.databinding.ActivityVersionBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;

public class VersionActivity extends BaseActivity<ActivityVersionBinding> {
    @Override
    protected ActivityVersionBinding getBinding() {
        return ActivityVersionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("版本更新");

        // A NameNotFoundException is only logged, which leaves the version label unset.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionTv.setText("当前版本：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObservableUtil.addObservable(RetrofitClient.getApiService().version(), new SpotsCallBack<SlideBean>(mContext) {
                    @Override
                    public void onResponse(ResultBean<SlideBean> result) {
                        super.onResponse(result);
                        DownloadManager.Builder builder = new DownloadManager.Builder(mContext);
                        builder.apkDescription(result.data.content);
                        // Every downloaded update is saved under this same fixed file name.
                        builder.apkName("appupdate.apk");
                        builder.apkUrl(result.data.apk);
                        builder.smallIcon(R.mipmap.ic_launcher);
                        // The server sends the version as a string; it is parsed to an int version
                        // code, so a non-numeric value throws NumberFormatException before the
                        // download starts.
                        builder.apkVersionCode(Integer.parseInt(result.data.version));
                        // Asks the library to show a toast for the newest-version case instead of
                        // doing nothing visible.
                        builder.showNewerToast(true);
                        DownloadManager manager = builder.build();
                        manager.download();
                    }
                });
            }
        });
    }
}
