/*
 * Two compile-time int constants; changing them requires recompiling every user.
 */
package app.background;

public final class DrawableIds {
    public static final int drawableFirst = 2131165333;

    public static final int drawableSecond = 2131165338;
}
