/*
 * Binds the views of PartyMemberBaseFragment from a root view. The constructor looks up each of
 * the 13 ids and assigns the view to the matching public field, so it must run before initView and
 * the loads use those fields. findRequiredView and findRequiredViewAsType fail with an error
 * naming the field when an id is missing or, for the typed form, the view has the wrong class.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class PartyMemberBaseFragment_ViewBinding implements Unbinder {
  public PartyMemberBaseFragment_ViewBinding(PartyMemberBaseFragment target, View source) {
    // mLoadView and mFlContent are taken as plain View with no type check, because the fragment
    // only changes their visibility.
    target.mLoadView = Utils.findRequiredView(source, R.id.load_view, "field 'mLoadView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.mTvDzz = Utils.findRequiredViewAsType(source, R.id.tv_dzz, "field 'mTvDzz'", TextView.class);
    target.mTvDzb = Utils.findRequiredViewAsType(source, R.id.tv_dzb, "field 'mTvDzb'", TextView.class);
    target.mTvDyzs = Utils.findRequiredViewAsType(source, R.id.tv_dyzs, "field 'mTvDyzs'", TextView.class);
    target.mTvYgb = Utils.findRequiredViewAsType(source, R.id.tv_ygb, "field 'mTvYgb'", TextView.class);
    target.mTvYgzs = Utils.findRequiredViewAsType(source, R.id.tv_ygzs, "field 'mTvYgzs'", TextView.class);
    target.mTvGbb = Utils.findRequiredViewAsType(source, R.id.tv_gbb, "field 'mTvGbb'", TextView.class);
    target.mTvSsb = Utils.findRequiredViewAsType(source, R.id.tv_ssb, "field 'mTvSsb'", TextView.class);
    target.mTvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'mTvSj'", TextView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
  }

  /**
   * Clears nothing: every field keeps its view after this call.
   */
  @Override
  public void unbind() {
  }
}
