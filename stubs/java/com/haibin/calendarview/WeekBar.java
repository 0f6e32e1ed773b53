// Stand-in for haibin CalendarView's com.haibin.calendarview.WeekBar (library not served here):
// the row above the month grid; subclasses inflate their own cells.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Called when a day is selected; weekStart is 1 (Sunday), 2 (Monday) or 7 (Saturday). */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * Empty in this stub; the library's WeekBar relabels its seven day cells for the new week
     * start.
     */
    protected void onWeekStartChange(int weekStart) {
    }

    /** The cell index of the calendar's weekday in a bar that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        if (weekStart == 1) {
            return week;
        }
        if (weekStart == 2) {
            return week == 0 ? 6 : week - 1;
        }
        return week == 6 ? 0 : week + 1;
    }
}
