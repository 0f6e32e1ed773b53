/*
 * Connects the fragment's fields and handlers to its inflated layout. The constructor looks up
 * each view by id in source, casts it and stores it in the target field. It then attaches one
 * TextWatcher per edit field, which forwards onTextChanged to the matching handler. It also
 * attaches debounced click listeners on ll_company_type, ll_budget and btn_scan, all of which call
 * onClick. Because the watchers are attached here, every later setText on those fields runs its
 * handler, including the setText calls the fragment makes itself.
 */
package com.gartaro.aiparty.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class ProjectInfoFragment_ViewBinding implements Unbinder {
    /**
     * Each watcher is kept in a field of this object. Each one forwards only onTextChanged, and
     * its beforeTextChanged and afterTextChanged are empty.
     */
    public TextWatcher nameWatcher;

    public TextWatcher typeRemarkWatcher;

    public TextWatcher addressWatcher;

    public TextWatcher budgetWatcher;

    public TextWatcher contactsWatcher;

    public TextWatcher phoneWatcher;

    public TextWatcher postWatcher;

    public TextWatcher remarkWatcher;

    public TextWatcher effectCodeWatcher;

    /**
     * findRequiredView fails with an error whose message names the field or method when an id is
     * missing from source. castView fails when the view is not of the requested class. So a layout
     * lacking any of these ids, or holding one with the wrong widget type, cannot be bound.
     */
    public ProjectInfoFragment_ViewBinding(final ProjectInfoFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName' and method 'onNameChanged'");
        target.mEtCompanyName = Utils.castView(view, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        nameWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // p1 is the text after the change. The start and count arguments are dropped,
                // because onNameChanged takes only the text.
                target.onNameChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(nameWatcher);
        // The company-type row is bound both as a field, so applyEditableState can disable it, and
        // as a click source for onClick.
        view = Utils.findRequiredView(source, R.id.ll_company_type, "field 'mLlCompanyType' and method 'onClick'");
        target.mLlCompanyType = Utils.castView(view, R.id.ll_company_type, "field 'mLlCompanyType'", LinearLayout.class);
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap on the row opens one picker dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_company_type and tv_budget are bound as fields only. They get their text from the
        // fragment and have no listener.
        target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_type_remark, "field 'mEtTypeRemark' and method 'onTypeChanged'");
        target.mEtTypeRemark = Utils.castView(view, R.id.et_type_remark, "field 'mEtTypeRemark'", EditText.class);
        typeRemarkWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onTypeChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(typeRemarkWatcher);
        view = Utils.findRequiredView(source, R.id.et_company_adddress, "field 'mEtCompanyAdddress' and method 'onAddressChanged'");
        target.mEtCompanyAdddress = Utils.castView(view, R.id.et_company_adddress, "field 'mEtCompanyAdddress'", EditText.class);
        addressWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onAddressChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(addressWatcher);
        target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'mTvBudget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_budget_remark, "field 'mEtBudgetRemark' and method 'onBudgetChanged'");
        target.mEtBudgetRemark = Utils.castView(view, R.id.et_budget_remark, "field 'mEtBudgetRemark'", EditText.class);
        budgetWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // The budget watcher alone passes start, before and count. onBudgetChanged needs
                // them to tell a change in length from a same-length replacement, which is what
                // ends its own re-entry.
                target.onBudgetChanged(p1, p2, p3, p4);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(budgetWatcher);
        // The contacts, phone, post and remark watchers lead to handlers that only store the text
        // in the model, without posting an event.
        view = Utils.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts' and method 'onConstactChanged'");
        target.mEtContacts = Utils.castView(view, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
        contactsWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onConstactChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(contactsWatcher);
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'onPhoneChanged'");
        target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        phoneWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onPhoneChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
        view = Utils.findRequiredView(source, R.id.et_post, "field 'mEtPost' and method 'onPostChanged'");
        target.mEtPost = Utils.castView(view, R.id.et_post, "field 'mEtPost'", EditText.class);
        postWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onPostChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(postWatcher);
        view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'onRemarkChanged'");
        target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        remarkWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onRemarkChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(remarkWatcher);
        // The effect-code watcher also fires when onActivityResult writes a scan result into this
        // field.
        view = Utils.findRequiredView(source, R.id.et_effect_code, "field 'mEtEffectCode' and method 'onEffectCodeChanged'");
        target.mEtEffectCode = Utils.castView(view, R.id.et_effect_code, "field 'mEtEffectCode'", EditText.class);
        effectCodeWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p1) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onEffectCodeChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }
        };
        ((TextView) view).addTextChangedListener(effectCodeWatcher);
        // ll_budget and btn_scan are bound for clicks only, with no field, and onClick tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_budget, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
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
