/*
 * Holds two int constants four apart, 2131231192 and 2131231196, with no behaviour.
 */
package app.anim;

public final class ResIdsD {
    public static final int RES_2131231192 = 2131231192;
    public static final int RES_2131231196 = 2131231196;

    public ResIdsD() { }
}
