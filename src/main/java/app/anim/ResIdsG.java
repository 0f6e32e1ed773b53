/*
 * Holds four ascending int constants with no behaviour; the first two are consecutive and the
 * other two follow after gaps.
 */
package app.anim;

public final class ResIdsG {
    public static final int RES_2131886391 = 2131886391;
    public static final int RES_2131886392 = 2131886392;
    public static final int RES_2131886396 = 2131886396;
    public static final int RES_2131886419 = 2131886419;

    public ResIdsG() { }
}
