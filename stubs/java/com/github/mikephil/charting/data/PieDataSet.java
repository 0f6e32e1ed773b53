// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (library not served here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setXValuePosition(ValuePosition xValuePosition) {
        mXValuePosition = xValuePosition;
    }

    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
        mYValuePosition = yValuePosition;
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    /** Length of the label line's first part, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return mValueLinePart1Length;
    }

    /** Length of the label line's second part, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return mValueLinePart2Length;
    }

    public void setValueLineColor(int valueLineColor) {
        mValueLineColor = valueLineColor;
    }

    public int getValueLineColor() {
        return mValueLineColor;
    }
}
