// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (library not served here):
// adds the y axes and a horizontal zoom that a drag scrolls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleEnabled = true;
    protected float mScaleX = 1f;
    protected float mScrollX;
    private float lastTouchX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Zooms by the given factors; x and y are the zoom centre (this stand-in zooms from the left). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScrollX = 0f;
        invalidate();
    }

    /**
     * A drag only scrolls an existing zoom. Pinch and double-tap zoom never happen here, whatever
     * setPinchZoom and setScaleEnabled say, unlike the library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScaleX <= 1f) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float maxScroll = getWidth() * (mScaleX - 1f);
            mScrollX = Math.max(0f, Math.min(maxScroll, mScrollX + lastTouchX - event.getX()));
            lastTouchX = event.getX();
            invalidate();
        }
        return true;
    }
}
