/*
 * Detail dialog filled by showHonor once bindViews has found its views. The four text fields are
 * copied as-is from the OrgHonorInfo, and the picture path goes through ApiPaths.resolveImageUrl
 * before Glide loads it.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.OrgHonorInfo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import app.api.client.ApiPaths;
import app.ui.base.BaseDialog;

/**
 * One honour: title, type, time, details and its picture (hidden when it has none).
 */
public class HonorDetailDialog extends BaseDialog {
    public TextView tvTitle;
    public TextView tvType;
    public TextView tvTime;
    public TextView tvDetails;
    public ImageView ivImage;

    public HonorDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_honor_detail;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvType = dialog.findViewById(R.id.tv_type);
        tvTime = dialog.findViewById(R.id.tv_time);
        tvDetails = dialog.findViewById(R.id.tv_details);
        ivImage = dialog.findViewById(R.id.iv_image);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void showHonor(OrgHonorInfo info) {
        tvTitle.setText(info.getTitle());
        // The type line shows getTypeNames as a single string.
        tvType.setText(info.getTypeNames());
        tvTime.setText(info.getTime());
        tvDetails.setText(info.getDetails());
        // A null or empty path hides the image, so no blank area is left.
        if (TextUtils.isEmpty(info.getImgPath())) {
            ivImage.setVisibility(View.GONE);
        } else {
            // Visibility is restored each time because the same dialog may have hidden the image
            // for a previous honour.
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(ApiPaths.resolveImageUrl(info.getImgPath())).into(ivImage);
        }
    }
}
