/*
 * Binds one WallInfo from the parent scene's wall list to an editing form and writes each user
 * change straight back into that object. Four horizontal lists (reference images, photos, videos
 * and size files) each keep a display copy. Every refresh rebuilds that copy from the WallInfo
 * list and, while editing and below the list's cap, appends a null slot that acts as the add
 * button. New items arrive through permission requests followed by a camera, gallery, file picker
 * or recorder, and end in handleMediaResult or onActivityResult. Function, texture and light
 * choices go through dialogs whose options come from the server, an in-memory list or an MMKV
 * fallback. Most changes post a MarkerTypeM on the activity-scoped EventBus, and initView must run
 * before any refresh because it creates the adapters and assigns wallInfo.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BaseFragment;
import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.TextListDialog;
import app.ui.dialog.WallFunctionDialog;
import app.ui.dialog.WallTextureDialog;
import app.data.MarkerTypeM;
import app.data.WallImageList;
import app.ui.adapter.UploadFileAdapter;
import app.ui.adapter.UploadFileAdapter2;
import app.ui.adapter.WallEffectImageAdapter;
import app.util.GlideImageEngine;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.entity.gson.WallInfo;
import com.gartaro.entity.gson.WallTexture;
import com.gartaro.http.observer.BaseListObserver;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.util.OldHideAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;
import app.util.FileUtils;
import app.util.FragmentHelper;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Edits one wall of the list held by EditSceneFragment. It must sit inside a WallNumFragment,
 * whose parent is an EditSceneFragment; initView() and the preview and navigation calls cast to these
 * types.
 */
public class WallInfoFragment extends BaseFragment {

    /**
     * Argument key for the editable flag; initView reads it with a default of true, so an
     * arguments bundle without this key yields an editable form.
     */
    private static final String KEY_IS_EDIT = "KEY_IS_EDIT";

    /**
     * Light labels indexed by lightType - 1: stored code 1 maps to index 0, 2 to index 1 and 3 to
     * index 2. onLightTypeSelected stores position + 1 and refreshLightLabel reads the code back,
     * so this order fixes the meaning of the stored codes.
     */
    public static final String[] lightTypeNames = new String[]{"很好", "一般", "很差"};

    @BindView(R.id.cv_reference) public RecyclerView mCvReference;
    @BindView(R.id.et_name) public EditText mEtName;
    @BindView(R.id.tv_function) public TextView mTvFunction;
    @BindView(R.id.et_width) public EditText mEtWidth;
    @BindView(R.id.et_height) public EditText mEtHeight;
    @BindView(R.id.tv_light) public TextView mTvLight;
    @BindView(R.id.tv_texture) public TextView mTvTexture;
    @BindView(R.id.tv_texture_child) public TextView mTvTextureChild;
    @BindView(R.id.cv_photo) public RecyclerView mCvPhoto;
    @BindView(R.id.cv_video) public RecyclerView mCvVideo;
    @BindView(R.id.cv_file) public RecyclerView mCvFile;
    @BindView(R.id.ll_function) public LinearLayout mLlFunction;
    @BindView(R.id.ll_light) public LinearLayout mLlLight;
    @BindView(R.id.ll_texture) public LinearLayout mLlTexture;
    @BindView(R.id.et_remark) public EditText mEtRemark;

    /**
     * One adapter per list, each created in its setup method; they are null before initView, so no
     * refresh method may run earlier.
     */
    public WallEffectImageAdapter referenceAdapter;
    public UploadFileAdapter photoAdapter, videoAdapter;
    public UploadFileAdapter2 fileAdapter;

    /**
     * Display lists backing the adapters, not the saved data. Each refresh clears one, copies the
     * matching WallInfo list into it and may append a null add slot, so positions line up with the
     * WallInfo list except for that trailing slot.
     */
    public List<WallEffectImage> referenceImages = new ArrayList<>();
    public List<UploadFileInfo> photoFiles = new ArrayList<>(), videoFiles = new ArrayList<>(), sizeFiles = new ArrayList<>();
    /**
     * Option caches filled at most once per fragment from the server or MMKV; while non-empty,
     * chooseEffect and chooseTexture open the dialog without a new request.
     */
    public List<WallEffect> effects = new ArrayList<>();
    public List<WallTexture> textures = new ArrayList<>();

    /**
     * When false, inputs are disabled, delete and check icons are hidden and no add slot is
     * appended, so list taps only preview or do nothing.
     */
    public boolean isEdit;

