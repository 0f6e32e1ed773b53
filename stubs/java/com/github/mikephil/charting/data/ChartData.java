// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (library not served here): the data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) {
            set.setValueFormatter(f);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public float getYMax() {
        // Because both start at 0, the range always includes 0. Values 3 and 8 give a range of
        // 0..8 here, where the library's getYMin gives 3.
        float max = 0f;
        for (T set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    public float getYMin() {
        float min = 0f;
        for (T set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }
}
