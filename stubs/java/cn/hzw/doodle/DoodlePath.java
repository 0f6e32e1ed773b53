// Stand-in for Doodle's cn.hzw.doodle.DoodlePath (library not served here): a pen stroke.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public class DoodlePath implements IDoodleItem {

    private final Path mPath = new Path();
    private final IDoodleColor mColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodlePath(float size, IDoodleColor color, float x, float y) {
        mColor = color;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPath.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        mPath.lineTo(x, y);
    }

    @Override
    public IDoodlePen getPen() {
        return DoodlePen.BRUSH;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void draw(Canvas canvas) {
        mColor.config(this, mPaint);
        canvas.drawPath(mPath, mPaint);
    }
}
