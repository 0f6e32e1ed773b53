/*
 * Shows and edits the project-info fields of the object returned by the parent EditSceneFragment,
 * and keeps that object in step with the form. loadProjectInfo fetches the object and
 * populateViews fills the form. From then on the text-change handlers write each field back
 * through its setter, and most of them post an InfoChangeEvent on the activity-scoped bus. Company
 * type and budget are picked from list dialogs and stored as 1-based indexes into the two label
 * arrays, where 0 means nothing is chosen. The chosen index decides whether the matching remark
 * field shows. A SceneLoadEvent reloads the whole form.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ProjectInfo;
import com.gartaro.util.OldHideAnimator;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.Arrays;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import app.ui.base.BaseFragment;
import app.ui.dialog.TextListDialog;
import com.ui.event.InfoChangeEvent;
import com.ui.event.SceneLoadEvent;

public class ProjectInfoFragment extends BaseFragment {
    
    /**
     * Position i is stored in the model as i + 1, so a company type of 6 selects the last label,
     * which is the only one that shows the type-remark field.
     */
    public static final String[] COMPANY_TYPES = new String[] { "央国企", "公检法", "军队", "政府机关", "民营企业", "其他" };
    /**
     * These are also stored as 1-based indexes: 1 asks for a numeric amount in the budget remark,
     * 2 hides the remark, and 3 asks for a free-text note.
     */
    public static final String[] BUDGET_OPTIONS = new String[] { "明确", "不明确", "其他" };
    
    /**
     * This is null until loadProjectInfo runs, and the text and selection handlers below use it
     * without a null check.
     */
    public ProjectInfo projectInfo;
    
    @BindView(R.id.et_company_name)
    public EditText mEtCompanyName;
    @BindView(R.id.ll_company_type)
    public LinearLayout mLlCompanyType;
    @BindView(R.id.tv_company_type)
    public TextView mTvCompanyType;
    @BindView(R.id.et_type_remark)
    public EditText mEtTypeRemark;
    @BindView(R.id.et_company_adddress)
    public EditText mEtCompanyAdddress;
    @BindView(R.id.tv_budget)
    public TextView mTvBudget;
    @BindView(R.id.et_budget_remark)
    public EditText mEtBudgetRemark;
    @BindView(R.id.et_contacts)
    public EditText mEtContacts;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_post)
    public EditText mEtPost;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    @BindView(R.id.et_effect_code)
    public EditText mEtEffectCode;
    
    public ProjectInfoFragment() {
    }
    
    /**
     * The flag is stored under KEY_IS_EDIT. True leaves the form editable and false locks it, as
     * read by applyEditableState and onClick.
     */
    public static ProjectInfoFragment newInstance(boolean isMustFill) {
        ProjectInfoFragment mInstance = new ProjectInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_EDIT", isMustFill);
        mInstance.setArguments(bundle);
        return mInstance;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_info;
    }
    
    @Override
    public void initView() {
        // This registration is paired with the unregister in onDestroyView. EventBus throws when
        // the same subscriber registers twice, so the two calls must stay balanced.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        applyEditableState();
        loadProjectInfo();
    }
    
    /**
     * Each setText here passes through the bound text watcher, so the same value is written back
     * into projectInfo and, for some fields, an InfoChangeEvent is posted. Company type and budget
     * are filled by their update methods, which also set up their remark fields.
     */
    public final void populateViews() {
        String name = projectInfo.getCompanyName();
        if (!TextUtils.isEmpty(name)) {
            mEtCompanyName.setText(name);
        }
        updateCompanyTypeView();
        String address = projectInfo.getCompanyAddress();
        if (!TextUtils.isEmpty(address)) {
            mEtCompanyAdddress.setText(address);
        }
        updateBudgetView();
        String contacts = projectInfo.getContacts();
        if (!TextUtils.isEmpty(contacts)) {
            mEtContacts.setText(contacts);
        }
        String phone = projectInfo.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }
        String post = projectInfo.getPost();
        if (!TextUtils.isEmpty(post)) {
            mEtPost.setText(post);
        }
        String remark = projectInfo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            mEtRemark.setText(remark);
        }
        String effectCode = projectInfo.getEffectCode();
        if (!TextUtils.isEmpty(effectCode)) {
            mEtEffectCode.setText(effectCode);
        }
    }
    
    public final void applyEditableState() {
        Bundle bundle = getArguments();
        // A missing key defaults to editable. The budget row and scan button are gated in
        // onClick; mLlCompanyType is disabled here.
        boolean isEdit = bundle.getBoolean("KEY_IS_EDIT", true);
        mEtCompanyName.setEnabled(isEdit);
        mLlCompanyType.setEnabled(isEdit);
        mEtCompanyAdddress.setEnabled(isEdit);
        mEtBudgetRemark.setEnabled(isEdit);
        mEtContacts.setEnabled(isEdit);
        mEtPhone.setEnabled(isEdit);
        mEtPost.setEnabled(isEdit);
        mEtRemark.setEnabled(isEdit);
        mEtTypeRemark.setEnabled(isEdit);
        mEtEffectCode.setEnabled(isEdit);
    }
    
    /**
     * Maps the stored index to its label, and 0 gives an empty label. The stored value must be 0
     * to 3, or the array lookup throws. Index 0 or 2 hides and clears the remark. Index 1 makes it
     * a single-line number field and index 3 a multi-line text field. Through the watcher,
     * onBudgetChanged stores whatever text is set here back into the model, adding commas when the
     * index is 1.
     */
    public final void updateBudgetView() {
        int budgetIndex = projectInfo.getBudget();
        if (budgetIndex == 0) {
            mTvBudget.setText("");
        } else {
            String budgetText = BUDGET_OPTIONS[budgetIndex - 1];
            mTvBudget.setText(budgetText);
        }
        if (budgetIndex == 0 || budgetIndex == 2) {
            mEtBudgetRemark.setVisibility(View.GONE);
            mEtBudgetRemark.setText("");
        } else {
            mEtBudgetRemark.setVisibility(View.VISIBLE);
            mEtBudgetRemark.setText(projectInfo.getBudgetRemark());
            if (budgetIndex == 1) {
                mEtBudgetRemark.setSingleLine(true);
                mEtBudgetRemark.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtBudgetRemark.setHint("请输入预算金额（元）（必填）");
            } else {
                mEtBudgetRemark.setSingleLine(false);
                mEtBudgetRemark.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtBudgetRemark.setHint("请简要说明（必填）");
            }
        }
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    /**
     * The parent must be an EditSceneFragment or the cast throws ClassCastException. The form then
     * edits whatever object its getProjectInfo returns.
     */
    public final void loadProjectInfo() {
        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
        projectInfo = parentFragment.getProjectInfo();
        populateViews();
    }
    
    /**
     * which is the 0-based dialog position. Picking the label already shown returns early, so
     * reselecting keeps the typed remark. A real change stores which + 1 and clears the remark
     * before the view refresh, so the remark field starts empty. For example, choosing the last
     * entry (which 5) stores 6 and shows the remark field.
     */
    private void onCompanyTypeSelected(int which, String value) {
        if (mTvCompanyType.getText().toString().equals(value))
            return;
        projectInfo.setCompanyType(which + 1);
        projectInfo.setTypeRemark("");
        mTvCompanyType.setText(value);
        updateCompanyTypeView();
    }
    
    /**
     * Follows the same pattern as updateBudgetView: 0 clears the label, any other value must be 1
     * to 6, and only 6 shows the remark field filled from the model. Hiding the field also clears
     * its text, and the watcher then stores an empty type remark.
     */
    public final void updateCompanyTypeView() {
        int typeIndex = projectInfo.getCompanyType();
        if (typeIndex == 0) {
            mTvCompanyType.setText("");
        } else {
            mTvCompanyType.setText(COMPANY_TYPES[typeIndex - 1]);
        }
        if (typeIndex == 6) {
            mEtTypeRemark.setVisibility(View.VISIBLE);
            mEtTypeRemark.setText(projectInfo.getTypeRemark());
        } else {
            mEtTypeRemark.setVisibility(View.GONE);
            mEtTypeRemark.setText("");
        }
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }

    
    /**
     * Mirrors onCompanyTypeSelected: an unchanged label returns early, and otherwise which + 1 is
     * stored and the old remark is cleared. For example, which 0 stores budget 1, the amount mode.
     */
    private void onBudgetSelected(int which, String value) {
        if (mTvBudget.getText().toString().equals(value))
            return;
        projectInfo.setBudget(which + 1);
        projectInfo.setBudgetRemark("");
        mTvBudget.setText(value);
        updateBudgetView();
    }

    public final void showBudgetPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("项目预算", Arrays.asList(BUDGET_OPTIONS), (which, value) -> onBudgetSelected(which, value));
        dialog.show();
    }
    
    public final void showCompanyTypePicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("单位性质", Arrays.asList(COMPANY_TYPES), (which, value) -> onCompanyTypeSelected(which, value));
        dialog.show();
    }

    @Subscribe
    public void onSceneLoadEvent(SceneLoadEvent event) {
        loadProjectInfo();
    }
    
    @OnTextChanged(value = R.id.et_company_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChanged(CharSequence s) {
        projectInfo.setCompanyName(mEtCompanyName.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    @OnTextChanged(value = R.id.et_type_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTypeChanged(CharSequence s) {
        projectInfo.setTypeRemark(mEtTypeRemark.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    @OnTextChanged(value = R.id.et_company_adddress, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onAddressChanged(CharSequence s) {
        projectInfo.setCompanyAddress(mEtCompanyAdddress.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    @OnTextChanged(value = R.id.et_budget_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onBudgetChanged(CharSequence s, int start, int before, int count) {
        if (count != before && projectInfo.getBudget() == 1) {
            String budget = s.toString().replace(",", "");
            String formatBudget = "";
            int wCount = budget.length() / 3;
            if (budget.length() >= 3) {
                int start3 = budget.length() % 3;
                if (start3 == 0) {
                    start3 = 3;
                    wCount = (budget.length() / 3) - 1;
                }
                // each pass consumes three digits and puts a comma after the leading group
                for (int i = 0; i < wCount; i++) {
                    formatBudget += budget.substring(0, start3) + "," + budget.substring(start3, 3);
                    budget = budget.substring(3);
                }
                formatBudget += budget;
                // This setText re-enters the method through the watcher. The nested pass rebuilds
                // the same string and sets it again. That keeps the length, so count equals before
                // and the next nested call skips formatting, which ends the recursion.
                mEtBudgetRemark.setText(formatBudget);
            }
        }
        // setText moves the cursor, so it is put back at the end of the text.
        mEtBudgetRemark.setSelection(mEtBudgetRemark.getText().length());
        // For an amount only digits are stored. The commas exist only in the view.
        String budgetNum = projectInfo.getBudget() == 1
            ? mEtBudgetRemark.getText().toString().replaceAll(",", "")
            : mEtBudgetRemark.getText().toString();
        projectInfo.setBudgetRemark(budgetNum);
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    @OnTextChanged(value = R.id.et_contacts, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onConstactChanged(CharSequence s) {
        projectInfo.setContacts(mEtContacts.getText().toString());
    }
    
    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneChanged(CharSequence s) {
        projectInfo.setPhone(mEtPhone.getText().toString());
    }
    
    @OnTextChanged(value = R.id.et_post, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPostChanged(CharSequence s) {
        projectInfo.setPost(mEtPost.getText().toString());
    }
    
    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onRemarkChanged(CharSequence s) {
        projectInfo.setRemark(mEtRemark.getText().toString());
    }
    
    @OnTextChanged(value = R.id.et_effect_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEffectCodeChanged(CharSequence s) {
        projectInfo.setEffectCode(mEtEffectCode.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new InfoChangeEvent());
    }
    
    @OnClick(value = {R.id.ll_company_type, R.id.ll_budget, R.id.btn_scan })
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(_mActivity);
        if (!getArguments().getBoolean("KEY_IS_EDIT", true))
            return;
        switch (v.getId()) {
        case R.id.ll_company_type:
            showCompanyTypePicker();
            break;
        case R.id.ll_budget:
            showBudgetPicker();
            break;
        case R.id.btn_scan:
            requestCameraPermission();
            break;
        }
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        KeyboardUtils.hideSoftInput(_mActivity);
    }
    
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new OldHideAnimator();
    }
    
    /**
     * 请求摄像头权限并扫描
     */
    private void requestCameraPermission() {
        // RxPermissions emits one boolean, which is true only when all three permissions are
        // granted. AutoDispose disposes the subscription at ON_DESTROY, so the callback does not
        // run for a destroyed fragment. 0x888 is the request code that onActivityResult checks
        // again.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE).to(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(ProjectInfoFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(_mActivity, CaptureActivity.class), 0x888);
                    } else {
                        ToastUtils.showShort("你未授予相机权限，无法扫码");
                    }
                });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0x888 && data != null) {
            String result = data.getStringExtra("codedContent");
            mEtEffectCode.setText(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }
}
