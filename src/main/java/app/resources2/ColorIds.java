/*
 * Holds 15 int compile-time constants, COLOR_0 to COLOR_14, in rising order, with no methods or
 * state.
 */
package app.resources2;

public final class ColorIds {

    public static final int COLOR_0 = 2131099725;

    public static final int COLOR_1 = 2131099753;

    public static final int COLOR_2 = 2131099757;

    public static final int COLOR_3 = 2131099758;

    /**
     * COLOR_2 to COLOR_5 are consecutive, 2131099757 to 2131099760.
     */
    public static final int COLOR_4 = 2131099759;

    public static final int COLOR_5 = 2131099760;

    public static final int COLOR_6 = 2131099818;

    /**
     * COLOR_6 to COLOR_10 form the longest consecutive run here, 2131099818 to 2131099822.
     */
    public static final int COLOR_7 = 2131099819;

    public static final int COLOR_8 = 2131099820;

    public static final int COLOR_9 = 2131099821;

    public static final int COLOR_10 = 2131099822;

    public static final int COLOR_11 = 2131099852;

    public static final int COLOR_12 = 2131099870;

    public static final int COLOR_13 = 2131099871;

    public static final int COLOR_14 = 2131099874;
}
