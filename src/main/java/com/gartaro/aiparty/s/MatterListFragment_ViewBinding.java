/*
 * Fills the four @BindView fields of MatterListFragment from the inflated layout, each through a
 * required lookup that fails when its id is absent; the fragment's onReady treats a non-null
 * mRvList as the sign that this has run.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import butterknife.internal.Utils;

public class MatterListFragment_ViewBinding implements Unbinder {
  @UiThread
  public MatterListFragment_ViewBinding(MatterListFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, R.id.view_loading, "field 'mLoadView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.fragment_plan_6_rvList, "field 'mRvList'", RecyclerView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.fragment_plan_6_tvIndex, "field 'mTvIndex'", TextView.class);
  }

  /**
   * Does nothing, so the bound fields keep their views.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
