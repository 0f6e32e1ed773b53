// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (library not served here):
// the label at the value's rounded index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    public IndexAxisValueFormatter(String[] values) {
        this(java.util.Arrays.asList(values));
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart gives "" for a value that is not whole, such as 2.6, while this stub
        // rounds it and returns the label at index 3.
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }
}
