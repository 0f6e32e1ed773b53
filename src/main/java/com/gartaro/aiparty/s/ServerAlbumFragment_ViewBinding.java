/*
 * Connects ServerAlbumFragment's annotated fields to views found under the given root. Clicks on
 * the title bar, the refresh text, the back button and tv_local all go to the fragment's onClick,
 * which tells them apart by view id. Every lookup is required, so a layout lacking any of these
 * ids fails when binding, rather than leaving a field null.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class ServerAlbumFragment_ViewBinding implements Unbinder {

    public ServerAlbumFragment_ViewBinding(final ServerAlbumFragment target, View source) {
        target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle' and method 'onClick'");
        target.mLlTitle.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvTip'", TextView.class);
        target.mTvRefresh = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
        target.mTvRefresh.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        target.mBtnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        View view;
        // tv_local is looked up only to attach the click handler; the fragment keeps no field for
        // it.
        view = Utils.findRequiredView(source, R.id.tv_local, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
    }

    /**
     * Clears nothing, so the fields and click listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }

}
