// Stand-in for Doodle's cn.hzw.doodle.DoodleSelectableItemBase (library not served here):
// an item with a place, size and colour that draws a frame while selected.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public abstract class DoodleSelectableItemBase implements IDoodleSelectableItem {

    protected final IDoodle mDoodle;
    private final IDoodlePen mPen;
    private float mSize;
    private IDoodleColor mColor;
    private float mX;
    private float mY;
    private boolean mSelected;
    private final List<IDoodleItemListener> mListeners = new ArrayList<>();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodleSelectableItemBase(IDoodle doodle, IDoodlePen pen, float size, IDoodleColor color, float x, float y) {
        mDoodle = doodle;
        mPen = pen;
        mSize = size;
        mColor = color;
        mX = x;
        mY = y;
    }

    /** Bounds around the location (0, 0). */
    protected abstract RectF getBounds();

    protected abstract void doDraw(Canvas canvas);

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    public float getSize() {
        return mSize;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    public void setColor(IDoodleColor color) {
        mColor = color;
        notifyChanged(IDoodleItemListener.PROPERTY_COLOR);
    }

    @Override
    public void setLocation(float x, float y) {
        mX = x;
        mY = y;
        notifyChanged(IDoodleItemListener.PROPERTY_LOCATION);
    }

    @Override
    public float getLocationX() {
        return mX;
    }

    @Override
    public float getLocationY() {
        return mY;
    }

    @Override
    public void setSelected(boolean isSelected) {
        mSelected = isSelected;
        mDoodle.refresh();
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    @Override
    public boolean contains(float x, float y) {
        return getBounds().contains(x - mX, y - mY);
    }

    @Override
    public void addItemListener(IDoodleItemListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeItemListener(IDoodleItemListener listener) {
        mListeners.remove(listener);
    }

    protected void notifyChanged(int property) {
        for (IDoodleItemListener listener : new ArrayList<>(mListeners)) {
            listener.onPropertyChanged(property);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(mX, mY);
        doDraw(canvas);
        if (mSelected) {
            Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(2f);
            frame.setColor(0x88ffffff);
            canvas.drawRect(getBounds(), frame);
        }
        canvas.restore();
    }
}
