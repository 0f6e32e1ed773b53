/*
 * Shows the title and details of one MatterInfo in a dialog that the top bar cancel button closes.
 * setMatterInfo writes straight to the two text views, so it must be called after bindViews has
 * found them, or those fields are still null.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gartaro.entity.gson.MatterInfo;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MatterInfoDialog extends BaseDialog {

    public TextView titleView;
    public TextView detailsView;

    public MatterInfoDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_matter_info;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.wv_top_bar_cancel).setOnClickListener(this::onCloseClicked);
        titleView = dialog.findViewById(R.id.tv_title);
        detailsView = dialog.findViewById(R.id.tv_details);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setMatterInfo(MatterInfo matterInfo) {
        titleView.setText(matterInfo.getTitle());
        detailsView.setText(matterInfo.getDetails());
    }
}
