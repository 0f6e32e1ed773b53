package app.background;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import u785.u781.u58f.u620;
import u785.u781.u58f.u78c.u78f.u781.u786_2;
import u785.u781.u58f.u78c.u78f.u781.u796;
import u785.u781.u58f.u790.u789.u780_2;

public class BackgroundLoader {
    /**
     * Sets view's background from drawable through u620, sized to the view's measured width and
     * height. Only when all four radii are exactly zero is CornerTransformation skipped; any other
     * value, negative included, selects the corner path.
     */
    public static void loadCornerBackground(final View view, final Drawable drawable, final float leftTop, final float leftBottom, final float rightTop, final float rightBottom) {
        if (leftTop == 0 && leftBottom == 0 && rightTop == 0 && rightBottom == 0) {//無圓角
            // not measured yet: load once the first layout has happened
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                // Loading waits only when both dimensions are zero; a view with just one zero
                // dimension loads at once with that zero size.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself first, so the load runs on the first layout
                        // pass only and not again on later resizes.
                        view.removeOnLayoutChangeListener(this);
                        // The size is read inside the callback, after layout, so the measured
                        // values are no longer zero here.
                        u620
                                .ޒ(view)
                                .ޏ(drawable)
                                .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .ၶ(new u780_2<Drawable>() {
                                    @Override
                                    public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                        // setBackground exists only from API 16, so older levels
                                        // need setBackgroundDrawable; level 16 itself also takes
                                        // the older call.
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    // Left empty: this callback never touches the background.
                                    @Override
                                    public void ވ(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                u620
                        .ޒ(view)
                        .ޏ(drawable)
                        .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .ၶ(new u780_2<Drawable>() {
                            @Override
                            public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void ވ(Drawable placeholder) {

                            }
                        });
            }
        } else {//有圆角
            // Same deferral as the no-corner branch: wait for the first layout if nothing has been
            // measured.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        // The transformation is built inside the callback, so it is created only
                        // once the layout has happened.
                        CornerTransformation transformation = new CornerTransformation(view.getContext(), leftTop, leftBottom, rightTop, rightBottom);
                        u620
                                .ޒ(view)
                                .ޏ(drawable)
                                .ྉ(transformation)
                                .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .ၶ(new u780_2<Drawable>() {
                                    @Override
                                    public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void ވ(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                CornerTransformation transformation = new CornerTransformation(view.getContext(), leftTop, leftBottom, rightTop, rightBottom);
                u620
                        .ޒ(view)
                        .ޏ(drawable)
                        .ྉ(transformation)
                        .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .ၶ(new u780_2<Drawable>() {
                            @Override
                            public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void ވ(Drawable placeholder) {

                            }
                        });
            }
        }
    }

    /**
     * Same as loadRadiusBackground's sibling above, but with one radius for every corner. A radius
     * of zero uses a separate chain (ޅ(), ၽ(drawable), u786_2 alone). Any other radius pairs
     * u786_2 with u796.
     */
    public static void loadRadiusBackground(final View view, final Drawable drawable, final float radius) {
        if (radius == 0) {
            // not measured yet: load once the first layout has happened
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                // Removed on the first call so the load is not repeated when the view is later
                // laid out again.
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        u620
                                .ޒ(view)
                                .ޅ()
                                .ၽ(drawable)
                                .ྉ(new u786_2())
                                .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .ၶ(new u780_2<Drawable>() {
                                    @Override
                                    public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void ވ(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                u620
                        .ޒ(view)
                        .ޅ()
                        .ၽ(drawable)
                        .ྉ(new u786_2())
                        .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .ၶ(new u780_2<Drawable>() {
                            @Override
                            public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void ވ(Drawable placeholder) {

                            }
                        });
            }
        } else {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        view.removeOnLayoutChangeListener(this);
                        // The cast truncates toward zero: 7.9 becomes 7. A radius between 0 and 1,
                        // such as 0.5, passes the non-zero test yet reaches u796 as 0.
                        u620
                                .ޒ(view)
                                .ޏ(drawable)
                                .ၚ(new u786_2(), new u796((int) radius))
                                .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                                .ၶ(new u780_2<Drawable>() {
                                    @Override
                                    public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                        if (Build.VERSION.SDK_INT <= 16) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }

                                    @Override
                                    public void ވ(Drawable placeholder) {

                                    }
                                });
                    }
                });
            } else {
                // Already measured, so the current size is used directly, without waiting for
                // layout.
                u620
                        .ޒ(view)
                        .ޏ(drawable)
                        .ၚ(new u786_2(), new u796((int) radius))
                        .ࢪ(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .ၶ(new u780_2<Drawable>() {
                            @Override
                            public void ؠ(Drawable resource, u785.u781.u58f.u790.u78a.u620<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= 16) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void ވ(Drawable placeholder) {

                            }
                        });
            }
        }
    }
}
