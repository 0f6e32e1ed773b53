/*
 * Abstract base for ValueAnimator update listeners; subclasses implement onAnimationUpdate.
 */
package app.gesture.style;

import android.animation.ValueAnimator;

public abstract class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener{
}
