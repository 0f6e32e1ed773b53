/*
 * Butter Knife binding for PartyCalendarFragment: assigns mRootView, mTvDate and mCalendarView
 * from the inflated view and wires four click ids to the fragment's shared onClick through
 * debouncing listeners. unbind does nothing, so the fields and listeners stay set.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.haibin.calendarview.CalendarView;

public class PartyCalendarFragment_ViewBinding implements Unbinder {
    /**
     * Binds three fields and sends mLayoutDate, mTvPreMonth, mTvNextMonth and btn_work_list to the shared
     * onClick. mLayoutDate gets only a handler, and each required lookup fails if its id is
     * missing from the layout.
     */
    public PartyCalendarFragment_ViewBinding(final PartyCalendarFragment target, View source) {
        View view;
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.mTvDate, "field 'mTvDate'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutDate, "method 'onClick'");
    // Each listener forwards the clicked view, and onClick picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    // The month arrows only forward the click; onClick scrolls the calendar, and the month change
    // that follows triggers the reload.
    view = Utils.findRequiredView(source, R.id.mTvPreMonth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.mTvNextMonth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    // This click opens the work list through openWorkList, and its result is handled in
    // onFragmentResult.
    view = Utils.findRequiredView(source, R.id.btn_work_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    }

    @Override public void unbind() {
    }
}
