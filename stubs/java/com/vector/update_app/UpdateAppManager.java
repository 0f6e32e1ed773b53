// Stand-in for update-app (com.vector.update_app), which no registry here serves: asks the update URL
// through the given HttpManager, hands the answer to the callback's parseJson, then calls hasNewApp
// or noNewApp by the bean's update flag; download fetches the bean's package through the
// HttpManager into the app's cache folder.
package com.vector.update_app;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        // The library can send parameters with this request, such as those set on its builder and
        // the app's version; this stub always sends an empty map by GET.
        httpManager.asyncGet(updateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp(e.getMessage());
                    return;
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || TextUtils.isEmpty(updateApp.getApkFileUrl())) {
            if (callback != null) {
                callback.onError("no package to download");
            }
            return;
        }
        String url = updateApp.getApkFileUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        httpManager.download(url, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            private boolean maxSet;

            @Override
            public void onBefore() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (callback != null) {
                    if (!maxSet) {
                        maxSet = true;
                        callback.setMax(total);
                    }
                    callback.onProgress(progress, total);
                }
            }

            @Override
            public void onResponse(File file) {
                if (callback != null && callback.onFinish(file)) {
                    callback.onInstallAppAndAppOnForeground(file);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("activity, httpManager and updateUrl must be set");
            }
            return new UpdateAppManager(this);
        }
    }
}
