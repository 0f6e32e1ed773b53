/*
 * Holds 32 distinct int compile-time constants, STYLE_0 to STYLE_31; their values mostly rise with
 * the index, but not at every step.
 */
package app.resources2;

public final class StyleIds {

    public static final int STYLE_0 = 2131886313;

    public static final int STYLE_1 = 2131886483;

    public static final int STYLE_2 = 2131886537;

    public static final int STYLE_3 = 2131886547;

    public static final int STYLE_4 = 2131886548;

    public static final int STYLE_5 = 2131886708;

    public static final int STYLE_6 = 2131886773;

    /**
     * STYLE_6 to STYLE_12 are seven consecutive values, 2131886773 to 2131886779.
     */
    public static final int STYLE_7 = 2131886774;

    public static final int STYLE_8 = 2131886775;

    public static final int STYLE_9 = 2131886776;

    public static final int STYLE_10 = 2131886777;

    public static final int STYLE_11 = 2131886778;

    public static final int STYLE_12 = 2131886779;

    /**
     * STYLE_13 to STYLE_15 are consecutive, 2131886781 to 2131886783.
     */
    public static final int STYLE_13 = 2131886781;

    public static final int STYLE_14 = 2131886782;

    public static final int STYLE_15 = 2131886783;

    public static final int STYLE_16 = 2131886795;

    public static final int STYLE_17 = 2131886796;

    public static final int STYLE_18 = 2131886804;

    public static final int STYLE_19 = 2131886816;

    /**
     * Here the order breaks: STYLE_21 holds the smaller value, 2131886818 against 2131886822, so a
     * name's index does not tell its rank by value.
     */
    public static final int STYLE_20 = 2131886822;

    public static final int STYLE_21 = 2131886818;

    /**
     * STYLE_22 to STYLE_24 are consecutive, 2131886823 to 2131886825.
     */
    public static final int STYLE_22 = 2131886823;

    public static final int STYLE_23 = 2131886824;

    public static final int STYLE_24 = 2131886825;

    public static final int STYLE_25 = 2131886827;

    public static final int STYLE_26 = 2131886830;

    public static final int STYLE_27 = 2131886831;

    public static final int STYLE_28 = 2131886854;

    public static final int STYLE_29 = 2131886855;

    public static final int STYLE_30 = 2131886875;

    /**
     * STYLE_31 holds the largest value, 2131886879, which is 566 above STYLE_0.
     */
    public static final int STYLE_31 = 2131886879;
}
