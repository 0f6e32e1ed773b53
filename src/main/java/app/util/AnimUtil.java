/*
 * Short view animations lasting 300 ms. Rotations come either as a view Animation, which only
 * draws the view turned, or as an ObjectAnimator on the real rotation property. A width toggle
 * expands or collapses a view by rewriting its layout width on every frame.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimUtil {


    public static void rotate(View view, float fromDegrees, float toDegrees) {
        // A pivot of 0.5, 0.5 relative to the view turns it about its center.
        rotateWithPivot(view, fromDegrees, toDegrees, 0.5f, 0.5f);
    }


    public static void rotateWithPivot(View view, float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(300);
        // setFillAfter keeps the last frame on screen after the animation ends; without it the
        // view snaps back to fromDegrees.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }


    public static void animateRotation(View view, float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees);
        rotation.setDuration(300);
        // Unlike rotateWithPivot, pivotX and pivotY here are pixel positions inside the view
        // rather than fractions, and the rotation stays on the view after the animator ends.
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        rotation.start();
    }


    public static void toggleWidthAnimation(View view, int maxWidth) {
        // The direction is fixed once from the visibility at the start: GONE expands from 0 to
        // maxWidth, and anything else collapses to 0. For example, maxWidth 200 at fraction 0.5
        // gives width 100 either way.
        boolean isGoneState = view.getVisibility() == View.GONE;
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, 1).setDuration(300);
        valueAnimator.addUpdateListener(animation -> {
            float percent = animation.getAnimatedFraction();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (isGoneState) {
                // Visibility flips near the ends, after 5% or 95% of the run, so an expanding view
                // appears once it has some width and a collapsing one disappears just before
                // reaching 0.
                if (percent > 0.05) {
                    view.setVisibility(View.VISIBLE);
                }
                params.width = (int) (maxWidth * percent);
            } else {
                if (percent > 0.95) {
                    view.setVisibility(View.GONE);
                }
                params.width = (int) (maxWidth * (1.0f - percent));
            }
            view.setLayoutParams(params);
        });
        valueAnimator.start();
    }
}
