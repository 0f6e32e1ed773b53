/*
 * Base for QMUI dialogs. The constructor creates the dialog, sets the subclass layout, lets the
 * subclass bind views and then runs afterInit, always in that order. show, dismiss and the dismiss
 * listener all act on that one wrapped dialog.
 */
package app.ui.base;

import android.content.Context;
import android.content.DialogInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public abstract class BaseDialog {
    public Context context;
    public QMUIDialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new QMUIDialog(this.context);
        dialog.setContentView(getLayoutId());
        // These hooks run inside the superclass constructor, before subclass field initializers,
        // so an initializer in a subclass overwrites anything the hooks set.
        bindViews(dialog);
        afterInit();
    }

    public void afterInit() {
    }

    public QMUIDialog getDialog() {
        return dialog;
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(QMUIDialog dialog);
}
