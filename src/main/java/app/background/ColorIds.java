/*
 * Two compile-time int constants; callers inline their values when compiled.
 */
package app.background;

public final class ColorIds {
    public static final int colorFirst = 2131099722;

    public static final int colorSecond = 2131099723;
}
