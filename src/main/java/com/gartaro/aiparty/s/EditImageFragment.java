/*
 * Lets the user edit one bitmap passed in through the fragment arguments, then save it to the
 * gallery or save it and upload it for sharing. The picture is built from three layers: the GL
 * view shows the current image with the selected filter, `mIvFrame` overlays a frame, and a
 * `DoodleView` on top holds text and bitmap stickers. Tabs 1 to 3 load tags once and then
 * materials per type from the server. Picking a background sends the original and the background
 * to a fusion endpoint and replaces `displayedBitmap` with the result. Saving runs in a fixed
 * chain: `exitEditMode` leads to `doodleView.save()`, then `onSaved`, `requestGlBitmap`,
 * `showResultBitmap`, a one-second timer, `saveImage`, and finally either `pop()` or
 * `uploadQrcode`.
 */
package com.gartaro.aiparty.s;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleBitmap;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import app.ui.base.BackPressFragment;
import app.ui.dialog.AddTextDialog;
import app.ui.dialog.ColorPickerDialog;
import app.ui.dialog.ConfirmDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.adapter.ClassifyAdapter;
import app.ui.adapter.IconSelectAdapter;
import app.ui.adapter.MaterialImageAdapter;
import com.app.util.FilterConfigs;
import app.util.ShareUtils;
import com.app.widget.decoration.DividerDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.App;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.CompoundBackgroundResult;
import com.gartaro.entity.gson.ImageClassift;
import com.gartaro.entity.gson.ImageClassiftData;
import com.gartaro.entity.gson.ImageMaterial;
import com.gartaro.entity.gson.ImageMaterialData;
import com.gartaro.http.observer.BaseSucObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.wysaid.view.ImageGLSurfaceView;

public class EditImageFragment extends BackPressFragment {

    /**
     * Argument keys. Only `newInstanceWithFrame` writes the filter and frame keys, so `initView`
     * falls back to filter 0 and an empty frame URL when they are absent.
     */
    private static final String KEY_BITMAP = "KEY_BITMAP";
    private static final String KEY_FILTER_ID = "KEY_FILTER_ID";
    private static final String KEY_FRAME_URL = "KEY_FRAME_URL";

    @BindView(R.id.iv_img)
    public ImageGLSurfaceView mIvImg;
    @BindView(R.id.fl_img)
    public FrameLayout mFlImg;
    @BindView(R.id.iv_frame)
    public ImageView mIvFrame;
    @BindView(R.id.iv_qrcode)
    public ImageView mIvQrcode;
    @BindView(R.id.cl_share)
    public View mClShare;
    @BindView(R.id.cl_material)
    public View mClMaterial;
    @BindView(R.id.tv_shipin)
    public TextView mTvShiPin;
    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;
    @BindView(R.id.rv_material)
    public RecyclerView mRvMaterial;
    @BindView(R.id.iv_dooldel)
    public ImageView mIvDoodel;
    @BindView(R.id.ll_sp_edit)
    public View mLlSpEdit;
    @BindView(R.id.fl_doodle)
    public FrameLayout mFlDoodle;
    @BindView(R.id.tv_save)
    public View mTvSave;
    @BindView(R.id.tv_share)
    public View mTvShare;
    @BindView(R.id.tv_text)
    public TextView mTvText;
    @BindView(R.id.tv_background)
    public TextView mTvBackground;
    @BindView(R.id.tv_frame)
    public TextView mTvFrame;
    @BindView(R.id.tv_filter)
    public TextView mTvFilter;
    @BindView(R.id.rv_filter)
    public RecyclerView mRvFilter;
    @BindView(R.id.iv_result)
    public ImageView mIvResult;
    @BindView(R.id.layout_material)
    public View mLayoutMaterial;
    @BindView(R.id.layout_text)
    public View mLayoutText;
    @BindView(R.id.tv_edit_color)
    public View mTvEditColor;
    @BindView(R.id.v_textcolor)
    public View mViewTextColor;
    @BindView(R.id.tv_edit_text)
    public View mTvEditText;

    /**
     * The unchanged input image. It sets the aspect ratio and the doodle canvas size, it is
     * restored when the empty background entry is picked, and it is sent as "image1" in every
     * fusion request.
     */
    public Bitmap sourceBitmap;
    /**
     * A filter id, not a list position. It is handed to `filterAdapter.setSelectedValue`, which
     * compares items by id.
     */
    public int initialFilterId = 0;
    public String frameUrl = "";
    /**
     * True for square images too, because `adjustImageAspect` uses `<=`. It picks `screenStyleNo`
     * "1" or "0" in `loadMaterials` and is passed to `MaterialImageAdapter`.
     */
    public boolean isPortrait = true;

    /**
     * Filled from `FilterConfigs.FILTERS`, so a click position in the filter list maps to an id
     * through this list.
     */
    public List<Integer> filterIds = new ArrayList<>();

