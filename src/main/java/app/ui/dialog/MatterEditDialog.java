/*
 * Edit form for a matter module with two modes: mode 1 asks for a matter type and mode 2 for a
 * displayed matter. setMode must run first, because it stores the listener and fills the title,
 * label, hint and both text fields. The choice is made outside the dialog: tapping the type row
 * reports the mode through onTypeClick, and the caller passes the result back through setTypeInfo
 * or setListInfo, plus setValue. Submit validates the form and hands every field to onSubmit
 * without closing; confirm notifies the listener and closes.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.MatterTypeInfo;

import app.util.ToastUtils;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 党建事项编辑弹窗
 */
public class MatterEditDialog extends BaseDialog {

    public TextView tvTitle;
    public EditText etModuleName;
    public EditText etDescription;
    public EditText etExtra;
    public TextView tvLabel;
    public TextView tvSelected;
    public TextView tvValue;

    /**
     * setMode treats any value other than 1 as mode 2, but onSubmitClick only checks for exactly 1
     * or 2.
     */
    public int mode = 1; // 1=事项类型, 2=展示事项
    public MatterTypeInfo typeInfo;
    public MatterListInfo listInfo;
    public OnEditListener listener;

    public MatterEditDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_matter_edit;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        etModuleName = dialog.findViewById(R.id.et_module_name);
        etDescription = dialog.findViewById(R.id.et_description);
        etExtra = dialog.findViewById(R.id.et_extra);
        tvLabel = dialog.findViewById(R.id.tv_label);

        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);

        tvSelected = dialog.findViewById(R.id.tv_selected);
        tvValue = dialog.findViewById(R.id.tv_value);

        dialog.findViewById(R.id.cl_type).setOnClickListener(this::onTypeClick);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        dialog.findViewById(R.id.btn_submit).setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The back key and outside taps cannot close it; in this class only the close icon, the
        // cancel button and the confirm button call dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onTypeClick(View v) {
        if (listener != null) {
            listener.onTypeClick(mode);
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * Checks run in order and stop at the first failure: an empty module name, then the selection
     * the mode requires. For example, in mode 1 with a name but no setTypeInfo call, the toast
     * asks for a matter type. The dialog stays open after a successful submit.
     */
    private void onSubmitClick(View v) {
        String moduleName = etModuleName.getText().toString();
        String description = etDescription.getText().toString();

        if (TextUtils.isEmpty(moduleName)) {
            ToastUtils.show("请输入模块名称");
            return;
        }
        if (mode == 1 && typeInfo == null) {
            ToastUtils.show("请选择事项类型");
            return;
        }
        if (mode == 2 && listInfo == null) {
            ToastUtils.show("请选择展示事项");
            return;
        }

        if (listener != null) {
            listener.onSubmit(moduleName, description, etExtra.getText().toString(),
                    typeInfo, listInfo, tvValue.getText().toString());
        }
    }

    public void setMode(int mode, OnEditListener listener) {
        this.listener = listener;
        this.mode = mode;
        String title, labelText, hint;
        if (mode == 1) {
            title = "党建事项汇总";
            labelText = "事项类型：";
            hint = "请选择事项类型";
        } else {
            title = "党建事项详情";
            labelText = "展示事项：";
            hint = "请选择展示事项";
        }
        tvTitle.setText(title);
        // The module name and description fields both start out holding the dialog title.
        etModuleName.setText(title);
        etDescription.setText(title);
        tvLabel.setText(labelText);
        tvSelected.setHint(hint);
    }

    public void setListInfo(MatterListInfo listInfo) {
        this.listInfo = listInfo;
        // Sets listInfo without clearing typeInfo, and both are passed to onSubmit.
        tvSelected.setText(listInfo.getTitle());
    }

    public void setTypeInfo(MatterTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
        tvSelected.setText(typeInfo.getName());
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public interface OnEditListener {
        void onSubmit(String moduleName, String description, String extra,
                      MatterTypeInfo typeInfo, MatterListInfo listInfo, String value);

        void onTypeClick(int mode);

        void onConfirm();
    }
}
