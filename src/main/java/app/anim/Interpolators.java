package app.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import u781.u78d.u58f.u58f.u58f;
import u781.u78d.u58f.u58f.u620;
import u781.u78d.u58f.u58f.u780_2;

public class Interpolators {
    public static final Interpolator customInterpolatorB;
    public static final Interpolator customInterpolatorC;
    public static final Interpolator decelerateInterpolator;
    public static final Interpolator linearInterpolator;
    public static final Interpolator quintOutInterpolator;

    static {
        linearInterpolator = new LinearInterpolator();
        // These instances are built and discarded; only the assigned fields below keep an
        // interpolator.
        new u620();
        customInterpolatorB = new u58f();
        customInterpolatorC = new u780_2();
        decelerateInterpolator = new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
        // Quintic ease-out: 1 + (t - 1)^5
        quintOutInterpolator = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // Shifting by one makes t run from -1 to 0, so the odd power keeps the result
                // rising from 0 to 1.
                t -= 1.0f;
                return 1.0f + (t * t * t * t * t);
            }
        };
    }

    public Interpolators() { }
}
