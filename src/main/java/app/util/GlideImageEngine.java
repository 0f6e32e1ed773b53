/*
 * Supplies the picture selector's ImageEngine by turning each load into a Glide request bound to
 * the given context. Grid and folder thumbnails are decoded at fixed small sizes behind a
 * placeholder, and the folder cover also gets rounded corners. GIFs are decoded as animations. The
 * two preview overloads decode a Bitmap and ask MediaUtils.isLongImg whether it is long. They then
 * show it in either the SubsamplingScaleImageView or the plain ImageView and hide the other; one
 * overload also drives loading callbacks. Callers share one engine through getInstance, and
 * nothing else is kept between requests.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 加载图片基于glide
 * 自定义我们的ImageEngin
 */

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * The first null test skips locking once the engine exists. The second test, inside the class
     * lock, keeps a thread that waited for the lock from building another engine after the first
     * thread already did.
     */
    public static GlideImageEngine getInstance() {
        if (null == instance) {
            synchronized (GlideImageEngine.class) {
                if (null == instance) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The 200 by 200 pixel override fixes the decode size whatever the cell size is.
        // centerCrop fills it without letterboxing, and the placeholder shows until the bitmap
        // arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * 加载相册目录封面图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片控件
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap is needed because the custom target below wraps a Bitmap. sizeMultiplier scales
        // the 180 by 180 override, so the cover is decoded at about 90 by 90 pixels before
        // center-cropping.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // 圆角图片
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is in pixels, not dp, so the same 8 looks smaller on denser
                        // screens.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载动态gif图片
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode an animated GIF drawable; a source that is not a GIF makes the
        // request fail rather than show a still frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片，长图使用 SubsamplingScaleImageView 显示
     *
     * @param context 上下文
     * @param url     Url地址
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Decodes to a Bitmap so its width and height are known before choosing which view shows
        // it. The callback is optional and every use of it is null-checked.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    // Calling super first keeps Glide's own failure handling for the view; the
                    // loading indicator is then hidden so it does not stay up after a failure.
                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        super.onLoadFailed(drawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    // The loading indicator is hidden before the null test, so it also goes away
                    // when ImageViewTarget passes null here while clearing the view.
                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // The two visibility calls below always leave exactly one of the two
                            // views visible, chosen from the decoded pixel size.
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(),
                                    resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            // Long images get quick-scale and pinch zoom, a 100 ms double-tap zoom
                            // animation and a center-crop minimum scale before the bitmap is set.
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // A fresh state of scale 0, center (0,0) and no rotation is passed
                                // instead of keeping whatever position the reused view had.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // Short images go straight into the ImageView, since this
                                // setResource replaces the target's default display.
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the same choice between the long-image view and the ImageView as the callback
     * overload, but without loading notifications. A failure therefore leaves the visible view
     * unchanged.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(),
                                    resource.getHeight());
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}
