/*
 * Detail dialog filled by showHistory once bindViews has found its views. Name and time go
 * straight into text views, and Glide loads the image from the path after it passes through
 * ApiPaths.resolveImageUrl.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.OrgHistoryInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.api.client.ApiPaths;
import app.ui.base.BaseDialog;

/**
 * One branch-history entry: name, time and its picture (hidden when it has none).
 */
public class HistoryDetailDialog extends BaseDialog {
    public TextView tvName;
    public TextView tvTime;
    public ImageView ivImage;

    public HistoryDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_history_detail;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvName = dialog.findViewById(R.id.tv_title);
        tvTime = dialog.findViewById(R.id.tv_time);
        ivImage = dialog.findViewById(R.id.iv_image);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void showHistory(OrgHistoryInfo info) {
        tvName.setText(info.getName());
        tvTime.setText(info.getTime());
        // isEmpty treats null and "" alike as no picture.
        if (TextUtils.isEmpty(info.getImgPath())) {
            ivImage.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly, since a reused dialog may have hidden the view for
            // an earlier entry.
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(ApiPaths.resolveImageUrl(info.getImgPath())).into(ivImage);
        }
    }
}
