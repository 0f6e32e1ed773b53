package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import u783.u620.u620;
import u783.u620.u780_2;

/**
 * Binds YxMainFragment's views. Every clickable button forwards to the single onClick, which
 * switches on the view id.
 */
public class YxMainFragment_ViewBinding implements Unbinder {
    public YxMainFragment_ViewBinding(final com.gartaro.aiparty.ui.YxMainFragment target, View source) {
        View view;
        view = u780_2.ؠ(source, R.id.mBtnDesign, "field 'mBtnDesign' and method 'onClick'");
        target.mBtnDesign = u780_2.֏(view, R.id.mBtnDesign, "field 'mBtnDesign'", AppCompatButton.class);
        view.setOnClickListener(new u620() {
            @Override
            public void ֏(View v) {
                target.onClick(v);
            }
        });
        view = u780_2.ؠ(source, R.id.mBtnMaterial, "field 'mBtnMaterial' and method 'onClick'");
        target.mBtnMaterial = u780_2.֏(view, R.id.mBtnMaterial, "field 'mBtnMaterial'", AppCompatButton.class);
        view.setOnClickListener(new u620() {
            @Override
            public void ֏(View v) {
                target.onClick(v);
            }
        });
        view = u780_2.ؠ(source, R.id.mBtnScene, "field 'mBtnScene' and method 'onClick'");
        target.mBtnScene = u780_2.֏(view, R.id.mBtnScene, "field 'mBtnScene'", AppCompatButton.class);
        view.setOnClickListener(new u620() {
            @Override
            public void ֏(View v) {
                target.onClick(v);
            }
        });
        target.mTvMaterialCount = u780_2.ހ(source, R.id.mTvMaterialCount, "field 'mTvMaterialCount'", TextView.class);
        target.mTvSceneCount = u780_2.ހ(source, R.id.mTvSceneCount, "field 'mTvSceneCount'", TextView.class);
        // The exhibition and settings buttons only get a click handler, because no field holds
        // them. onClick still needs their cases.
        view = u780_2.ؠ(source, R.id.mBtnExhibition, "method 'onClick'");
        view.setOnClickListener(new u620() {
            @Override
            public void ֏(View v) {
                target.onClick(v);
            }
        });
        view = u780_2.ؠ(source, R.id.mBtnSetting, "method 'onClick'");
        view.setOnClickListener(new u620() {
            @Override
            public void ֏(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind does nothing, so the bound fields are not cleared.
     */
    @Override
    public void unbind() {
    }
}
