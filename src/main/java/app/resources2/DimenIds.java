/*
 * Holds 57 int compile-time constants, DIMEN_0 to DIMEN_56, whose values rise with the index;
 * being static final literals, they are inlined into the code that reads them, so a change here
 * needs that code rebuilt.
 */
package app.resources2;

public final class DimenIds {

    /**
     * DIMEN_0 to DIMEN_2 run consecutively, 2131165281 to 2131165283; DIMEN_3 then jumps by 3.
     */
    public static final int DIMEN_0 = 2131165281;

    public static final int DIMEN_1 = 2131165282;

    public static final int DIMEN_2 = 2131165283;

    /**
     * DIMEN_3 to DIMEN_8 are six consecutive values, 2131165286 to 2131165291.
     */
    public static final int DIMEN_3 = 2131165286;

    public static final int DIMEN_4 = 2131165287;

    public static final int DIMEN_5 = 2131165288;

    public static final int DIMEN_6 = 2131165289;

    public static final int DIMEN_7 = 2131165290;

    public static final int DIMEN_8 = 2131165291;

    public static final int DIMEN_9 = 2131165295;

    public static final int DIMEN_10 = 2131165299;

    public static final int DIMEN_11 = 2131165300;

    public static final int DIMEN_12 = 2131165305;

    public static final int DIMEN_13 = 2131165310;

    public static final int DIMEN_14 = 2131165319;

    public static final int DIMEN_15 = 2131165320;

    public static final int DIMEN_16 = 2131165323;

    public static final int DIMEN_17 = 2131165325;

    public static final int DIMEN_18 = 2131165326;

    /**
     * DIMEN_19 to DIMEN_22 are four consecutive values, 2131165364 to 2131165367, after a gap of
     * 38 from DIMEN_18.
     */
    public static final int DIMEN_19 = 2131165364;

    public static final int DIMEN_20 = 2131165365;

    public static final int DIMEN_21 = 2131165366;

    public static final int DIMEN_22 = 2131165367;

    public static final int DIMEN_23 = 2131165369;

    public static final int DIMEN_24 = 2131165370;

    public static final int DIMEN_25 = 2131165371;

    public static final int DIMEN_26 = 2131165400;

    public static final int DIMEN_27 = 2131165401;

    public static final int DIMEN_28 = 2131165403;

    public static final int DIMEN_29 = 2131165407;

    public static final int DIMEN_30 = 2131165408;

    public static final int DIMEN_31 = 2131165409;

    /**
     * DIMEN_32 to DIMEN_37 are six more consecutive values, 2131165420 to 2131165425.
     */
    public static final int DIMEN_32 = 2131165420;

    public static final int DIMEN_33 = 2131165421;

    public static final int DIMEN_34 = 2131165422;

    public static final int DIMEN_35 = 2131165423;

    public static final int DIMEN_36 = 2131165424;

    public static final int DIMEN_37 = 2131165425;

    public static final int DIMEN_38 = 2131165439;

    public static final int DIMEN_39 = 2131165440;

    public static final int DIMEN_40 = 2131165447;

    public static final int DIMEN_41 = 2131165448;

    public static final int DIMEN_42 = 2131165450;

    public static final int DIMEN_43 = 2131165469;

    public static final int DIMEN_44 = 2131165481;

    public static final int DIMEN_45 = 2131165490;

    public static final int DIMEN_46 = 2131165492;

    /**
     * DIMEN_47 to DIMEN_49 run consecutively, 2131165498 to 2131165500.
     */
    public static final int DIMEN_47 = 2131165498;

    public static final int DIMEN_48 = 2131165499;

    public static final int DIMEN_49 = 2131165500;

    public static final int DIMEN_50 = 2131165502;

    public static final int DIMEN_51 = 2131165505;

    /**
     * DIMEN_52 to DIMEN_55 are four consecutive values, 2131165508 to 2131165511.
     */
    public static final int DIMEN_52 = 2131165508;

    public static final int DIMEN_53 = 2131165509;

    public static final int DIMEN_54 = 2131165510;

    public static final int DIMEN_55 = 2131165511;

    /**
     * DIMEN_56 holds the largest value, 2131165516, so all 57 values lie within a span of 235
     * above DIMEN_0.
     */
    public static final int DIMEN_56 = 2131165516;
}
