/*
 * Binds ActivateFragment's fields to the inflated layout and routes the four clickable views to
 * its onClick, which are the same ids listed in its @OnClick annotation. Each lookup is required,
 * so a layout missing any id throws while the fragment's view is being bound. unbind is empty,
 * leaving fields and listeners in place.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.widget.YellowGradientTextView;
import com.gartaro.aiparty.R;

public class ActivateFragment_ViewBinding implements Unbinder {

  public ActivateFragment_ViewBinding(final ActivateFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", YellowGradientTextView.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", ConstraintLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'mTvSerial'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    // Both containers are bound as plain View, since the fragment only changes their visibility.
    target.mLlActivate = Utils.findRequiredView(source, R.id.ll_activate, "field 'mLlActivate'");
    target.mLlActivateInfo = Utils.findRequiredView(source, R.id.ll_activate_info, "field 'mLlActivateInfo'");
    View view;
    // Each button below is looked up once, and the same View is stored in the field and given the
    // debounced click listener, so onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onClick'");
    target.mBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // iv_update is bound whether or not it is visible; initView shows it only inside
    // SysSettingFragment.
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'mBtnUpdate' and method 'onClick'");
    target.mBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tv_about_2 is cast to TextView for mTvYsxy, which initView underlines; a view of another
    // type here makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_about_2, "field 'mTvYsxy' and method 'onClick'");
    target.mTvYsxy = Utils.castView(view, R.id.tv_about_2, "field 'mTvYsxy'", TextView.class);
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
