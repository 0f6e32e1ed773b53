/*
 * Two-button dialog made non-cancelable in afterInit, so the user must pick either back or exit.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * Asks whether to leave the app after the privacy policy was refused. Going back just closes it
 * (the caller's dismiss listener then shows the policy again); exit closes the activity without
 * running that listener.
 */
public class ExitConfirmDialog extends BaseDialog {

    public ExitConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_confirm;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(this::onExitClick);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void onExitClick(View v) {
        // Clearing the dismiss listener first keeps the caller's handler from reopening the policy
        // while the activity finishes; when the context is not an Activity, the dialog only
        // closes.
        dialog.setOnDismissListener(null);
        dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
