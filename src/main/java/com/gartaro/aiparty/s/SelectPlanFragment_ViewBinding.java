/*
 * Connects SelectPlanFragment to its inflated layout with Butterknife. The constructor assigns the
 * four annotated view fields, and findRequiredView throws if an id is missing from the source
 * view. It then attaches a DebouncingOnClickListener to back, import, connect-screen and refresh,
 * and each one forwards to target.onClick with the tapped view, so the fragment dispatches on the
 * view id.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPlanFragment_ViewBinding implements Unbinder {
    public SelectPlanFragment_ViewBinding(final SelectPlanFragment target, View source) {
        target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLayoutTip = Utils.findRequiredView(source, R.id.layout_tip, "field 'mLayoutTip'");
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Debouncing drops clicks that arrive too soon after another, so one quick double tap
        // cannot, for example, pop twice.
        Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_import, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.tv_connect_screen, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
    /**
     * Left empty, so the fields and click listeners stay in place after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
