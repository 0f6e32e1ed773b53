// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served here):
// year/month/day/hour/minute/second wheels, kept inside the range; returnData() hands the shown date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean[] type, Calendar date, Calendar start, Calendar end, int textSizeSp) {
        super(context, layoutRes, customListener, "timepicker");
        this.listener = listener;
        this.textSizeSp = textSizeSp;
        this.start = start;
        this.end = end;
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                columns[i] = addWheel();
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            } else {
                // Hidden columns start at their lowest value, as in the library.
                current.set(FIELDS[i], i == 2 ? 1 : 0);
            }
        }
        clampAndShow();
    }

    private void onWheelChanged() {
        int day = columns[2] != null ? columns[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) {
                current.set(FIELDS[i], i == 1 ? columns[i].getValue() - 1 : columns[i].getValue());
            }
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
    }

    private void clampAndShow() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        // Only the year wheel is narrowed to the range; month, day and time wheels always span
        // their full values, and a choice outside the range snaps back to start or end. The
        // library's wheels instead leave out values outside the range in the boundary years.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker column = columns[i];
            if (column != null) {
                column.setMinValue(min[i]);
                column.setMaxValue(max[i]);
                column.setValue(i == 1 ? current.get(FIELDS[i]) + 1 : current.get(FIELDS[i]));
            }
        }
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), null);
        }
    }
}
