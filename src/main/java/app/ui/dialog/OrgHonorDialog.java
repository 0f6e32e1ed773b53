/*
 * Modal form for a plan module, in one of three modes set by configure: 1 requires an
 * organization, 2 hides the picker row, and any other value requires an honor type. Tapping the
 * picker row only asks the listener to pick, via onPick(mode). The host then sends the choice back
 * through setOrg or setHonorType and may fill a value with setValue. Submit checks the name and
 * the mode's required choice, then hands every field to the listener without closing. Clear
 * notifies the listener and closes.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoOrgInfo;
import com.gartaro.entity.gson.OrgHonorType;

import app.ui.base.BaseDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class OrgHonorDialog extends BaseDialog {
    /**
     * Defaults to 1, so submit demands an organization even if configure is never called.
     */
    public int mode = 1;

    public TextView titleView;
    public EditText nameEdit;
    public EditText descEdit;
    public EditText extraEdit;
    public TextView labelView;
    public View orgRow;

    public TextView pickerText;
    public TextView valueView;
    public OrgSubmitListener listener;

    public DemoOrgInfo selectedOrg;
    public OrgHonorType selectedHonor;

    public OrgHonorDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onPickClick(View v) {
        if (listener != null) {
            // Passes the current mode, so the host knows whether to offer organizations or honor
            // types.
            listener.onPick(mode);
        }
    }

    private void onClearClick(View v) {
        if (listener != null) {
            listener.onClear();
        }
        dismiss();
    }

    private void onSubmitClick(View v) {
        String name = nameEdit.getText().toString();
        String desc = descEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入模块名称");
            return;
        }

        // Mode 2 has no required choice, e.g. mode 2 with any non-empty name goes straight to the
        // listener.
        if (mode == 1 && selectedOrg==null){
            ToastUtils.showShort("请选择展示组织");
            return;
        }

        if (mode == 3 && selectedHonor==null){
            ToastUtils.showShort("请选择荣誉类型");
            return;
        }

        if (listener != null) {
            // The dialog stays open after submit, so the host must dismiss it. Both selections are
            // passed as they stand, so the one the mode does not use may be null.
            listener.onSubmit(name, desc, extraEdit.getText().toString(), selectedOrg, selectedHonor, valueView.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_plan_module;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleView = dialog.findViewById(R.id.tvTitle);
        nameEdit = dialog.findViewById(R.id.etPlanName);
        extraEdit = dialog.findViewById(R.id.etExtra);

        orgRow = dialog.findViewById(R.id.rowOrg);
        descEdit = dialog.findViewById(R.id.etDesc);
        labelView = dialog.findViewById(R.id.rowText);

        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            onCloseClick(v);
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            onCancelClick(v);
        });

        pickerText = dialog.findViewById(R.id.tvPicker);
        valueView = dialog.findViewById(R.id.tvValue);

        dialog.findViewById(R.id.rowOrg).setOnClickListener(v -> {
            onPickClick(v);
        });
        dialog.findViewById(R.id.btnClear).setOnClickListener(v -> {
            onClearClick(v);
        });
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Back presses and outside taps never close this dialog; only the close icon, cancel,
        // clear or the host do.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * The title for the mode is also prefilled into the name and description fields, e.g. mode 2
     * fills both with the organizational-structure title.
     */
    public void configure(int mode, OrgSubmitListener listener) {
        this.listener = listener;
        this.mode = mode;

        String title;
        if (mode == 1) {
            title = "领导班子";
        }

        else if (mode == 2) {
            title = "组织架构";

            labelView.setVisibility(View.GONE);
            orgRow.setVisibility(View.GONE);
        }
        else {
            title = "组织荣誉";
            labelView.setText("荣誉类型：");
            pickerText.setHint("请选择荣誉类型");
        }

        titleView.setText(title);
        nameEdit.setText(title);
        descEdit.setText(title);
    }

    public void setHonorType(OrgHonorType honorType) {
        this.selectedHonor = honorType;
        // honorType must not be null, since its name is read at once. setOrg writes to the same
        // picker label.
        pickerText.setText(selectedHonor.getName());
    }

    public void setOrg(DemoOrgInfo selectedOrg) {
        this.selectedOrg = selectedOrg;
        pickerText.setText(selectedOrg.getName());
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public interface OrgSubmitListener {
        void onClear();

        void onPick(int type);

        void onSubmit(String name, String desc, String extraEdit, DemoOrgInfo selectedOrg, OrgHonorType honorType, String value);
    }
}
