/*
 * Loads a Drawable through Glide and installs the result as a View's background, sized to the
 * view's measured pixels. One path uses four corner radii handed to CornerTransformation, and the
 * other uses one radius applied with CenterCrop and RoundedCorners. Both public methods follow the
 * same control flow. If the view reports zero measured width and height, a one-shot layout
 * listener defers the load until after layout; otherwise the request starts at once. Each request
 * ends in a CustomTarget whose onResourceReady picks the background setter by API level.
 */
package app.background;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Only static methods and no fields. The view, drawable and radii reach the anonymous listener and
 * target as captured final parameters, so nothing is shared between calls.
 */
public class BackgroundLoader {
    /**
     * Sets view's background from drawable through Glide, sized to the view's measured width and
     * height. Only when all four radii are exactly zero is CornerTransformation skipped; any other
     * value, negative included, selects the corner path.
     */
    public static void loadCornerBackground(final View view, final Drawable drawable, final float leftTop, final float leftBottom, final float rightTop, final float rightBottom) {
        // Float equality also treats -0f as zero. This branch adds no transform() at all, unlike
        // the zero-radius branch of loadRadiusBackground, which still applies CenterCrop.
        if (leftTop == 0 && leftBottom == 0 && rightTop == 0 && rightBottom == 0) {//無圓角
            // not measured yet: load once the first layout has happened
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                // onLayoutChange runs once the view has been laid out. By then getMeasuredWidth
                // and getMeasuredHeight hold the sizes from that pass, so override gets real
                // numbers.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removing the listener first makes the load one-shot. Without it, every
                        // later layout pass, such as a resize, would start another Glide request
                        // for the same background.
                        view.removeOnLayoutChangeListener(this);
                        // Glide.with(view) binds the request to whatever hosts the view. override
                        // sets the requested size to the view's measured width and height in
                        // pixels instead of the drawable's own size.
                        Glide
                                .with(view)
                                .load(drawable)
                                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .into(new CustomTarget<Drawable>() {
                                    // A CustomTarget is used because the result becomes a
                                    // background, not an ImageView's content. Only onResourceReady
                                    // touches the view, so a failed load leaves the current
                                    // background as it was.
                                    @Override
                                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                        // setBackground(Drawable) exists from API 16. Levels up to
                                        // and including 16 take the older setBackgroundDrawable,
                                        // and 17 or later use setBackground.
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    // Left empty: when Glide clears this request, the drawable
                                    // already set stays on the view.
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // Already measured: the same request as in the listener, started now with the
                // view's current sizes.
                Glide
                        .with(view)
                        .load(drawable)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        } else {//有圆角
            // Both sizes must be zero to defer. A view measured at width 300 and height 0 counts
            // as measured and loads at once with override(300, 0).
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        // Built after layout, with the view's Context and the radii in this
                        // method's parameter order (leftTop, leftBottom, rightTop, rightBottom). A
                        // new instance is made for each load.
                        CornerTransformation transformation = new CornerTransformation(view.getContext(), leftTop, leftBottom, rightTop, rightBottom);
                        Glide
                                .with(view)
                                .load(drawable)
                                .transform(transformation)
                                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // Already measured: the transformation and request are built right away from the
                // current Context and sizes.
                CornerTransformation transformation = new CornerTransformation(view.getContext(), leftTop, leftBottom, rightTop, rightBottom);
                Glide
                        .with(view)
                        .load(drawable)
                        .transform(transformation)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            // As in the other targets, clearing leaves the last background in
                            // place.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * Same as loadRadiusBackground's sibling above, but with one radius for every corner. A radius
     * of zero uses a separate chain (asDrawable(), load(drawable), CenterCrop alone). Any other radius
     * pairs CenterCrop with RoundedCorners.
     */
    public static void loadRadiusBackground(final View view, final Drawable drawable, final float radius) {
        // Float equality also matches -0f. Here a zero radius still crops: asDrawable() fixes the
        // result type, and CenterCrop scales the image to cover the view's size and trims what
        // overflows.
        if (radius == 0) {
            // not measured yet: load once the first layout has happened
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        // Deferred zero-radius load, run once after layout with the measured size.
                        Glide
                                .with(view)
                                .asDrawable()
                                .load(drawable)
                                .transform(new CenterCrop())
                                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // Same crop-only request, started at once because the view already has a size.
                Glide
                        .with(view)
                        .asDrawable()
                        .load(drawable)
                        .transform(new CenterCrop())
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        } else {
            // A negative radius keeps its sign through the cast, so -4.5f reaches RoundedCorners
            // as -4.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removed before loading, as in the other three deferred paths, so later
                        // layouts keep the first result.
                        view.removeOnLayoutChangeListener(this);
                        // The cast truncates toward zero: 7.9 becomes 7. A radius between 0 and 1,
                        // such as 0.5, passes the non-zero test yet reaches RoundedCorners as 0.
                        Glide
                                .with(view)
                                .load(drawable)
                                .transform(new CenterCrop(), new RoundedCorners((int) radius))
                                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // The two transforms run in the order given. The image is first cropped to fill
                // the view, then its corners are rounded, so the rounding sits on the visible
                // edges; reversed, the crop could trim the rounded corners away. Example: radius
                // 12f on a 300 by 120 view gives a 300 by 120 result with 12-pixel corners.
                Glide
                        .with(view)
                        .load(drawable)
                        .transform(new CenterCrop(), new RoundedCorners((int) radius))
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            // Nothing happens on clear, so the rounded background stays.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }
    }
}
