/*
 * Wires the work-plan edit form to EditWorkPlanFragment: the constructor looks up each view by id,
 * casts it and assigns it to the fragment's public fields. It also attaches listeners that send
 * taps on six controls to the fragment's single onClick, which dispatches on the view id. Every
 * lookup is required, so a layout without one of these ids fails while binding rather than later.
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

public class EditWorkPlanFragment_ViewBinding implements Unbinder {
  public EditWorkPlanFragment_ViewBinding(EditWorkPlanFragment target, View source) {
    View view;
    // The month select-all label is both a field and a click target, so one lookup serves both.
    // castView checks that it is a TextView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_month_check, "field 'mTvMonthCheck' and method 'onClick'");
    target.mTvMonthCheck = Utils.castView(view, R.id.tv_month_check, "field 'mTvMonthCheck'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'mRvMonth'", RecyclerView.class);
    // Each control gets its own debouncing listener, which drops repeat taps that come before the
    // previous one has been handled. One double tap on save therefore sends one request.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
