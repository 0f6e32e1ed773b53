/*
 * Binds mIvAd and mLayoutLoading for MallShareFragment and sends clicks on btn_back, through a
 * debouncing listener, to its onClick, which pops the fragment. The required lookups throw if an
 * id is missing from the layout.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallShareFragment_ViewBinding implements Unbinder {

    public MallShareFragment_ViewBinding(final MallShareFragment target, View source) {
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad,
                "field 'mIvAd'", ImageView.class);
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading,
                "field 'mLayoutLoading'");
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Does nothing, so the bound fields and the click listener stay in place.
     */
    @Override
    public void unbind() {
    }
}
