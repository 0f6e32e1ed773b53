/*
 * Holds twenty ascending int constants in three clusters, with no behaviour; each value matches
 * the digits in its name.
 */
package app.anim;

public final class ResIdsE {
    /**
     * First cluster: four consecutive values, 2131296587 to 2131296590.
     */
    public static final int RES_2131296587 = 2131296587;
    public static final int RES_2131296588 = 2131296588;
    public static final int RES_2131296589 = 2131296589;
    public static final int RES_2131296590 = 2131296590;
    /**
     * Second cluster: nine consecutive values, from 2131296726 to 2131296734.
     */
    public static final int RES_2131296726 = 2131296726;
    public static final int RES_2131296727 = 2131296727;
    public static final int RES_2131296728 = 2131296728;
    public static final int RES_2131296729 = 2131296729;
    public static final int RES_2131296730 = 2131296730;
    public static final int RES_2131296731 = 2131296731;
    public static final int RES_2131296732 = 2131296732;
    public static final int RES_2131296733 = 2131296733;
    public static final int RES_2131296734 = 2131296734;
    /**
     * Third cluster starts 450 above the previous one and skips 2131297187, 2131297189 and
     * 2131297190.
     */
    public static final int RES_2131297184 = 2131297184;
    public static final int RES_2131297185 = 2131297185;
    public static final int RES_2131297186 = 2131297186;
    public static final int RES_2131297188 = 2131297188;
    public static final int RES_2131297191 = 2131297191;
    public static final int RES_2131297192 = 2131297192;
    public static final int RES_2131297193 = 2131297193;

    public ResIdsE() { }
}
