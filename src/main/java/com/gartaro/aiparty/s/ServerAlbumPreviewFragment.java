/*
 * Shows the photos passed in by the album grid as a full-screen pager, opened at the tapped photo;
 * a tap on any image closes it. The save action asks for storage permissions, then downloads the
 * current page's image with Glide and writes it under DCIM, naming the file after the photo's take
 * time. initView builds photos and imagePaths together so that they share indices, and the pager's
 * current item selects from both.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.ui.adapter.PhotoPagerAdapter;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.PhotoInfo;
import com.gartaro.widget.HackyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ServerAlbumPreviewFragment extends BackPressFragment {

    @BindView(R.id.view_pager)
    public HackyViewPager mViewPager;

    /**
     * Read from the arguments in initView. Its order matches imagePaths and the pager's pages.
     */
    public List<PhotoInfo> photos;
    public PhotoPagerAdapter photoAdapter;
    /**
     * Image URLs resolved from each photo's imgPath, one for each entry of photos and in the same
     * order.
     */
    public List<String> imagePaths;

    public ServerAlbumPreviewFragment() {
        imagePaths = new ArrayList<>();
    }

    /**
     * Writes the three keys that initView reads back. A fragment made without this method has null
     * arguments, and initView fails on them.
     */
    public static ServerAlbumPreviewFragment newInstance(String albumName, ArrayList<PhotoInfo> paths, int currentIndex) {
        ServerAlbumPreviewFragment fragment = new ServerAlbumPreviewFragment();

        Bundle args = new Bundle();
        args.putString("KEY_ALBUM_NAME", albumName);
        args.putParcelableArrayList("KEY_PATHS", paths);
        args.putInt("KEY_INDEX", currentIndex);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_album_preview;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.tv_save:
                // savePhoto runs on any permission outcome; a failed write shows the failure toast.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .to(AutoDispose.<Boolean>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(result -> onStoragePermissionResult(result));
                break;
        }
    }

    @Override
    public void initView() {
        // A missing index falls back to page 0.
        int currentIndex = getArguments().getInt("KEY_INDEX", 0);
        photos = getArguments().getParcelableArrayList("KEY_PATHS");
        // A missing list becomes an empty one, which gives a pager with no pages.
        if (photos == null) {
            photos = new ArrayList<>();
        }

        for (final PhotoInfo photo : photos) {
            imagePaths.add(ApiPaths.resolveImageUrl(photo.getImgPath()));
        }

        photoAdapter = new PhotoPagerAdapter(imagePaths);
        photoAdapter.setPhotoTapListeners((view, x, y) -> onPhotoTap(view, x, y), view -> onPhotoClick(view));
        mViewPager.setAdapter(photoAdapter);

        // Comes after setAdapter so the pager already has pages to move to.
        mViewPager.setCurrentItem(currentIndex);
    }

    private void onPhotoTap(ImageView imageView, float x, float y) {
        pop();
    }

    private void onPhotoClick(ImageView imageView) {
        pop();
    }

    private void onStoragePermissionResult(Boolean result) throws Throwable {
        savePhoto();
    }

    /**
     * Writes into DCIM/RedTool/AiPhoto and creates both folder levels. The mkdirs results are
     * ignored, so a folder that already exists is fine. The current item is read for both the file
     * name and the URL before the async load starts, so both refer to the same page. Photos with
     * equal takeTime get the same file name.
     */
    public final void savePhoto() {
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool");
        imageFile.mkdirs();
        String imageDir = imageFile.getAbsolutePath() + "/AiPhoto";

        File saveFile = new File(imageDir);
        saveFile.mkdirs();

        String fileName = TimeUtils.string2Millis(photos.get(mViewPager.getCurrentItem()).getTakeTime()) + ".jpg";
        String filePath = saveFile.getAbsolutePath() + "/" + fileName;

        // Every outcome below calls dismissLoading: a failed write, a success and a failed load.
        showLoading();

        Glide.with(_mActivity)
                .load(imagePaths.get(mViewPager.getCurrentItem()))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The bytes come from the decoded drawable, not from the downloaded file,
                        // so the saved image is encoded again.
                        byte[] bytes = ImageUtils.drawable2Bytes(resource);
                        if (!FileIOUtils.writeFileFromBytesByStream(filePath, bytes)) {
                            ToastUtils.showShort("下载失败，请稍后再试");
                            dismissLoading();
                            return;
                        }

                        // The success toast shows as soon as the write works, before the
                        // MediaStore step. A FileNotFoundException there is only logged and does
                        // not change the toast.
                        ToastUtils.showShort("下载成功");

                        try {
                            // insertImage adds a MediaStore entry from the written file, and the
                            // broadcast asks the media scanner to index the file path itself.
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

                        ToastUtils.showShort("下载失败，请稍后再试");
                        dismissLoading();
                    }
                });
    }

}
