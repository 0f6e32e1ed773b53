// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served here):
// draws its bars, their values and the axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * Grid lines, the right axis, highlights, the legend and the description are never drawn here,
     * although the library draws the ones that are enabled.
     */
    @Override
    protected void drawData(Canvas canvas) {
        RectF area = contentRect();
        float labelHeight = Math.max(mXAxis.getTextSize(), mAxisLeft.getTextSize()) * 1.5f;
        float yLabelWidth = mAxisLeft.isEnabled() ? mPaint.measureText("0000") : 0f;
        RectF plot = new RectF(area.left + yLabelWidth, area.top + labelHeight, area.right, area.bottom - labelHeight);
        float yMin = mAxisLeft.getAxisMinimum(mData.getYMin());
        float yMax = mAxisLeft.getAxisMaximum(mData.getYMax());
        float ySpan = yMax > yMin ? yMax - yMin : 1f;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // Half a bar of room on each side of the outer bars, as in the library.
        float half = mData.getBarWidth() / 2f;
        float xSpan = xMax - xMin + 2 * half;
        float unit = plot.width() * mScaleX / xSpan;

        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, mPaint);
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextSize(mAxisLeft.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // The labels are always spaced evenly from yMin to yMax, in count - 1 equal steps. The
            // library rounds these to tidy intervals unless the label count was forced.
            int count = mAxisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = yMin + ySpan * i / (count - 1);
                float y = plot.bottom - plot.height() * i / (count - 1);
                canvas.drawText(mAxisLeft.getValueFormatter().getAxisLabel(value, mAxisLeft), plot.left - 4, y, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, mPaint);
        }

        canvas.save();
        canvas.clipRect(plot.left, area.top, plot.right, area.bottom);
        canvas.translate(-mScrollX, 0f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(mXAxis.getTextSize());
            for (float x = xMin; x <= xMax; x += Math.max(1f, mXAxis.getGranularity())) {
                float cx = plot.left + (x - xMin + half) * unit;
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), cx, plot.bottom + labelHeight, mPaint);
            }
        }
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getValues().get(i);
                float left = plot.left + (entry.getX() - xMin) * unit;
                float right = left + 2 * half * unit;
                float top = plot.bottom - plot.height() * (entry.getY() - yMin) / ySpan;
                if (mDrawBarShadow) {
                    mPaint.setColor(0x22000000);
                    canvas.drawRect(left, plot.top, right, plot.bottom, mPaint);
                }
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, plot.bottom), right, plot.bottom, mPaint);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                float textY = mDrawValueAboveBar ? top - 4 : top + set.getValueTextSize();
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), (left + right) / 2f, textY, mPaint);
            }
        }
        canvas.restore();
    }
}
