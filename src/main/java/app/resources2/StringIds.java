/*
 * Holds 35 int compile-time constants, STRING_0 to STRING_34, whose values rise with the index;
 * Java inlines each value at compile time into the code that reads it.
 */
package app.resources2;

public final class StringIds {

    /**
     * STRING_0 to STRING_2 are consecutive, 2131820583 to 2131820585.
     */
    public static final int STRING_0 = 2131820583;

    public static final int STRING_1 = 2131820584;

    public static final int STRING_2 = 2131820585;

    public static final int STRING_3 = 2131820587;

    public static final int STRING_4 = 2131820605;

    public static final int STRING_5 = 2131820647;

    public static final int STRING_6 = 2131820731;

    public static final int STRING_7 = 2131820745;

    public static final int STRING_8 = 2131820746;

    /**
     * STRING_9 to STRING_12 are four consecutive values, 2131820759 to 2131820762.
     */
    public static final int STRING_9 = 2131820759;

    public static final int STRING_10 = 2131820760;

    public static final int STRING_11 = 2131820761;

    public static final int STRING_12 = 2131820762;

    public static final int STRING_13 = 2131820765;

    public static final int STRING_14 = 2131820768;

    /**
     * STRING_15 to STRING_25 form the longest consecutive run here, eleven values from 2131820770
     * to 2131820780.
     */
    public static final int STRING_15 = 2131820770;

    public static final int STRING_16 = 2131820771;

    public static final int STRING_17 = 2131820772;

    public static final int STRING_18 = 2131820773;

    public static final int STRING_19 = 2131820774;

    public static final int STRING_20 = 2131820775;

    public static final int STRING_21 = 2131820776;

    public static final int STRING_22 = 2131820777;

    public static final int STRING_23 = 2131820778;

    public static final int STRING_24 = 2131820779;

    public static final int STRING_25 = 2131820780;

    public static final int STRING_26 = 2131820782;

    /**
     * STRING_27 to STRING_33 are seven consecutive values, 2131820787 to 2131820793.
     */
    public static final int STRING_27 = 2131820787;

    public static final int STRING_28 = 2131820788;

    public static final int STRING_29 = 2131820789;

    public static final int STRING_30 = 2131820790;

    public static final int STRING_31 = 2131820791;

    public static final int STRING_32 = 2131820792;

    public static final int STRING_33 = 2131820793;

    /**
     * STRING_34 holds the largest value, 2131820798, which is 215 above STRING_0.
     */
    public static final int STRING_34 = 2131820798;
}
