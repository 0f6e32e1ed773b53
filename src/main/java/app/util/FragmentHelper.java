/*
 * Teardown helpers a page calls when it goes away: hiding the keyboard, releasing the input
 * method's hold on the page and unbinding ButterKnife views. hideKeyboard and hideSoftInput are
 * the same call for an EditText and for an Activity. Each helper is a single stateless call, and
 * none depends on another having run first.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import butterknife.Unbinder;

/**
 * 页面收尾工具：收起软键盘、释放输入法引用、解绑视图。
 */
public class FragmentHelper {

    public static void hideKeyboard(EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }

    public static void hideSoftInput(EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /** Drops the input method's hold on the page's views when it goes away. */
    public static void release(Context context) {
        // Any other context, such as the application context, is ignored.
        if (context instanceof Activity) {
            KeyboardUtils.fixSoftInputLeaks((Activity) context);
        }
    }

    public static void unbind(Unbinder unbinder) {
        // Null and the Unbinder.EMPTY placeholder are skipped, so a page where nothing was bound
        // can call this too.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    /**
     * Network calls here are Rx subscriptions disposed with the page's lifecycle; none is kept
     * under the context, so there is nothing left to cancel by it.
     */
    public static void cancelRequests(Context context) {
    }
}
