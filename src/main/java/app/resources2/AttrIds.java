/*
 * Holds 47 int compile-time constants, ATTR_0 to ATTR_46, whose values rise with the index; the
 * class has no state or methods, and Java copies each value into the code that reads it.
 */
package app.resources2;

public final class AttrIds {

    /**
     * The values are not evenly spaced, so no index can be turned into a value by arithmetic:
     * ATTR_1 minus ATTR_0 is 2130968651 - 2130968644 = 7.
     */
    public static final int ATTR_0 = 2130968644;

    public static final int ATTR_1 = 2130968651;

    public static final int ATTR_2 = 2130968671;

    public static final int ATTR_3 = 2130968713;

    public static final int ATTR_4 = 2130968714;

    public static final int ATTR_5 = 2130968716;

    public static final int ATTR_6 = 2130968760;

    public static final int ATTR_7 = 2130968771;

    public static final int ATTR_8 = 2130968786;

    public static final int ATTR_9 = 2130968807;

    public static final int ATTR_10 = 2130968808;

    public static final int ATTR_11 = 2130968811;

    public static final int ATTR_12 = 2130968816;

    public static final int ATTR_13 = 2130968817;

    public static final int ATTR_14 = 2130968820;

    public static final int ATTR_15 = 2130968823;

    public static final int ATTR_16 = 2130968933;

    public static final int ATTR_17 = 2130968935;

    public static final int ATTR_18 = 2130968936;

    public static final int ATTR_19 = 2130968963;

    public static final int ATTR_20 = 2130968979;

    public static final int ATTR_21 = 2130969086;

    public static final int ATTR_22 = 2130969217;

    public static final int ATTR_23 = 2130969218;

    public static final int ATTR_24 = 2130969220;

    public static final int ATTR_25 = 2130969227;

    /**
     * ATTR_25 through ATTR_28 are four consecutive values, 2130969227 to 2130969230.
     */
    public static final int ATTR_26 = 2130969228;

    public static final int ATTR_27 = 2130969229;

    public static final int ATTR_28 = 2130969230;

    public static final int ATTR_29 = 2130969284;

    public static final int ATTR_30 = 2130969801;

    /**
     * ATTR_31 through ATTR_34 are also four consecutive values, 2130969935 to 2130969938.
     */
    public static final int ATTR_31 = 2130969935;

    public static final int ATTR_32 = 2130969936;

    public static final int ATTR_33 = 2130969937;

    public static final int ATTR_34 = 2130969938;

    /**
     * ATTR_35 through ATTR_39 are the longest run of consecutive values in this class, five values
     * from 2130969971 to 2130969975.
     */
    public static final int ATTR_35 = 2130969971;

    public static final int ATTR_36 = 2130969972;

    public static final int ATTR_37 = 2130969973;

    public static final int ATTR_38 = 2130969974;

    public static final int ATTR_39 = 2130969975;

    public static final int ATTR_40 = 2130969998;

    public static final int ATTR_41 = 2130970022;

    public static final int ATTR_42 = 2130970043;

    public static final int ATTR_43 = 2130970059;

    public static final int ATTR_44 = 2130970064;

    public static final int ATTR_45 = 2130970099;

    /**
     * ATTR_46 holds the largest value, 2130970146, which is 1502 above ATTR_0.
     */
    public static final int ATTR_46 = 2130970146;
}
