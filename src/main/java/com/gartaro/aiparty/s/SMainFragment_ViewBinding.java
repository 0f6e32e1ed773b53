/*
 * Connects SMainFragment to its layout by looking up each view by id, storing three of them in the
 * fragment's fields and sending taps on twelve ids to the fragment's single onClick. Every lookup
 * is required, so a layout missing any of these ids fails when the binding is built rather than on
 * a later tap.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.LabelView;

/**
 * Built with the fragment as target and its root view as source; all of the wiring happens in the
 * constructor.
 */
public class SMainFragment_ViewBinding implements Unbinder {
  public SMainFragment_ViewBinding(final SMainFragment target, View source) {
    View view;
    // label_trial is both stored in mLabelTrial and made clickable, so one lookup serves both; the
    // message text names the field and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.label_trial, "field 'mLabelTrial' and method 'onClick'");
    target.mLabelTrial = Utils.castView(view, R.id.label_trial, "field 'mLabelTrial'", LabelView.class);
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, then passes the tapped view to onClick, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ana is only stored and gets no click listener.
    target.mTvAna = Utils.findRequiredViewAsType(source, R.id.tv_ana, "field 'mTvAna'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_info, "field 'mTvRemindInfo' and method 'onClick'");
    target.mTvRemindInfo = Utils.castView(view, R.id.tv_remind_info, "field 'mTvRemindInfo'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids are click-only: no field keeps them, and each one forwards to the same
    // onClick.
    Utils.findRequiredView(source, R.id.ll_new_life, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_hot_content, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_dj_main, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_camera, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_xx_mall, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_album, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.ll_party_edu, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_me, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_me2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
