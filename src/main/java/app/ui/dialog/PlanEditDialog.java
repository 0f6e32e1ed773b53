/*
 * Modal form for a plan name and count, used to create a plan and, through fillPlan, to edit one.
 * Submit fills blank fields with defaults and passes the name and count to the listener without
 * closing the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.widget.AddSubView;

import app.ui.base.BaseDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class PlanEditDialog extends BaseDialog {
    public TextView titleView;
    public EditText nameEdit;
    public AddSubView countView;
    public PlanSubmitListener listener;

    public PlanEditDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSubmitClick(View v) {
        String name = nameEdit.getText().toString();
        String count = countView.getText();

        if (TextUtils.isEmpty(name)) {
            // A blank name becomes a fixed prefix followed by the current date formatted as
            // yyyy-MM-dd.
            name = "演示汇报方案" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        }
        if (TextUtils.isEmpty(count)) {
            // A blank count falls back to 1. Any other text must parse as an int, or
            // Integer.valueOf throws NumberFormatException.
            count = "1";
        }

        if (listener != null) {
            listener.onSubmit(name, Integer.valueOf(count));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_plan_edit;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleView = dialog.findViewById(R.id.tvTitle);
        nameEdit = dialog.findViewById(R.id.etPlanName);
        countView = dialog.findViewById(R.id.awvCount);

        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            onCloseClick(v);
        });
        dialog.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    public void setListener(PlanSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Switches the title to edit mode, and replaces any listener set earlier through setListener.
     */
    public void fillPlan(PlanInfo plan, PlanSubmitListener listener) {
        this.listener = listener;
        titleView.setText("编辑汇报方案");
        nameEdit.setText(plan.getName());
        // The rank count is shown as text, e.g. ranks 3 gives "3", which submit parses back into
        // an int.
        countView.setText(plan.getRanks() + "");
    }

    public interface PlanSubmitListener {
        void onSubmit(String name, int count);
    }
}
