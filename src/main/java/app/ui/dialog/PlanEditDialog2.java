/*
 * A fixed form dialog for a plan's module: bindViews looks up three text fields and wires close,
 * cancel and submit, and setPlan stores the listener and pre-fills the name. setPlan writes into
 * etName, so it only works once bindViews has bound that field. Submitting passes the three texts
 * to the listener and leaves the dialog open. Only the close icon and the cancel button call
 * dismiss here.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PlanInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * 添加汇报标题: module name, title and brief of a plan's home module. The name starts as the plan's
 * name; submit needs a name and does not dismiss, the listener closes it.
 */
public class PlanEditDialog2 extends BaseDialog {
    public EditText etName;
    public EditText etTitle;
    public EditText etRemarks;
    public ModuleSubmitListener listener;

    public PlanEditDialog2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_plan_edit2;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        etName = dialog.findViewById(R.id.et_module_name);
        etTitle = dialog.findViewById(R.id.et_title);
        etRemarks = dialog.findViewById(R.id.et_description);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Back presses and taps outside are both turned off, so the buttons and the listener are
        // the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onSubmitClick(View v) {
        String name = etName.getText().toString();
        // Only the name is required, and TextUtils.isEmpty checks length only, so a name of spaces
        // passes; title and remarks may be empty strings and go through as they are.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入模块名称");
            return;
        }
        // With no listener set, a valid submit does nothing visible and the dialog stays up.
        if (listener != null) {
            listener.onSubmit(name, etTitle.getText().toString(), etRemarks.getText().toString());
        }
    }

    public void setPlan(PlanInfo plan, ModuleSubmitListener listener) {
        this.listener = listener;
        // A null plan leaves the name field as it is, but the listener is still stored.
        if (plan != null) {
            etName.setText(plan.getName());
        }
    }

    public interface ModuleSubmitListener {
        void onSubmit(String name, String title, String remarks);
    }
}
