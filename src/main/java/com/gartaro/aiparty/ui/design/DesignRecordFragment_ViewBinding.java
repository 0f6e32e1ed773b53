/*
 * Connects DesignRecordFragment to its inflated layout: it looks up the grid and tip views by ID
 * into the fragment's fields and attaches click listeners on the back and option views. Those
 * listeners forward each click to the fragment's onClick, which dispatches on the view ID.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DesignRecordFragment_ViewBinding implements Unbinder {
  public DesignRecordFragment_ViewBinding(final DesignRecordFragment target, View source) {
    // Each required lookup takes a description naming the field or method, for use in the error
    // raised when that view is missing.
    target.mRvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'mRvCode'", RecyclerView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves the injected fields and listeners as they are.
   */
  @Override
  public void unbind() {

  }
}
