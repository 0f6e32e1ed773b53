/*
 * Draws a background bitmap with movable items layered on it and lets the user select, drag,
 * scale, rotate and delete those items by touch. List order is the z-order: items draw first to
 * last and hit tests run last to first, so a touched item is moved to the end to bring it to the
 * front. A one-finger down event selects the hit item, detects double taps, then deletes it,
 * starts a scale/rotate from a handle, or starts a drag; later move events read the start values
 * it saved. A second finger sets fresh start values from the distance and angle between the two
 * pointers. The constructors leave items, bitmap, bounds and lastTouch unset, so these must be
 * assigned before the view draws or is touched.
 */
package com.gartaro.widget.operate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import lib.widget.operate.item.OperateItem;
import lib.widget.operate.item.VideoRecorder;

public class OperateView extends View {
    public List<OperateItem> items;
    public Bitmap bitmap;
    public Paint bitmapPaint;
    /**
     * Clip rectangle for the bitmap and items, and the area an item's position must stay inside
     * while dragging.
     */
    public Rect bounds;
    /**
     * Pointer position of the previous drag event in whole pixels; each move measures its step
     * from here.
     */
    public Point lastTouch;
    public boolean isDragging;
    public boolean isScaling;
    // 上一次点击元素的时间
    public long lastClickTime;
    /**
     * Distance and angle from the item center, or between two pointers, recorded when a gesture
     * starts, together with the item's scale and rotation at that moment; move events scale and
     * rotate relative to these.
     */
    public float currentDistance;
    public float startDistance;
    public float currentAngle;
    public float startAngle;
    public float startRotation;
    public float startScale;
    public OperateView.OnItemDoubleClickListener listener;

    /**
     * Returns the first selected item in list order, or null when none is selected or the list is
     * empty.
     */
    private OperateItem getSelected() {
        Iterator iterator = items.iterator();

        OperateItem item;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            item = (OperateItem) iterator.next();
        } while (!item.isSelected());

