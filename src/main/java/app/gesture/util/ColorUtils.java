/*
 * Mixes two ARGB colors by interpolating each of the four channels separately, with the ratio
 * clamped so each channel ends up between its two inputs.
 */
package app.gesture.util;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Blend two colors using given ratio.
     * @param ratio Clamped to the range [0,1]
     */
    public static int blend(int startColor, int endColor, float ratio) {
        if (ratio < 0) {
            ratio = 0;
        }
        if (ratio > 1) {
            ratio = 1;
        }
        int aDiff = Color.alpha(endColor) - Color.alpha(startColor);
        int rDiff = Color.red(endColor) - Color.red(startColor);
        int gDiff = Color.green(endColor) - Color.green(startColor);
        int bDiff = Color.blue(endColor) - Color.blue(startColor);

        // Channel differences can be negative, so a channel moves down as well as up. Example:
        // alpha 0 to 255 at ratio 0.5 gives 127.5, which rounds to 128.
        int a = (int) Math.round(Color.alpha(startColor) + aDiff * ratio);
        int r = (int) Math.round(Color.red(startColor) + rDiff * ratio);
        int g = (int) Math.round(Color.green(startColor) + gDiff * ratio);
        int b = (int) Math.round(Color.blue(startColor) + bDiff * ratio);

        return Color.argb(a, r, g, b);
    }

}