    /**
     * Every tag fetched by `loadClassifyTags`. `showPanelForType` treats an empty list as "tags
     * not loaded yet" and fetches them before any materials.
     */
    public List<ImageClassift> topClassifies = new ArrayList<>();
    /**
     * Per-type tag lists. Each starts with a synthetic "全部" entry that has no id set, followed by
     * the tags from `topClassifies` that at least one material of that type references.
     */
    public List<ImageClassift> frameClassifies = new ArrayList<>();
    public List<ImageClassift> videoClassifies = new ArrayList<>();
    public List<ImageClassift> backgroundClassifies = new ArrayList<>();
    /**
     * The list `classifyAdapter` was built on. `showMaterialTab` refills it in place, so the
     * adapter keeps the same reference and only needs a notify.
     */
    public List<ImageClassift> currentClassifies = new ArrayList<>();

    /**
     * Per-type material caches. The background and frame lists begin with an empty `ImageMaterial`
     * whose empty image URL means "restore the original" or "remove the frame" in
     * `onMaterialSelected`. The accessory list has no such entry.
     */
    public List<ImageMaterial> frameMaterials = new ArrayList<>();
    public List<ImageMaterial> videoMaterials = new ArrayList<>();
    public List<ImageMaterial> backgroundMaterials = new ArrayList<>();

    /**
     * The backing list of `materialAdapter`. It is always cleared and refilled in place rather
     * than replaced.
     */
    public List<ImageMaterial> displayMaterials = new ArrayList<>();

    public IconSelectAdapter filterAdapter;
    public ClassifyAdapter classifyAdapter;
    public MaterialImageAdapter materialAdapter;

    /**
     * Set only after an upload succeeds. The two share buttons ignore clicks while it is still
     * null.
     */
    public File savedFile;

    /**
     * The bitmap the GL view should show: the source image or the latest fusion result.
     * `applyFilterToImage` re-pushes it whenever the surface is recreated, and the field is
     * volatile so a write is seen by whatever thread runs that callback.
     */
    private volatile Bitmap displayedBitmap;

    /**
     * Copied from the source image. The doodle canvas is scaled to this size, so new stickers
     * placed at (width / 2, height / 2) land in the centre. For example, 1080x1920 gives (540,
     * 960).
     */
    public int bitmapWidth;

    public int bitmapHeight;

    /**
     * Pen colour and text size for new text stickers only. Changing `penColor` later does not
     * recolour text that already exists.
     */
    public int penColor;
    public float textSize;

    /**
     * Both fields point at the same `DoodleView` instance. One is typed as the interface, the
     * other as the view.
     */
    public IDoodle doodleBase;
    public DoodleView doodleView;
    public DoodleOnTouchGestureListener doodleController;
    /**
     * Read in `saveImage`'s `onNext` to choose between finishing and uploading. Only the save and
     * share buttons set it.
     */
    public int materialType = 1;   // 1:保存到相册 2:保存并分享

