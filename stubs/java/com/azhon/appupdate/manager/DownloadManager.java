// Stand-in for AppUpdate's DownloadManager: downloads a newer APK into the app's files on a background thread.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadManager {
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName = "appupdate.apk";
        private String apkDescription = "";
        private int smallIcon;
        private int apkVersionCode = Integer.MIN_VALUE;
        private boolean showNewerToast;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder showNewerToast(boolean showNewerToast) {
            this.showNewerToast = showNewerToast;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }

    public void download() {
        final Activity activity = builder.activity;
        long current;
        try {
            current = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        if (builder.apkVersionCode <= current) {
            if (builder.showNewerToast) {
                Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final File apk = new File(dir, builder.apkName);
        // Unlike AppUpdate, which shows its update dialog and a download notification and then
        // opens the install page, this stub only copies the APK into the cache folder on a plain
        // thread and logs the result. smallIcon is never read, and a failed download only reaches
        // the log.
        new Thread(() -> {
            try (InputStream in = new URL(builder.apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                Log.i("DownloadManager", "downloaded " + builder.apkDescription + " to " + apk);
            } catch (Exception e) {
                Log.e("DownloadManager", "download failed: " + builder.apkUrl, e);
            }
        }, "appupdate").start();
    }
}
