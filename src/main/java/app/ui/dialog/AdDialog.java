/*
 * Dialog with one close icon whose handler dismisses and then runs the optional close listener.
 * The listener is read at tap time, so setCloseListener may be called at any point before the tap.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * Notice shown while no device address is set; closing it runs the close listener.
 */
public class AdDialog extends BaseDialog {
    public View.OnClickListener closeListener;

    public AdDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    /**
     * The listener receives the close icon view; with none set, the dialog simply closes.
     */
    private void onCloseClick(View v) {
        dismiss();
        if (closeListener != null) {
            closeListener.onClick(v);
        }
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }
}
