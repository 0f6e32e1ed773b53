/*
 * Binds SceneListFragment's seven view fields by id in the constructor and routes clicks on
 * tv_refresh to its no-argument onClick. Each findRequired call throws if the id is missing from
 * the layout, and the quoted field or method text goes into that error message. The click goes
 * through Butter Knife's DebouncingOnClickListener, which drops rapid repeated clicks, so a double
 * tap starts one reload. unbind is empty, so the fields keep their views after unbinding.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import com.gartaro.widget.CommonRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SceneListFragment_ViewBinding implements Unbinder {
  public SceneListFragment_ViewBinding(SceneListFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mRlData = Utils.findRequiredView(source, R.id.rl_data, "field 'mRlData'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", CommonRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLayoutError'", ConstraintLayout.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
