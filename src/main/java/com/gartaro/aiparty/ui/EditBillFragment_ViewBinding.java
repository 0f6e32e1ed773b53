/*
 * Connects an EditBillFragment to its inflated layout. The constructor finds each required view
 * under the given root and stores it in the fragment's field. It also sends the back, cancel and
 * save buttons to the fragment's one onClick(View). It must run on the inflated layout before the
 * fragment reads any of these fields, because a failed lookup throws instead of leaving a field
 * null. The description strings only label the error raised when a view is missing or has the
 * wrong type.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class EditBillFragment_ViewBinding implements Unbinder {
    public EditBillFragment_ViewBinding(final EditBillFragment target, View source) {
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view is not the given class, so a layout edit that drops or retypes any of these
        // views fails here at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
        target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEtBankNum'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_edit_bill_1, "field 'mEtRemark'", EditText.class);
        target.mLayoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'mLayoutCompany'", ConstraintLayout.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
        target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
        target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'mLayoutPerson'", ConstraintLayout.class);
        // The three buttons share one handler and none of them is kept in a field, so onClick must
        // tell them apart by clickedView's id.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // The debouncing listener ignores a click that arrives before the reset it posts to the
        // main thread has run, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
    @Override
    public void unbind() {
    }
}
