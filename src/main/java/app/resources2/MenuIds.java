/*
 * Holds two int compile-time constants, MENU_0 and MENU_1, which are 14 apart.
 */
package app.resources2;

public final class MenuIds {

    public static final int MENU_0 = 2131361795;

    public static final int MENU_1 = 2131361809;
}
