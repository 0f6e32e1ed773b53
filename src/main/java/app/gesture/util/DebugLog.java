/*
 * Wraps Android debug and warning logging; both calls do nothing while the public static enabled
 * flag is false.
 */
package app.gesture.util;

import android.util.Log;

/**
 * Used for debugging
 */
public class DebugLog {

    static public boolean enabled = true;

    static public void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    static public void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }
}
