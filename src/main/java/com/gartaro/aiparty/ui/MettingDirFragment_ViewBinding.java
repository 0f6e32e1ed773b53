/*
 * Binds MettingDirFragment to its layout: fills its five @BindView fields by id and attaches
 * debounced listeners that forward back and refresh taps to the fragment's onClick.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MettingDirFragment_ViewBinding implements Unbinder {
  /**
   * Runs with the inflated view; any id missing from the layout makes its findRequired call fail
   * with the quoted description, so the layout must keep all these ids.
   */
  public MettingDirFragment_ViewBinding(MettingDirFragment target, View source) {
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Debouncing drops taps until the current one has been handled, so a double tap on refresh
    // starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