    /**
     * Assigned once in initView as the element taken from the grandparent's list at the parent's
     * current page, so edits made through it change the parent's list entry directly.
     */
    public WallInfo wallInfo;

    /**
     * Stores the edit flag in the arguments bundle so the value is kept when the framework
     * re-creates the fragment.
     */
    public static WallInfoFragment newInstance(boolean isEdit) {
        WallInfoFragment fragment = new WallInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_EDIT, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wall_info;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroyView; while registered, onWallEffectImageEvent
        // receives WallImageList events posted in this activity's scope.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        isEdit = getArguments().getBoolean(KEY_IS_EDIT, true);

        // Runs after isEdit is read so the fields reflect the flag from the arguments.
        applyEditableState();

        // Both casts depend on the nesting described above; any other parent type throws
        // ClassCastException here.
        WallNumFragment fragment = (WallNumFragment) this.getParentFragment();
        EditSceneFragment parentFragment = (EditSceneFragment) fragment.getParentFragment();
        int position = fragment.getCurrentPosition();

        wallInfo = (WallInfo) parentFragment.getWallInfos().get(position);

        // The adapters must exist before bindWallInfo runs, because its refresh calls notify them.
        setupReferenceList();
        setupPhotoList();
        setupVideoList();
        setupSizeFileList();

        bindWallInfo();

        // Scrolls each strip to its last display entry, which is the add slot when one was
        // appended.
        mCvReference.scrollToPosition(referenceImages.size() - 1);
        mCvPhoto.scrollToPosition(photoFiles.size() - 1);
        mCvVideo.scrollToPosition(videoFiles.size() - 1);
        mCvFile.scrollToPosition(sizeFiles.size() - 1);
    }

    /**
     * 根据是否可编辑，设置控件状态
     */
    public final void applyEditableState() {
        mEtName.setEnabled(isEdit);
        mLlFunction.setEnabled(isEdit);
        mLlLight.setEnabled(isEdit);
        mLlTexture.setEnabled(isEdit);
        mEtWidth.setEnabled(isEdit);
        mEtHeight.setEnabled(isEdit);
        mEtRemark.setEnabled(isEdit);
    }

