// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (library not served here).
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    /**
     * Always logs in this stub; the library logs only after debugging is turned on.
     */
    public static void printfLog(String log) {
        Log.i(LOG_TAG, log);
    }
}
