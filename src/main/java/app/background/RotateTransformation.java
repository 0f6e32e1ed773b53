/*
 * Glide transformation that turns the whole bitmap through TransformationUtils.rotateImage and
 * ignores the requested output size. Its equality, hash and disk key come from the ID and the
 * angle, so differently rotated results are cached apart.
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
 * Rotates the image by the given degrees (whole degrees).
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = "app.background.RotateTransformation";

    private final float degrees;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The cast drops the fraction toward zero, so 90.9 rotates by 90 and -45.5 rotates by -45.
        return TransformationUtils.rotateImage(toTransform, (int) degrees);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        return 31 * ID.hashCode() + Float.floatToIntBits(degrees);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four bytes encode the float angle after the ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(degrees).array());
    }
}
