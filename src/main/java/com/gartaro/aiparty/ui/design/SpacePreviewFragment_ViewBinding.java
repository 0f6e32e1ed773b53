/*
 * Wires the preview fragment to its layout. Each bound view is looked up in the root view and
 * assigned to the matching field; a missing id fails at once with the described field or method
 * named. The three buttons (back, enter and leave full screen) all forward to the fragment's
 * single onClick, which dispatches on the view id.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SpacePreviewFragment_ViewBinding implements Unbinder {
  public SpacePreviewFragment_ViewBinding(SpacePreviewFragment target, View source) {
    View view;
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mLayoutLeft = Utils.findRequiredView(source, R.id.layout_left, "field 'mLayoutLeft'");
    target.mLayoutRight = Utils.findRequiredView(source, R.id.layout_right, "field 'mLayoutRight'");
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    // One view serves both as the mIvCancelFull field and as a click source, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.iv_cancel_full, "field 'mIvCancelFull' and method 'onClick'");
    target.mIvCancelFull = view;
    // A debouncing listener drops repeated taps that arrive before the pending one has been
    // handled, so one tap cannot toggle full screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRvIndex'", RecyclerView.class);
    target.mPagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'mPagerContent'", ViewPager.class);
    // The back button has no field; it is only looked up to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Does nothing, so the fields and listeners set in the constructor stay in place.
   */
  public void unbind() {
  }
}
