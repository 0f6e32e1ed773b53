// Stand-in for Doodle's cn.hzw.doodle.DoodleBitmap (library not served here): a picture item; size is its drawn width.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;

public class DoodleBitmap extends DoodleSelectableItemBase {

    private final Bitmap mBitmap;

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        super(doodle, DoodlePen.BITMAP, size, new DoodleColor(0xffffffff), x, y);
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    protected RectF getBounds() {
        float width = getSize();
        float height = mBitmap.getWidth() > 0 ? width * mBitmap.getHeight() / mBitmap.getWidth() : width;
        return new RectF(0, 0, width, height);
    }

    @Override
    protected void doDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }
}
