/*
 * Connects a RedSongsSungFragment to its layout. It stores six text views in the fragment's fields
 * and sends clicks from six more views to the fragment's single onClick, which switches on the
 * view id. The fragment reads these fields in initView and its refresh methods, so this
 * constructor must run before they do.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class RedSongsSungFragment_ViewBinding implements Unbinder {

    public RedSongsSungFragment_ViewBinding(final RedSongsSungFragment target, View source) {

        // Each required lookup throws if its id is absent from the layout, so a layout missing any
        // of these views fails here instead of later in the fragment.
        target.mTvPreviousPlay = Utils.findRequiredViewAsType(source, R.id.tv_previous_play, "field 'mTvPreviousPlay'", TextView.class);

        target.mTvPreviousTime = Utils.findRequiredViewAsType(source, R.id.tv_previous_time, "field 'mTvPreviousTime'", TextView.class);

        target.mTvCommonPlay = Utils.findRequiredViewAsType(source, R.id.tv_common_play, "field 'mTvCommonPlay'", TextView.class);

        target.mTvCommonTimes = Utils.findRequiredViewAsType(source, R.id.tv_common_times, "field 'mTvCommonTimes'", TextView.class);

        target.mTvRecommendPlay = Utils.findRequiredViewAsType(source, R.id.tv_recommend_play, "field 'mTvRecommendPlay'", TextView.class);

        target.mTvUpdateNum = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'mTvUpdateNum'", TextView.class);

        // The six clickable views get no field. The single view local is reused for each lookup,
        // and every listener calls the same onClick.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // DebouncingOnClickListener folds rapid repeat taps into one doClick, so a quick double
        // tap on a tile does not open the player twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_previous_play, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_common_play, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_recommend_play, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
