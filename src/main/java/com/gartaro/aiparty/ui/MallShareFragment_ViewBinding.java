package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import viewbinding.internal.ClickListener;
import viewbinding.internal.ButterKnifeUtils;

/**
 * Binds the ad image and loading layer. The back button is looked up only to forward clicks to
 * onClick.
 */
public class MallShareFragment_ViewBinding implements Unbinder {

    public MallShareFragment_ViewBinding(final MallShareFragment target, View source) {
        target.mIvAd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_ad,
                "field 'mIvAd'", ImageView.class);
        target.mLayoutLoading = ButterKnifeUtils.findRequiredView(source, R.id.layout_loading,
                "field 'mLayoutLoading'");
        View view;
        view = ButterKnifeUtils.findRequiredView(source, R.id.btn_back,
                "method 'onClick'");
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
