/*
 * Attaches the inflated fragment_main views to YxMainFragment's fields and sends clicks on all
 * five buttons to its onClick. The three tab buttons are stored in fields and also get listeners;
 * exhibition and settings only get listeners. Lookups use ButterKnife's required-view helpers,
 * which throw when an id is missing or has another type, and DebouncingOnClickListener drops a
 * repeat click that arrives before the previous one has been handled.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YxMainFragment_ViewBinding implements Unbinder {
    public YxMainFragment_ViewBinding(final com.gartaro.aiparty.ui.YxMainFragment target, View source) {
        View view;
        // Looked up once and used both for the field cast and for the listener.
        view = Utils.findRequiredView(source, R.id.mBtnDesign, "field 'mBtnDesign' and method 'onClick'");
        target.mBtnDesign = Utils.castView(view, R.id.mBtnDesign, "field 'mBtnDesign'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnMaterial, "field 'mBtnMaterial' and method 'onClick'");
        target.mBtnMaterial = Utils.castView(view, R.id.mBtnMaterial, "field 'mBtnMaterial'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnScene, "field 'mBtnScene' and method 'onClick'");
        target.mBtnScene = Utils.castView(view, R.id.mBtnScene, "field 'mBtnScene'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two count badges only receive fields and have no click handling.
        target.mTvMaterialCount = Utils.findRequiredViewAsType(source, R.id.mTvMaterialCount, "field 'mTvMaterialCount'", TextView.class);
        target.mTvSceneCount = Utils.findRequiredViewAsType(source, R.id.mTvSceneCount, "field 'mTvSceneCount'", TextView.class);
        // No field holds this button; only its click is routed to onClick.
        view = Utils.findRequiredView(source, R.id.mBtnExhibition, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnSetting, "method 'onClick'");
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
