/*
 * Shows a swipeable full-screen gallery built either from uploaded file records, with a download
 * button, or from plain path strings. The factory methods store the source, start index and
 * download flag in the arguments, and initView turns them into one path list for the pager adapter
 * and jumps to the index. Tapping a photo closes the page, and page changes go to an optional
 * listener, with -1 sent when the view is destroyed. Downloading asks for storage permissions,
 * then fetches the current image with Glide, writes it under a folder on external storage and
 * registers it with the media store.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.ui.adapter.PhotoPagerAdapter;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.widget.HackyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileIOUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ImagePreviewFragment extends BackPressFragment {

    @BindView(R.id.view_pager)
    public HackyViewPager mViewPager;
    @BindView(R.id.iv_download)
    public View mIvDownload;

    /**
     * Set only when the design factory was used. saveImage indexes it with the pager position,
     * which lines up because initView builds one path per record in the same order.
     */
    public ArrayList<UploadFileInfo> mFileInfos;
    public String mProjectName = "";
    public PageListener mPageListener;

    public static ImagePreviewFragment newDesignInstance(String proName,
                                                         ArrayList<UploadFileInfo> images,
                                                         int index) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PRO_NAME", proName);
        // initView tells the two factories apart by whether this key is present.
        bundle.putParcelableArrayList("KEY_DESIGN", images);
        bundle.putInt("KEY_INDEX", index);
        bundle.putBoolean("KEY_DOWNLOAD", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ImagePreviewFragment newPathsInstance(ArrayList<String> paths, int index) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("KEY_PATHS", paths);
        bundle.putInt("KEY_INDEX", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_download:
                // Permission is requested on each tap. The subscription is disposed at ON_DESTROY
                // so a late result does not call into a destroyed fragment.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onStoragePermissionGranted);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    public void onDestroyView() {
        if (mPageListener != null) {
            mPageListener.onPageChanged(-1);
        }
        super.onDestroyView();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        int index = bundle.getInt("KEY_INDEX", 0);
        if (bundle.getBoolean("KEY_DOWNLOAD", false)) {
            mIvDownload.setVisibility(View.VISIBLE);
        }
        ArrayList<String> paths;
        //获取网络图片数据
        mFileInfos = bundle.getParcelableArrayList("KEY_DESIGN");
        if (mFileInfos != null) {
            paths = new ArrayList<>();
            for (UploadFileInfo image : mFileInfos) {
                // ApiPaths.passUrl turns each record's uri into a loadable URL. saveImage repeats
                // the same call, so the saved image is the one displayed.
                paths.add(ApiPaths.passUrl(image.getUri()));
            }
            mProjectName = bundle.getString("KEY_PRO_NAME", "");
        } else {
            paths = bundle.getStringArrayList("KEY_PATHS");
        }
        // Both argument keys may be missing, so the adapter falls back to an empty list instead of
        // null.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(paths);
        adapter.setPhotoTapListeners((view, relativeX, relativeY) -> {
            onPhotoTap(view, relativeX, relativeY);
        }, view -> {
            onPhotoClick(view);
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mPageListener != null) {
                    mPageListener.onPageChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);
        // Set after setAdapter so the index applies to the populated pager. ViewPager clamps an
        // out-of-range index to the valid range.
        mViewPager.setCurrentItem(index);
    }

    private void onPhotoTap(ImageView view, float relativeX, float relativeY) {
        pop();
    }

    private void onPhotoClick(ImageView view) {
        pop();
    }

    /**
     * Saving runs on any permission outcome; a failed write shows the failure toast.
     */
    private void onStoragePermissionGranted(Boolean granted) throws Throwable {
        saveImage();
    }

    public final void saveImage() {
        // The mkdirs result is ignored. If the folder cannot be made, the later write returns
        // false and the failure toast is shown.
        File base = new File(Environment.getExternalStorageDirectory(), "设计稿");
        File root = base;
        if (!root.exists() || !root.isDirectory()) {
            root.mkdirs();
        }
        if (!TextUtils.isEmpty(mProjectName)) {
            root = new File(base, mProjectName);
            // The project name comes from the arguments, so a name such as ../x would resolve
            // outside the base folder. isInside rejects that before any subfolder is created.
            if (!isInside(base, root)) {
                ToastUtils.show("下载失败，请稍后再试");
                return;
            }
            if (!root.exists() || !root.isDirectory()) {
                root.mkdirs();
            }
        }
        UploadFileInfo info = mFileInfos.get(mViewPager.getCurrentItem());
        String path = ApiPaths.passUrl(info.getUri());
        String fileName;
        // keep the source extension, fall back to png
        int index = path.lastIndexOf(".");
        // Uses the text after the last dot anywhere in the URL. For .../img/a.jpg with file name
        // plan the result is plan.jpg, and a URL with no dot gives plan.png.
        if (index != -1) {
            String postfix = path.substring(index + 1);
            fileName = info.getFile_name() + "." + postfix;
        } else {
            fileName = info.getFile_name() + ".png";
        }
        // The record's file name is checked too, because a name containing separators or .. could
        // otherwise place the file outside root.
        if (!isInside(root, new File(root, fileName))) {
            ToastUtils.show("下载失败，请稍后再试");
            return;
        }
        String filePath = root.getAbsolutePath() + "/" + fileName;
        showLoading();
        Glide.with(_mActivity).
                load(path)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The file content is the decoded drawable converted back to bytes by
                        // ImageUtils, not the raw response.
                        byte[] bytes = ImageUtils.drawable2Bytes(resource);
                        if (!FileIOUtils.writeFileFromBytesByStream(filePath, bytes)) {
                            ToastUtils.show("下载失败，请稍后再试");
                            dismissLoading();
                            return;
                        }
                        ToastUtils.show("下载成功");
                        try {
                            // After a successful write, the image is inserted into the media store
                            // and a scan broadcast is sent for the path so it shows in gallery
                            // apps. A FileNotFoundException here is only logged.
                            MediaStore.Images.Media.insertImage(_mActivity.getContentResolver(), filePath, fileName, null);
                            _mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.show("下载失败，请稍后再试");
                        dismissLoading();
                    }
                });
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. For example,
     * base /s/d and file /s/d/../x give /s/x, which is rejected. The separator suffix stops a
     * sibling such as /s/dx from passing as inside /s/d, and an IOException counts as outside.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void setPageListener(PageListener listener) {
        mPageListener = listener;
    }

    public interface PageListener {
        void onPageChanged(int index);
    }
}
