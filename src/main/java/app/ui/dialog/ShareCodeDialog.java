/*
 * Shows a string as a QR code with its text, a copy-to-clipboard button, a close button and a
 * confirm button. bindViews looks up the views, and show (also reached through setCode and
 * setShareCode) fills them, so bindViews must run first. afterInit turns off back-key and
 * outside-touch cancelling, so only the buttons close the dialog. The close and confirm handlers
 * dismiss first and then call their optional listener with the clicked view.
 */
package app.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;

import app.util.ToastUtils;
import app.ui.base.BaseDialog;
import app.util.QrCodeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 二维码分享对话框。
 *
 * <p>该对话框用于生成和显示二维码，支持复制文本内容到剪贴板。</p>
 *
 * <p>主要功能：</p>
 * <ul>
 *   <li>生成并显示二维码</li>
 *   <li>显示二维码对应的文本内容</li>
 *   <li>复制文本到剪贴板</li>
 * </ul>
 */
public class ShareCodeDialog extends BaseDialog {
    /** 二维码图片视图 */
    public ImageView qrImage;
    /** 标题文本视图，显示二维码内容 */
    public TextView titleText;
    /** 二维码内容 */
    public String content;
    /** 关闭按钮点击监听器 */
    public View.OnClickListener cancelListener;
    /** 确认按钮点击监听器 */
    public View.OnClickListener confirmListener;

    /**
     * 构造方法，创建二维码分享对话框。
     *
     * @param context 上下文环境
     */
    public ShareCodeDialog(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_code;
    }

    /**
     * 对话框视图转换，绑定控件和设置事件监听。
     *
     * @param appDialog AppDialog 对象
     */
    @Override
    public void bindViews(QMUIDialog appDialog) {
        appDialog.findViewById(R.id.iv_close).setOnClickListener(this::onCancelClick);
        appDialog.findViewById(R.id.btn_copy_content).setOnClickListener(this::copyContent);
        appDialog.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);
        qrImage = appDialog.findViewById(R.id.iv_qr_content);
        titleText = appDialog.findViewById(R.id.tv_title);
    }

    /**
     * 对话框初始化后配置，禁止取消和点击外部关闭。
     */
    @Override
    public void afterInit() {
        super.afterInit();
        // With both cancel paths off, the dismiss listener paths here are the close and confirm
        // buttons only.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 关闭按钮点击回调，关闭对话框并回调关闭监听器。
     *
     * @param v 点击的视图
     */
    private void onCancelClick(View v) {
        dismiss();
        if (null != cancelListener) {
            cancelListener.onClick(v);
        }
    }

    /**
     * 复制内容按钮点击回调，将二维码内容复制到剪贴板。
     *
     * @param v 点击的视图
     */
    private void copyContent(View v) {
        // The application context is used for the clipboard service, and the clip label is the
        // package name; the text copied is whatever the last show call stored.
        ClipboardManager cm = (ClipboardManager) App.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(App.getApplication().getPackageName(), content);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("\u590d\u5236\u5b8c\u6210");
    }

    /**
     * 确认按钮点击回调，关闭对话框并回调确认监听器。
     *
     * @param v 点击的视图
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (null != confirmListener) {
            confirmListener.onClick(v);
        }
    }

    /**
     * 设置内容和确认监听器，并生成二维码。
     *
     * @param content 二维码内容
     * @param listener 确认按钮点击监听器
     */
    public void show(String content,View.OnClickListener listener) {
        this.content = content;
        this.confirmListener = listener;
        // One dimension is used for both sides, so the bitmap is square, and the text view shows
        // the same string that is encoded.
        int qrSize = context.getResources().getDimensionPixelSize(R.dimen.price_width);
        titleText.setText(this.content);
        Bitmap bitmap = QrCodeUtils.createQrCode(this.content, qrSize, qrSize,null);
        qrImage.setImageBitmap(bitmap);
    }

    /**
     * Same as show; the title text and QR image are refreshed from the new content.
     */
    public void setCode(String content, View.OnClickListener listener) {
        show(content, listener);
    }

    public void setShareCode(String content, View.OnClickListener listener) {
        show(content, listener);
    }
}