        return item;
    }

    public OperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the bitmap and items are clipped to bounds; selection borders and buttons are drawn
        // after restoring, so they may extend past it.
        int count = canvas.save();
        canvas.clipRect(this.bounds);
        canvas.drawBitmap(this.bitmap, (float) 0, (float) 0, this.bitmapPaint);
        this.drawItems(canvas);
        canvas.restoreToCount(count);
        Iterator iterator = this.items.iterator();

        //绘制边框及功能按钮
        while (iterator.hasNext()) {
            OperateItem item = (OperateItem) iterator.next();
            if (item != null && item.isSelected()) {
                item.drawSelected(canvas);
            }
        }

    }

    /**
     * Draws every non-null item from first to last, so later items appear on top.
     */
    public final void drawItems(Canvas canvas) {
        Iterator iterator = items.iterator();

        while (true) {
            OperateItem item;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                item = (OperateItem) iterator.next();
            } while (item == null);

            item.draw(canvas);
        }
    }

    public OperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One pointer goes to the single-touch handler, two or more to the pinch handler, which
        // reads only pointers 0 and 1.
        if (event.getPointerCount() == 1) {
            this.handleTouch(event);
        } else {
            this.handleMultiTouch(event);
        }
        this.invalidate();
        super.onTouchEvent(event);
        // Returning true keeps the view receiving the rest of the gesture, and invalidating on
        // every event shows each change at once.
        return true;
    }

    public final void handleTouch(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.isDragging = false;
                this.isScaling = false;
                int selectedIndex;
                Point point;
                // Search from the end of the list, the topmost item, so overlapping items resolve
                // to the one drawn last.
                for (selectedIndex = this.items.size() - 1; selectedIndex >= 0; --selectedIndex) {
                    OperateItem item = (OperateItem) items.get(selectedIndex);
                    if (item.contains(event.getX(), event.getY()) || item.hitTest(event.getX(), event.getY(), 3) || item.hitTest(event.getX(), event.getY(), 1)) {
                        boolean wasSelected = item.isSelected();
                        item.setSelected(true);
                        // Moving the hit item to the end raises it above the others and gives it
                        // index size-1, which the deselect loop below relies on.
                        this.items.remove(selectedIndex);
                        this.items.add(item);
                        selectedIndex = this.items.size() - 1;
                        // 获取当前时间
                        long currentTime = System.currentTimeMillis();
                        // 是否双击的标志
                        boolean isDoubleClick = wasSelected && currentTime - this.lastClickTime < 300L;
                        // A double tap needs the item to be selected before this tap and less than
                        // 300 ms since the last tap on any item: a tap at 1000 ms selects it, a
                        // second at 1250 ms counts, one at 1400 ms would not.
                        if (isDoubleClick && this.listener != null && item.isEditable() && item instanceof VideoRecorder) {
                            // Only editable VideoRecorder items are passed to the listener.
                            listener.onItemDoubleClick((VideoRecorder) item);
                        }
                        //事件触发后要更新最后点击时间为当前时间
                        this.lastClickTime = currentTime;

                        break;
                    }
                }

                // Reached only when the first pass matched nothing; it applies the same hit test
                // and would select and raise a hit without double-tap handling.
                if (selectedIndex < 0) {
                    for (selectedIndex = this.items.size() - 1; selectedIndex >= 0; --selectedIndex) {
                        OperateItem item = (OperateItem) this.items.get(selectedIndex);
                        if (item.contains(event.getX(), event.getY()) || item.hitTest(event.getX(), event.getY(), 3) || item.hitTest(event.getX(), event.getY(), 1)) {
                            item.setSelected(true);

                            this.items.remove(selectedIndex);
                            this.items.add(item);
                            selectedIndex = this.items.size() - 1;
                            break;
                        }
                    }
                }

                //取消其余元素的选中
                for (int i = 0; i < this.items.size(); ++i) {
                    OperateItem item = (OperateItem) this.items.get(i);
                    // When nothing was hit selectedIndex is -1, so every item is deselected and
                    // the touch ends with no selection.
                    if (i != selectedIndex) {
                        item.setSelected(false);
                    }
                }

                OperateItem selectedItem = this.getSelected();
                //判断当前元素是否存在
                if (selectedItem != null) {
                    // Region 1 of the selected item deletes it at once, region 3 starts
                    // scale/rotate, and any other point inside the item starts a drag; this order
                    // lets the handles win where they overlap the item body.
                    if (selectedItem.hitTest(event.getX(), event.getY(), 1)) {
                        this.items.remove(selectedItem);
                    } else if (selectedItem.hitTest(event.getX(), event.getY(), 3)) {
                        this.isScaling = true;
                        point = selectedItem.getCenter();
                        float x = event.getX();
                        float y = event.getY();
                        float dx = x - (float) point.x;
                        float dy = y - (float) point.y;
                        this.startDistance = this.currentDistance = (float) Math.sqrt((double) (dx * dx + dy * dy));
                        // The angle is atan2(dx, dy), measured from the y axis; move events
                        // compare later angles with it.
                        this.startAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
                        this.startScale = selectedItem.getScale();
                        this.startRotation = selectedItem.getRotation();
                    } else if (selectedItem.contains(event.getX(), event.getY())) {
                        this.isDragging = true;

                        this.lastTouch.x = (int) event.getX();
                        this.lastTouch.y = (int) event.getY();
                    }

                }
                break;

            case MotionEvent.ACTION_MOVE:
                Point pos;
                float scale;
                int dx;
                if (this.isDragging) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    dx = x - this.lastTouch.x;
                    int dy = y - this.lastTouch.y;

                    this.lastTouch.x = x;
                    this.lastTouch.y = y;
                    OperateItem selectedItem2 = this.getSelected();
                    pos = selectedItem2.getPosition();
                    // The step is applied only if the item's position after it stays inside
                    // bounds, edges included; lastTouch is updated either way, so a refused step
                    // is dropped rather than saved up.
                    scale = pos.x;
                    float tmp = pos.y;
                    // 判断移动后的位置是否在预定义的范围内，超出范围则不移动
                    if (scale + (float) dx >= (float) bounds.left && scale + (float) dx <= (float) bounds.right && tmp + (float) dy >= (float) bounds.top && tmp + (float) dy <= (float) bounds.bottom) {
                        selectedItem2.move(dx, dy);

                    }
                }

                if (this.isScaling) {
                    selectedItem = this.getSelected();
                    pos = selectedItem.getCenter();
                    //坐标值
                    float x = event.getX();
                    float y = event.getY();


                    float dx2 = x - (float) pos.x;
                    float dy2 = y - (float) pos.y;
                    this.currentDistance = (float) Math.sqrt((double) (dx2 * dx2 + dy2 * dy2));
                    // Scale is the ratio of the current to the starting pointer distance from the
                    // item center: starting 100 px away and moving to 150 px gives 1.5 ×
                    // startScale. A startDistance of 0 makes this infinite or NaN, which fails the
                    // range check below.
                    scale = this.currentDistance / this.startDistance;
                    float finalScale = this.startScale * scale;
                    this.currentAngle = (float) Math.toDegrees(Math.atan2((double) dx2, (double) dy2));
                    float angle = this.startAngle - this.currentAngle;
                    // Rotation adds the change in angle since the gesture started and rounds to
                    // whole degrees: startAngle 90, currentAngle 60 and startRotation 10 give 40.
                    float finalRotation = (this.startRotation + angle) / 1.0F;
                    finalRotation = (float) Math.round(finalRotation);
                    // Nothing changes when the new scale falls outside the open range 0.1 to 10.
                    if (finalScale < 10.0F && finalScale > 0.1F) {
                        // Only one of scale or rotation is applied per event, whichever changed
                        // more, with the scale change weighted by 2 against degrees; a scale
                        // change of 0.1 (counted as 0.2) loses to a 1 degree turn.
                        if (Math.abs((double) (finalScale - selectedItem.getScale()) * 2.0D) > Math.abs((double) (finalRotation - selectedItem.getRotation()))) {

                            selectedItem.setScale(finalScale);

                        } else {
                            // The remainder keeps rotation strictly between -360 and 360.
                            selectedItem.setRotation(finalRotation % 360.0F);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger ends drag and scale, so later moves do nothing until the next
                // down event.
                this.isDragging = false;
                this.isScaling = false;
                break;

        }
        // Long press is cancelled after every single-pointer event.
        this.cancelLongPress();
    }

    public final void handleMultiTouch(MotionEvent event) {
        // Masking with 255 strips the pointer index from the action.
        switch (event.getAction() & 255) {
            case MotionEvent.ACTION_MOVE:
                // 当触屏的两个点都移动时
                float x1 = event.getX(0);
                float x2 = event.getX(1);
                float y1 = event.getY(0);
                float y2 = event.getY(1);
                float dx = x2 - x1;
                float dy = y2 - y1;
                this.currentDistance = (float) Math.sqrt((double) (dx * dx + dy * dy));
                // Same scale and rotation rule as the one-finger handle, but measured between
                // pointers 0 and 1 and using the start values saved on ACTION_POINTER_DOWN.
                float scale = this.currentDistance / this.startDistance;
                float finalScale = this.startScale * scale;
                this.currentAngle = (float) Math.toDegrees(Math.atan2((double) dx, (double) dy));
                float angle = this.startAngle - this.currentAngle;

                Iterator iterator = this.items.iterator();

                while (true) {
                    OperateItem item;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        item = (OperateItem) iterator.next();
                    } while (!item.isSelected() || !(finalScale < 10.0F) || !(finalScale > 0.1F));

                    float finalRotation = (this.startRotation + angle) / 1.0F;
                    finalRotation = (float) Math.round(finalRotation);
                    if (Math.abs((double) (finalScale - item.getScale()) * 2.0D) > Math.abs((double) (finalRotation - item.getRotation()))) {
                        item.setScale(finalScale);
                    } else {
                        item.setRotation(finalRotation % 360.0F);
                    }
                    return;
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                float x1p = event.getX(0);
                float x2p = event.getX(1);
                float y1p = event.getY(0);
                float y2p = event.getY(1);
                float dxp = x2p - x1p;
                float dyp = y2p - y1p;
                // A new second finger restarts the gesture: the distance and angle between the two
                // pointers become the baseline.
                this.startDistance = this.currentDistance = (float) Math.sqrt((double) (dxp * dxp + dyp * dyp));
                this.startAngle = (float) Math.toDegrees(Math.atan2((double) dxp, (double) dyp));
                Iterator downIterator = this.items.iterator();

                OperateItem item;
                do {
                    if (!downIterator.hasNext()) {
                        return;
                    }

                    item = (OperateItem) downIterator.next();
                } while (!item.isSelected());

                // Start scale and rotation come from the first selected item; with none selected
                // they keep their old values.
                this.startScale = item.getScale();
                this.startRotation = item.getRotation();


        }

    }


    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnListener(OnItemDoubleClickListener listener) {
        this.listener = listener;
    }

    /**
     * 双击item处理回调接口
     */
    public interface OnItemDoubleClickListener {
        void onItemDoubleClick(VideoRecorder item);
    }

    public void setMultiAdd(boolean multiAdd) {
    }

    public void setPicScale(float scale) {
    }
}
