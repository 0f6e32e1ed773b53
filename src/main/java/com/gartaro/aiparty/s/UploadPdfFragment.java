/*
 * Lets the user choose one PDF from storage and uploads it as a multipart request together with
 * the company org id. On success it replaces itself with UpdateAlbumFragment for the returned
 * album. The select button leads through the storage permission request and the file picker to
 * onActivityResult, which stores filePath and shows the file name. The next button then calls
 * uploadFile, which reads filePath. While the body is being written, progress values flow through
 * updateProgress to the progress bar and switch between the upload and convert layouts.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.ProgressRequestBody;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.ui.base.BaseFragment;
import app.user.UserInfoManager;
import app.util.FileUtils;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPdfFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    public View mBtnNext;
    @BindView(R.id.layout_loading)
    public View mLayoutLoading;
    @BindView(R.id.layout_upload)
    public View mLayoutUpload;
    @BindView(R.id.layout_convert)
    public View mLayoutConvert;
    @BindView(R.id.progress_bar)
    public NumberProgressBar mProgressBar;
    @BindView(R.id.tv_file)
    public TextView mTvFile;
    /**
     * Stays null until a picked file passes the checks in onActivityResult; uploadFile refuses to
     * run while it is empty.
     */
    public String filePath;
    /**
     * The progress callback may run off the main thread while the request body is written, so the
     * view changes are posted to the UI thread.
     */
    private void updateProgress(int progress) {
        _mActivity.runOnUiThread(()->refreshProgressViews(progress));
    }

    private void refreshProgressViews(int progress) {
        mProgressBar.setProgress(progress);
        // A value of 100 means the whole file has been sent, so the convert layout replaces the
        // upload layout; any lower value shows the upload layout again.
        if (progress == 100) {
            mLayoutUpload.setVisibility(View.GONE);
            mLayoutConvert.setVisibility(View.VISIBLE);
        } else {
            mLayoutUpload.setVisibility(View.VISIBLE);
            mLayoutConvert.setVisibility(View.GONE);
        }
    }

    /**
     * No ids are listed here; the generated binding attaches this method to btn_next and
     * btn_select.
     */
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            //下一步上传
            uploadFile();
        } else if (id == R.id.btn_select) {
            requestStoragePermission();
        }
    }

    @Override
    public void initView() {
        mProgressBar.setProgress(0);
        // A maximum of 100 matches the value that refreshProgressViews treats as complete.
        mProgressBar.setMax(100);
    }

    public final void uploadFile() {
        // Catches both null and empty paths and shows a toast instead of uploading.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show("请选择文件");
            return;
        }
        mLayoutUpload.setVisibility(View.VISIBLE);
        mLayoutConvert.setVisibility(View.GONE);
        HashMap<String, RequestBody> params = new HashMap<>();
        ApiClient.addTextPart(params, "orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        File file = new File(filePath);
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wrapping the file body makes writing it report progress values to updateProgress.
        ProgressRequestBody requestBody = new ProgressRequestBody(fileRequest, progress -> {
            updateProgress(progress);
        });
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The subscription is disposed at ON_DESTROY, so no callback touches the views after the
        // fragment is destroyed.
        ApiClient.getApiService().uploadAlbum(ApiPaths.imgHost + ApiPaths.pdfToImgPath, filePart, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<AlbumInfo>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {
                // Hiding the next button while the request runs keeps a second upload from being
                // started; both error callbacks show it again and hide the loading layout.
                mBtnNext.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                mLayoutUpload.setVisibility(View.VISIBLE);
                mLayoutConvert.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(AlbumInfo albumInfo) {
                replaceFragment(UpdateAlbumFragment.newInstance(albumInfo), false);
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("PDF上传转换失败，请稍后再试");
                mBtnNext.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFail(String errCode, String message) {
                ToastUtils.show(message);
                mBtnNext.setVisibility(View.VISIBLE);
                mLayoutLoading.setVisibility(View.GONE);
            }
        });
    }

    public final void requestStoragePermission() {
        new RxPermissions(UploadPdfFragment.this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(hasPermission -> {
            if (hasPermission) {
                openFilePicker();
            } else {
                ToastUtils.show("无权限");
            }
        });
    }

    private void openFilePicker() {
        LFilePicker picker = new LFilePicker();
        picker.withSupportFragment(this);
        picker.withIsGreater(false);
        picker.withMutilyMode(false);
        picker.withFileSize(947912704L);
        picker.withFileFilter(new String[]{".pdf", ".PDF"});
        // This request code is matched in onActivityResult to recognise the picker's result.
        picker.withRequestCode(2184);
        picker.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both filePath and the shown name unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2184) {
            List<String> paths = data.getStringArrayListExtra("paths");
            // Only a result with exactly one path is accepted, in line with the picker's
            // single-selection mode.
            if (paths == null || paths.size() != 1)
                return;
            String path = paths.get(0);
            // A file above 52428800 bytes is rejected with a toast and does not replace a file
            // chosen earlier.
            if (FileUtils.getFileSize(path) > 52428800L) {
                ToastUtils.show("文件大小不可以超过50M哦~");
                return;
            }
            filePath = path;
            mTvFile.setText(FileUtils.getFileName(path));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_pdf;
    }
}
