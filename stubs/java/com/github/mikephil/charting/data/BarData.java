// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (library not served here).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** Bar width in x-axis units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
