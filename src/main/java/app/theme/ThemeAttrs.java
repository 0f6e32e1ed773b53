/*
 * Exposes four one-element int arrays with equal contents, plus three int constants equal to 0,
 * the only valid index into those arrays.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] themeAttrA;
    public static final int themeNullA = 0;
    public static final int[] themeAttrB;
    public static final int themeNullB = 0;
    public static final int[] themeAttrC;
    public static final int themeNullC = 0;
    public static final int[] themeAttrD;

    static {
        themeAttrA = new int[]{2130968861};
        themeAttrB = new int[]{2130968861};
        themeAttrC = new int[]{2130968861};
        themeAttrD = new int[]{2130968861};
    }

    public ThemeAttrs() { }
}
