/*
 * Assigns the five views MemberStructureFragment declares with @BindView from the inflated layout,
 * each through a required lookup that fails when its id is absent. mLoadView is set here, and the
 * fragment's onReady uses a non-null mLoadView to know this has run. unbind does nothing, so the
 * fields keep their views.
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

public class MemberStructureFragment_ViewBinding implements Unbinder {
  @UiThread
  public MemberStructureFragment_ViewBinding(MemberStructureFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, R.id.view_loading, "field 'mLoadView'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.fragment_online_layoutContent, "field 'mLayoutContent'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRvMember = Utils.findRequiredViewAsType(source, R.id.fragment_member_rvMember, "field 'mRvMember'", RecyclerView.class);
    target.mRvMemberPortait = Utils.findRequiredViewAsType(source, R.id.fragment_member_rvMemberPortait, "field 'mRvMemberPortait'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
