/*
 * Single-field prompt dialog. setContent puts the title and hint into the views that bindViews
 * found and stores the listener, so it must be called after binding. The hint doubles as the
 * message shown for empty input.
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
 * Title and one text field. Confirm with an empty field shows the hint as a toast; otherwise the
 * dialog closes and the text goes to the listener.
 */
public class InputDialog extends BaseDialog {
    public TextView tvTitle;
    public EditText etInput;
    public OnInputListener listener;

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title);
        etInput = dialog.findViewById(R.id.et_input);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        // The text is trimmed first, so input made only of spaces counts as empty, and "  ab "
        // reaches the listener as "ab".
        String text = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(etInput.getHint());
            return;
        }
        // Closes before notifying the listener; with a null listener the dialog only closes.
        dismiss();
        if (listener != null) {
            listener.onInput(text);
        }
    }

    public void setContent(String title, String hint, OnInputListener listener) {
        tvTitle.setText(title);
        etInput.setHint(hint);
        this.listener = listener;
    }

    public interface OnInputListener {
        void onInput(String text);
    }
}
