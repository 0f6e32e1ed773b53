/*
 * Holds two fixed int constants, which the compiler inlines into readers.
 */
package app.anim;

public final class ResIdsB {
    public static final int RES_2131099968 = 2131099968;
    public static final int RES_2131099974 = 2131099974;

    public ResIdsB() { }
}
