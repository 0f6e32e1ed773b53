/*
 * Holds a single int compile-time constant, RAW_0, and no other declared members.
 */
package app.resources2;

public final class RawIds {

    public static final int RAW_0 = 2131689472;
}
