/*
 * Glide transformation that rounds all four corners with one radius through
 * TransformationUtils.roundedCorners, keeping the input bitmap's size instead of cropping to the
 * target. Equality, hash and disk key are built from the ID and the radius.
 */
package app.background;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of the image with the given radius, in pixels.
 */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String ID = "app.background.RoundCornerTransform";

    private final float radius;

    public RoundCornerTransform(float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The radius is truncated to whole pixels, so 12.8 and 12.2 both draw a radius of 12.
        return TransformationUtils.roundedCorners(pool, toTransform, (int) radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * ID.hashCode() + Float.floatToIntBits(radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The float radius, as four bytes, follows the ID in the disk key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
    }
}
