/*
 * Dialog offering two choices. It reports 1 or 2 to the listener, or nothing when closed, and
 * dismisses in every case.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseDialog;
import app.web.listener.ValueListener;
import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class SelectTypeDialog extends BaseDialog {

    public ValueListener listener;

    public SelectTypeDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOption1Click(View v) {
        if (listener != null) {
            // The listener runs before dismiss, while the dialog is still open. With no listener
            // set, the choice is simply dropped.
            listener.onValueChanged(1);
        }
        dismiss();
    }

    private void onOption2Click(View v) {
        if (listener != null) {
            listener.onValueChanged(2);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_type;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            onCloseClick(v);
        });

        dialog.findViewById(R.id.btnOption1).setOnClickListener(v -> {
            onOption1Click(v);
        });

        dialog.findViewById(R.id.btnOption2).setOnClickListener(v -> {
            onOption2Click(v);
        });
    }

    /**
     * Set this before the user taps an option; otherwise both buttons only close the dialog.
     */
    public void setListener(ValueListener listener) {
        this.listener = listener;
    }
}
