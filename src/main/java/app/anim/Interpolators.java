/*
 * Builds interpolator instances once, when the class is first initialized, and exposes them as
 * static final fields so every caller shares the same objects.
 */
package app.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    public static final Interpolator customInterpolatorB;
    public static final Interpolator customInterpolatorC;
    public static final Interpolator decelerateInterpolator;
    public static final Interpolator linearInterpolator;
    public static final Interpolator quintOutInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        new FastOutSlowInInterpolator();
        customInterpolatorB = new FastOutLinearInInterpolator();
        customInterpolatorC = new LinearOutSlowInInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        // Quintic ease-out: 1 + (t - 1)^5
        quintOutInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // For t in [0,1] the output rises fast at first and flattens near the end: t = 0
                // gives 0, t = 1 gives 1, and t = 0.5 gives t - 1 = -0.5, whose fifth power is
                // -0.03125, so the result is 0.96875.
                t -= 1.0f;
                return 1.0f + (t * t * t * t * t);
            }
        };
    }

    public Interpolators() { }
}
