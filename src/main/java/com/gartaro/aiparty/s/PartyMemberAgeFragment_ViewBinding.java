/*
 * Assigns the fragment's five view fields by resource id, using ButterKnife's required lookups,
 * which throw if a view is absent or has the wrong type. unbind does nothing, so the fields keep
 * their views.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import com.github.mikephil.charting.charts.BarChart;

import butterknife.internal.Utils;

public class PartyMemberAgeFragment_ViewBinding implements Unbinder {
    public PartyMemberAgeFragment_ViewBinding(PartyMemberAgeFragment partyMemberAgeFragment, View view) {
        partyMemberAgeFragment.mLoadView = Utils.findRequiredView(view, R.id.load_view, "field 'mLoadView'");
        partyMemberAgeFragment.mTvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        partyMemberAgeFragment.mFlContent = Utils.findRequiredView(view, R.id.fl_content, "field 'mFlContent'");
        partyMemberAgeFragment.mBarChart = (BarChart) Utils.findRequiredViewAsType(view, R.id.chart1, "field 'mBarChart'", BarChart.class);
        partyMemberAgeFragment.mRvInfo = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    }
    @Override
    public void unbind() {
    }
}
