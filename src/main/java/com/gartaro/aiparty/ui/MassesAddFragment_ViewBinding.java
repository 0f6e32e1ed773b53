/*
 * Binds MassesAddFragment's views from the inflated layout. It assigns the portrait, the three
 * text fields and the upload button to their fields, and attaches a debouncing click listener to
 * five views that all forward to target.onClick. Each lookup uses ButterKnife's required-view
 * helpers, so a missing id fails at bind time with the quoted description in its message, instead
 * of as a null later.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MassesAddFragment_ViewBinding implements Unbinder {
    public MassesAddFragment_ViewBinding(final MassesAddFragment target, View source) {
        View view;
        // The portrait view is both a field and a click source, so one lookup serves both and the
        // same view is then cast to QMUIRadiusImageView.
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
        // The upload button is stored as a plain View, which is all showPortrait needs to hide it.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and " +
                "method " + "'onClick'");
        target.mBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The list, submit and back views only need clicks, so they are looked up but never stored
        // on the target.
        view = Utils.findRequiredView(source, R.id.tv_masses_list, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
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
