/*
 * Connects IntroduceFragment to its inflated layout. Each annotated field is looked up by id in
 * the source view and assigned. The refresh and setting buttons get click listeners that forward
 * the clicked view to the fragment's onClick, whose switch tells them apart by id. Lookups are
 * required, so a missing id or a mismatched type fails while binding rather than later.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.WhiteGradientTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IntroduceFragment_ViewBinding implements Unbinder {
  /**
   * All fields are assigned here, before any listener can fire, so onClick and the view-update
   * methods can rely on them.
   */
  public IntroduceFragment_ViewBinding(final IntroduceFragment target, View source) {
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", WhiteGradientTextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'mTvInfo'", TextView.class);
    target.mTvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'mTvIp'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", ConstraintLayout.class);
    target.mTvDevInfo = Utils.findRequiredViewAsType(source, R.id.tvDevInfo, "field 'mTvDevInfo'", TextView.class);
    target.mTvEmptyTipTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTipTitle, "field 'mTvEmptyTipTitle'", TextView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tvEmptyTip, "field 'mTvEmptyTip'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps trigger a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released here; the fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
