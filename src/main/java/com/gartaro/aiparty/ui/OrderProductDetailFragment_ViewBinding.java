/*
 * Attaches a debounced listener to R.id.iv_back that calls OrderProductDetailFragment.onClick,
 * which pops the fragment; the constructor fails if the layout has no such view.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class OrderProductDetailFragment_ViewBinding implements Unbinder {
  public OrderProductDetailFragment_ViewBinding(final OrderProductDetailFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings stay in place for the lifetime of the view.
  }
}
