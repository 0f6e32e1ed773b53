/*
 * Size conversions through SizeUtils for values taken in pixels. Several names share one
 * conversion: px2sp and toSp turn pixels into sp, and pxToDp, adaptDimen and convert turn pixels
 * into dp. toPixelSize only rounds, and toPixels returns its input unchanged.
 */
package app.util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算：参数多为 getDimension 取得的像素值。
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        // The only conversion that goes from dp to pixels.
        return SizeUtils.dp2px(dp);
    }

    public static int px2sp(float px) {
        return SizeUtils.px2sp(px);
    }

    public static int toSp(float px) {
        return SizeUtils.px2sp(px);
    }

    public static int pxToDp(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int adaptDimen(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int convert(float px) {
        return SizeUtils.px2dp(px);
    }

    public static int toPixelSize(float px) {
        // No density is applied; Math.round rounds half up, so 2.5 gives 3 and 2.4 gives 2.
        return Math.round(px);
    }

    public static float toPixels(float px) {
        return px;
    }
}
