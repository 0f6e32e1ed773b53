// Stand-in for Doodle's cn.hzw.doodle.DoodleOnTouchGestureListener (library not served here):
// in edit mode a touch picks the top item under it and a drag moves it; otherwise the brush draws a stroke.
package cn.hzw.doodle;

import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView mDoodle;
    private final ISelectionListener mSelectionListener;
    private IDoodleSelectableItem mSelectedItem;
    private DoodlePath mCurrentPath;
    private float mLastX;
    private float mLastY;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        mDoodle = doodle;
        mSelectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    /** Selects the item (null clears), telling the listener about the old and new one. */
    public void setSelectedItem(IDoodleSelectableItem selectedItem) {
        IDoodleSelectableItem old = mSelectedItem;
        mSelectedItem = selectedItem;
        if (old != null && old != selectedItem) {
            old.setSelected(false);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, old, false);
            }
        }
        if (selectedItem != null) {
            selectedItem.setSelected(true);
            if (mSelectionListener != null) {
                mSelectionListener.onSelectedItem(mDoodle, selectedItem, true);
            }
        }
        mDoodle.refresh();
    }

    /** x and y are view coordinates. */
    public void onDown(float x, float y) {
        mLastX = mDoodle.toX(x);
        mLastY = mDoodle.toY(y);
        if (mDoodle.isEditMode()) {
            List<IDoodleItem> items = mDoodle.getAllItem();
            for (int i = items.size() - 1; i >= 0; i--) {
                IDoodleItem item = items.get(i);
                if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(mLastX, mLastY)) {
                    if (item != mSelectedItem) {
                        setSelectedItem((IDoodleSelectableItem) item);
                    }
                    return;
                }
            }
            if (mSelectedItem != null) {
                setSelectedItem(null);
            } else if (mSelectionListener != null) {
                mSelectionListener.onCreateSelectableItem(mDoodle, mLastX, mLastY);
            }
        } else if (mDoodle.getPen() == DoodlePen.BRUSH) {
            mCurrentPath = new DoodlePath(mDoodle.getSize(), mDoodle.getColor().copy(), mLastX, mLastY);
            mDoodle.addItem(mCurrentPath);
        }
    }

    public void onMove(float x, float y) {
        float px = mDoodle.toX(x);
        float py = mDoodle.toY(y);
        if (mDoodle.isEditMode()) {
            if (mSelectedItem != null) {
                mSelectedItem.setLocation(mSelectedItem.getLocationX() + px - mLastX, mSelectedItem.getLocationY() + py - mLastY);
            }
        } else if (mCurrentPath != null) {
            mCurrentPath.lineTo(px, py);
        }
        mLastX = px;
        mLastY = py;
        mDoodle.refresh();
    }

    public void onUp(float x, float y) {
        onMove(x, y);
        mCurrentPath = null;
    }
}
