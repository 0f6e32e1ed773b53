/*
 * Binds VisitorAddFragment's layout in ButterKnife style. The portrait image, two radio buttons,
 * four text inputs, two time labels and the upload button go into the fragment's fields, and six
 * views route clicks to fragment.onClick. Every lookup is required, so a missing id throws at bind
 * time. Every click passes through a debouncing listener that drops rapid repeats.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.internal.Utils;

public class VisitorAddFragment_ViewBinding implements Unbinder {
  public VisitorAddFragment_ViewBinding(final VisitorAddFragment fragment, View source) {
View view;
    // The portrait is both a field and a click target, so one lookup serves both, and castView
    // checks that it is a QMUIRadiusImageView.
    view = Utils.findRequiredView(source,R.id.iv_portrait, "field 'mIvPortail' and method 'onClick'");
    fragment.mIvPortail = Utils.castView(view,R.id.iv_portrait,"field 'mIvPortail'",QMUIRadiusImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // These views only fill fields; findRequiredViewAsType checks that the id exists and has the
    // declared type.
    fragment.mRb1 = Utils.findRequiredViewAsType(source,R.id.rb_1,"field 'mRb1'",RadioButton.class);
    fragment.mRb2 = Utils.findRequiredViewAsType(source,R.id.rb_2,"field 'mRb2'",RadioButton.class);
    fragment.mEtName = Utils.findRequiredViewAsType(source,R.id.et_name,"field 'mEtName'",EditText.class);
    fragment.mEtPhone = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'mEtPhone'",EditText.class);
    fragment.mEtVisitor = Utils.findRequiredViewAsType(source,R.id.et_visitor,"field 'mEtVisitor'",EditText.class);
    fragment.mTvVisitTime = Utils.findRequiredViewAsType(source,R.id.tv_visit_time,"field 'mTvVisitTime'",TextView.class);
    fragment.mTvLevelTime = Utils.findRequiredViewAsType(source,R.id.tv_level_time,"field 'mTvLevelTime'",TextView.class);
    fragment.mEtReason = Utils.findRequiredViewAsType(source,R.id.et_reason,"field 'mEtReason'",EditText.class);
    view = Utils.findRequiredView(source,R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
    // mBtnUpload is kept as a plain View, so no cast is needed.
    fragment.mBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // The add button, the back button and both time rows have no fields, only click listeners.
    view = Utils.findRequiredView(source,R.id.btn_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_visit_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_level_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {}
}
