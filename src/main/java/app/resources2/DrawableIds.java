/*
 * Holds seven int compile-time constants, DRAWABLE_0 to DRAWABLE_6, in rising order, with no
 * methods or state.
 */
package app.resources2;

public final class DrawableIds {

    public static final int DRAWABLE_0 = 2130837505;

    public static final int DRAWABLE_1 = 2130837506;

    public static final int DRAWABLE_2 = 2130837511;

    public static final int DRAWABLE_3 = 2130837512;

    public static final int DRAWABLE_4 = 2130837513;

    public static final int DRAWABLE_5 = 2130837517;

    public static final int DRAWABLE_6 = 2130837518;
}
