/*
 * Plain dialog that shows a title and a message, with a close icon that dismisses it; bindViews
 * finds the two text views that setContent later fills.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;

import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class TipView extends BaseDialog {


    public TextView titleText;
    public TextView contentText;

    public TipView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.image_close).setOnClickListener(this::onCloseClicked);

        titleText = dialog.findViewById(R.id.tip_title);
        contentText = dialog.findViewById(R.id.item_content);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip;
    }

    /**
     * Both views are found in bindViews, so this must run after the dialog is built; each call
     * overwrites the previous text.
     */
    public void setContent(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
    }

    private void onCloseClicked(View unused) {
        dismiss();
    }
}
