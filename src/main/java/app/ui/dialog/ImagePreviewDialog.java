/*
 * Displays one image loaded by Glide from a URL, with a close icon that dismisses the dialog;
 * loadImage depends on bindViews having set imageView first.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import app.ui.base.BaseDialog;
import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 图片预览弹窗
 */
public class ImagePreviewDialog extends BaseDialog {

    public ImageView imageView;

    public ImagePreviewDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_preview;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        dialog.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        imageView = dialog.findViewById(R.id.iv_image);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Glide loads asynchronously, so the image appears in imageView only once the request
     * completes.
     */
    public void loadImage(String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
