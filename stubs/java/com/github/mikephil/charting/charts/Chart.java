// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (library not served here):
// a view holding its data, description, legend and x axis; draws the no-data text without data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected Highlight[] mIndicesToHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mNoDataText = "No chart data available.";
    private final float[] mExtraOffsets = new float[4];

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        mExtraOffsets[0] = left * density;
        mExtraOffsets[1] = top * density;
        mExtraOffsets[2] = right * density;
        mExtraOffsets[3] = bottom * density;
    }

    /** The area left for the chart inside padding and extra offsets. */
    protected RectF contentRect() {
        return new RectF(getPaddingLeft() + mExtraOffsets[0], getPaddingTop() + mExtraOffsets[1],
                getWidth() - getPaddingRight() - mExtraOffsets[2], getHeight() - getPaddingBottom() - mExtraOffsets[3]);
    }

    /** Highlights the given entries; null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        // No chart in this stub reads these highlights, so nothing appears highlighted, unlike the
        // library.
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** This stand-in draws the final state at once instead of animating. */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        invalidate();
    }

    /**
     * Only the data or the no-data text is drawn. The description and legend, which the library
     * draws by default, never appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
