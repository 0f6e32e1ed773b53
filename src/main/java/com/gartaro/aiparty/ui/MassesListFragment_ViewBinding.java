/*
 * Binds MassesListFragment to its inflated layout: the constructor fills the fragment's @BindView
 * fields by view id and attaches click listeners that forward back, search and refresh taps to the
 * fragment's single onClick, which switches on the view id.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.CommonRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MassesListFragment_ViewBinding implements Unbinder {
  /**
   * Each findRequired call fails with the quoted field or method description if its id is missing,
   * so the layout must contain every id used here.
   */
  public MassesListFragment_ViewBinding(MassesListFragment target, View source) {
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // ll_title is bound as a plain View, so any view type works for it.
    target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops further taps until the main thread has handled the current
    // one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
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
