// Stand-in for Doodle's cn.hzw.doodle.DoodleText (library not served here): a text item; size is the text size.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;

public class DoodleText extends DoodleSelectableItemBase {

    private String mText;

    public DoodleText(IDoodle doodle, String text, float size, IDoodleColor color, float x, float y) {
        super(doodle, DoodlePen.TEXT, size, color, x, y);
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        mDoodle.refresh();
    }

    @Override
    protected RectF getBounds() {
        mPaint.setTextSize(getSize());
        Rect rect = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), rect);
        return new RectF(rect.left - 8, rect.top - 8, rect.right + 8, rect.bottom + 8);
    }

    @Override
    protected void doDraw(Canvas canvas) {
        mPaint.setTextSize(getSize());
        getColor().config(this, mPaint);
        canvas.drawText(mText, 0, 0, mPaint);
    }
}
