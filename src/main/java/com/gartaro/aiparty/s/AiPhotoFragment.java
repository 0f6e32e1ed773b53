/*
 * Runs a camera screen that previews through CGE filters, lays a downloaded frame picture over the
 * preview, and hands a captured or picked image to EditImageFragment. An accelerometer listener
 * drives switchMode between screen and portrait frame modes. Each switch rotates the controls and
 * changes which per-mode classify and material lists back the two frame adapters. The frame panel
 * loads lazily: loadClassifies, then loadMaterials, fill the per-mode lists, and
 * setupMaterialViews builds the adapters; after that, refreshClassifies and refreshMaterials must
 * run in that order. Portrait-mode captures are rotated 270 degrees on an io thread before
 * editing, while screen-mode captures go straight to the editor.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.entity.gson.ImageClassift;
import com.gartaro.entity.gson.ImageClassiftData;
import com.gartaro.entity.gson.ImageMaterial;
import com.gartaro.entity.gson.ImageMaterialData;
import com.gartaro.http.observer.BaseSucObserver;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraRecordGLSurfaceView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.adapter.ClassifyAdapter;
import app.ui.adapter.IconSelectAdapter;
import app.ui.adapter.MaterialThumbAdapter;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.web.listener.OrientationSensorListener;
import app.user.SwitchState;
import app.user.UserInfoManager;
import app.util.AnimUtil;
import com.app.util.FilterConfigs;
import app.util.GlideImageEngine;
import app.background.RotateTransformation;
import com.app.widget.decoration.DividerDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;
import lib.capture.util.CaptureGate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class AiPhotoFragment extends BackPressFragment {
    /**
     * The two frame modes stored in screenMode. They are also passed as-is to the filter and
     * material adapters as their rotate or thumb style.
     */
    private static final int FRAME_MODE_SCREEN = 1;
    private static final int FRAME_MODE_PORTRAIT = 2;

    @BindView(R.id.camera_view)
    public CameraRecordGLSurfaceView mCameraView;
    @BindView(R.id.iv_take)
    public View mIvTake;
    @BindView(R.id.ll_album)
    public View mLlAlbum;
    @BindView(R.id.ll_import)
    public View mLlImport;
    @BindView(R.id.ll_switch)
    public View mLlSwitch;
    @BindView(R.id.ll_filter)
    public View mLlFilter;
    @BindView(R.id.ll_frame)
    public View mLlFrame;
    @BindView(R.id.ll_close)
    public View mLlClose;

    @BindView(R.id.cl_filter)
    public View mClFilter;
    @BindView(R.id.rv_filter)
    public RecyclerView mRvFilter;

    @BindView(R.id.cl_frame)
    public View mClFrame;
    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;
    @BindView(R.id.rv_material)
    public RecyclerView mRvMaterial;
    @BindView(R.id.iv_frame)
    public ImageView mIvFrame;

    /**
     * Starts in screen mode. switchMode changes it only when the value differs, so repeated sensor
     * readings of the same orientation do nothing.
     */
    public int screenMode = FRAME_MODE_SCREEN;
    public IconSelectAdapter filterAdapter;
    /**
     * Backing list of the filter adapter, filled from FilterConfigs.FILTERS the first time the
     * filter panel opens. A position clicked in the adapter indexes straight into it.
     */
    public List<Integer> filterList = new ArrayList<>();

    public OrientationSensorListener mOrientationSensorListener;
    public SensorManager mSensorManager;

    public ClassifyAdapter classifyAdapter;
    public MaterialThumbAdapter materialThumbAdapter;

    /**
     * Full per-mode category lists rebuilt by loadMaterials, each starting with the shared "全部"
     * entry. classifyList is the adapter's backing list, refilled in place from one of these.
     */
    public List<ImageClassift> screenClassifyList = new ArrayList<>();
    public List<ImageClassift> portraitClassifyList = new ArrayList<>();
    public List<ImageClassift> classifyList = new ArrayList<>();

    /**
     * Full per-mode material lists, each starting with a shared blank material. materialList is
     * the adapter's backing list, refilled in place with the subset matching the selected
     * category.
     */
    public List<ImageMaterial> screenMaterialList = new ArrayList<>();
    public List<ImageMaterial> portraitMaterialList = new ArrayList<>();
    public List<ImageMaterial> materialList = new ArrayList<>();

    /**
     * Resolved URL of the frame shown in mIvFrame, or empty when none is shown. It is passed to
     * EditImageFragment with each capture and compared in onMaterialClick to skip reloading the
     * same picture.
     */
    public String mImg = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_photo;
    }

    @Override
    public void initView() {
        // Locks the activity to portrait, so the sensor listener, not the system, decides between
        // screen and portrait frame modes. The camera and its image callback are set up before the
        // sensor starts sending changes.
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initCamera();
        mSensorManager = (SensorManager) _mActivity.getSystemService(Context.SENSOR_SERVICE);
        mOrientationSensorListener = new OrientationSensorListener(orientation -> onOrientationChanged(orientation));
        mSensorManager.registerListener(mOrientationSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    // Orientation 0 switches to portrait frames, 1 to screen frames
    private void onOrientationChanged(int orientation) {
        // Any value other than 0 or 1 leaves the current mode unchanged.
        if (orientation == 0) {
            switchMode(FRAME_MODE_PORTRAIT);
        } else if (orientation == 1) {
            switchMode(FRAME_MODE_SCREEN);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The activity is forced back to portrait only when the SwitchState flag is off.
        if (!SwitchState.getInstance().isEnabled()) {
            _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCameraView.onResume();
        // filterAdapter exists only once the filter panel has been opened. In that case the
        // selected filter is set on the camera view again after onResume.
        if (filterAdapter != null) {
            String filterConfig = FilterConfigs.getFilterConfig(filterAdapter.getSelectedValue());
            mCameraView.setFilterWithConfig(filterConfig);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mCameraView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the portrait lock from initView. Clears the CGE image callback registered in
        // initCamera, which refers to this fragment's activity, and stops the accelerometer
        // listener.
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        CGENativeLibrary.setLoadImageCallback(null, null);
        if (mSensorManager != null && mOrientationSensorListener != null) {
            mSensorManager.unregisterListener(mOrientationSensorListener);
        }
    }

    @OnClick({R.id.ll_close, R.id.ll_frame, R.id.ll_filter, R.id.ll_switch, R.id.iv_take, R.id.ll_album, R.id.ll_import, R.id.cl_filter, R.id.cl_frame})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                pop();
                break;
            case R.id.ll_album:
                // Switches to landscape before opening an album fragment. ALBUM_TYPE defaults to
                // 1, which selects the local album; any other stored value opens the server album,
                // or the login screen when no user is logged in. These fragments are started
                // through the parent, so the parent must be a BaseFragment.
                _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (MMKV.defaultMMKV().getInt("ALBUM_TYPE", 1) == 1) {
                    ((BaseFragment) getParentFragment()).start(new LocalAlbumFragment());
                } else {
                    if (UserInfoManager.getInstance().isLoggedIn()) {
                        ((BaseFragment) getParentFragment()).start(new ServerAlbumFragment());
                    } else {
                        ((BaseFragment) getParentFragment()).start(new XxLoginFragment());
                    }
                }
                break;
            case R.id.ll_switch:
                mCameraView.switchCamera();
                break;
            case R.id.ll_frame:
                toggleFramePanel();
                break;
            case R.id.ll_filter:
                toggleFilterPanel();
                break;
            case R.id.iv_take:
                // A capture starts only when CaptureGate reports ready; otherwise the tap is
                // ignored.
                if (CaptureGate.getInstance().isReady()) {
                    mCameraView.takePicture(bitmap -> onCapturedBitmap(bitmap), null, "", 1f, true);
                }
                break;
            case R.id.ll_import:
                requestAlbumPermission();
                break;
            // Tapping the panel containers outside their lists hides that panel.
            case R.id.cl_frame:
                mClFrame.setVisibility(View.GONE);
                break;
            case R.id.cl_filter:
                mClFilter.setVisibility(View.GONE);
                break;
        }
    }

    public final void switchMode(int mode) {
        if (screenMode == mode) {
            return;
        }
        screenMode = mode;
        // The pivot for the import button's rotation is one sixth of dp_104 across and half of
        // dp_91 down.
        float pivotX = getResources().getDimension(R.dimen.dp_104) * 1f / 6;
        float pivotY = getResources().getDimension(R.dimen.dp_91) / 2f;
        // Entering screen mode rotates the six controls and the import button from 90 to 0
        // degrees; entering portrait mode rotates them from 0 to 90.
        if (screenMode == FRAME_MODE_SCREEN) {
            updateControlsAlpha(90f, 0);
            AnimUtil.animateRotation(mLlImport, 90f, 0f, pivotX, pivotY);
        } else {
            updateControlsAlpha(0, 90f);
            AnimUtil.animateRotation(mLlImport, 0f, 90f, pivotX, pivotY);
        }
        if (filterAdapter != null) {
            filterAdapter.setRotateMode(screenMode);
        }
        // The chosen frame belongs to the old mode's material list, so it is dropped from mImg and
        // from the overlay.
        mImg = "";
        mIvFrame.setImageDrawable(null);
        // refreshClassifies must run before refreshMaterials, because refreshMaterials reads the
        // selected category position that refreshClassifies resets to 0. Both are skipped until
        // setupMaterialViews has created the adapters.
        if (classifyAdapter != null) {
            refreshClassifies();
        }
        if (materialThumbAdapter!=null){
            refreshMaterials();
        }
    }

    public final void updateControlsAlpha(float from, float to) {
        // Each control gets the same from and to rotation angles through AnimUtil.rotate.
        AnimUtil.rotate(mLlClose, from, to);
        AnimUtil.rotate(mLlFrame, from, to);
        AnimUtil.rotate(mLlFilter, from, to);
        AnimUtil.rotate(mLlSwitch, from, to);
        AnimUtil.rotate(mIvTake, from, to);
        AnimUtil.rotate(mLlAlbum, from, to);
    }

    /**
     * Opening one panel always hides the other. When classifyList is empty, nothing is shown yet;
     * the two network loads end in setupMaterialViews, which makes the panel visible. A failed
     * load leaves the list empty, so the next tap tries again.
     */
    public final void toggleFramePanel() {
        if (mClFrame.getVisibility() == View.VISIBLE) {
            mClFrame.setVisibility(View.GONE);
        } else {
            mClFilter.setVisibility(View.GONE);
            if (classifyList.size() == 0) {
                loadClassifies();
            } else {
                mClFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void toggleFilterPanel() {
        if (mClFilter.getVisibility() == View.VISIBLE) {
            mClFilter.setVisibility(View.GONE);
        } else {
            mClFrame.setVisibility(View.GONE);
            // The filter list and its adapter are built once, on first open, using the mode
            // current at that moment. Later mode changes reach the adapter through setRotateMode
            // in switchMode.
            if (filterAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
                mRvFilter.setLayoutManager(linearLayoutManager);
                DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
                builder.setColor(getResources().getColor(R.color.black_1a1a1a));
                builder.setSize(getResources().getDimensionPixelSize(R.dimen.dp_15));
                DividerDecoration dividerDecoration = builder.build();
                mRvFilter.addItemDecoration(dividerDecoration);
                filterList.clear();
                filterList.addAll(Arrays.asList(FilterConfigs.FILTERS));
                filterAdapter = new IconSelectAdapter(screenMode, filterList);
                filterAdapter.setOnItemClickListener((adapter, view, position) -> onFilterClick(adapter, view, position));
                mRvFilter.setAdapter(filterAdapter);
            }
            mClFilter.setVisibility(View.VISIBLE);
        }
    }

    private void onFilterClick(BaseQuickAdapter adapter, View view, int position) {
        Integer icon = filterList.get(position);
        // Tapping the filter that is already selected returns early, so the same config is not set
        // on the camera again.
        if (icon == filterAdapter.getSelectedValue()) {
            return;
        }
        filterAdapter.setSelectedValue(icon);
        String filterConfig = FilterConfigs.getFilterConfig(icon);
        mCameraView.setFilterWithConfig(filterConfig);
    }

    public final void setupMaterialViews() {
        // Fills the adapters' backing lists for the current mode. It adds without clearing,
        // relying on toggleFramePanel to call this path only while classifyList is empty.
        if (screenMode == FRAME_MODE_SCREEN) {
            materialList.addAll(screenMaterialList);
            classifyList.addAll(screenClassifyList);
        } else {
            materialList.addAll(portraitMaterialList);
            classifyList.addAll(portraitClassifyList);
        }
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRvClassify.setLayoutManager(layoutManager1);
        classifyAdapter = new ClassifyAdapter(classifyList);
        classifyAdapter.setOnItemClickListener((adapter, view1, position) -> onClassifyClick(adapter, view1, position));
        mRvClassify.setAdapter(classifyAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRvMaterial.setLayoutManager(layoutManager2);
        DividerDecoration.DividerDecorationBuilder builder1 = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder1.setColor(getResources().getColor(R.color.black_1a1a1a));
        builder1.setSize(getResources().getDimensionPixelSize(R.dimen.dp_8));
        DividerDecoration dividerDecoration1 = builder1.build();
        mRvMaterial.addItemDecoration(dividerDecoration1);
        materialThumbAdapter = new MaterialThumbAdapter(screenMode, materialList);
        materialThumbAdapter.setOnItemClickListener((baseQuickAdapter, view12, i) -> onMaterialClick(baseQuickAdapter, view12, i));
        mRvMaterial.setAdapter(materialThumbAdapter);

        // The frame panel becomes visible here, at the end of the loadClassifies to loadMaterials
        // chain, not in toggleFramePanel.
        mClFrame.setVisibility(View.VISIBLE);
    }

    public final void refreshClassifies() {
        classifyList.clear();
        if (screenMode == FRAME_MODE_SCREEN) {
            classifyList.addAll(screenClassifyList);
        } else {
            classifyList.addAll(portraitClassifyList);
        }
        // Selection returns to the first entry, the "全部" category that loadMaterials places at
        // index 0 of both per-mode lists. This gives refreshMaterials a valid position.
        classifyAdapter.setSelectedPosition(0);
    }

    public final void refreshMaterials() {
        materialList.clear();
        int position = classifyAdapter.getSelectedPosition();
        // An empty tag id, as on the "全部" entry, which has no id set, shows every material of the
        // current mode.
        String tagId = classifyList.get(position).getId();
        List<ImageMaterial> malterialTemp = new ArrayList<>();
        if (screenMode == FRAME_MODE_SCREEN) {
            malterialTemp.addAll(screenMaterialList);
        } else {
            malterialTemp.addAll(portraitMaterialList);
        }
        if (TextUtils.isEmpty(tagId)) {
            materialList.addAll(malterialTemp);
        } else {
            // Materials with null tag ids are kept under every category, the leading blank
            // material included. For example, with tagId t1, tags [t1, t2] are kept, [t2] is
            // skipped and null is kept.
            for (ImageMaterial material : malterialTemp) {
                List<String> tagIds = material.getTagIds();
                if (tagIds != null && !tagIds.contains(tagId)) {
                    continue;
                }
                materialList.add(material);
            }
        }
        // The thumbnail style follows screenMode.
        materialThumbAdapter.setThumbStyle(screenMode);
    }

    private void onClassifyClick(BaseQuickAdapter adapter, View view, int position) {
        classifyAdapter.setSelectedPosition(position);
        refreshMaterials();
    }

    private void onMaterialClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ImageMaterial material = materialList.get(position);
        String oldImage = material.getOldImg();
        // A material with an empty old image, such as the blank first entry, clears the frame.
        if (TextUtils.isEmpty(oldImage)) {
            mImg = "";
            mIvFrame.setImageDrawable(null);
        } else {
            String image = ApiPaths.resolveImageUrl(oldImage);
            // Picking the frame that is already shown does no reload. In portrait mode the frame
            // is rotated 90 degrees before display so it lines up with the portrait-rotated
            // controls.
            if (!mImg.equals(image)) {
                mImg = image;
                if (screenMode == FRAME_MODE_SCREEN) {
                    Glide.with(_mActivity).load(mImg).into(mIvFrame);
                } else {
                    Glide.with(_mActivity).load(mImg).apply(RequestOptions.bitmapTransform(new RotateTransformation(90f))).into(mIvFrame);
                }
            }
        }
    }

    public final void requestAlbumPermission() {
        // The permission request is disposed at ON_DESTROY, so the result is not delivered after
        // the fragment is destroyed.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(aBoolean -> onStoragePermissionResult(aBoolean));
    }

    private void onStoragePermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            // The gallery allows one image, returns as soon as it is picked, and compresses it,
            // with crop and in-gallery camera turned off.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideImageEngine.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .isCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> list) {
                            // Single selection, so only the first entry is read. The path falls
                            // back from the compressed path to the real path and then to getPath.
                            // For example, no compress path and real path /a.jpg gives /a.jpg.
                            LocalMedia media = list.get(0);
                            String compressPath = media.getCompressPath();
                            String realPath = media.getRealPath();
                            String androidQPath = media.getPath();
                            if (TextUtils.isEmpty(compressPath)) {
                                if (!TextUtils.isEmpty(realPath)) {
                                    compressPath = realPath;
                                } else {
                                    compressPath = androidQPath;
                                }
                            }
                            processPickedImage(compressPath);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // A denied permission only shows a toast, and no gallery opens.
            ToastUtils.showShort("无权限");
        }
    }

    private void onAutoFocus(boolean p1, Camera camera) {
        // When focusing at a point fails, the camera goes back to continuous picture focus.
        if (!p1) {
            mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    private void onCapturedBitmap(Bitmap p1) {
        // Filter 0 is passed when the filter panel has never been opened and so no filter was
        // chosen.
        int filterIcon = 0;
        if (filterAdapter != null) {
            filterIcon = filterAdapter.getSelectedValue();
        }
        // Screen-mode captures go straight to the editor with the current frame URL. Portrait-mode
        // captures are rotated first in processCapturedBitmap.
        if (screenMode == FRAME_MODE_SCREEN) {
            start(EditImageFragment.newInstanceWithFrame(p1, filterIcon, mImg));
        } else {
            processCapturedBitmap(p1, filterIcon);
        }
    }

    public final void processCapturedBitmap(Bitmap bitmap, int filterIndicate) {
        // The Glide rotation runs on an io thread and the result is delivered on the main thread.
        // loadBitmapRotated never completes the emitter, so the loading dialog shown at subscribe
        // is dismissed in onNext and onError.
        Observable.<Bitmap>create(emitter -> loadBitmapRotated(bitmap, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap == null) {
                    ToastUtils.showShort("图片载入失败，请重试");
                } else {
                    start(EditImageFragment.newInstanceWithFrame(bitmap, filterIndicate, mImg));
                }
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("图片载入失败，请重试");
                dismissLoading();
            }
        });
    }

    public final void processPickedImage(String path) {
        // Decodes the picked file at original size off the main thread, then opens the editor
        // without a filter or frame. No loading dialog is shown for this path.
        Observable.<Bitmap>create(emitter -> loadBitmapFromPath(path, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap == null) {
                    ToastUtils.showShort("图片载入失败，请重试");
                } else {
                    start(EditImageFragment.newInstance(bitmap));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("图片载入失败，请重试");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Emits the decoded bitmap, or null on failure, and never completes. RxJava turns the null
     * into onError.
     */
    private void loadBitmapFromPath(String path, ObservableEmitter<Bitmap> emitter) throws Throwable {

        // The Glide request is tied to this fragment. Its result reaches the emitter only through
        // the listener; the future returned by submit is not kept.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(AiPhotoFragment.this).asBitmap();
        requestBuilder.load(path);
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap p1, Object p2, Target<Bitmap> p3, DataSource p4, boolean p5) {
                emitter.onNext(p1);
                // Returning false lets Glide go on with its normal handling after the listener has
                // passed the result on.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException p1, Object p2, Target<Bitmap> p3, boolean p4) {
                emitter.onNext(null);
                return false;
            }
        });
        requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    private void loadBitmapRotated(Bitmap bitmap, ObservableEmitter<Bitmap> emitter) throws Throwable {
        // Applies a 270-degree rotation to the in-memory capture. The result arrives through the
        // same listener pattern as loadBitmapFromPath, so the emitter receives one value or null
        // and is never completed.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(AiPhotoFragment.this).asBitmap()
                .apply(RequestOptions.bitmapTransform(new RotateTransformation(270f)))
                .load(bitmap);
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap p1, Object p2, Target<Bitmap> p3, DataSource p4, boolean p5) {
                emitter.onNext(p1);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException p1, Object p2, Target<Bitmap> p3, boolean p4) {
                emitter.onNext(null);
                return false;
            }
        });
        requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public final void initCamera() {
        // Lets CGE filter configs load their image resources by name through imageLoadCallback.
        // This is cleared in onDestroyView.
        CGENativeLibrary.setLoadImageCallback(imageLoadCallback, null);
        mCameraView.presetCameraForward(false);
        mCameraView.setZOrderOnTop(false);
        // As a media overlay, the GL surface sits behind the window's own views, so the frame
        // ImageView and controls drawn above it stay visible.
        mCameraView.setZOrderMediaOverlay(true);
        mCameraView.setOnTouchListener((p1, p2) -> onPreviewTouch(p1, p2));
    }

    // Focuses the camera at the touched point, given as a fraction of the view size
    private boolean onPreviewTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Focus coordinates are fractions of the view size. For example, a touch at (540, 960)
            // on a 1080 by 1920 view gives (0.5, 0.5).
            float focusX = event.getX() / mCameraView.getWidth();
            float focusY = event.getY() / mCameraView.getHeight();
            mCameraView.focusAtPoint(focusX, focusY, (success, camera) -> onAutoFocus(success, camera));
        }
        // Every touch event is consumed so the rest of the gesture keeps coming to this listener,
        // but only ACTION_DOWN starts a focus.
        return true;
    }

    public CGENativeLibrary.LoadImageCallback imageLoadCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);
            // Image names from filter configs are read from the app's assets. An asset that cannot
            // be opened returns null to the native side.
            AssetManager am = _mActivity.getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }
            return BitmapFactory.decodeStream(is);
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // CGE calls this once it has finished with the bitmap, so the bitmap is recycled right
            // away and not cached.
            bmp.recycle();
        }
    };

    public final void loadClassifies() {
        RequestParams params = new RequestParams();
        // Asks for page 1 with up to 1000 rows, which is meant to fetch all categories in one
        // request.
        params.putInt("pageNo", 1);
        params.putInt("rows", 1000);
        params.putString("useType", "4");
        ApiClient.getApiService().fetchImageClassify(
                        ApiPaths.imgHost + "/consumer/partyBuild/paintScreenTag/paintScreenTagListByCondition",
                        params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<ImageClassiftData>() {

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showShort(msg);
                dismissLoading();
            }

            @Override
            public void onSuccess(ImageClassiftData response) {
                // A null response or null rows yields an empty category list, and the material
                // request still runs.
                List<ImageClassift> classifyList = new ArrayList<>();
                if (response != null && response.getRows() != null) {
                    classifyList.addAll(response.getRows());
                }
                loadMaterials(classifyList);
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.showShort("获取数据失败，请稍后再试");
                dismissLoading();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Inside this method, classifyList means the parameter passed from loadClassifies, not the
     * field of the same name. A second local, materialList, also hides a field.
     */
    public final void loadMaterials(List<ImageClassift> classifyList) {
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("pageNo", 1);
        requestParams.putInt("rows", 1000);
        requestParams.putString("useTypeNo", "2");
        requestParams.putString("tagId", "");
        requestParams.putString("tagTypeId", "");
        requestParams.putString("isPublishedNo", "0");
        ApiClient.getApiService().fetchImageMaterial(
                        ApiPaths.imgHost + "/consumer/partyBuild/aiBackgroundMaterial/aiBackgroundMaterialListByCondition",
                        requestParams
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<ImageMaterialData>() {

            @Override
            public void onSuccess(ImageMaterialData response) {
                // Both modes share one "全部" entry with no id and one blank material. These always
                // sit at index 0 of each per-mode list.
                screenClassifyList.clear();
                portraitClassifyList.clear();
                ImageClassift defaultClassify = new ImageClassift();
                defaultClassify.setTagNm("全部");
                screenClassifyList.add(defaultClassify);
                portraitClassifyList.add(defaultClassify);

                screenMaterialList.clear();
                portraitMaterialList.clear();
                ImageMaterial defaultMaterial = new ImageMaterial();
                screenMaterialList.add(defaultMaterial);
                portraitMaterialList.add(defaultMaterial);

                List<String> screenTagIds = new ArrayList<>();
                List<String> portraitTagIds = new ArrayList<>();
                List<ImageMaterial> materialList = response.getRows();
                if (materialList != null) {
                    for (ImageMaterial material : materialList) {
                        // A screen style number of "1" puts a material in screen mode, and any
                        // other value puts it in portrait mode. Each material's tag ids are
                        // collected per mode.
                        if (material.getScreenStyleNo().equals("1")) {
                            screenMaterialList.add(material);
                            if (material.getTagIds() != null) {
                                screenTagIds.addAll(material.getTagIds());
                            }
                        } else {
                            portraitMaterialList.add(material);
                            if (material.getTagIds() != null) {
                                portraitTagIds.addAll(material.getTagIds());
                            }
                        }
                    }
                }

                // A category appears in a mode only if some material of that mode carries its id,
                // and it may appear in both. For example, screen tags [t1] and portrait tags [t2]
                // put category t1 only in screen, t2 only in portrait, and t3 in neither.
                for (ImageClassift classify : classifyList) {
                    String classifyId = classify.getId();
                    if (screenTagIds.contains(classifyId)) {
                        screenClassifyList.add(classify);
                    }
                    if (portraitTagIds.contains(classifyId)) {
                        portraitClassifyList.add(classify);
                    }
                }

                setupMaterialViews();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.showShort("获取数据失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened in loadClassifies' onStart, whether this
                // request succeeded or failed.
                dismissLoading();
            }
        });
    }
}
