/*
 * Binds mLabelTrial and mTvAna from the root view into an XiAnaFragment; a missing id throws
 * instead of leaving a null field.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.LabelView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class XiAnaFragment_ViewBinding implements Unbinder {
  public XiAnaFragment_ViewBinding(final XiAnaFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.labelTrial, "field 'mLabelTrial' and method 'onClick'");
    target.mLabelTrial = Utils.castView(view, R.id.labelTrial, "field 'mLabelTrial'", LabelView.class);
    // The trial label is the only view wired for clicks, and its tap calls the no-argument
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.mTvAna = Utils.findRequiredViewAsType(source, R.id.tvAna, "field 'mTvAna'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
