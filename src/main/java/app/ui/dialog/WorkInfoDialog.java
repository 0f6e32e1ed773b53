/*
 * Read-only dialog that shows either a completed work record or a work plan in the same three text
 * views, with only the close icon wired up. The two bind methods reuse the time and remarks views
 * under different labels.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.WorkInfo;
import com.gartaro.entity.gson.WorkPlanInfo;

import app.ui.base.BaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class WorkInfoDialog extends BaseDialog {

    public TextView titleView;
    public TextView timeView;
    public TextView remarksView;

    public WorkInfoDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_work_info;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.ivClose).setOnClickListener(v -> {
            onCloseClick(v);
        });

        titleView = dialog.findViewById(R.id.tvTitle);
        timeView = dialog.findViewById(R.id.tvTime);
        remarksView = dialog.findViewById(R.id.tvRemarks);
    }

    /**
     * Call after construction and before show. Calling the other bind method later overwrites all
     * three texts.
     */
    public void bindWorkInfo(WorkInfo info) {
        titleView.setText("完成情况");
        // The completion time is concatenated as-is, so a null time shows as the text "null".
        timeView.setText(("完成时间：" + info.getCompleteTime()));

        String remarks = info.getRemarks();
        // Null or empty remarks show a fallback label reading "none" instead of an empty value.
        if (TextUtils.isEmpty(remarks)) {
            remarksView.setText("情况说明：无");
        } else {
            remarksView.setText("情况说明：" + remarks);
        }
    }

    public void bindWorkPlanInfo(WorkPlanInfo info) {
        titleView.setText("工作详情");
        timeView.setText(("工作标题：" + info.getTitle()));

        if (TextUtils.isEmpty(info.getWorkContent())) {
            remarksView.setText("工作内容：无");
        } else {
            remarksView.setText("工作内容：" + info.getWorkContent());
        }
    }
}
