/*
 * Shows a row of weekday labels inflated from a layout into this bar, relabels every child
 * TextView when the first day of the week changes, and moves the selected state to the child that
 * matches the chosen date.
 */
package com.gartaro.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.haibin.calendarview.WeekBar;

import com.haibin.calendarview.Calendar;

public class PartyWeekBar extends WeekBar {

    /**
     * Child index selected last, starting at 0; it is deselected before the new child is selected.
     */
    public int selectedIndex;

    public PartyWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.layout_week,this,true);
        setBackgroundColor(Color.rgb(255,255,255));
    }

    /**
     * Maps a child position to a name by rotating the array: weekStart 1 uses it as is, 2 shifts
     * forward one (index 6 wraps to 0), any other value shifts back one (index 0 wraps to 6).
     */
    private String getWeekName(int index ,int weekStart){
        String[] names = new String[]{"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
        if(weekStart==1){
            return names[index];
        }else if(weekStart==2){
            return names[(index==6)?0:index+1];
        }else{
            return names[(index==0)?6:index-1];
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(selectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for(int i=0;i<getChildCount();i++){
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekName(i, weekStart));
        }
    }
}
