// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (library not served here):
// a week bar over one month grid; the classes come from the layout attributes month_view and
// week_bar_view; it holds the scheme days, reports selection and month change.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which keeps no date range; the library calls it when a day
         * outside its allowed range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int weekStart;
    private final WeekBar weekBar;
    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Calendar today = new Calendar();
    private int year;
    private int month;
    int itemHeight;
    Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Always 56dp at start; this stub ignores the calendar_height layout attribute, which the
        // library reads for the row height.
        itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        weekStart = parseWeekStart(attribute(attrs, "week_start"));
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();

        weekBar = (WeekBar) create(attribute(attrs, "week_bar_view"), context);
        // With no week_bar_view attribute this stub adds no week bar at all, unlike the library,
        // which then falls back to its own WeekBar class.
        if (weekBar != null) {
            addView(weekBar, new LayoutParams(-1, -2));
            weekBar.onWeekStartChange(weekStart);
        }
        MonthView view = (MonthView) create(attribute(attrs, "month_view"), context);
        monthView = view != null ? view : new PlainMonthView(context);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(-1, -2));
        showMonth(today.getYear(), today.getMonth(), today.getDay());
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static int parseWeekStart(String value) {
        if ("mon".equals(value) || "2".equals(value)) {
            return 2;
        }
        if ("sat".equals(value) || "7".equals(value)) {
            return 7;
        }
        return 1;
    }

    private static Object create(String className, Context context) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    /** Builds the 6x7 grid of the month and selects the given day of it. */
    private void showMonth(int newYear, int newMonth, int day) {
        year = newYear;
        month = newMonth;
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        int firstWeek = cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int offset = (firstWeek - (weekStart == 1 ? 0 : weekStart == 2 ? 1 : 6) + 7) % 7;
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(cursor.get(java.util.Calendar.YEAR));
            calendar.setMonth(cursor.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(cursor.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setWeek(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            calendar.setCurrentMonth(calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(today));
            items.add(calendar);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.items = items;
        applySchemes();
        selected = items.get(offset + day - 1);
        if (weekBar != null) {
            weekBar.onDateSelected(selected, weekStart, false);
        }
        monthView.invalidate();
    }

    private void applySchemes() {
        for (Calendar calendar : monthView.items) {
            Calendar scheme = schemes.get(calendar.toString());
            calendar.setScheme(scheme != null ? scheme.getScheme() : null);
        }
    }

    private void changeMonth(int delta, int day, boolean byClick) {
        int index = year * 12 + month - 1 + delta;
        showMonth(index / 12, index % 12 + 1, day);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null && !byClick) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    void onDayClicked(Calendar calendar) {
        if (!calendar.isCurrentMonth()) {
            int delta = (calendar.getYear() * 12 + calendar.getMonth()) - (year * 12 + month);
            changeMonth(delta, calendar.getDay(), true);
        } else {
            selected = calendar;
        }
        if (weekBar != null) {
            weekBar.onDateSelected(selected, weekStart, true);
        }
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, true);
        }
    }

    /** Shows the previous month, selecting its first day (or today in the current month). */
    public void scrollToPre() {
        changeMonth(-1, year * 12 + month - 1 == today.getYear() * 12 + today.getMonth() ? today.getDay() : 1, false);
    }

    /** Shows the next month, selecting its first day (or today in the current month). */
    public void scrollToNext() {
        changeMonth(1, year * 12 + month + 1 == today.getYear() * 12 + today.getMonth() ? today.getDay() : 1, false);
    }

    /** Year of today, as in the library (not of the month shown). */
    public int getCurYear() {
        return today.getYear();
    }

    /** Month (1-12) of today, as in the library (not of the month shown). */
    public int getCurMonth() {
        return today.getMonth();
    }

    public void setCalendarItemHeight(int calendarItemHeight) {
        itemHeight = calendarItemHeight;
        monthView.requestLayout();
        monthView.invalidate();
    }

    /** Marks days; the keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        schemes.putAll(mSchemeDates);
        applySchemes();
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        applySchemes();
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Used when the layout names no month_view: day numbers, scheme days underlined. */
    private static final class PlainMonthView extends MonthView {

        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawRect(x, y + mItemHeight - 4, x + mItemWidth, y + mItemHeight, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
