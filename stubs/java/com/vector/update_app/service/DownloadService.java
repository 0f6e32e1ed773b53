// Stand-in for update-app (com.vector.update_app), which no registry here serves: the app only uses
// its download callback; UpdateAppManager.download drives it through the HttpManager.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** @return true to go on to install */
        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
