// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (library not served here): entries, colours, value style.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

    protected List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private ValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f * Resources.getSystem().getDisplayMetrics().density;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** Colours repeat when there are fewer colours than entries. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Size in px. */
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : mValues) {
            min = Math.min(min, entry.getY());
        }
        // An empty set gives 0 here, where the library leaves its minimum at Float.MAX_VALUE and
        // its maximum at -Float.MAX_VALUE.
        return mValues.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : mValues) {
            max = Math.max(max, entry.getY());
        }
        return mValues.isEmpty() ? 0f : max;
    }
}
