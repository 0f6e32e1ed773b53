/*
 * Wires the loading bar, data area, list, empty-text view and error layout of SMettingDirFragment
 * into its fields, and routes reload clicks to its onClick, all inside the constructor.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SMettingDirFragment_ViewBinding implements Unbinder {
    public SMettingDirFragment_ViewBinding(SMettingDirFragment target, View source) {
        View view = null;
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);

        target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);

        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);

        target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);

        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);

        // Only btn_reload gets a listener, whose debounced click calls onClick to run loadData
        // again. A missing ID or a wrong view type makes the lookup fail with the given
        // description.
        view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
