/*
 * Holds two consecutive int constants, 2131166312 and 2131166313, with no behaviour.
 */
package app.anim;

public final class ResIdsC {
    public static final int RES_2131166312 = 2131166312;
    public static final int RES_2131166313 = 2131166313;

    public ResIdsC() { }
}
