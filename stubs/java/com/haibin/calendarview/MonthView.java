// Stand-in for haibin CalendarView's com.haibin.calendarview.MonthView (library not served here):
// a 6x7 grid of one month's days; subclasses draw each cell, taps select a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class MonthView extends View {

    /**
     * Colors and text sizes are fixed in this stub; the library takes them from the CalendarView's
     * layout attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xffe1e1e1);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xff999999);
    protected Paint mSelectedLunarTextPaint = textPaint(0xffffffff);
    protected Paint mOtherMonthLunarTextPaint = textPaint(0xffe1e1e1);
    protected Paint mSchemePaint = textPaint(0xff0077ca);
    protected Paint mSelectedPaint = textPaint(0xff0077ca);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mSelectTextPaint = textPaint(0xffffffff);

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView calendarView;
    List<Calendar> items;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        mCurMonthTextPaint.setTextSize(14 * density);
        mOtherMonthTextPaint.setTextSize(14 * density);
        mSelectTextPaint.setTextSize(14 * density);
        mSchemeTextPaint.setTextSize(14 * density);
        mCurMonthLunarTextPaint.setTextSize(10 * density);
        mSelectedLunarTextPaint.setTextSize(10 * density);
        mOtherMonthLunarTextPaint.setTextSize(10 * density);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = calendarView != null ? calendarView.itemHeight * 6 : getSuggestedMinimumHeight();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || calendarView == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = calendarView.itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(calendarView.selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && items != null && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            if (index >= 0 && index < items.size()) {
                calendarView.onDayClicked(items.get(index));
            }
        }
        return true;
    }

    /** Draws the selected cell; returning true lets the scheme be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
