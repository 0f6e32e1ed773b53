/*
 * Five names with one behaviour: each forwards to show, which shows a short toast through the
 * blankj ToastUtils; that class shares this one's simple name, hence the fully qualified call.
 */
package app.util;

/**
 * 吐司工具类：每个入口都显示一条短吐司。
 */
public class ToastUtils {

    public static void show(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showS(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }
}
