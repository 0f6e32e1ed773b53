/*
 * Glide transformation that center-crops the image to the requested size, then paints the crop
 * into a pooled ARGB bitmap through a rounded-rectangle path filled by a bitmap shader, so
 * everything outside the corners stays transparent. equals, hashCode and updateDiskCacheKey are
 * all derived from the ID and the four radii, which lets Glide's memory and disk caches keep
 * results with different radii apart; any new field must be added to all three.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image and rounds each corner with its own radius, in pixels.
 */
public class CornerTransformation extends BitmapTransformation {
    /**
     * Fixed key prefix shared by hashCode and the disk cache key; changing it makes earlier cached
     * results unreachable.
     */
    private static final String ID = "app.background.CornerTransformation";

    private final float leftTop;
    private final float leftBottom;
    private final float rightTop;
    private final float rightBottom;

    public CornerTransformation(Context context, float leftTop, float leftBottom, float rightTop, float rightBottom) {
        this.leftTop = leftTop;
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A pooled bitmap the size of the crop; Glide's pool returns it cleared to transparent,
        // which the corners rely on.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Keeps the transparent corners when the result is drawn or encoded.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // addRoundRect takes x/y radius pairs clockwise from the top-left corner: top-left,
        // top-right, bottom-right, bottom-left. Equal x and y values make each corner a quarter
        // circle, and a radius of 0 leaves that corner square.
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), new float[]{
                leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
        }, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransformation)) {
            return false;
        }
        CornerTransformation other = (CornerTransformation) o;
        return leftTop == other.leftTop && leftBottom == other.leftBottom
                && rightTop == other.rightTop && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(leftTop);
        hash = 31 * hash + Float.floatToIntBits(leftBottom);
        hash = 31 * hash + Float.floatToIntBits(rightTop);
        return 31 * hash + Float.floatToIntBits(rightBottom);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // 16 bytes hold the four radii, 4 bytes each, in the same order that equals compares them.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(leftTop).putFloat(leftBottom)
                .putFloat(rightTop).putFloat(rightBottom).array());
    }
}
