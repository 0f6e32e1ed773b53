// Stand-in for Tencent push (com.tencent.android.tpush.XGPushConfig), which no registry here
// serves: keeps the debug switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean sDebug;

    public static void enableDebug(Context context, boolean debug) {
        // Only stored in this stub; the SDK turns on its debug logging.
        sDebug = debug;
    }
}
