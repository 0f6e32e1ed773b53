/*
 * Connects the fragment to its layout. Each annotated field is looked up by id, checked for
 * presence and type, and assigned. Each clickable id gets a DebouncingOnClickListener whose
 * doClick forwards the view to the fragment's onClick. This object keeps no fields, and unbind
 * releases nothing.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class SPartyMemberAddFragment_ViewBinding implements Unbinder {
    /**
     * source is the inflated root view. Every lookup must succeed: a missing id or a view of the
     * wrong class makes the lookup fail with an error naming the described field or method. Each
     * binding is independent of the others.
     */
    public SPartyMemberAddFragment_ViewBinding(final SPartyMemberAddFragment target, View source) {
        View view;
        // The portrait is both a field and a click target, so one lookup serves both and the
        // description names both.
        view = Utils.findRequiredView(source, R.id.iv_portail, "field 'mIvPortail' and method 'onClick'");
        // castView checks the class of the view already found before it is assigned.
        target.mIvPortail = Utils.castView(view, R.id.iv_portail, "field 'mIvPortail'", QMUIRadiusImageView.class);
        // Its clicks reach the same onClick branch as btn_upload and open the image picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain fields carry no listener; findRequiredViewAsType does the lookup and type check in
        // one call.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
        target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
        target.mTvWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'mTvWorkDate'", TextView.class);
        target.mTvPolitics = Utils.findRequiredViewAsType(source, R.id.tv_politics, "field 'mTvPolitics'", TextView.class);
        target.mEtJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'mEtJob'", EditText.class);
        target.mTvPartyDate = Utils.findRequiredViewAsType(source, R.id.tv_party_date, "field 'mTvPartyDate'", TextView.class);
        target.mTvZzDate = Utils.findRequiredViewAsType(source, R.id.tv_zz_date, "field 'mTvZzDate'", TextView.class);
        target.mEtPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mEtPost'", EditText.class);
        target.mTvPartyPost = Utils.findRequiredViewAsType(source, R.id.tv_party_post, "field 'mTvPartyPost'", TextView.class);
        target.mTvGoingFlag = Utils.findRequiredViewAsType(source, R.id.tv_going_flag, "field 'mTvGoingFlag'", TextView.class);
        target.mTvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'mTvBelong'", TextView.class);
        target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mEtUnit'", EditText.class);
        target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'mEtDepartment'", EditText.class);
        // Kept as a plain View, since the fragment only toggles its visibility.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
        target.mBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_go and the ll_ rows are not stored; only their listeners are set, and onClick tells
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each row below follows the same pattern: a required lookup, then a listener whose
        // doClick passes the row's own view, so v.getId() in onClick is the row id.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four date rows differ only in which TextView onClick hands to showDatePicker.
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_politics, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_party_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zz_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_party_post, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_going_flag, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A clickable id added to the fragment's @OnClick list also needs a lookup and listener
        // here, or onClick never sees its clicks.
        view = Utils.findRequiredView(source, R.id.ll_belong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Because nothing is cleared, the listeners set above still reach onClick after unbind is
     * called.
     */
    @Override
    public void unbind() {
        // No bindings are released here.
    }
}
