/*
 * Binds the layout views of PartyMemberStatusFragment to its public fields. The constructor looks
 * up each id in source and assigns the result, checking the declared type for the typed fields.
 * findRequiredView throws if an id is missing, so every id listed here must exist in the inflated
 * layout. unbind does nothing, so the fields keep their views.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.github.mikephil.charting.charts.PieChart;

public class PartyMemberStatusFragment_ViewBinding implements Unbinder {
    public PartyMemberStatusFragment_ViewBinding(PartyMemberStatusFragment target, View source) {
        // mLoadView and mFlContent are stored as plain View and need no cast; every other lookup
        // is checked against the field's class.
        target.mLoadView = Utils.findRequiredView(source, R.id.view_load, "field 'mLoadView'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mFlContent = Utils.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
        target.mTvDyzs = Utils.findRequiredViewAsType(source, R.id.tv_dyzs, "field 'mTvDyzs'", TextView.class);
        target.mTvZsdy = Utils.findRequiredViewAsType(source, R.id.tv_zsdy, "field 'mTvZsdy'", TextView.class);
        target.mTvYbdz = Utils.findRequiredViewAsType(source, R.id.tv_ybdz, "field 'mTvYbdz'", TextView.class);
        target.mTvFzdx = Utils.findRequiredViewAsType(source, R.id.tv_fzdx, "field 'mTvFzdx'", TextView.class);
        target.mTvJjfz = Utils.findRequiredViewAsType(source, R.id.tv_jjfz, "field 'mTvJjfz'", TextView.class);
        target.mTvRdsqr = Utils.findRequiredViewAsType(source, R.id.tv_rdsqr, "field 'mTvRdsqr'", TextView.class);
        target.mRvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'mRvInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
