/*
 * Fills each @BindView field of the fragment with the view of the matching id found under the
 * inflated source view. The string argument names the field in the error raised when a required
 * view is missing, and the AsType variant also casts the view to the field's type.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class PartyMemberEducationFragment_ViewBinding implements Unbinder {
  /**
   * mLoadView and mFlContent are plain View fields, so they use findRequiredView without a cast;
   * every other field is cast to TextView, PieChart or RecyclerView.
   */
  public PartyMemberEducationFragment_ViewBinding(PartyMemberEducationFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredView(source, R.id.mFlContent, "field 'mFlContent'");
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.mTvYjz = Utils.findRequiredViewAsType(source, R.id.mTvYjz, "field 'mTvYjz'", TextView.class);
    target.mTvBk = Utils.findRequiredViewAsType(source, R.id.mTvBk, "field 'mTvBk'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.mTvDz, "field 'mTvDz'", TextView.class);
    target.mTvZz = Utils.findRequiredViewAsType(source, R.id.mTvZz, "field 'mTvZz'", TextView.class);
    target.mTvGz = Utils.findRequiredViewAsType(source, R.id.mTvGz, "field 'mTvGz'", TextView.class);
    target.mTvZj = Utils.findRequiredViewAsType(source, R.id.mTvZj, "field 'mTvZj'", TextView.class);
    target.mTvCz = Utils.findRequiredViewAsType(source, R.id.mTvCz, "field 'mTvCz'", TextView.class);
    target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.mRvInfo, "field 'mRvInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Bound views are not released.
  }

}
