/*
 * Shows a message with confirm and cancel buttons and forwards each click to an optional
 * caller-supplied listener. setContent fills the texts and listeners after bindViews has found the
 * views.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ConfirmDialog extends BaseDialog {

    public TextView messageView;
    public Button confirmButton;
    public Button cancelButton;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_confirm;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        messageView = dialog.findViewById(R.id.tv_message);
        confirmButton = dialog.findViewById(R.id.btn_ok);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
    }

    /**
     * The confirm listener runs while the dialog is still showing, and dismiss follows. Cancel
     * does the reverse: it dismisses first and then calls its listener.
     */
    private void onConfirmClicked(View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    /**
     * Must run after bindViews, since it writes to views found there. Either listener may be null,
     * in which case that button only dismisses.
     */
    public void setContent(String message, String okText, String cancelText, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        messageView.setText(message);
        confirmButton.setText(okText);
        cancelButton.setText(cancelText);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }
}
