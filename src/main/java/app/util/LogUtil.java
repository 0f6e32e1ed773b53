/*
 * Thin static wrappers over android.util.Log that pass tag and message through: logError and e log
 * at error level, logInfo at info, and log and debug at debug.
 */
package app.util;

import android.util.Log;

/**
 * 日志打印工具类，底层就是android原生写法。
 */
public class LogUtil {

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
