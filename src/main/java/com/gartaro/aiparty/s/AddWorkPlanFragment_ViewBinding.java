/*
 * Wires AddWorkPlanFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the matching fragment field, and attaches click listeners that forward to
 * the fragment's onClick. ButterKnife's findRequiredView and findRequiredViewAsType throw an
 * IllegalStateException naming the field when an id is missing or has the wrong type, so a broken
 * layout fails here at once rather than later on a null field. The fragment's initView reads these
 * fields, so they must be set before it runs.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.suke.widget.SwitchButton;

/**
 * Eight views get click forwarding; the other views are only stored in fields.
 */
public class AddWorkPlanFragment_ViewBinding implements Unbinder {

    public AddWorkPlanFragment_ViewBinding(AddWorkPlanFragment target, View source) {
        // Reused for each view that both fills a field and receives a listener.
        View view;
        // The description string goes into the exception message if the view cannot be found.
        view = Utils.findRequiredView(source, R.id.tv_month_check, "field 'mTvMonthCheck' and method 'onClick'");
        target.mTvMonthCheck = Utils.castView(view, R.id.tv_month_check, "field 'mTvMonthCheck'", TextView.class);
        // ButterKnife's debouncing listener ignores a further click until the current one has been
        // handled, then calls the shared onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        // save() reads the work content from mEtContent, so that text comes from the view with id
        // et_work_plan.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_work_plan, "field 'mEtContent'", EditText.class);
        target.mRvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'mRvMonth'", RecyclerView.class);
        target.mSwRemind = Utils.findRequiredViewAsType(source, R.id.sw_remind, "field 'mSwRemind'", SwitchButton.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
        // A plain View is enough for labels and rows whose only use in the fragment is
        // setVisibility.
        target.mTvTimeDes = Utils.findRequiredView(source, R.id.tv_time_des, "field 'mTvTimeDes'");
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
        // ll_time serves both as a field that the reminder switch hides and as the target that
        // opens the time picker.
        target.mLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvTimeX = Utils.findRequiredView(source, R.id.tv_time_x, "field 'mTvTimeX'");
        view = Utils.findRequiredView(source, R.id.ll_people, "field 'mLlPeople' and method 'onClick'");
        target.mLlPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvPeopleDes = Utils.findRequiredView(source, R.id.tv_people_des, "field 'mTvPeopleDes'");
        target.mTvPeopleX = Utils.findRequiredView(source, R.id.tv_people_x, "field 'mTvPeopleX'");
        // Views without a field are looked up only so a listener can be attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The year row has no field; a click on it only opens the year dialog.
        view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The save button forwards to onClick, which runs save() and its checks.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
