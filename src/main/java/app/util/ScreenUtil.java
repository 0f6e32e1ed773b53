/*
 * Reads screen heights from the default display and uses them to track soft keyboard visibility
 * for a view. getScreenHeight gives the height apps can use, and getRealScreenHeight gives the
 * full physical height. observeKeyboard compares the two once and, when they differ, registers a
 * layout listener that calls show or hide whenever the watched view's height changes. Every call
 * reaches the window service through App.getApplication(), so the application must exist first.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.gartaro.aiparty.App;

public class ScreenUtil {
    /**
     * 得到设备屏幕的部分高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) App.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        // getMetrics reports the area apps can use, which leaves out the navigation bar on devices
        // that draw one.
        wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;// 高度
        return screenHeight;
    }

    /**
     * 获取当前手机的真实屏幕高度（带虚拟键盘栏）
     */
    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) App.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists from API 17. Older devices fall back to getMetrics, so both
        // heights match and observeKeyboard registers nothing there.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        }else {
            display.getMetrics(dm);
        }
        return dm.heightPixels;// 高度
    }

    public interface KeyboardListener {
        public void show();
        public void hide();
    }

    public static void observeKeyboard(final View view, final KeyboardListener keyboardListener) {
        if (view == null || keyboardListener == null) {
            return;
        }
        final int totalScreenHeight = getRealScreenHeight();
        int screenHeight = getScreenHeight();

        //如果if条件满足，则需要监控的viewHeight始终等于realScreenHeight,说明不受虚拟键影响
        if(totalScreenHeight==screenHeight){
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starts at 0, so the first layout with a nonzero height always reports show or hide;
            // later layouts report only when the height changes.
            public int lastHeight;

            @Override
            public void onGlobalLayout() {
                int viewHeight = view.getHeight();
                if (lastHeight != viewHeight) {
                    lastHeight = viewHeight;
                    // A view as tall as the real screen counts as unobstructed, so hide is called.
                    // Any other height, for example 1500 against 2340, is taken as the keyboard
                    // showing.
                    if (viewHeight == getRealScreenHeight()) {
                        if (keyboardListener != null) {
                            keyboardListener.hide();
                        }
                    } else {
                        if (keyboardListener != null) {
                            keyboardListener.show();
                        }
                    }
                }
            }
        };

        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
}
