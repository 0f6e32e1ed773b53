/*
 * Holds three consecutive int constants, 2131493288 to 2131493290, with no behaviour.
 */
package app.anim;

public final class ResIdsF {
    public static final int RES_2131493288 = 2131493288;
    public static final int RES_2131493289 = 2131493289;
    public static final int RES_2131493290 = 2131493290;

    public ResIdsF() { }
}
