// Stand-in for Doodle's cn.hzw.doodle.DoodleView (library not served here):
// shows the picture fitted to the view with the items over it; touches go to the touch detector;
// save() hands the picture with the items drawn on it to the listener.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {

    private final Bitmap mBitmap;
    private final IDoodleListener mListener;
    private final List<IDoodleItem> mItems = new ArrayList<>();
    private IDoodlePen mPen = DoodlePen.BRUSH;
    private float mSize;
    private IDoodleColor mColor = new DoodleColor(Color.RED);
    private IDoodleTouchDetector mTouchDetector;
    private boolean mEditMode;
    private boolean mDrawableOutside;
    private float mZoomerScale;
    private boolean mReady;
    private float mScale = 1f;
    private float mLeft;
    private float mTop;

    /**
     * The optimizeDrawing argument is ignored in this stub; in Doodle it turns on the library's
     * optimized drawing mode.
     */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        mBitmap = bitmap;
        mListener = listener;
        mSize = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        mLeft = (w - mBitmap.getWidth() * mScale) / 2f;
        mTop = (h - mBitmap.getHeight() * mScale) / 2f;
        if (!mReady && w > 0 && h > 0) {
            mReady = true;
            mListener.onReady(this);
        }
    }

    /** Picture x of a view x. */
    public float toX(float touchX) {
        return (touchX - mLeft) / mScale;
    }

    /** Picture y of a view y. */
    public float toY(float touchY) {
        return (touchY - mTop) / mScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (!mDrawableOutside) {
            canvas.clipRect(mLeft, mTop, mLeft + mBitmap.getWidth() * mScale, mTop + mBitmap.getHeight() * mScale);
        }
        canvas.translate(mLeft, mTop);
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        for (IDoodleItem item : mItems) {
            item.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchDetector != null && mTouchDetector.onTouchEvent(event);
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchGestureDetector) {
        mTouchDetector = touchGestureDetector;
    }

    /** In edit mode touches pick and move items instead of drawing. */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        refresh();
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /** Scale of the magnifier shown while drawing; 0 or less hides it (this stand-in shows none). */
    public void setZoomerScale(float scale) {
        mZoomerScale = scale;
    }

    /** Draws the items on a copy of the picture and hands it to the listener. */
    public void save() {
        Bitmap result = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (IDoodleItem item : mItems) {
            boolean selected = item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).isSelected();
            if (selected) {
                ((IDoodleSelectableItem) item).setSelected(false);
            }
            item.draw(canvas);
            if (selected) {
                ((IDoodleSelectableItem) item).setSelected(true);
            }
        }
        mListener.onSaved(this, result, () -> {
        });
    }

    /** The items, bottom first. */
    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(mItems);
    }

    @Override
    public void setPen(IDoodlePen pen) {
        mPen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return mPen;
    }

    @Override
    public void setSize(float paintSize) {
        mSize = paintSize;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public void setColor(IDoodleColor color) {
        mColor = color;
    }

    @Override
    public IDoodleColor getColor() {
        return mColor;
    }

    @Override
    public void addItem(IDoodleItem doodleItem) {
        if (!mItems.contains(doodleItem)) {
            mItems.add(doodleItem);
        }
        refresh();
    }

    @Override
    public void removeItem(IDoodleItem doodleItem) {
        mItems.remove(doodleItem);
        refresh();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mDrawableOutside = isDrawableOutside;
    }
}
