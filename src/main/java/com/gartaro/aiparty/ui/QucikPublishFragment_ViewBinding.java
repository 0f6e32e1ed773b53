/*
 * Looks up each view of the fragment in the given root and assigns it to the fragment's
 * package-private field, or raises an error when a required id is missing. Clicks on back,
 * function and refresh go through DebouncingOnClickListener, which drops a click that comes too
 * soon after another one. They then reach the fragment's onClick with the clicked view, which
 * dispatches on its id.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QucikPublishFragment_ViewBinding implements Unbinder {
  public QucikPublishFragment_ViewBinding(final QucikPublishFragment target, View source) {
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mFlSwitch = Utils.findRequiredView(source, R.id.fl_switch, "field 'mFlSwitch'");
    // The refresh icon serves both as a field, whose visibility is toggled, and as a click source.
    target.mIvRefresh = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onClick'");
    target.mIvRefresh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDevInfo = Utils.findRequiredViewAsType(source, R.id.tv_devInfo, "field 'mTvDevInfo'", TextView.class);
    // Back and function are bound only for clicks; no field keeps them.
    Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Utils.findRequiredView(source, R.id.iv_function, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The body is empty, so the fragment's fields still hold their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
