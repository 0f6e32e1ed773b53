/*
 * Shows a message with a single action button. bindViews finds the message text and the button in
 * the layout and wires the button to onActionClick. That handler closes the dialog and then
 * forwards the click to whatever listener setContent stored.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.BaseDialog;
import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 操作按钮弹窗
 */
public class ActionButtonDialog extends BaseDialog {

    public TextView tvMessage;
    public Button btnAction;

    public View.OnClickListener actionListener;

    public ActionButtonDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action_button;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvMessage = dialog.findViewById(R.id.tv_message);
        btnAction = dialog.findViewById(R.id.btn_submit);

        dialog.findViewById(R.id.btn_submit).setOnClickListener(this::onActionClick);
    }

    /**
     * Closes first and then calls the listener, so the listener runs after dismissal; with a null
     * listener the tap only closes the dialog.
     */
    private void onActionClick(View v) {
        dismiss();
        if (actionListener != null) {
            actionListener.onClick(v);
        }
    }

    public void setContent(String message, String buttonText, View.OnClickListener actionListener) {
        tvMessage.setText(message);
        btnAction.setText(buttonText);
        this.actionListener = actionListener;
    }
}
