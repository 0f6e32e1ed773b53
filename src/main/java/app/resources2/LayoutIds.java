/*
 * Holds 25 int compile-time constants, LAYOUT_0 to LAYOUT_24, in rising order; the compiler
 * inlines each into the code that reads it.
 */
package app.resources2;

public final class LayoutIds {

    public static final int LAYOUT_0 = 2131492901;

    public static final int LAYOUT_1 = 2131492903;

    public static final int LAYOUT_2 = 2131492904;

    public static final int LAYOUT_3 = 2131492905;

    public static final int LAYOUT_4 = 2131492906;

    /**
     * LAYOUT_5 to LAYOUT_12 are eight consecutive values, 2131492908 to 2131492915, the longest
     * run here.
     */
    public static final int LAYOUT_5 = 2131492908;

    public static final int LAYOUT_6 = 2131492909;

    public static final int LAYOUT_7 = 2131492910;

    public static final int LAYOUT_8 = 2131492911;

    public static final int LAYOUT_9 = 2131492912;

    public static final int LAYOUT_10 = 2131492913;

    public static final int LAYOUT_11 = 2131492914;

    public static final int LAYOUT_12 = 2131492915;

    /**
     * LAYOUT_13 is 307 above LAYOUT_12, 2131493222 against 2131492915, the largest gap between
     * neighbours in this class.
     */
    public static final int LAYOUT_13 = 2131493222;

    public static final int LAYOUT_14 = 2131493223;

    public static final int LAYOUT_15 = 2131493225;

    public static final int LAYOUT_16 = 2131493227;

    /**
     * LAYOUT_17 to LAYOUT_20 are four consecutive values, 2131493230 to 2131493233.
     */
    public static final int LAYOUT_17 = 2131493230;

    public static final int LAYOUT_18 = 2131493231;

    public static final int LAYOUT_19 = 2131493232;

    public static final int LAYOUT_20 = 2131493233;

    public static final int LAYOUT_21 = 2131493235;

    public static final int LAYOUT_22 = 2131493236;

    public static final int LAYOUT_23 = 2131493242;

    public static final int LAYOUT_24 = 2131493243;
}
