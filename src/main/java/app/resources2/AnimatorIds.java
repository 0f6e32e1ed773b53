/*
 * Holds eight int compile-time constants; Java inlines such values into the code reading them, so
 * a changed value needs that code recompiled.
 */
package app.resources2;

public final class AnimatorIds {

    public static final int ANIMATOR_0 = 2131230899;

    public static final int ANIMATOR_1 = 2131230903;

    public static final int ANIMATOR_2 = 2131231068;

    public static final int ANIMATOR_3 = 2131231070;

    public static final int ANIMATOR_4 = 2131231076;

    public static final int ANIMATOR_5 = 2131231077;

    public static final int ANIMATOR_6 = 2131231079;

    public static final int ANIMATOR_7 = 2131231084;
}
