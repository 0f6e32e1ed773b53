/*
 * Holds 37 int compile-time constants, VIEW_0 to VIEW_36, whose values rise with the index; there
 * are no methods or state, and each value is inlined by the compiler wherever it is read.
 */
package app.resources2;

public final class ViewIds {

    /**
     * Neighbouring values are unevenly spaced: VIEW_1 minus VIEW_0 is 2131296526 - 2131296475 =
     * 51.
     */
    public static final int VIEW_0 = 2131296475;

    public static final int VIEW_1 = 2131296526;

    public static final int VIEW_2 = 2131296560;

    public static final int VIEW_3 = 2131296561;

    public static final int VIEW_4 = 2131296752;

    public static final int VIEW_5 = 2131296871;

    /**
     * VIEW_6 is 2131297076, and VIEW_7 to VIEW_10 follow as consecutive values, 2131297078 to
     * 2131297081.
     */
    public static final int VIEW_6 = 2131297076;

    public static final int VIEW_7 = 2131297078;

    public static final int VIEW_8 = 2131297079;

    public static final int VIEW_9 = 2131297080;

    public static final int VIEW_10 = 2131297081;

    /**
     * VIEW_11 to VIEW_15 are five consecutive values, 2131297083 to 2131297087.
     */
    public static final int VIEW_11 = 2131297083;

    public static final int VIEW_12 = 2131297084;

    public static final int VIEW_13 = 2131297085;

    public static final int VIEW_14 = 2131297086;

    public static final int VIEW_15 = 2131297087;

    public static final int VIEW_16 = 2131297090;

    public static final int VIEW_17 = 2131297091;

    public static final int VIEW_18 = 2131297092;

    public static final int VIEW_19 = 2131297093;

    /**
     * VIEW_20 is 2131297097, and VIEW_21 to VIEW_25 follow as five consecutive values, 2131297099
     * to 2131297103.
     */
    public static final int VIEW_20 = 2131297097;

    public static final int VIEW_21 = 2131297099;

    public static final int VIEW_22 = 2131297100;

    public static final int VIEW_23 = 2131297101;

    public static final int VIEW_24 = 2131297102;

    public static final int VIEW_25 = 2131297103;

    public static final int VIEW_26 = 2131297242;

    public static final int VIEW_27 = 2131297314;

    public static final int VIEW_28 = 2131297317;

    public static final int VIEW_29 = 2131297318;

    /**
     * VIEW_30 to VIEW_35 are the longest consecutive run here, six values from 2131297383 to
     * 2131297388.
     */
    public static final int VIEW_30 = 2131297383;

    public static final int VIEW_31 = 2131297384;

    public static final int VIEW_32 = 2131297385;

    public static final int VIEW_33 = 2131297386;

    public static final int VIEW_34 = 2131297387;

    public static final int VIEW_35 = 2131297388;

    /**
     * VIEW_36 holds the largest value, 2131297764, which is 376 above VIEW_35.
     */
    public static final int VIEW_36 = 2131297764;
}