    /**
     * Fills the form from wallInfo. Name and remark are only written when non-empty, so an empty
     * value leaves the field as it is; width and height are filled inside refreshSizeFileList.
     */
    public final void bindWallInfo() {
        String name = wallInfo.getName();
        if (!TextUtils.isEmpty(name)) {
            mEtName.setText(name);
        }

        // Each refresh posts its own MarkerTypeM, so binding a wall posts several events in a row.
        refreshFunctionLabel();
        refreshReferenceList();
        refreshPhotoList();
        refreshVideoList();
        // May write light code 2 back into wallInfo when the stored value lies outside 1..3, so
        // opening the form can itself change the data.
        refreshLightLabel();
        refreshTextureLabel();
        refreshSizeFileList();

        String remark = wallInfo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            mEtRemark.setText(remark);
        }
    }

    /**
     * 设置参考效果图列表
     */
    public final void setupReferenceList() {
        // Horizontal strip. The delete icon is registered as a child click, so tapping it removes
        // an item instead of firing the item click.
        mCvReference.setHasFixedSize(true);
        mCvReference.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));

        referenceAdapter = new WallEffectImageAdapter(referenceImages);
        referenceAdapter.setShowDelete(isEdit);
        referenceAdapter.addChildClickViewIds(R.id.iv_delete);

        referenceAdapter.setOnItemChildClickListener((recyclerView, view, position) -> removeReferenceImage(recyclerView, view, position));
        referenceAdapter.setOnItemClickListener((recyclerView, view, position) -> onReferenceItemClick(recyclerView, view, position));

        mCvReference.setAdapter(referenceAdapter);
    }

    private void onReferenceItemClick(BaseQuickAdapter recyclerView, View view, int position) {
        // Treats the tap as the add slot only when editing, fewer than 3 images are saved and the
        // tapped position is the last display entry. With 2 saved images the display list holds 3
        // entries: position 2 fetches more, positions 0 and 1 preview. At 3 images there is no
        // slot, so the last position previews.
        if (isEdit && wallInfo.getWallEffectImages().size() < 3 && position == referenceImages.size() - 1) {
            fetchReferenceImages();
        } else {
            previewReferenceImage(position);
        }
    }

    private void removeReferenceImage(BaseQuickAdapter recyclerView, View view, int position) {
        // The adapter position equals the index in the WallInfo list because the only extra
        // display entry, the null slot, sits at the end; the refresh then rebuilds the display
        // list from the shortened source.
        wallInfo.getWallEffectImages().remove(position);
        refreshReferenceList();
    }

    /**
     * 设置照片数据列表
     */
    public final void setupPhotoList() {
        mCvPhoto.setHasFixedSize(true);
        mCvPhoto.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));

        photoAdapter = new UploadFileAdapter(photoFiles);
        photoAdapter.setShowDelete(isEdit);
        photoAdapter.addChildClickViewIds(R.id.iv_delete);

        photoAdapter.setOnItemChildClickListener((recyclerView, view, position) -> removePhotoFile(recyclerView, view, position));
        photoAdapter.setOnItemClickListener((recyclerView, view, position) -> onPhotoItemClick(recyclerView, view, position));

        mCvPhoto.setAdapter(photoAdapter);
    }

    private void onPhotoItemClick(BaseQuickAdapter recyclerView, View view, int position) {
        // Same add-slot rule as the reference list, with a cap of 5; type 1 selects photos in
        // showMediaOptions and in the later capture and result steps.
        if (isEdit && wallInfo.getPhotoFileInfos().size() < 5 && position == photoFiles.size() - 1) {
            showMediaOptions(1);
        } else {
            previewPhoto(position);
        }
    }

    private void removePhotoFile(BaseQuickAdapter recyclerView, View view, int position) {
        wallInfo.getPhotoFileInfos().remove(position);
        refreshPhotoList();
    }

    /**
     * 设置视频数据列表
     */
    public final void setupVideoList() {
        mCvVideo.setHasFixedSize(true);
        mCvVideo.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));

        videoAdapter = new UploadFileAdapter(videoFiles);
        videoAdapter.setShowDelete(isEdit);
        videoAdapter.addChildClickViewIds(R.id.iv_delete);

        videoAdapter.setOnItemChildClickListener((recyclerView, view, position) -> removeVideoFile(recyclerView, view, position));
        videoAdapter.setOnItemClickListener((recyclerView, view, position) -> onVideoItemClick(recyclerView, view, position));

        mCvVideo.setAdapter(videoAdapter);
    }

    private void onVideoItemClick(BaseQuickAdapter recyclerView, View view, int position) {
        // Cap of 2; type 2 selects video in showMediaOptions, requestCapturePermission,
        // captureMedia and handleMediaResult.
        if (isEdit && wallInfo.getVideoFileInfos().size() < 2 && position == videoFiles.size() - 1) {
            showMediaOptions(2);
        } else {
            playVideo(position);
        }
    }

    private void removeVideoFile(BaseQuickAdapter recyclerView, View view, int position) {
        wallInfo.getVideoFileInfos().remove(position);
        refreshVideoList();
    }

    /**
     * 设置尺寸文件数据列表
     */
    public final void setupSizeFileList() {
        mCvFile.setHasFixedSize(true);
        mCvFile.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));

        fileAdapter = new UploadFileAdapter2(sizeFiles);
        // This adapter takes a check flag instead of a delete flag, still bound to isEdit.
        fileAdapter.setShowCheck(isEdit);
        fileAdapter.addChildClickViewIds(R.id.iv_delete);

        fileAdapter.setOnItemChildClickListener((recyclerView, view, position) -> removeSizeFile(recyclerView, view, position));
        fileAdapter.setOnItemClickListener((recyclerView, view, position) -> onSizeFileItemClick(recyclerView, view, position));

        mCvFile.setAdapter(fileAdapter);
    }

    private void onSizeFileItemClick(BaseQuickAdapter recyclerView, View view, int position) {
        // Cap of 2; any other tap does nothing, as size files have no preview here.
        if (isEdit && wallInfo.getSizeFileInfo().size() < 2 && position == sizeFiles.size() - 1) {
            showSizeFileOptions();
        }
    }

    private void removeSizeFile(BaseQuickAdapter recyclerView, View view, int position) {
        wallInfo.getSizeFileInfo().remove(position);
        refreshSizeFileList();
    }

    /**
     * 显示尺寸选择弹框
     */
    public final void showSizeFileOptions() {
        // Capture goes through requestCapturePermission with type 3, and picking goes to the
        // storage file picker rather than the media gallery.
        ActionDialog dialog = new ActionDialog(_mActivity);
        dialog.setButtonsAndActions("墙面尺寸图", "拍摄", "从手机选择",
                view -> captureSizeFile(view), view -> pickSizeFileFromGallery(view));
        dialog.show();
    }

    /**
     * 显示照片或视频的拍摄/选择弹框
     */
    public final void showMediaOptions(int type) {
        // Type 1 is titled as photos; every other value is titled as video.
        String title = type == 1 ? "墙面照片" : "现场视频";
        ActionDialog dialog = new ActionDialog(_mActivity);
        dialog.setActions(title, view -> captureByType(type, view), view -> pickFromGalleryByType(type, view));
        dialog.show();
    }

    @OnClick({R.id.btn_wall_info_1, R.id.btn_wall_info_2, R.id.btn_wall_info_3, R.id.tv_create_time, R.id.tv_wall_info_1})
    public void onClick(View view) {
        // Hides the keyboard first so an open text field does not stay up behind the dialog.
        FragmentHelper.hideKeyboard(_mActivity);
        switch (view.getId()) {
            case R.id.btn_wall_info_1:
                chooseEffect();
                break;
            case R.id.btn_wall_info_2:
                chooseLightType();
                break;
            case R.id.btn_wall_info_3:
            // Both ids open the texture chooser.
            case R.id.tv_create_time:
                chooseTexture();
                break;
            case R.id.tv_wall_info_1: {
                ActionButtonDialog dialog = new ActionButtonDialog(_mActivity);
                dialog.setContent("请填写墙面尺寸；如有手绘平面图、电子平面图、场地CAD文件也可以上传。",
                        "知道了", null);
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    // 墙面功能
    public final void chooseEffect() {
        // Requests the server only while the cache is empty; once filled, later taps reuse it.
        if (effects.size() == 0) {
            fetchEffects();
        } else {
            showEffectPicker();
        }
    }

    public final void fetchEffects() {
        // Requests page 1 with up to 1000 items. Results are delivered on the main thread, and
        // AutoDispose drops them once the fragment reaches ON_DESTROY.
        ApiClient.getApiService().listWallEffects(1, 1000).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffect>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<WallEffect> datas, int totalCount) {
                        // An empty server list ends in a toast and does not fall back to the MMKV
                        // cache; only failures and exceptions do.
                        if (datas != null && datas.size() > 0) {
                            effects.addAll(datas);
                            showEffectPicker();
                        } else {
                            ToastUtils.showToast("无此参考效果图");
                        }
                    }

                    @Override
                    public void onFail(String msg, String pullMsg) {
                        // The server's pullMsg becomes the toast text if the cache also yields
                        // nothing.
                        retryEffectsFromCache(pullMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        retryEffectsFromCache("请求失败，请检查网络");
                    }
                });
    }

    /**
     * 尝试从缓存中获取墙面功能数据
     */
    public final void retryEffectsFromCache(String msg) {
        // Reads a JSON array stored under EFFECT_INFO. An absent or empty entry, or one that
        // parses to an empty list, ends in the toast with msg; malformed JSON makes Gson throw
        // instead.
        String json = MMKV.defaultMMKV().getString("EFFECT_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            List<WallEffect> cacheData = new Gson().fromJson(json, new TypeToken<List<WallEffect>>(){}.getType());
            if (cacheData != null && cacheData.size() > 0) {
                effects.addAll(cacheData);
                showEffectPicker();
                return;
            }
        }
        ToastUtils.showToast(msg);
    }

    /**
     * 显示墙面功能数据弹框
     */
    public final void showEffectPicker() {
        WallFunctionDialog dialog = new WallFunctionDialog(_mActivity);
        // The dialog calls back with the chosen effect, which onEffectSelected applies.
        dialog.setEffects(effects, effect -> onEffectSelected(effect));
        dialog.show();
    }

    // 墙面材质
    public final void chooseTexture() {
        // Same cache-or-fetch rule as chooseEffect, applied to textures.
        if (textures.size() == 0) {
            fetchTextures();
        } else {
            showTexturePicker();
        }
    }

    public final void fetchTextures() {
        // Same request pattern as fetchEffects, but this observer reports only a list, without a
        // total count.
        ApiClient.getApiService().listWallTextures(1, 1000).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<WallTexture>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<WallTexture> datas) {
                        if (datas != null && datas.size() > 0) {
                            textures.addAll(datas);
                            showTexturePicker();
                        } else {
                            ToastUtils.showToast("暂未配置，请联系客服");
                        }
                    }

                    @Override
                    public void onFail(String msg, String pullMsg) {
                        retryTexturesFromCache(pullMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        retryTexturesFromCache("请求失败，请检查网络");
                    }
                });
    }

    /**
     * 尝试从缓存中获取墙面材质数据
     */
    public final void retryTexturesFromCache(String msg) {
        // Same fallback as retryEffectsFromCache, read from TEXTURE_INFO and typed for textures.
        String json = MMKV.defaultMMKV().getString("TEXTURE_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            List<WallTexture> cacheData = new Gson().fromJson(json, new TypeToken<List<WallTexture>>(){}.getType());
            if (cacheData != null && cacheData.size() > 0) {
                textures.addAll(cacheData);
                showTexturePicker();
                return;
            }
        }
        ToastUtils.showToast(msg);
    }

    /**
     * 显示墙面材质数据弹框
     */
    public final void showTexturePicker() {
        WallTextureDialog dialog = new WallTextureDialog(_mActivity);
        // The callback delivers a top-level texture and its child texture, which are stored
        // together.
        dialog.setTextures(textures, (texture, childTexture) -> onTextureSelected(texture, childTexture));
        dialog.show();
    }

    // 现场光线
    public final void chooseLightType() {
        // The order of lightTypeNames gives the position passed to onLightTypeSelected.
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("现场光线", Arrays.asList(lightTypeNames), (position, text) -> onLightTypeSelected(position, text));
        dialog.show();
    }

    private void captureSizeFile(View anchorView) {
        // Type 3 marks the eventual camera result as a size file in handleMediaResult; the anchor
        // view is not used.
        requestCapturePermission(3);
    }

    private void pickSizeFileFromGallery(View anchorView) {
        requestFilePicker();
    }

    public final void requestFilePicker() {
        // Requests read-storage only; RxPermissions emits one boolean that decides whether the
        // picker opens.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(isGranted -> openFilePicker(isGranted));
    }

    private void openFilePicker(Boolean isGranted) throws Throwable {
        if (isGranted) {
            LFilePicker file = new LFilePicker();
            file.withSupportFragment(this);
            file.withMutilyMode(true);
            // Remaining slots: with 1 size file saved the picker allows 1 more, with 0 it allows
            // 2. It is only reached from the add slot, which exists while fewer than 2 files are
            // saved, so the count is at least 1.
            file.withMaxNum(2 - wallInfo.getSizeFileInfo().size());
            file.withIsGreater(false);
            // Size bound of 102400000 bytes, about 97.7 MiB, combined with withIsGreater(false).
            file.withFileSize(102400000L);
            // Limits the listed files to the extensions defined on EditSceneFragment.
            file.withFileFilter(EditSceneFragment.MEDIA_EXTENSIONS);
            // onActivityResult matches this request code to read the chosen paths.
            file.withRequestCode(2184);
            file.start();
        } else {
            ToastUtils.showToast("无权限");
        }
    }

    private void captureByType(int type, View anchorView) {
        requestCapturePermission(type);
    }

    private void pickFromGalleryByType(int type, View anchorView) {
        requestGalleryPermission(type);
    }

    public final void requestGalleryPermission(int type) {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(isGranted -> openGallery(type, isGranted));
    }

    private void openGallery(int type, Boolean isGranted) throws Throwable {
        if (isGranted) {
            // Type 1 opens the image gallery and any other type opens the video gallery. The
            // gallery allows a single selection with direct return, compresses the result and
            // shows no camera tile.
            PictureSelector selector = PictureSelector.create(this);

            (type == 1 ? selector.openGallery(PictureMimeType.ofImage()) : selector.openGallery(PictureMimeType.ofVideo())).loadImageEngine(GlideImageEngine.getInstance())
                    .selectionMode(1)
                    .isSingleDirectReturn(true)
                    .isCompress(true)
                    .isCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Single-selection mode, so the first entry is the chosen item.
                            handleMediaResult(type, result.get(0));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            ToastUtils.showToast("无权限");
        }
    }

    public final void requestCapturePermission(int type) {
        String[] permissions;

        // Video recording also needs RECORD_AUDIO, while photo and size-file shots need only
        // camera and storage. RxPermissions emits true only when every requested permission is
        // granted.
        if (type == 2) {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        new RxPermissions(this)
                .request(permissions)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(isGranted -> captureMedia(type, isGranted));
    }

    private void captureMedia(int type, Boolean isGranted) throws Throwable {
        if (isGranted) {
            // Video goes to the in-app RecordVideoActivity. Its result arrives in onActivityResult
            // under 34952, not through handleMediaResult.
            if (type == 2) {
                startActivityForResult(new Intent(_mActivity, RecordVideoActivity.class), 34952);
            } else {
                // Reached for types 1 and 3, where the camera opens for images. The shot is
                // compressed and handed to handleMediaResult with the same type, so a type 3 shot
                // lands in the size-file list.
                PictureSelector selector = PictureSelector.create(this);

                (type == 2 ? selector.openCamera(PictureMimeType.ofVideo()) : selector.openCamera(PictureMimeType.ofImage())).loadImageEngine(GlideImageEngine.getInstance())
                        .isCompress(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                handleMediaResult(type, result.get(0));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else {
            ToastUtils.showToast("无权限");
        }
    }

    /**
     * 将拍摄或选择的媒体文件加入到对应数据列表中
     */
    public final void handleMediaResult(int type, LocalMedia item) {
        // Prefers the compressed file, then the real path, then the raw path. If compressPath is
        // empty and realPath is set, realPath is used; if both are empty, getPath() is used.
        String path = item.getCompressPath();
        String path2 = item.getRealPath();
        String path3 = item.getPath();

        if (TextUtils.isEmpty(path)) {
            if (!TextUtils.isEmpty(path2)) {
                path = path2;
            } else {
                path = path3;
            }
        }

        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.setUri(path);

        // Types other than 1, 2 or 3 create the UploadFileInfo but add it nowhere. Each branch
        // scrolls to the end so the new item or the add slot after it is visible.
        if (type == 1) {
            wallInfo.getPhotoFileInfos().add(fileInfo);
            refreshPhotoList();
            mCvPhoto.scrollToPosition(photoFiles.size() - 1);
        } else if (type == 2) {
            wallInfo.getVideoFileInfos().add(fileInfo);
            refreshVideoList();
            mCvVideo.scrollToPosition(videoFiles.size() - 1);
        } else if (type == 3) {
            wallInfo.getSizeFileInfo().add(fileInfo);
            refreshSizeFileList();
            mCvFile.scrollToPosition(sizeFiles.size() - 1);
        }
    }

    /**
     * 接收选中的参考效果图
     */
    @Subscribe
    public void onWallEffectImageEvent(WallImageList imageInfo) {
        // Replaces the whole reference list with the images carried by the event, then rebuilds
        // the display list and its add slot.
        wallInfo.setWallEffectImages(imageInfo.getImages());
        refreshReferenceList();
        mCvReference.scrollToPosition(referenceImages.size() - 1);
    }

    public final void fetchReferenceImages() {
        WallEffect current = wallInfo.getWallEffect();
        // Reference images depend on the chosen function, so none can be listed before one is
        // picked.
        if (current == null) {
            ToastUtils.showToast("请先选择墙面功能");
        } else {
            // Requests up to 10000 images of the current function in a single page.
            ApiClient.getApiService().listWallEffectImages(current.getWall_effect_id(), 1, 10000).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<WallEffectImage>() {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onSuccess(List<WallEffectImage> datas, int totalCount) {
                            // Opens the selection page on the grandparent, passing the current
                            // selection and all offered images; both casts require the lists to be
                            // ArrayLists at runtime.
                            if (datas != null && datas.size() > 0) {
                                ((BaseFragment) WallInfoFragment.this.getParentFragment().getParentFragment()).start(
                                        SelectEffectImageFragment.newInstance((ArrayList<WallEffectImage>) wallInfo.getWallEffectImages(), (ArrayList<WallEffectImage>) datas));
                            } else {
                                ToastUtils.showToast("暂未配置，请联系客服");
                            }
                        }

                        @Override
                        public void onFail(String msg, String pullMsg) {
                            retryReferenceImagesFromCache(pullMsg);
                        }

                        @Override
                        public void onException(Throwable e) {
                            retryReferenceImagesFromCache("请求失败，请检查网络");
                        }
                    });
        }
    }

    /**
     * 尝试从缓存读取参考图片数据
     */
    public final void retryReferenceImagesFromCache(String msg) {
        // Cached images for every function are stored together under EFFECT_IMAGE_INFO, and only
        // those whose wall_effect_id matches the current function are offered. A cache with ids 4,
        // 7, 4 and current function 4 yields two images. getWallEffect() is non-null here because
        // fetchReferenceImages checks it before the request that leads here.
        String json = MMKV.defaultMMKV().getString("EFFECT_IMAGE_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            List<WallEffectImage> cacheData = new Gson().fromJson(json, new TypeToken<List<WallEffectImage>>(){}.getType());
            if (cacheData != null && cacheData.size() > 0) {
                int effectId = wallInfo.getWallEffect().getWall_effect_id();
                ArrayList<WallEffectImage> list = new ArrayList<>();
                for (WallEffectImage image : cacheData) {
                    if (effectId == image.getWall_effect_id()) {
                        list.add(image);
                    }
                }

                if (!list.isEmpty()) {
                    ((BaseFragment) WallInfoFragment.this.getParentFragment().getParentFragment()).start(
                            SelectEffectImageFragment.newInstance((ArrayList<WallEffectImage>) wallInfo.getWallEffectImages(), list));
                    return;
                }
            }
        }
        ToastUtils.showToast(msg);
    }

    public final void previewReferenceImage(int position) {
        // Uses the saved list rather than the display list, so indexes match the tapped position;
        // each URI is passed through ApiPaths.passUrl.
        List<WallEffectImage> datas = wallInfo.getWallEffectImages();
        ArrayList<String> list = new ArrayList<>();
        for (WallEffectImage image : datas) {
            list.add(ApiPaths.passUrl(image.getUri()));
        }

        // Pushed on the grandparent so the preview replaces the whole scene page rather than this
        // child only.
        ImagePreviewFragment fragment = ImagePreviewFragment.newPathsInstance(list, position);
        ((BaseFragment) this.getParentFragment().getParentFragment()).start(fragment);
    }


    public final void previewPhoto(int position) {
        ArrayList<String> list = new ArrayList<>();

        // Paths of existing local files are used as they are; any other path goes through
        // ApiPaths.passUrl.
        for (UploadFileInfo current : wallInfo.getPhotoFileInfos()) {
            String path = current.getUri();

            if (!FileUtils.isFileExists(path)) {
                path = ApiPaths.passUrl(path);
            }

            list.add(path);
        }

        ImagePreviewFragment fragment = ImagePreviewFragment.newPathsInstance(list, position);
        ((BaseFragment) this.getParentFragment().getParentFragment()).start(fragment);
    }

    public final void playVideo(int position) {
        // Reads the display list at the tapped position; the null slot cannot arrive here because
        // onVideoItemClick routes it to showMediaOptions.
        UploadFileInfo current = videoFiles.get(position);
        if (current != null) {
            String videoUrl = current.getUri();
            // Same local-or-remote choice as previewPhoto.
            if (!FileUtils.isFileExists(videoUrl)) {
                videoUrl = ApiPaths.passUrl(videoUrl);
            }

            ((BaseFragment) this.getParentFragment().getParentFragment()).start(VideoPlayFragment.newInstance(videoUrl));
        }
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNameChanged(CharSequence text) {
        // Each text change writes the name into wallInfo and posts MarkerTypeM so listeners in the
        // activity scope can update.
        String name = mEtName.getText().toString();
        wallInfo.setName(name);

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    @OnTextChanged(value = R.id.et_width, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onWidthChanged(CharSequence text) {
        // Width and height are stored as raw text without parsing, so any input, including an
        // empty one, is kept.
        wallInfo.setWidth(mEtWidth.getText().toString());

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    @OnTextChanged(value = R.id.et_height, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onHeightChanged(CharSequence text) {
        wallInfo.setHeight(mEtHeight.getText().toString());

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onRemarkChanged(CharSequence text) {
        // Remark changes post no MarkerTypeM, unlike changes to name, width and height.
        wallInfo.setRemark(mEtRemark.getText().toString());
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new OldHideAnimator();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides the keyboard each time the fragment becomes visible again, for example after
        // returning from a preview page.
        FragmentHelper.hideKeyboard(_mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // File picker result: each returned path is appended without rechecking the cap,
            // because the count was bounded when the picker was opened.
            if (requestCode == 2184) {
                // 选择的尺寸文件
                List<String> paths = data.getStringArrayListExtra("paths");
                for (String path : paths) {
                    UploadFileInfo file = new UploadFileInfo();
                    file.setUri(path);
                    wallInfo.getSizeFileInfo().add(file);
                }

                refreshSizeFileList();
                mCvFile.scrollToPosition(sizeFiles.size() - 1);
            } else if (requestCode == 34952) {
                // Recorder result: the path under FILE_PATH must point to an existing file;
                // otherwise a failure toast is shown and nothing is added.
                String path = data.getStringExtra("FILE_PATH");
                if (!FileUtils.isFileExists(path)) {
                    ToastUtils.showToast("录制失败");
                    return;
                }

                UploadFileInfo file = new UploadFileInfo();
                file.setUri(path);

                wallInfo.getVideoFileInfos().add(file);
                refreshVideoList();
                mCvVideo.scrollToPosition(videoFiles.size() - 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so this fragment stops receiving events once its
        // view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    private void onLightTypeSelected(int position, String text) {
        // Dialog positions are 0-based and stored codes are 1-based, so picking 很差 at position 2
        // stores 3.
        wallInfo.setLightType(position + 1);
        refreshLightLabel();
    }

    private void onTextureSelected(WallTexture texture, WallTexture child) {
        // Parent and child texture are replaced together so both come from the same pick.
        wallInfo.setWallTexture(texture);
        wallInfo.setWallTextureChild(child);
        refreshTextureLabel();
    }

    private void onEffectSelected(WallEffect effect) {
        WallEffect current = wallInfo.getWallEffect();
        // Picking the same function again keeps the chosen images. The first pick, or a different
        // id, clears them, because they belong to the previous function.
        if (current == null || current.getWall_effect_id() != effect.getWall_effect_id()) {
            wallInfo.setWallEffect(effect);
            // 清空参考图数据
            wallInfo.getWallEffectImages().clear();

            refreshFunctionLabel();
            refreshReferenceList();
        }
    }

    /**
     * 刷新显示照片列表
     */
    public final void refreshPhotoList() {
        // Rebuilds the display copy. With 3 saved photos in edit mode it holds the 3 files plus a
        // null slot (4 entries); with 5 saved photos it holds 5 entries and no slot.
        photoFiles.clear();
        photoFiles.addAll(wallInfo.getPhotoFileInfos());

        if (photoFiles.size() < 5 && isEdit) {
            photoFiles.add(null);
        }

        photoAdapter.notifyDataSetChanged();

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    public final void refreshTextureLabel() {
        WallTexture wallTexture = wallInfo.getWallTexture();
        // While no texture is chosen, the label stays untouched and no event is posted.
        if (wallTexture == null) {
            return;
        }

        WallTexture wallTextureChild = wallInfo.getWallTextureChild();

        // The label reads parent title / parent description - child title; the child is read
        // without a null check, so a parent texture must be stored together with its child.
        mTvTexture.setText(wallTexture.getTitle() + " / " + wallTexture.getDescribe() + " - " + wallTextureChild.getTitle());

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    /**
     * 刷新显示现场光线
     */
    public final void refreshLightLabel() {
        int lightType = wallInfo.getLightType();

        // Out-of-range values fall back to 2, shown as 一般, and the fallback is written back into
        // wallInfo. For example, 0 becomes 2.
        if (lightType < 1 || lightType > 3) {
            lightType = 2;
            wallInfo.setLightType(lightType);
        }

        mTvLight.setText(lightTypeNames[lightType - 1]);
    }

    /**
     * 刷新视频数据显示
     */
    public final void refreshVideoList() {
        // Cap of 2, with the same add-slot rule as photos.
        videoFiles.clear();
        videoFiles.addAll(wallInfo.getVideoFileInfos());

        if (videoFiles.size() < 2 && isEdit) {
            videoFiles.add(null);
        }

        videoAdapter.notifyDataSetChanged();

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    /**
     * 刷新尺寸文件数据显示
     */
    public final void refreshSizeFileList() {
        // 尺寸
        String width = wallInfo.getWidth();
        // Also refills width and height, so each add or removal of a size file rewrites those
        // fields. setText fires the bound text-change handlers, which store the same values again
        // and post events.
        if (!TextUtils.isEmpty(width)) {
            mEtWidth.setText(width);
        }

        String height = wallInfo.getHeight();
        if (!TextUtils.isEmpty(height)) {
            mEtHeight.setText(height);
        }

        sizeFiles.clear();
        sizeFiles.addAll(wallInfo.getSizeFileInfo());

        // Cap of 2, matching the picker limit of 2 minus the saved files.
        if (isEdit && sizeFiles.size() < 2) {
            sizeFiles.add(null);
        }

        fileAdapter.notifyDataSetChanged();

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    /**
     * 刷新显示墙面功能
     */
    public final void refreshFunctionLabel() {
        WallEffect wallEffect = wallInfo.getWallEffect();
        // With no function chosen, the label keeps its previous text, but the event is still
        // posted.
        if (wallEffect != null) {
            mTvFunction.setText(wallEffect.getTitle());
        }

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

    /**
     * 刷新参考图列表显示
     */
    public final void refreshReferenceList() {
        // Cap of 3, matching the check in onReferenceItemClick.
        referenceImages.clear();
        referenceImages.addAll(wallInfo.getWallEffectImages());

        if (referenceImages.size() < 3 && isEdit) {
            referenceImages.add(null);
        }

        referenceAdapter.notifyDataSetChanged();

        EventBusActivityScope.getDefault(_mActivity).post(new MarkerTypeM());
    }

}
