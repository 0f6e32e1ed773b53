/*
 * Wires the views of SMassesAddFragment's layout into its fields and sends clicks on the portrait,
 * upload, list and submit views to its onClick. All of this happens once in the constructor, given
 * the fragment and the root view to search.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SMassesAddFragment_ViewBinding implements Unbinder {
    public SMassesAddFragment_ViewBinding(SMassesAddFragment target, View source) {
        View view = null;
        // findRequiredView fails with an error naming the field or method in the description
        // string if the ID is absent from the layout; castView fails the same way if the view is
        // not the stated type.
        view = Utils.findRequiredView(source, R.id.iv_portail, "field 'mIvPortail' and method 'onClick'");
        target.mIvPortail = Utils.castView(view, R.id.iv_portail, "field 'mIvPortail'", QMUIRadiusImageView.class);
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);

        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
        target.mBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // btn_list and btn_submit get only a listener, since the fragment holds no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_list, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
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
