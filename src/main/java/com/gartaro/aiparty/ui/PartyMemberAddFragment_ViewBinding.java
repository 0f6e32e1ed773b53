/*
 * Connects a PartyMemberAddFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores the fields the fragment uses. It also sends clicks on the
 * portrait, the upload and submit buttons and the form rows to the fragment's single onClick. A
 * view that is missing or of the wrong type stops the binding with an error that names the field
 * or method it was needed for.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PartyMemberAddFragment_ViewBinding implements Unbinder {
    /**
     * Must run after the layout is inflated, since every lookup searches source; the fragment's
     * fields are null until it does.
     */
    public PartyMemberAddFragment_ViewBinding(final PartyMemberAddFragment target, View source) {
        View view;
        // findRequiredView fails with a message built from this description when the id is absent
        // from source.
        view = Utils.findRequiredView(source, R.id.iv_portail, "field 'mIvPortail' and method 'onClick'");
        target.mIvPortail = Utils.castView(view, R.id.iv_portail, "field 'mIvPortail'", QMUIRadiusImageView.class);
        // The debouncing listener drops a second tap that comes before it re-enables itself on the
        // main thread, so a double tap does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType also fails if the view found is not of the given class, for
        // example an id reused on a different widget.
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
        // Kept as a plain View because the fragment only changes its visibility.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'mBtnUpload' and method 'onClick'");
        target.mBtnUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit and cancel have no field, only a listener into onClick.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each form row forwards its own view, and onClick picks the picker or dialog by that
        // view's id.
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_politics, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_party_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zz_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_party_post, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_going_flag, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_belong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    /**
     * Does nothing: the fields and click listeners set above stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