    /**
     * Stores only the bitmap, so the filter defaults to 0 and no frame is shown.
     */
    public static EditImageFragment newInstance(Bitmap bitmap) {
        EditImageFragment editImageFragment = new EditImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BITMAP, bitmap);
        editImageFragment.setArguments(bundle);
        return editImageFragment;
    }

    /**
     * Also preselects a filter id and a frame overlay URL, which `initView` and
     * `adjustImageAspect` apply.
     */
    public static EditImageFragment newInstanceWithFrame(Bitmap bitmap, int filterId, String frameUrl) {
        EditImageFragment editImageFragment = new EditImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_BITMAP, bitmap);
        bundle.putInt(KEY_FILTER_ID, filterId);
        bundle.putString(KEY_FRAME_URL, frameUrl);
        editImageFragment.setArguments(bundle);
        return editImageFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_image;
    }

    /**
     * Releases GL resources and pauses while the fragment is hidden. On resume, the
     * surface-created callback pushes the image and the filter again.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mIvImg.release();
        mIvImg.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mIvImg.onResume();
    }

    /**
     * Order matters here. `adjustImageAspect` must run before `setupRecyclerViews`, which reads
     * `isPortrait`, and before `setupDoodleView`, which reads `bitmapWidth` and `bitmapHeight`.
     * `selectTab(0)` only toggles panel visibility, so it can run first.
     */
    @Override
    public void initView() {
        Bundle arguments = getArguments();
        sourceBitmap = arguments.getParcelable(KEY_BITMAP);
        displayedBitmap = sourceBitmap;
        initialFilterId = arguments.getInt(KEY_FILTER_ID, 0);
        frameUrl = arguments.getString(KEY_FRAME_URL, "");
        textSize = getResources().getDimension(R.dimen.si_18sp);
        penColor = Color.WHITE;

        // Runs on every surface creation, including after `onSupportInvisible` released the view,
        // so the image and filter are restored each time.
        mIvImg.setSurfaceCreatedCallback(this::applyFilterToImage);
        mIvImg.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);

        selectTab(0);
        adjustImageAspect();
        setupRecyclerViews();
        setupDoodleView();
    }

    /**
     * Builds a ConstraintLayout ratio string from the image size. Images narrower than 3:4
     * constrain width, the rest constrain height. For 1080x1920, 4320 <= 5760 gives "W,1080:1920".
     * For 1920x1080, 7680 > 3240 gives "H,1920:1080".
     */
    public final void adjustImageAspect() {
        bitmapWidth = sourceBitmap.getWidth();
        bitmapHeight = sourceBitmap.getHeight();
        isPortrait = bitmapWidth <= bitmapHeight;

        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) mFlImg.getLayoutParams();
        StringBuffer stringBuffer = new StringBuffer();
        if (bitmapWidth * 4 <= bitmapHeight * 3) {
            stringBuffer.append("W");
        } else {
            stringBuffer.append("H");
        }
        stringBuffer.append(",").append(bitmapWidth).append(":").append(bitmapHeight);
        params.dimensionRatio = stringBuffer.toString();
        mFlImg.setLayoutParams(params);

        // Shows a frame passed through `newInstanceWithFrame` right away. Later frame picks go
        // through `onMaterialSelected`.
        if (!TextUtils.isEmpty(frameUrl)) {
            Glide.with(this).load(frameUrl).into(mIvFrame);
        }
    }

    /**
     * Creates the three horizontal lists. The same divider instance is added to both the filter
     * list and the material list.
     */
    public final void setupRecyclerViews() {
        // 滤镜列表
        mRvFilter.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        DividerDecoration.DividerDecorationBuilder dividerBuilder =
                new DividerDecoration.DividerDecorationBuilder(_mActivity);
        dividerBuilder.setColor(getResources().getColor(R.color.color_ffffff));
        dividerBuilder.setWidth(getResources().getDimensionPixelSize(R.dimen.si_1));
        DividerDecoration divider = dividerBuilder.build();
        mRvFilter.addItemDecoration(divider);
        filterIds.clear();
        filterIds.addAll(Arrays.asList(FilterConfigs.FILTERS));
        filterAdapter = new IconSelectAdapter(filterIds);
        filterAdapter.setOnItemClickListener((adapter, view, position) -> onFilterItemClick(adapter, view, position));
        mRvFilter.setAdapter(filterAdapter);
        // Highlights the initial filter by id. `applyFilterSelection` later reads this same
        // selection back to apply the filter.
        filterAdapter.setSelectedValue(initialFilterId);

        // 素材分类列表
        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        // Both adapters wrap field lists directly, so every method that updates them mutates those
        // lists and then notifies.
        classifyAdapter = new ClassifyAdapter(currentClassifies);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> onClassifyItemClick(adapter, view, position));
        mRvClassify.setAdapter(classifyAdapter);

        // 素材列表
        mRvMaterial.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mRvMaterial.addItemDecoration(divider);
        materialAdapter = new MaterialImageAdapter(isPortrait, displayMaterials);
        materialAdapter.setOnItemClickListener((adapter, view, position) -> onMaterialItemClick(adapter, view, position));
        mRvMaterial.setAdapter(materialAdapter);
    }

    /**
     * Pushes `displayedBitmap` first and then the current filter, so the filter applies to
     * whichever image is current.
     */
    private void applyFilterToImage() {
        mIvImg.setImageBitmap(displayedBitmap);
        applyFilterSelection();
    }

    /**
     * The doodle base bitmap is a drawable scaled to the source image size, so doodle coordinates
     * match image pixel coordinates. That is why stickers are positioned with `bitmapWidth` and
     * `bitmapHeight`.
     */
    public final void setupDoodleView() {
        Bitmap stickerBitmap = ConvertUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.ic_dongantexiao_biaoqianlan_guanbi));
        stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, bitmapWidth, bitmapHeight, true);
        doodleView = new DoodleView(_mActivity, stickerBitmap, true, new IDoodleListener() {
            @Override
            public void onReady(IDoodle base) {
            }

            // Reached only after `exitEditMode` calls `doodleView.save()`. It shows the rendered
            // sticker layer in `mIvDoodel` as a static image and then continues the save chain by
            // requesting the filtered GL image.
            @Override
            public void onSaved(IDoodle base, Bitmap bitmap, Runnable release) {
                mIvDoodel.setImageBitmap(bitmap);
                requestGlBitmap();
            }
        });
        doodleBase = doodleView;
        doodleView.setPen(DoodlePen.BITMAP);
        // 监听选择对象事件
        doodleController = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle base, IDoodleSelectableItem item, boolean touchDown) {
                // On touch-down, the edit bar appears. The colour and text buttons show only for
                // text items, because their click handlers cast the selected item to `DoodleText`.
                if (touchDown) {
                    mLlSpEdit.setVisibility(View.VISIBLE);
                    if (item.getPen() == DoodlePen.TEXT) {  // 文字才显示颜色设置按钮
                        mTvEditColor.setVisibility(View.VISIBLE);
                        mTvEditText.setVisibility(View.VISIBLE);
                    } else {
                        mTvEditColor.setVisibility(View.GONE);
                        mTvEditText.setVisibility(View.GONE);
                    }
                    // The listener is attached on select and removed on deselect, so an item only
                    // has it while it is selected.
                    item.addItemListener(touchListener);
                } else {
                    mLlSpEdit.setVisibility(View.GONE);
                    item.removeItemListener(touchListener);
                }
            }

            public IDoodleItemListener touchListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int state) {
                    if (doodleController.getSelectedItem() == null) {
                    }
                }
            };

            @Override
            public void onCreateSelectableItem(IDoodle base, float x, float y) {
            }
        }) {
        };
        // ItemSelector option
        DoodleTouchDetector itemSelector = new DoodleTouchDetector(App.getApplication(), doodleController);
        doodleView.setDefaultTouchDetector(itemSelector);
        doodleView.setEditMode(true);

        doodleView.setZoomerScale(-1);

        doodleBase.setIsDrawableOutside(true);

        // -1 is MATCH_PARENT, so the doodle view fills `mFlDoodle` in both directions.
        mFlDoodle.addView(doodleView, -1, -1);
    }

    private void onClassifyItemClick(BaseQuickAdapter adapter, View view, int position) {
        classifyAdapter.setSelectedPosition(position);
        refreshMaterialList();
    }

    /**
     * Filters the active type's cache by the selected tag. `TextUtils.isEmpty` treats the "全部"
     * entry's unset id as empty, which shows everything. With tag "7", a material tagged ["3","7"]
     * is kept, ["3"] is dropped, and one with null tags is kept under every tag.
     */
    public final void refreshMaterialList() {
        displayMaterials.clear();
        String tagId = currentClassifies.get(classifyAdapter.getSelectedPosition()).getId();
        // The adapter mode set in `showMaterialTab` decides the type: 1 is background, 2 is frame,
        // and anything else is accessory.
        int mode = materialAdapter.getMode();
        List<ImageMaterial> materials;
        if (mode == 1) {
            materials = backgroundMaterials;
        } else if (mode == 2) {
            materials = frameMaterials;
        } else {
            materials = videoMaterials;
        }
        if (TextUtils.isEmpty(tagId)) {
            displayMaterials.addAll(materials);
        } else {
            for (ImageMaterial material : materials) {
                List<String> tagIds = material.getTagIds();
                if (tagIds == null || tagIds.contains(tagId)) {
                    displayMaterials.add(material);
                }
            }
        }
        materialAdapter.notifyDataSetChanged();
    }


    /**
     * The `Integer` is unboxed for the comparison, so ids are compared by value. Re-tapping the
     * current filter returns early without re-applying it.
     */
    private void onFilterItemClick(BaseQuickAdapter adapter, View view, int position) {
        Integer filterId = filterIds.get(position);
        int oldId = filterAdapter.getSelectedValue();
        if (filterId == oldId) return;
        filterAdapter.setSelectedValue(filterId);
        mIvImg.setFilterWithConfig(FilterConfigs.getFilterConfig(filterId));
    }

    private void onMaterialItemClick(BaseQuickAdapter adapter, View view, int position) {
        onMaterialSelected(position);
    }

    /**
     * The new value is not applied here. The method only redraws the doodle so the change on the
     * selected item shows.
     */
    private void onStickerTextChanged(String value) {
        doodleBase.refresh();
    }

    private void onStickerColorChanged(int value) {
        doodleBase.refresh();
    }

    /**
     * Re-enables every tab and then disables the chosen one, which marks it as selected. Tabs 1 to
     * 3 are disabled later in `showMaterialTab`, which may run only after a network load finishes.
     */
    public final void selectTab(int tab) {
        // 重置所有tab按钮状态
        mTvFilter.setEnabled(true);
        mTvFrame.setEnabled(true);
        mTvShiPin.setEnabled(true);
        mTvBackground.setEnabled(true);
        mTvText.setEnabled(true);

        switch (tab) {
            case 0:
                mTvFilter.setEnabled(false);
                showFilterPanel();
                break;
            case 1:
            case 2:
            case 3:
                showPanelForType(tab);
                break;
            case 4:
                mTvText.setEnabled(false);
                showTextPanel();
                break;
        }
    }

    /**
     * Takes one of three paths. With no tags yet, it loads tags, then materials, then shows the
     * tab. With cached materials for the type, it shows them directly. Otherwise it loads
     * materials. Background and frame caches become non-empty after the first successful load
     * because of the synthetic entry. The accessory cache stays empty if the server returns no
     * rows, so it reloads on each visit.
     */
    public final void showPanelForType(int type) {
        if (topClassifies.size() == 0) {
            loadClassifyTags(type);
        } else if ((type == 1 && backgroundMaterials.size() > 0)
                || (type == 2 && frameMaterials.size() > 0)
                || (type == 3 && videoMaterials.size() > 0)) {
            showMaterialTab(type);
        } else {
            loadMaterials(type);
        }
    }

    public final void showFilterPanel() {
        mLayoutMaterial.setVisibility(View.GONE);
        mLayoutText.setVisibility(View.GONE);
        mRvFilter.setVisibility(View.VISIBLE);
    }

    public final void showMaterialPanel() {
        mLayoutMaterial.setVisibility(View.VISIBLE);
        mLayoutText.setVisibility(View.GONE);
        mRvFilter.setVisibility(View.GONE);
    }

    /**
     * Besides showing the text panel, this switches the doodle pen to TEXT. The null check skips
     * that step if it runs before `setupDoodleView`.
     */
    public final void showTextPanel() {
        mLayoutMaterial.setVisibility(View.GONE);
        mLayoutText.setVisibility(View.VISIBLE);
        mRvFilter.setVisibility(View.GONE);
        if (doodleBase == null || doodleView == null) return;
        doodleBase.setPen(DoodlePen.TEXT);
    }

    @OnClick({R.id.btn_add_text, R.id.btn_share_image, R.id.btn_share_file, R.id.iv_finish,
            R.id.tv_background, R.id.tv_delete, R.id.tv_edit_color, R.id.tv_edit_text,
            R.id.tv_filter, R.id.tv_frame, R.id.tv_save, R.id.tv_share,
            R.id.tv_shipin, R.id.tv_text, R.id.v_textcolor})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_add_text:
                // 添加文字
                showTextInputDialog();
                break;
            case R.id.btn_share_image:
                if (savedFile != null) {
                    ShareUtils.shareImage(_mActivity, savedFile);
                }
                break;
            case R.id.btn_share_file:
                if (savedFile != null) {
                    ShareUtils.shareFile(_mActivity, savedFile);
                }
                break;
            case R.id.iv_finish:
                // 完成按钮
                pop();
                break;
            case R.id.tv_background:
                // 背景按钮
                selectTab(1);
                break;
            case R.id.tv_delete:
                // 素材删除按钮
                doodleBase.removeItem(doodleController.getSelectedItem());
                doodleController.setSelectedItem(null);
                break;
            case R.id.tv_edit_color:
                // 素材编辑颜色
                showStickerColorPicker((DoodleText) doodleController.getSelectedItem());
                break;
            case R.id.tv_edit_text:
                showEditTextDialog((DoodleText) doodleController.getSelectedItem());
                break;
            case R.id.tv_filter:
                // 滤镜按钮
                selectTab(0);
                break;
            case R.id.tv_frame:
                // 相框按钮
                selectTab(2);
                break;
            case R.id.tv_save:
                // 保存到相册
                materialType = 1;
                // Both save paths run the same pipeline. `materialType` decides the final step
                // once the file is written.
                exitEditMode();
                break;
            case R.id.tv_share:
                // 保存并分享
                materialType = 2;
                exitEditMode();
                break;
            case R.id.tv_shipin:
                // 饰品按钮
                selectTab(3);
                break;
            case R.id.tv_text:
                // 文字按钮
                selectTab(4);
                break;
            case R.id.v_textcolor:
                // 颜色选择器
                showColorPicker();
                break;
            default:
                break;
        }
    }

    public final void showTextInputDialog() {
        AddTextDialog dialog = new AddTextDialog(_mActivity);
        dialog.setListener(text -> addTextSticker(text));
        dialog.show();
    }

    /**
     * Sets the pen to TEXT with the current size and colour, then creates the item from those
     * values. It takes a copy of the colour rather than the pen's own colour object, centres the
     * item on the image, and selects it.
     */
    private void addTextSticker(String text) {
        doodleBase.setPen(DoodlePen.TEXT);
        doodleBase.setSize(textSize);
        doodleBase.setColor(new DoodleColor(penColor));
        DoodleText newItem = new DoodleText(doodleBase, text, doodleBase.getSize(), doodleBase.getColor().copy(),
                bitmapWidth / 2, bitmapHeight / 2);
        doodleBase.addItem(newItem);
        doodleController.setSelectedItem(newItem);
        doodleBase.refresh();
    }

    /**
     * Fetches up to 1000 tags in one page with useType "4", then chains `loadMaterials`. Errors
     * dismiss the loading dialog. On success it is left open for the chained request, which
     * dismisses it in its own `onFinish`.
     */
    public final void loadClassifyTags(int type) {
        RequestParams params = new RequestParams();
        params.put("pageNo", 1);
        params.put("rows", 1000);
        params.put("useType", "4");
        ApiClient.getApiService()
                .fetchImageClassify(ApiPaths.imgHost
                        + "/consumer/partyBuild" + "/paintScreenTag/paintScreenTagListByCondition", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<ImageClassiftData>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("获取数据失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(ImageClassiftData data) {
                        // Replaces the tag list rather than appending to it. A null response or
                        // null rows leaves it empty, so the next tab visit fetches tags again.
                        topClassifies.clear();
                        if (data != null && data.getRows() != null) {
                            topClassifies.addAll(data.getRows());
                        }
                        classifyAdapter.notifyDataSetChanged();
                        loadMaterials(type);
                    }
                });
    }

    /**
     * Loads every material for one type (1 background, 2 frame, 3 accessory). Types 1 and 2 are
     * also filtered by orientation, using "1" for portrait and "0" for landscape. Tag filters are
     * sent empty because tag filtering is done locally in `refreshMaterialList`.
     */
    public final void loadMaterials(int type) {
        RequestParams params = new RequestParams();
        params.put("pageNo", 1);
        params.put("rows", 1000);
        params.put("useTypeNo", type + "");
        if (type != 3) {
            if (isPortrait) {
                params.put("screenStyleNo", "1");
            } else {
                params.put("screenStyleNo", "0");
            }
        }
        params.put("tagId", "");
        params.put("tagTypeId", "");
        params.put("isPublishedNo", "0");
        ApiClient.getApiService()
                .fetchImageMaterial(ApiPaths.imgHost
                        + "/consumer/partyBuild" + "/aiBackgroundMaterial/aiBackgroundMaterialListByCondition", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<ImageMaterialData>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("获取数据失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(ImageMaterialData data) {
                        // Adds the synthetic "全部" tag and, for background and frame only, the
                        // empty "remove" material ahead of the fetched rows. It collects the tag
                        // ids of all rows, repeats included, since only `contains` is used. For
                        // rows tagged [a,b], [b] and null, the type gets "全部" followed by tags a
                        // and b in `topClassifies` order.
                        List<ImageMaterial> rows = data.getRows();
                        if (rows != null) {
                            ImageMaterial materialAll = new ImageMaterial();
                            ImageClassift classiftAll = new ImageClassift();
                            classiftAll.setTagNm("全部");
                            List<String> tagIds = new ArrayList<>();
                            for (ImageMaterial material : rows) {
                                // 未设置标签的素材不参与分类统计
                                if (material.getTagIds() != null) {
                                    tagIds.addAll(material.getTagIds());
                                }
                            }
                            if (type == 1) {
                                backgroundMaterials.add(materialAll);
                                backgroundMaterials.addAll(rows);
                                backgroundClassifies.add(classiftAll);
                            } else if (type == 2) {
                                frameMaterials.add(materialAll);
                                frameMaterials.addAll(rows);
                                frameClassifies.add(classiftAll);
                            } else if (type == 3) {
                                videoMaterials.addAll(rows);
                                videoClassifies.add(classiftAll);
                            }
                            // Keeps only the tags that some material of this type actually uses,
                            // so the classify bar shows no empty tags.
                            for (ImageClassift classift : topClassifies) {
                                if (tagIds.contains(classift.getId())) {
                                    if (type == 1) {
                                        backgroundClassifies.add(classift);
                                    } else if (type == 2) {
                                        frameClassifies.add(classift);
                                    } else if (type == 3) {
                                        videoClassifies.add(classift);
                                    }
                                }
                            }
                        }
                        // Runs even when rows is null, so the tab opens with whatever that type
                        // already has cached.
                        showMaterialTab(type);
                    }
                });
    }

    /**
     * Copies the type's caches into the displayed lists and sets the adapter mode, which the
     * material click and filter methods read back. It resets the tag selection to position 0,
     * "全部", and scrolls both lists to the start.
     */
    public final void showMaterialTab(int type) {
        displayMaterials.clear();
        currentClassifies.clear();
        if (type == 1) {
            mTvBackground.setEnabled(false);
            displayMaterials.addAll(backgroundMaterials);
            currentClassifies.addAll(backgroundClassifies);
        } else if (type == 2) {
            mTvFrame.setEnabled(false);
            displayMaterials.addAll(frameMaterials);
            currentClassifies.addAll(frameClassifies);
        } else if (type == 3) {
            // Accessory stickers are bitmaps sized to one sixth of the screen width, which
            // `addBitmapSticker` reads back through `getSize`. For a 1080 px wide screen, that is
            // 180.
            if (doodleBase != null && doodleView != null) {
                doodleBase.setPen(DoodlePen.BITMAP);
                doodleBase.setSize(ScreenUtils.getScreenWidth() / 6);
            }
            mTvShiPin.setEnabled(false);
            displayMaterials.addAll(videoMaterials);
            currentClassifies.addAll(videoClassifies);
        }

        materialAdapter.setMode(type);
        materialAdapter.notifyDataSetChanged();
        mRvMaterial.scrollToPosition(0);

        classifyAdapter.setSelectedPosition(0);
        mRvClassify.scrollToPosition(0);

        showMaterialPanel();
    }

    /**
     * Acts according to the adapter mode. For a background, an empty URL restores the original
     * image, and any other URL asks for confirmation before fusion. For a frame, an empty URL
     * clears the overlay, and the same URL again skips reloading. For an accessory, the image is
     * fetched and added as a sticker.
     */
    public final void onMaterialSelected(int position) {
        ImageMaterial material = displayMaterials.get(position);
        // 获取原图
        String imgUrl = material.getOldImg();
        String fullImgUrl = ApiPaths.resolveImageUrl(imgUrl);
        int mode = materialAdapter.getMode();
        if (mode == 1) {
            if (TextUtils.isEmpty(imgUrl)) {
                displayedBitmap = sourceBitmap;
                mIvImg.setImageBitmap(sourceBitmap);
                applyFilterSelection();
            } else {
                confirmUseBackground(fullImgUrl);
            }
        } else if (mode == 2) {
            if (TextUtils.isEmpty(imgUrl)) {
                mIvFrame.setImageDrawable(null);
                frameUrl = "";
            } else {
                if (!frameUrl.equals(fullImgUrl)) {
                    frameUrl = fullImgUrl;
                    Glide.with(_mActivity).load(frameUrl).into(mIvFrame);
                }
            }
        } else {
            applyAccessoryImage(fullImgUrl);
        }
    }

    /**
     * Only the confirm button has an action. Cancel passes null and starts nothing.
     */
    public final void confirmUseBackground(String bgUrl) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContent("是否确认使用该背景进行融合？",
                "取消",
                "确定",
                view -> onConfirmBackground(bgUrl, view),
                null);
        confirmDialog.show();
    }

    private void onConfirmBackground(String bgUrl, View v) {
        loadBackground(bgUrl);
    }

    /**
     * Shows loading and runs the Glide request on an io thread. The loading is dismissed when the
     * load fails, when fusion fails, or when fusion completes.
     */
    public final void loadBackground(String url) {
        showLoading();
        Observable.create(emitter -> loadBackgroundBitmap(url, emitter))
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    /**
     * The emitter is never signalled, because the result arrives through the Glide listener
     * instead. Both callbacks post to the UI thread, and returning false leaves Glide's normal
     * handling in place.
     */
    private void loadBackgroundBitmap(String url, ObservableEmitter emitter) throws Throwable {
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        request.load(url);
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                _mActivity.runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtils.showShort("背景加载失败，请稍后再试");
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                _mActivity.runOnUiThread(() -> {
                    requestBackgroundFusion(resource);
                });
                return false;
            }
        });
        // `SIZE_ORIGINAL` fetches the background at full resolution before it is encoded.
        request.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Encodes both images on an io thread and hands the params to the fusion request on the main
     * thread.
     */
    public final void requestBackgroundFusion(Bitmap imgBitmap) {
        Observable.<RequestParams>create(emitter -> buildCompoundRequest(imgBitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<RequestParams>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("背景融合失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable trustDispose) {
                    }

                    @Override
                    public void onNext(RequestParams params) {
                        requestCompoundBackground(params);
                    }
                });
    }

    private void buildCompoundRequest(Bitmap imgBitmap, ObservableEmitter emitter) throws Throwable {
        RequestParams params = new RequestParams();
        // "image2" is the chosen background and "image1" is the original source image, both
        // compressed to bytes and sent as base64 strings.
        params.put("image2", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(imgBitmap)));
        params.put("image1", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(sourceBitmap)));
        emitter.onNext(params);
    }

    /**
     * Decodes the base64 result into the new `displayedBitmap`, so a later surface recreation
     * keeps the fused image. It then re-applies the current filter to it.
     */
    public final void requestCompoundBackground(RequestParams params) {
        ApiClient.getApiService()
                .generateCompoundBackground(ApiPaths.aiHost + "/intel/u2net", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<CompoundBackgroundResult>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("背景融合失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable trustDispose) {
                    }

                    @Override
                    public void onNext(CompoundBackgroundResult bg) {
                        Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(bg.getResult()));
                        displayedBitmap = bitmap;
                        mIvImg.setImageBitmap(bitmap);
                        applyFilterSelection();
                    }
                });
    }

    /**
     * Reads the filter from the adapter's selection, so the chosen filter follows the image
     * through every background change.
     */
    public final void applyFilterSelection() {
        int filterId = filterAdapter.getSelectedValue();
        mIvImg.setFilterWithConfig(FilterConfigs.getFilterConfig(filterId));
    }

    /**
     * Follows the same pattern as `loadBackground`. The loading shown here is dismissed either on
     * load failure or by `addBitmapSticker`.
     */
    public final void applyAccessoryImage(String url) {
        showLoading();
        Observable.create(emitter -> loadAccessoryBitmap(url, emitter))
                .subscribeOn(Schedulers.io())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe();
    }

    private void loadAccessoryBitmap(String url, ObservableEmitter emitter) throws Throwable {
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        request.load(url);
        request.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                _mActivity.runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtils.showShort("饰品图加载失败，请稍后再试");
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                _mActivity.runOnUiThread(() -> {
                    addBitmapSticker(resource);
                });
                return false;
            }
        });
        request.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Uses the doodle's current size, set to one sixth of the screen width in `showMaterialTab`.
     * It centres the sticker on the image and selects it, then closes the loading opened by
     * `applyAccessoryImage`.
     */
    public final void addBitmapSticker(Bitmap resource) {
        DoodleBitmap newItem = new DoodleBitmap(doodleBase, resource, doodleBase.getSize(), bitmapWidth / 2, bitmapHeight / 2);
        doodleBase.addItem(newItem);
        doodleController.setSelectedItem(newItem);
        doodleBase.refresh();
        dismissLoading();
    }

    /**
     * Changes only the pen colour for future text and the swatch. Existing stickers are untouched.
     */
    public final void showColorPicker() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(_mActivity);
        colorPickerDialog.initWithColor(penColor, color -> setPenColor(color));
        colorPickerDialog.show();
    }

    public final void showStickerColorPicker(DoodleText selectedItem) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(_mActivity);
        colorPickerDialog.initWithTarget(selectedItem, penColor, color -> onStickerColorChanged(color));
        colorPickerDialog.show();
    }

    private void setPenColor(int color) {
        penColor = color;
        mViewTextColor.setBackgroundColor(color);
    }

    /**
     * The `show` overload takes the item and a callback. The plain `show()` after it displays the
     * dialog.
     */
    public final void showEditTextDialog(DoodleText doodleText) {
        AddTextDialog addTextDialog = new AddTextDialog(_mActivity);
        addTextDialog.show(doodleText, v -> onStickerTextChanged(v));
        addTextDialog.show();
    }

    /**
     * Deselects the current item and hides the edit bar, so no selection state is left when the
     * doodle is rendered. `save()` then continues the chain in `onSaved`.
     */
    public final void exitEditMode() {
        IDoodleSelectableItem selectedItem = doodleController.getSelectedItem();
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        mLlSpEdit.setVisibility(View.GONE);

        showLoading();

        // 退出编辑状态去保存生成图片
        doodleView.save();
    }

    public final void requestGlBitmap() {
        // The callback is posted through `runOnUiThread` in `postShowResult` before any views are
        // touched.
        mIvImg.getResultBitmap(bitmap -> postShowResult(bitmap));
    }

    private void postShowResult(Bitmap bitmap) {
        _mActivity.runOnUiThread(() -> {
            showResultBitmap(bitmap);
        });
    }

    /**
     * Swaps the live views for static ones: the filtered image goes into `mIvResult` and the
     * doodle render into `mIvDoodel`. This way the later `view2Bitmap` capture of `mFlImg` draws
     * plain ImageViews instead of the GL surface and the interactive doodle.
     */
    private void showResultBitmap(Bitmap resultBitmap) {
        mIvResult.setImageBitmap(resultBitmap);
        mIvResult.setVisibility(View.VISIBLE);
        mIvImg.setVisibility(View.GONE);
        mIvDoodel.setVisibility(View.VISIBLE);
        mFlDoodle.setVisibility(View.GONE);

        // 1秒后保存图片
        scheduleSaveImage();
    }

    public final void scheduleSaveImage() {
        // Emits once after one second, is observed on the main thread, and then starts the file
        // save.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable trustDispose) {

                    }

                    @Override
                    public void onNext(Long value) {
                        saveImage();
                    }
                });
    }

    /**
     * Captures and writes the file on an io thread. On success it broadcasts a media scan so the
     * gallery indexes the file, then either shows a toast and pops (`materialType` 1) or uploads.
     * On error it swaps the live editing views back so the user can keep editing.
     */
    public final void saveImage() {
        // 保存图片
        Observable.<File>create(emitter -> {
            saveBitmapToFile(emitter);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<File>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("保存图片失败，请稍后再试");
                        mIvResult.setVisibility(View.GONE);
                        mIvImg.setVisibility(View.VISIBLE);
                        mIvDoodel.setVisibility(View.GONE);
                        mFlDoodle.setVisibility(View.VISIBLE);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable trustDispose) {
                    }

                    @Override
                    public void onNext(File file) {
                        Uri uri = Uri.fromFile(file);
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(uri);
                        _mActivity.sendBroadcast(scanIntent);
                        if (materialType == 1) {
                            ToastUtils.showShort("保存成功，可在本地相册查看");
                            dismissLoading();
                            pop();
                        } else {
                            // 上传分享
                            uploadQrcode(file);
                        }
                    }
                });
    }

    /**
     * Uploads the saved JPEG as the multipart field "file". The response body is read as raw image
     * bytes and shown in `mIvQrcode`. The save and share buttons are hidden so the pipeline cannot
     * run again. `savedFile` is set here, which enables the share buttons.
     */
    public final void uploadQrcode(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ApiClient.getApiService()
                .uploadSingleFile(ApiPaths.eventHost + "/party_mchs/photo", filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("分享失败，请稍后再试");
                        // A failed upload restores the editing views, just as a failed save does,
                        // so the image can be edited again.
                        mIvResult.setVisibility(View.GONE);
                        mIvImg.setVisibility(View.VISIBLE);
                        mIvDoodel.setVisibility(View.GONE);
                        mFlDoodle.setVisibility(View.VISIBLE);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable trustDispose) {
                        showLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        savedFile = file;
                        try {
                            byte[] bytes = responseBody.bytes();
                            Glide.with(EditImageFragment.this)
                                    .load(bytes)
                                    .into(mIvQrcode);
                            mClMaterial.setVisibility(View.GONE);
                            mClShare.setVisibility(View.VISIBLE);
                            mTvSave.setVisibility(View.GONE);
                            mTvShare.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Renders the `mFlImg` container to a bitmap and writes it under DCIM in an "AiPhoto"
     * subfolder. `mkdirs` is harmless when the folders already exist. A failed write throws, which
     * routes to `saveImage`'s `onError`.
     */
    private void saveBitmapToFile(ObservableEmitter emitter) throws Throwable {
        // 保存图片
        Bitmap bitmap = ImageUtils.view2Bitmap(mFlImg);
        File rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RedTool");
        rootFile.mkdirs();
        File posterFile = new File(rootFile.getAbsolutePath() + "/AiPhoto");
        posterFile.mkdirs();
        // Named after the current time in milliseconds, so saves made at different moments never
        // overwrite each other.
        File photoFile = new File(posterFile, System.currentTimeMillis() + ".jpg");
        if (!FileIOUtils.writeFileFromBytesByStream(photoFile, ImageUtils.bitmap2Bytes(bitmap))) {
            throw new IOException("Failed to write image file");
        }
        emitter.onNext(photoFile);
    }
}
