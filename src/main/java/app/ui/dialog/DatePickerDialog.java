/*
 * Dialog that holds the chosen date as a string set from outside and hands it, with the remark, to
 * a DateConfirmListener. The date row calls onReset so the caller can pick a date and return it
 * through setDate. Confirm leaves the dialog open, so dismissal is up to the listener.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * Completion date plus a remark. Tapping the date row asks the listener (onReset) to pick a date,
 * which comes back through setDate; confirm needs a date and does not dismiss.
 */
public class DatePickerDialog extends BaseDialog {
    public TextView tvDate;
    public EditText etRemark;
    public String date;
    public DateConfirmListener listener;

    public DatePickerDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_date_picker;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvDate = dialog.findViewById(R.id.tv_date);
        etRemark = dialog.findViewById(R.id.et_remark);
        tvDate.setOnClickListener(this::onDateClick);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_submit).setOnClickListener(this::onConfirmClick);
    }

    private void onDateClick(View v) {
        if (listener != null) {
            listener.onReset();
        }
    }

    private void onConfirmClick(View v) {
        // A null or empty date blocks confirm with a toast asking for the completion date; the
        // remark may be empty.
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showShort("请选择完成日期");
            return;
        }
        if (listener != null) {
            listener.onConfirm(date, etRemark.getText().toString());
        }
    }

    public void setDate(String date) {
        this.date = date;
        // The string is shown exactly as given, so its format is the caller's choice.
        tvDate.setText(date);
    }

    public void setListener(DateConfirmListener listener) {
        this.listener = listener;
    }

    public interface DateConfirmListener {
        void onConfirm(String finishDate, String remark);

        void onReset();
    }
}
