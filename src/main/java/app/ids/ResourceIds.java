package app.ids;

import com.gartaro.aiparty.R;

/**
 * 属性资源 ID 数组
 */
public final class ResourceIds {
    /**
     * The values are raw int resource IDs with no symbolic names, so any change to the attribute
     * resources requires updating these arrays by hand.
     */
    public static final int[] attrIdsA = new int[]{
            2130968630,
            2130968631,
            2130969033,
            2130969127,
            2130970145
    };

    /**
     * Order within each array matters to any code that reads entries by index. The arrays the custom
     * views read name their attrs through R: aapt gives attrs ids of its own, not the 0x7f04 ones.
     */
    public static final int[] attrIdsB = new int[]{
            R.attr.riv_icon,
            R.attr.riv_title
    };

    public static final int[] attrIdsC = new int[]{
            R.attr.lv_backgroundColor,
            R.attr.lv_cornerAngle,
            R.attr.lv_labelBottomMargin,
            R.attr.lv_labelTextGap,
            R.attr.lv_labelTopMargin,
            R.attr.lv_lowerText,
            R.attr.lv_lowerTextColor,
            R.attr.lv_lowerTextSize,
            R.attr.lv_lowerTextStyle,
            R.attr.lv_upperText,
            R.attr.lv_upperTextColor,
            R.attr.lv_upperTextSize,
            R.attr.lv_upperTextStyle
    };

    public static final int[] attrIdsD = new int[]{
            R.attr.sv_step
    };
}
