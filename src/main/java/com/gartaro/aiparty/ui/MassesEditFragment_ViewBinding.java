/*
 * Binds MassesEditFragment's views. It assigns the portrait, the name, phone and ID fields and the
 * upload button to the target, and routes clicks from four views through debouncing listeners into
 * target.onClick. Required-view lookups fail at bind time with the quoted description when an id
 * is missing from the layout.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MassesEditFragment_ViewBinding implements Unbinder {
    public MassesEditFragment_ViewBinding(final MassesEditFragment target, View source) {
        View view;
        // The portrait is looked up once and used both as the mIvPortail field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.iv_portail, "field 'mIvPortail' and method 'onClick'");
        target.mIvPortail = Utils.castView(view, R.id.iv_portail,
                "field 'mIvPortail'", QMUIRadiusImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name,
                "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,
                "field 'mEtPhone'", EditText.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard,
                "field 'mEtIdcard'", EditText.class);
        // The upload button is kept as a plain View so showPortrait can hide it once a photo is
        // picked.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and " +
                "method " + "'onClick'");
        target.mBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Submit and back are only click sources, so they are looked up but not stored. Unlike the
        // add screen, there is no list link to bind.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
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
