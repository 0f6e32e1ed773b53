/*
 * Wires the views of a WebFragment's layout into its fields and routes taps on the backstage, back
 * and login buttons to its single onClick, which tells them apart by view id. Every lookup is
 * required, so a layout missing one of these ids throws at bind time instead of leaving a field
 * null.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layoutAll, "field 'mLayoutAll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBackstage, "field 'mBtnBackstage' and method 'onClick'");
    target.mBtnBackstage = Utils.castView(view, R.id.btnBackstage, "field 'mBtnBackstage'", ImageView.class);
    // The listener is debouncing, so a rapid second tap is dropped rather than starting a second
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layoutLoading, "field 'mLayoutLoading'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.layoutError, "field 'mLayoutError'");
    target.mTvDevInfo = Utils.findRequiredViewAsType(source, R.id.tvDevInfo, "field 'mTvDevInfo'", TextView.class);
    // The back and login buttons have no field; they are looked up here only to receive clicks.
    view = Utils.findRequiredView(source, R.id.imBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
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
