/*
 * Adds or edits an invoice for either a person or an organisation and posts it to the server.
 * newInstance packs the invoice type and an optional existing record into the arguments. initView
 * reads them to choose which form section to show and to prefill the fields. saveBill checks the
 * visible section, sends an add or an update depending on whether a record was passed in, and on
 * success sets RESULT_OK and pops back.
 */
package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.BillInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;

import androidx.lifecycle.Lifecycle;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import app.util.FragmentHelper;
import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserInfoManager;
import app.ui.base.BackPressFragment;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

/**
 * 添加、修改发票
 */
public class EditBillFragment extends BackPressFragment {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_INFO = "KEY_INFO";

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.layout_person)
    public ConstraintLayout mLayoutPerson;
    @BindView(R.id.et_person_name)
    public EditText mEtPersonName;
    @BindView(R.id.tv_person_name)
    public TextView mTvPersonName;
    @BindView(R.id.layout_company)
    public ConstraintLayout mLayoutCompany;
    @BindView(R.id.et_company_name)
    public EditText mEtCompanyName;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.et_address)
    public EditText mEtAddress;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_bank)
    public EditText mEtBank;
    @BindView(R.id.et_bank_num)
    public EditText mEtBankNum;
    @BindView(R.id.et_edit_bill_1)
    public EditText mEtRemark;

    /**
     * 1 selects the person form. Any other value selects the organisation form and is sent as
     * invoiceType 2.
     */
    public int billType;
    /**
     * Null means a new invoice is being added. Otherwise it holds the record being edited, whose
     * id goes with the update.
     */
    public BillInfo billInfo;

    /**
     * This is the only place the arguments are set. Creating the fragment any other way leaves
     * getArguments null, and initView would then throw.
     */
    public static EditBillFragment newInstance(int type, BillInfo info) {
        EditBillFragment fragment = new EditBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putParcelable(KEY_INFO, info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_bill;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        billType = bundle.getInt(KEY_TYPE);
        // Only the section that matches the type is made visible. The other keeps whatever
        // visibility the layout gives it.
        if (billType == 1) {
            mTvTitle.setText("\u4e2a\u4eba\u53d1\u7968");
            mLayoutPerson.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("\u5355\u4f4d\u53d1\u7968");
            mLayoutCompany.setVisibility(View.VISIBLE);
        }

        // billType is already set at this point, which fillForm relies on to pick the right
        // fields.
        billInfo = bundle.getParcelable(KEY_INFO);
        if (billInfo != null) {
            fillForm();
        }
    }

    /**
     * For a person, only the name is filled. For an organisation, all seven fields are filled,
     * including the remark.
     */
    public final void fillForm() {
        if (billType == 1) {
            mEtPersonName.setText(billInfo.getInvoiceName());
        } else {
            mEtCompanyName.setText(billInfo.getInvoiceName());
            mEtCode.setText(billInfo.getInvoiceCode());
            mEtAddress.setText(billInfo.getRegisterAddress());
            mEtPhone.setText(billInfo.getRegisterPhone());
            mEtBank.setText(billInfo.getDepositBank());
            mEtBankNum.setText(billInfo.getBankAccount());
            mEtRemark.setText(billInfo.getInvoiceRemark());
        }
    }

    @OnClick
    public void onClick(View v) {
        // Back and cancel both pop without saving.
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_cancel:
                pop();
                break;
            case R.id.btn_save:
                saveBill();
                break;
            default:
                break;
        }
    }

    /**
     * The section is chosen by billType in the same way as initView. Each required field is
     * checked in order, and the first empty one shows a toast and returns without sending.
     */
    public final void saveBill() {
        RequestParams params = new RequestParams();
        // A person invoice needs only a name and is sent as invoiceType 1.
        if (billType == 1) {
            String name = mEtPersonName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u4e2a\u4eba\u540d\u79f0");
                return;
            }
            params.put("invoiceName", name);
            params.putInt("invoiceType", 1);
        } else {
            String name = mEtCompanyName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u5355\u4f4d\u540d\u79f0");
                return;
            }
            String code = mEtCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7");
                return;
            }
            String address = mEtAddress.getText().toString();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u6ce8\u518c\u5730\u5740");
                return;
            }
            String phone = mEtPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u6ce8\u518c\u7535\u8bdd");
                return;
            }
            String bank = mEtBank.getText().toString();
            if (TextUtils.isEmpty(bank)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u5f00\u6237\u94f6\u884c");
                return;
            }
            String bankNum = mEtBankNum.getText().toString();
            if (TextUtils.isEmpty(bankNum)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u94f6\u884c\u8d26\u6237");
                return;
            }
            // The remark is the only optional organisation field. It is sent even when empty.
            String remark = mEtRemark.getText().toString();
            params.put("invoiceName", name);
            params.put("invoiceCode", code);
            params.put("registerAddress", address);
            params.put("registerPhone", phone);
            params.put("depositBank", bank);
            params.put("bankAccount", bankNum);
            params.put("invoiceRemark", remark);
            params.putInt("invoiceType", 2);
        }

        // The update path carries the record's id, and the add path does not. Either path is
        // appended to ApiPaths.imgHost below.
        String url;
        if (billInfo != null) {
            params.put("id", billInfo.getId());
            url = ApiPaths.updateInvoicePath;
        } else {
            url = ApiPaths.addInvoicePath;
        }
        // userId is added in both cases, after the path has been chosen.
        params.put("userId", UserInfoManager.getInstance().getUserId2());
        // The request runs on the io scheduler and delivers its callbacks on the main thread. It
        // is disposed at ON_DESTROY.
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + url, params)
            .subscribeOn(SchedulerHelper.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new BaseSucObserver<EmptyData>() {
                @Override
                public void onStart() {
                    showLoading();
                }

                @Override
                public void onFail(String code, String message) {
                    ToastUtils.show(message);
                }

                // RESULT_OK with no data is set before popping, so the result is recorded while
                // this fragment is still on the stack.
                @Override
                public void onSuccess(EmptyData data) {
                    setFragmentResult(Activity.RESULT_OK, null);
                    pop();
                }

                @Override
                public void onFinish() {
                    dismissLoading();
                }

                // A failure reported by the server shows the server's own message, while an
                // exception shows this fixed message instead.
                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                }
            });
    }

    @Override
    public void onDestroyView() {
        FragmentHelper.release(_mActivity);
        super.onDestroyView();
    }

}
