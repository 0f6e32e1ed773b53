// Stand-in for Tencent X5 (com.tencent.smtt.sdk.QbSdk). The served tbssdk jar class-loads here, but
// starting it fetches its web core and settings from the maker's servers, which no run may call;
// here the X5 core is never loaded, so init reports that the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core false: pages use the system WebView */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
