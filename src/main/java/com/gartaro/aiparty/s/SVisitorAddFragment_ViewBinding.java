/*
 * Connects SVisitorAddFragment to its inflated layout. Required views are looked up by id in
 * source and assigned straight into the fragment's public fields, cast to the declared widget
 * types. Five views get debouncing listeners that all forward to the fragment's single onClick,
 * which decides what to do from the view id: the portrait, the upload and submit buttons, and the
 * two time rows. A missing id or a view of the wrong type makes the lookup throw, with the quoted
 * field or method name in its message.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SVisitorAddFragment_ViewBinding implements Unbinder {
  public SVisitorAddFragment_ViewBinding(final SVisitorAddFragment target, View source) {
    View view;
    View view1;
    View view2;
    View view3;
    View view4;

    // The portrait is looked up once as a plain View, so the same reference can be cast for the
    // field and reused for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_portail, "field \'mIvPortail\' and method \'onClick\'");
    target.mIvPortail = Utils.castView(view, R.id.iv_portail, "field \'mIvPortail\'", QMUIRadiusImageView.class);
    view1 = view;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field \'mRb1\'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field \'mRb2\'", RadioButton.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field \'mEtName\'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field \'mEtPhone\'", EditText.class);
    target.mEtVisitor = Utils.findRequiredViewAsType(source, R.id.et_visitor, "field \'mEtVisitor\'", EditText.class);
    target.mTvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visitTime, "field \'mTvVisitTime\'", TextView.class);
    target.mTvLevelTime = Utils.findRequiredViewAsType(source, R.id.tv_levelTime, "field \'mTvLevelTime\'", TextView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field \'mEtReason\'", EditText.class);
    // The upload button is kept as a field because showPortrait and clearForm toggle its
    // visibility, and the same view also opens the image picker.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field \'mBtnUpload\' and method \'onClick\'");
    target.mBtnUpload = view;
    view1 = view;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button and both time rows have no fields and are looked up only to attach
    // listeners. The view locals just carry each reference to its setOnClickListener call.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method \'onClick\'");
    view1 = view;
    view2 = view1;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitTime, "method \'onClick\'");
    view2 = view;
    view3 = view2;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_levelTime, "method \'onClick\'");
    view3 = view;
    view4 = view3;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here, so the fields and click listeners stay attached after unbind.
   */
  @Override
  public void unbind() {
  }
}
