/*
 * Dialog with a title and two configurable actions. bindViews finds the views and wires each
 * action button to a handler that first dismisses and then calls the stored listener.
 * setButtonsAndActions writes texts into those views, so it only works once bindViews has run.
 * Listeners are read at click time and may be swapped later.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.ui.base.BaseDialog;

/**
 * Title with two action buttons (capture / pick) and a cancel button. The dialog closes before the
 * chosen action runs.
 */
public class ActionDialog extends BaseDialog {
    public TextView titleView;
    public TextView firstButton;
    public TextView secondButton;
    public View.OnClickListener firstListener;
    public View.OnClickListener secondListener;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleView = dialog.findViewById(R.id.tv_title);
        firstButton = dialog.findViewById(R.id.btn_action1);
        secondButton = dialog.findViewById(R.id.btn_action2);
        firstButton.setOnClickListener(this::onFirstClick);
        secondButton.setOnClickListener(this::onSecondClick);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The listener receives the clicked button view; with no listener set, the tap only closes the
     * dialog.
     */
    private void onFirstClick(View v) {
        dismiss();
        if (firstListener != null) {
            firstListener.onClick(v);
        }
    }

    private void onSecondClick(View v) {
        dismiss();
        if (secondListener != null) {
            secondListener.onClick(v);
        }
    }

    public void setButtonsAndActions(String title, String firstText, String secondText,
                                     View.OnClickListener firstListener, View.OnClickListener secondListener) {
        titleView.setText(title);
        firstButton.setText(firstText);
        secondButton.setText(secondText);
        this.firstListener = firstListener;
        this.secondListener = secondListener;
    }

    /**
     * Same as setButtonsAndActions with the default button texts.
     */
    public void setActions(String title, View.OnClickListener captureListener, View.OnClickListener pickListener) {
        // The preset labels read "shoot" and "choose from phone"; captureListener goes to the
        // first button and pickListener to the second.
        setButtonsAndActions(title, "拍摄", "从手机选择", captureListener, pickListener);
    }
}
