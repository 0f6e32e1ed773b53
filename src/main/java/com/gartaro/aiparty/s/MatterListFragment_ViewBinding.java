package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.internal.ButterKnifeUtils;

/**
 * Looks up each bound view by id and assigns it to the fragment's fields; a missing id fails right
 * away at binding time.
 */
public class MatterListFragment_ViewBinding implements Unbinder {
  @UiThread
  public MatterListFragment_ViewBinding(MatterListFragment target, View source) {
    target.mLoadView = ButterKnifeUtils.findRequiredView(source, R.id.view_loading, "field 'mLoadView'");
    target.mTvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_online_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvList = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_plan_6_rvList, "field 'mRvList'", RecyclerView.class);
    target.mTvIndex = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_plan_6_tvIndex, "field 'mTvIndex'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
