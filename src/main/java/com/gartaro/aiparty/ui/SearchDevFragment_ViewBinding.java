/*
 * Binds SearchDevFragment's loading, list, content and error views by id and sends clicks on
 * tv_cancel, btn_refresh and tv_next to its onClick(View) with the clicked view. Each findRequired
 * call throws if the id is missing, naming the quoted field or method. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeats, so a double tap on refresh starts one scan
 * and a double tap on next saves once. unbind is empty and clears nothing.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchDevFragment_ViewBinding implements Unbinder {
  public SearchDevFragment_ViewBinding(SearchDevFragment target, View source) {
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mRvDev = Utils.findRequiredViewAsType(source, R.id.rv_dev, "field 'mRvDev'", RecyclerView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLayoutContent'", ConstraintLayout.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
