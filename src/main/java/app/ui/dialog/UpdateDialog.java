/*
 * Offers an app update: setUpdateInfo shows the new version and update log, and the update button
 * starts a download through the supplied UpdateAppManager. During the download, the button is
 * swapped for a progress bar; on finish or error the button comes back. The downloaded file goes
 * to AppUtils.installApp when the manager calls onInstallAppAndAppOnForeground. afterInit makes
 * the dialog ignore the back key and taps outside.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;

import com.gartaro.aiparty.R;
import app.ui.base.BaseDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

public class UpdateDialog extends BaseDialog {

    public TextView titleView;
    public TextView contentView;
    public AppCompatButton updateButton;
    public NumberProgressBar progressBar;
    public UpdateAppManager downloadManager;
    public UpdateAppBean versionInfo;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_update;
    }

    @Override
    public void bindViews(QMUIDialog dialog) {
        titleView = dialog.findViewById(R.id.tv_update_info_title);
        contentView = dialog.findViewById(R.id.tv_update_info);
        updateButton = dialog.findViewById(R.id.btn_update);
        progressBar = dialog.findViewById(R.id.npb);
        updateButton.setOnClickListener(this::onUpdateClicked);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // With both cancel paths off, the dialog stays up until code dismisses it, since no close
        // button is bound here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setUpdateInfo(UpdateAppBean versionInfo, UpdateAppManager downloadManager) {
        this.versionInfo = versionInfo;
        this.downloadManager = downloadManager;
        // The version message goes into contentView and the update log into titleView.
        contentView.setText("发现新版本" + versionInfo.getNewVersion() + "，请升级~");
        titleView.setText(versionInfo.getUpdateLog());
    }

    private void onUpdateClicked(View view) {
        startDownload();
    }

    public final void startDownload() {
        // A tap before setUpdateInfo does nothing, since downloadManager is still null.
        if (downloadManager != null) {
            downloadManager.download(
                    new DownloadService.DownloadCallback() {
                        @Override
                        public void onStart() {
                            updateButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            // progress is treated as a fraction on a fixed maximum of 100: 0.425
                            // becomes 42 after the int cast truncates.
                            progressBar.setProgress((int) (progress * 100.0F));
                            progressBar.setMax(100);
                        }

                        @Override
                        public boolean onFinish(File apkFile) {
                            updateButton.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            return true;
                        }

                        @Override
                        public void setMax(long completedLength) {}

                        @Override
                        public boolean onInstallAppAndAppOnForeground(File file) {
                            // Installs the downloaded APK with AppUtils and returns true to the
                            // manager.
                            AppUtils.installApp(file);
                            return true;
                        }

                        @Override
                        public void onError(String msg) {
                            updateButton.setVisibility(View.VISIBLE);
                            // The bar is reset to 0 so a new attempt starts from an empty bar, and
                            // the button is shown again so the user can start one.
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showShort("下载失败，请重新下载");
                        }
                    });
        }
    }
}
