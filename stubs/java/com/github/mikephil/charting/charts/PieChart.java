// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (library not served here):
// draws one slice per entry with its value and entry label, inside or outside the slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mRotateEnabled = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f * getResources().getDisplayMetrics().density;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows each value as its percentage of the sum instead of the value itself. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /**
     * The flag is stored, but this stub handles no touches, so a drag never rotates the pie,
     * unlike the library.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        RectF area = contentRect();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float lineRoom = outside ? (set.getValueLinePart1Length() + set.getValueLinePart2Length()) / 2f : 0f;
        float radius = Math.min(area.width(), area.height()) / 2f / (1f + lineRoom);
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getValues().get(i);
            float sweep = 360f * entry.getY() / sum;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);

            double mid = Math.toRadians(angle + sweep / 2f);
            float value = mUsePercentValues ? entry.getY() / sum * 100f : entry.getY();
            String valueText = set.getValueFormatter().getPieLabel(value, entry);
            float dirX = (float) Math.cos(mid);
            float dirY = (float) Math.sin(mid);
            float textR = outside ? radius * (1f + set.getValueLinePart1Length() / 2f) : radius * 0.65f;
            if (outside) {
                // Only one straight radial segment is drawn. The library draws a two-part value
                // line that ends in a horizontal piece.
                mPaint.setColor(set.getValueLineColor());
                canvas.drawLine(cx + dirX * radius, cy + dirY * radius, cx + dirX * textR, cy + dirY * textR, mPaint);
            }
            float tx = cx + dirX * textR;
            float ty = cy + dirY * textR;
            mPaint.setTextAlign(!outside ? Paint.Align.CENTER : dirX >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(set.getValueTextSize());
            canvas.drawText(valueText, tx, ty, mPaint);
            if (entry.getLabel() != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(mEntryLabelTextSize);
                canvas.drawText(entry.getLabel(), tx, ty + mEntryLabelTextSize * 1.2f, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, mPaint);
        }
    }
}
