/*
 * A full-screen pager over a list of local photo paths, opened from LocalAlbumFragment at a given
 * index, where the user can delete or upload the photo on screen. newInstance puts the paths and
 * the start index into the arguments, and initView copies them into paths, which the pager adapter
 * shares; a delete removes the entry from that same list. An upload first asks the server for a
 * count and goes ahead only when the count is at least 1. Tapping a photo or the back button
 * closes the screen.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Lifecycle;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ConfirmDialog;
import app.ui.adapter.PhotoPagerAdapter;
import app.user.UserInfoManager;
import app.util.FileUtils;
import app.util.ToastUtils;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class LocalAlbumPreviewFragment extends BackPressFragment {

    @BindView(R.id.view_pager)
    public HackyViewPager mViewPager;

    /**
     * Shared with the pager adapter, so it is changed in place and never reassigned.
     */
    public List<String> paths = new ArrayList<>();
    public PhotoPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_album_preview;
    }

    /**
     * A tap on the photo view closes the preview.
     */
    private void onPhotoViewTap(ImageView view) {
        pop();
    }

    /**
     * A tap at any point on the photo closes the preview; the coordinates are not used.
     */
    private void onPhotoTap(ImageView view, float x, float y) {
        pop();
    }

    /**
     * Packs the paths and the start index into the arguments that initView reads back.
     */
    public static LocalAlbumPreviewFragment newInstance(ArrayList<String> paths, int position) {
        LocalAlbumPreviewFragment fragment = new LocalAlbumPreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("KEY_PATHS", paths);
        arguments.putInt("KEY_INDEX", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.tv_upload:
                checkAndUpload();
                break;
            case R.id.tv_del:
                confirmDelete();
                break;
        }
    }

    @Override
    public void initView() {
        // The index defaults to 0, and a missing path list becomes an empty one.
        int position = getArguments().getInt("KEY_INDEX", 0);
        ArrayList<String> mPaths = getArguments().getStringArrayList("KEY_PATHS");
        if (null == mPaths) {
            mPaths = new ArrayList<>();
        }
        paths.addAll(mPaths);
        adapter = new PhotoPagerAdapter(paths);
        adapter.setPhotoTapListeners((view, v1, v2) -> {
            onPhotoTap(view, v1, v2);
        }, view -> {
            onPhotoViewTap(view);
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(null != adapter) {
                    // Keeps the adapter's current position in step with the page on screen.
                    adapter.setCurrentPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(adapter);
        // Set after setAdapter, so the start index is applied to a pager that already has pages.
        mViewPager.setCurrentItem(position);
    }

    /**
     * Needs a login. It asks the server for a count, retrying through RetryWithDelay, and uploads
     * the current photo only when the count is at least 1.
     */
    public final void checkAndUpload() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            start(new XxLoginFragment());
            return;
        }
        ApiClient.getApiService().getCount(ApiPaths.imgHost + ApiPaths.defaultPhotoCountPath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(LocalAlbumPreviewFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<Integer>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Integer response) {
                        // A count below 1 stops here with a toast that shows the count.
                        if (response < 1) {
                            ToastUtils.show("云端空间不足，最多可上传" + response + "张");
                            dismissLoading();
                            return;
                        }
                        // The loading view is still showing here; the onFinish of uploadCurrent
                        // hides it.
                        uploadAfterCheck(LocalAlbumPreviewFragment.this);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("上传失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                        dismissLoading();
                    }

                    // Does nothing, so the loading view stays up through the hand-off to
                    // uploadCurrent; the other branches hide it themselves.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void confirmDelete() {
        // Only the confirm button has a listener; the cancel button gets null.
        ConfirmDialog customDialog = new ConfirmDialog(_mActivity);
        customDialog.setContent(
                "是否立即删除该照片？", "暂不删除", "立即删除",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the file at the current pager index and removes it from paths.
                        // Example: with three paths and index 2 on screen, two paths remain.
                        // Removing the last one closes the screen, and LocalAlbumFragment then
                        // rescans on the result.
                        int position = mViewPager.getCurrentItem();
                        FileUtils.deleteFile(paths.get(position));
                        paths.remove(position);
                        if (paths.size() == 0) {
                            pop();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                null
        );
        customDialog.show();
    }

    /**
     * Uploads only the photo at the current pager index, with orgId as a text part. onStart shows
     * nothing because checkAndUpload already shows the loading view.
     */
    public final void uploadCurrent() {
        Map<String, RequestBody> params = new HashMap<>();
        ApiClient.addTextPart(params, "orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        List<MultipartBody.Part> tempList = new ArrayList<>();
        int position = mViewPager.getCurrentItem();
        File srcFile = new File(paths.get(position));
        //创建RequestBody对象
        RequestBody linephoto = RequestBody.create(MediaType.parse("multipart/form-data"), srcFile);
        tempList.add(MultipartBody.Part.createFormData("files", srcFile.getName(), linephoto));
        ApiClient.getApiService().uploadFilesWithFields(ApiPaths.imgHost + ApiPaths.addDemoPhotoPath, tempList, params)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(LocalAlbumPreviewFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(EmptyData response) {
                        ToastUtils.show("上传成功");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("上传失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Called from the count observer to start the upload.
     */
    public static void uploadAfterCheck(LocalAlbumPreviewFragment fragment) {
        fragment.uploadCurrent();
    }

    public static PhotoPagerAdapter getAdapter(LocalAlbumPreviewFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the live list, as a raw type, not a copy.
     */
    public static List getPaths(LocalAlbumPreviewFragment fragment) {
        return fragment.paths;
    }
}
