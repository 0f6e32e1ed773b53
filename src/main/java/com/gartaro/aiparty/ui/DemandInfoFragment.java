/*
 * Provides the demand-details form inside EditSceneFragment and edits the DemandInfo object that
 * the parent returns from getDemandInfo. initView reads the edit flag, fetches that object, builds
 * the grids and lists, pushes the stored values into the widgets, and then starts the product
 * load. Widget callbacks write straight into demandInfo and most of them post a DemandChangeEvent
 * on the activity-scoped bus. Each on-screen list is a display list refilled from demandInfo plus
 * an extra add tile, and the file picker's result comes back through onActivityResult under the
 * request code the tile passed in. demandInfo must be set and the adapters built before any
 * refresh method runs.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gartaro.aiparty.R;
import app.api.client.ApiClient;
import app.ui.base.BaseFragment;
import app.ui.adapter.ImagePathAdapter;
import app.ui.adapter.ProductCheckAdapter;
import app.ui.adapter.UploadFileAdapter2;
import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.TextListDialog;
import com.gartaro.entity.gson.DemandInfo;
import com.gartaro.entity.gson.ProductInfo;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.event.DemandChangeEvent;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.util.OldHideAnimator;
import com.gartaro.widget.NoScrollGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * All edits go to the object held in demandInfo, so the parent sees every change this fragment
 * makes without a separate save step.
 */
public class DemandInfoFragment extends BaseFragment {

    /**
     * Indexed by colorType - 1, so colorType 1..3 maps to entries 0..2 and colorType 0 means
     * nothing chosen; for example colorType 3 shows the third label and the file list.
     */
    public static final String[] COLOR_OPTIONS = new String[]{"无要求", "明确要求", "已有视觉VI系统设计方案"};

    /**
     * Indexed by demandType - 1; demandType 4, the last entry, is the one that shows the free-text
     * type remark.
     */
    public static final String[] DEMAND_TYPE_OPTIONS = new String[]{"党建阵地", "企业文化展示", "展馆", "其他"};

    @BindView(R.id.ll_time)
    public LinearLayout mLlTime;

    @BindView(R.id.grid_product_must)
    public NoScrollGridView mGridProductMust;

    @BindView(R.id.grid_product_no_must)
    public NoScrollGridView mGridProductNoMust;
    @BindView(R.id.cv_file)
    public RecyclerView mCvColorFile;
    @BindView(R.id.cv_owner_file)
    public RecyclerView mCvOwnerFile;
    @BindView(R.id.et_area)
    public EditText mEtArea;
    @BindView(R.id.ll_color)
    public RelativeLayout mRlColor;
    @BindView(R.id.tv_color)
    public TextView mTvColor;
    @BindView(R.id.tv_no_must_product)
    public TextView mTvProductNoMust;
    @BindView(R.id.et_color_remark)
    public EditText mEtColorRemark;
    @BindView(R.id.cb_plane)
    public RadioButton mCbPlane;
    @BindView(R.id.cb_space)
    public RadioButton mCbSpace;
    @BindView(R.id.cv_figure_file)
    public RecyclerView mCvFigureFile;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.et_type_remark)
    public EditText mEtTypeRemark;

    /**
     * colorAdapter and figureAdapter show colorPathList and figurePathList, and ownerAdapter shows
     * ownerFileList; each is created in initAdapters.
     */
    public ImagePathAdapter colorAdapter;
    public UploadFileAdapter2 ownerAdapter;
    public ImagePathAdapter figureAdapter;

    /**
     * Read from the arguments in readArguments, defaulting to true; when false it disables the
     * time row, the remark field and both product grids, and it is passed to
     * ownerAdapter.setShowCheck.
     */
    public boolean isEdit;


    public ProductCheckAdapter mustProductAdapter;
    public ProductCheckAdapter noMustProductAdapter;

    /**
     * Kept as a field so the custom picker buttons bound in bindPickerButtons can confirm or
     * dismiss the picker that showDatePicker built.
     */
    public com.bigkoo.pickerview.view.TimePickerView timePicker;
    public DemandInfo demandInfo;
    /**
     * Display lists, not the stored data: the refresh methods refill them in place with clear and
     * addAll and then notify the adapter, rather than assigning new lists.
     */
    public List<String> colorPathList = new ArrayList<>();
    public List<ProductInfo> mustProductList = new ArrayList<>();
    public List<ProductInfo> noMustProductList = new ArrayList<>();
    public List<UploadFileInfo> ownerFileList = new ArrayList<>();
    public List<String> figurePathList = new ArrayList<>();

    /**
     * Called from the product observer's onSuccess; forwards the fetched list to
     * updateProductList, which merges it with the saved selections.
     */
    public static void onProductsLoaded(DemandInfoFragment fragment, List<ProductInfo> productInfoList) {
        fragment.updateProductList(productInfoList);
    }

    /**
     * Called on a failed or thrown product request; loadCachedProducts shows the cached list and
     * shows the message only when the cache gives no products.
     */
    public static void showProductError(DemandInfoFragment fragment, String message) {
        fragment.loadCachedProducts(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_demand_info;
    }

    /**
     * Recomputes the effect type from both boxes instead of using isChecked, so the result is
     * right whichever box changed. setChecked in restoreState also triggers this, so demandInfo
     * must already be set; restoring type 3, for example, briefly stores 1 after the plane box is
     * checked and then 3 after the space box.
     */
    @OnCheckedChanged({R.id.cb_plane, R.id.cb_space})
    public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
        boolean isPlanChecked = mCbPlane.isChecked();
        boolean isSpaceChecked = mCbSpace.isChecked();
        // Effect type: 0 = none, 1 = plane, 2 = space, 3 = both
        if (isPlanChecked) {
            if (isSpaceChecked) {
                demandInfo.setEffectType(3);
            } else {
                demandInfo.setEffectType(1);
            }
        } else {
            if (isSpaceChecked) {
                demandInfo.setEffectType(2);
            } else {
                demandInfo.setEffectType(0);
            }
        }
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * The flag is stored under "KEY_IS_EDIT", the key readArguments reads back.
     */
    public static DemandInfoFragment newInstance(boolean isEdit) {
        DemandInfoFragment fragment = new DemandInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_EDIT", isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each request code matches the one the add tile passed to checkStoragePermission, so the
     * picked paths go to the right list. For example, with two colour paths and one file picked,
     * demandInfo holds three paths, the display list holds four items with the add tile, and the
     * scroll goes to position 2, the newest file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 136) {
                List<String> paths = data.getStringArrayListExtra("paths");
                demandInfo.getColorPaths().addAll(paths);
                refreshColor();
                mCvColorFile.scrollToPosition(demandInfo.getColorPaths().size() - 1);
            } else if (requestCode == 2184) {
                List<String> paths = data.getStringArrayListExtra("paths");
                for (String path : paths) {
                    UploadFileInfo file = new UploadFileInfo();
                    file.setUri(path);
                    // The owner list can be null, so the first picked file creates it.
                    if (demandInfo.getOwnerFileInfo() != null) {
                        demandInfo.getOwnerFileInfo().add(file);
                    } else {
                        List<UploadFileInfo> uploadFileInfoList = new ArrayList<>();
                        uploadFileInfoList.add(file);
                        demandInfo.setOwnerFileInfo(uploadFileInfoList);
                    }
                }
                refreshOwnerFiles();
                mCvOwnerFile.scrollToPosition(demandInfo.getOwnerFileInfo().size() - 1);
            } else if (requestCode == 34952) {
                List<String> paths = data.getStringArrayListExtra("paths");
                demandInfo.getFigurePaths().addAll(paths);
                refreshFigureFiles();
                mCvFigureFile.scrollToPosition(demandInfo.getFigurePaths().size() - 1);
            }
        }
    }

    /**
     * TEXT_CHANGED also fires when restoreState calls setText, which writes the restored value
     * back and posts an event.
     */
    @OnTextChanged(value = R.id.et_area, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onAreaChanged(CharSequence text) {
        demandInfo.setArea(mEtArea.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * Hides the keyboard before any dialog, picker or tip opens; ll_bottom shows the type 1 tip
     * and ll_owner_bottom shows the type 2 tip.
     */
    @OnClick({R.id.tv_type, R.id.tv_color, R.id.ll_time, R.id.ll_bottom, R.id.ll_owner_bottom})
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(_mActivity);
        switch (view.getId()) {
            case R.id.tv_type:
                showDemandTypeDialog();
                break;
            case R.id.tv_color:
                showColorDialog();
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
            case R.id.ll_bottom:
                showUploadTip(1);
                break;
            case R.id.ll_owner_bottom:
                showUploadTip(2);
                break;
        }
    }

    /**
     * refreshColor's setText for colorType 2 also fires this callback and stores the same remark
     * again.
     */
    @OnTextChanged(value = R.id.et_color_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onColorChanged(CharSequence text) {
        demandInfo.setColorRemark(mEtColorRemark.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new OldHideAnimator();
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onRemarkChanged(CharSequence text) {
        demandInfo.setRemark(mEtRemark.getText().toString());
    }

    /**
     * refreshDemandType empties this field for every type except 4, and that setText comes back
     * through here, so leaving type 4 also clears demandRemark.
     */
    @OnTextChanged(value = R.id.et_type_remark, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTypeChanged(CharSequence text) {
        demandInfo.setDemandRemark(mEtTypeRemark.getText().toString());
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * Hides the keyboard whenever the fragment leaves the screen, so it does not stay open over
     * the next page.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    /**
     * The order matters. The parent must be an EditSceneFragment. readArguments sets isEdit before
     * the adapters read it. demandInfo is fetched before anything reads it. Both adapter set-ups
     * run before restoreState, because its refresh methods notify those adapters. loadProducts
     * runs last so the fetched list merges with the restored selections. The scrolls then show the
     * last real file in each list; only the owner list is null-checked.
     */
    @Override
    public void initView() {
        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
        readArguments();
        demandInfo = parentFragment.getDemandInfo();
        initProductGrids();
        initAdapters();
        restoreState();
        mCvColorFile.scrollToPosition(demandInfo.getColorPaths().size() - 1);
        if (demandInfo.getOwnerFileInfo() != null) {
            mCvOwnerFile.scrollToPosition(demandInfo.getOwnerFileInfo().size() - 1);
        }
        mCvFigureFile.scrollToPosition(demandInfo.getFigurePaths().size() - 1);
        loadProducts();
    }

    /**
     * Type 1 gets the first tip and any other value gets the second; the dialog has a single
     * dismiss button and no action.
     */
    public final void showUploadTip(int type) {
        String tip;
        if (type == 1) {
            tip = "请以压缩包格式上传：\n\n单位/企业简介如发展历程、组织架构、企业文化、企业使命、发展规划、发展愿景、企业荣誉等（宣传片、宣传手册、宣介PPT等）";
        } else {
            tip = "请以压缩包格式上传：\n业主觉得需要重点凸显的的重要人物介绍（历史名人，工作人员，管理者等）";
        }
        ActionButtonDialog dialog = new ActionButtonDialog(_mActivity);
        dialog.setContent(tip, "知道了", null);
        dialog.show();
    }

    /**
     * Runs the request on the IO scheduler and delivers on the main thread. AutoDispose ends the
     * subscription at ON_DESTROY, so no callback touches the views after that. Success goes
     * through the merge in updateProductList; a failure passes the server message and an exception
     * passes a fixed message, and both go to the cache fallback.
     */
    public final void loadProducts() {
        ApiClient.getApiService().listProducts(-1, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<ProductInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<ProductInfo> productInfoList, int pageCount) {
                        DemandInfoFragment.onProductsLoaded(DemandInfoFragment.this, productInfoList);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        DemandInfoFragment.showProductError(DemandInfoFragment.this, message);
                    }

                    @Override
                    public void onException(Throwable t) {
                        DemandInfoFragment.showProductError(DemandInfoFragment.this, "获取商品失败，请稍后再试");
                    }
                });
    }

    /**
     * Reads the JSON list stored under "PRODUCT_INFO" in the default MMKV instance and parses it
     * with Gson into ProductInfo items. A non-empty result goes through the same merge as a
     * network success and suppresses the toast. A missing entry, or one that parses to an empty
     * list such as "[]", falls through to the toast, which shows only if the message is not empty.
     */
    public final void loadCachedProducts(String message) {
        String data = MMKV.defaultMMKV().getString("PRODUCT_INFO", "");
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProductInfo>>() {
            }.getType();
            List<ProductInfo> productInfoList = gson.fromJson(data, type);
            if (productInfoList != null && productInfoList.size() > 0) {
                updateProductList(productInfoList);
                return;
            }
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * All three lists are horizontal and follow one pattern: a tap on iv_delete removes that item
     * from demandInfo and rebuilds the list, and a tap on an item goes to the add handler, which
     * acts only on the add tile.
     */
    public final void initAdapters() {
        mCvColorFile.setHasFixedSize(true);
        mCvColorFile.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ImagePathAdapter(colorPathList);
        colorAdapter.addChildClickViewIds(R.id.iv_delete);
        colorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onColorRemoved(adapter, view, position);
        });
        colorAdapter.setOnItemClickListener((adapter, view, position) -> {
            onColorAddClick(adapter, view, position);
        });
        mCvColorFile.setAdapter(colorAdapter);

        mCvOwnerFile.setHasFixedSize(true);
        mCvOwnerFile.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        ownerAdapter = new UploadFileAdapter2(ownerFileList);
        ownerAdapter.setShowCheck(isEdit);
        ownerAdapter.addChildClickViewIds(R.id.iv_delete);
        ownerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onOwnerRemoved(adapter, view, position);
        });
        ownerAdapter.setOnItemClickListener((adapter, view, position) -> {
            onOwnerAddClick(adapter, view, position);
        });
        mCvOwnerFile.setAdapter(ownerAdapter);

        mCvFigureFile.setHasFixedSize(true);
        mCvFigureFile.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        figureAdapter = new ImagePathAdapter(figurePathList);
        figureAdapter.addChildClickViewIds(R.id.iv_delete);
        figureAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onFigureRemoved(adapter, view, position);
        });
        figureAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFigureAddClick(adapter, view, position);
        });
        mCvFigureFile.setAdapter(figureAdapter);
    }

    /**
     * Pushes the stored values into the widgets. An effect type outside 0..3 leaves both boxes as
     * they are, and empty area or remark text leaves the field untouched. Several of these steps
     * fire widget callbacks that write the same values back and post events.
     */
    public final void restoreState() {
        switch (demandInfo.getEffectType()) {
            case 0:
                mCbPlane.setChecked(false);
                mCbSpace.setChecked(false);
                break;
            case 1:
                mCbPlane.setChecked(true);
                mCbSpace.setChecked(false);
                break;
            case 2:
                mCbPlane.setChecked(false);
                mCbSpace.setChecked(true);
                break;
            case 3:
                mCbPlane.setChecked(true);
                mCbSpace.setChecked(true);
                break;
        }
        refreshColor();
        refreshDemandType();
        String area = demandInfo.getArea();
        if (!TextUtils.isEmpty(area)) {
            mEtArea.setText(area);
        }
        refreshProducts();
        refreshSubmitTime();
        refreshOwnerFiles();
        refreshFigureFiles();
        String remark = demandInfo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            mEtRemark.setText(remark);
        }
    }

    /**
     * Both grids are disabled when not editing. The check callbacks update the display list and
     * demandInfo's list at the same position, which relies on both lists keeping the same order,
     * as updateProductList and refreshProducts set up.
     */
    public final void initProductGrids() {
        mustProductAdapter = new ProductCheckAdapter(_mActivity, mustProductList);
        mustProductAdapter.setEnabled(isEdit);
        mustProductAdapter.setOnItemCheckListener((position, checked) -> {
            onMustProductChecked(position, checked);
        });
        mGridProductMust.setAdapter(mustProductAdapter);

        noMustProductAdapter = new ProductCheckAdapter(_mActivity, noMustProductList);
        noMustProductAdapter.setEnabled(isEdit);
        noMustProductAdapter.setOnItemCheckListener((position, checked) -> {
            onNoMustProductChecked(position, checked);
        });
        mGridProductNoMust.setAdapter(noMustProductAdapter);
    }

    /**
     * getBoolean's default of true makes a missing key mean edit mode.
     */
    public final void readArguments() {
        isEdit = getArguments().getBoolean("KEY_IS_EDIT", true);
        mLlTime.setEnabled(isEdit);
        mEtRemark.setEnabled(isEdit);
    }

    /**
     * colorType 0 clears the label and hides the panel. Type 1 shows the label only, type 2 shows
     * the remark field with the stored remark, and any other non-zero type shows the file list.
     * For example, type 3 with paths [a, b] gives a display list [a, b, ""], which is three tiles.
     */
    public final void refreshColor() {
        int colorType = demandInfo.getColorType();
        if (colorType == 0) {
            mTvColor.setText("");
            mRlColor.setVisibility(View.GONE);
        } else {
            mTvColor.setText(COLOR_OPTIONS[colorType - 1]);
            if (colorType == 1) {
                mRlColor.setVisibility(View.GONE);
            } else if (colorType == 2) {
                mRlColor.setVisibility(View.VISIBLE);
                mEtColorRemark.setVisibility(View.VISIBLE);
                mEtColorRemark.setText(demandInfo.getColorRemark());
                mCvColorFile.setVisibility(View.GONE);
            } else {
                mRlColor.setVisibility(View.VISIBLE);
                mEtColorRemark.setVisibility(View.GONE);
                mCvColorFile.setVisibility(View.VISIBLE);
                colorPathList.clear();
                colorPathList.addAll(demandInfo.getColorPaths());
                // Trailing empty entry is the "add" tile
                colorPathList.add("");
                colorAdapter.notifyDataSetChanged();
            }
        }
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * Positions 0..n-1 of the display list match demandInfo's figure paths and the add tile sits
     * at n, so a delete position can index demandInfo's list directly.
     */
    public final void refreshFigureFiles() {
        figurePathList.clear();
        figurePathList.addAll(demandInfo.getFigurePaths());
        // Trailing empty entry is the "add" tile
        figurePathList.add("");
        figureAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog position is zero-based, so position 2 stores demandType 3. Picking the label
     * already shown returns early and keeps the remark; any real change clears demandRemark before
     * the display refreshes.
     */
    private void onDemandTypeSelected(int position, String text) {
        if (mTvType.getText().toString().equals(text)) {
            return;
        }
        demandInfo.setDemandType(position + 1);
        demandInfo.setDemandRemark("");
        mTvType.setText(text);
        refreshDemandType();
    }

    /**
     * Only the last tile, the add tile, opens the picker; taps on existing images do nothing.
     */
    private void onFigureAddClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == figurePathList.size() - 1) {
            checkStoragePermission(34952);
        }
    }

    /**
     * Valid because the add tile is last, so every delete icon sits at a position that also exists
     * in demandInfo's list.
     */
    private void onFigureRemoved(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        demandInfo.getFigurePaths().remove(position);
        refreshFigureFiles();
    }

    /**
     * Opens the picker only while the owner list is null or empty, that is while the single null
     * tile is showing. With a file present a tap does nothing, so that file must be deleted before
     * another is picked.
     */
    private void onOwnerAddClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (demandInfo.getOwnerFileInfo() == null || demandInfo.getOwnerFileInfo().size() == 0) {
            checkStoragePermission(2184);
        }
    }

    /**
     * The position comes from a delete icon on a real file, so it indexes demandInfo's owner list
     * directly.
     */
    private void onOwnerRemoved(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        demandInfo.getOwnerFileInfo().remove(position);
        refreshOwnerFiles();
    }

    /**
     * Same rule as the figure list: only the trailing add tile starts the colour file picker.
     */
    private void onColorAddClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position == colorPathList.size() - 1) {
            checkStoragePermission(136);
        }
    }

    /**
     * refreshColor rebuilds the display list with its add tile, because deletes only come from the
     * file list that colorType 3 shows.
     */
    private void onColorRemoved(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        demandInfo.getColorPaths().remove(position);
        refreshColor();
    }

    /**
     * demandType 0 clears the label. Type 4 shows the remark field filled from demandInfo, and any
     * other type hides and empties it; the emptying clears the stored remark through
     * onTypeChanged.
     */
    public final void refreshDemandType() {
        int demandType = demandInfo.getDemandType();
        if (demandType == 0) {
            mTvType.setText("");
        } else {
            mTvType.setText(DEMAND_TYPE_OPTIONS[demandType - 1]);
        }
        if (demandType == 4) {
            mEtTypeRemark.setVisibility(View.VISIBLE);
            mEtTypeRemark.setText(demandInfo.getDemandRemark());
        } else {
            mEtTypeRemark.setVisibility(View.GONE);
            mEtTypeRemark.setText("");
        }
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * Rebuilds from demandInfo on every change, so a null owner list and an empty one look the
     * same on screen.
     */
    public final void refreshOwnerFiles() {
        ownerFileList.clear();
        if (demandInfo.getOwnerFileInfo() != null) {
            ownerFileList.addAll(demandInfo.getOwnerFileInfo());
        }
        // A single null entry stands for the empty "add" tile
        if (ownerFileList.size() == 0) {
            ownerFileList.add(null);
        }
        ownerAdapter.notifyDataSetChanged();
    }

    /**
     * Each fetched product is checked against the saved list of its own kind (is_need 1 means the
     * must list, any other value the other list) by product_catalogue_id, and takes that entry's
     * check flag. For example, a saved must product with id 7 that was checked shows as checked if
     * the fetch still returns id 7 with is_need 1. A null or empty input leaves demandInfo
     * unchanged.
     */
    public final void updateProductList(List<ProductInfo> productInfoList) {
        mustProductList.clear();
        noMustProductList.clear();
        if (productInfoList != null && productInfoList.size() > 0) {
            for (ProductInfo info : productInfoList) {
                List<ProductInfo> selectList;
                if (info.getIs_need() == 1) {
                    selectList = demandInfo.getMustProductInfos();
                } else {
                    selectList = demandInfo.getNoMustProductInfos();
                }
                for (ProductInfo selectProduct : selectList) {
                    if (info.getProduct_catalogue_id() == selectProduct.getProduct_catalogue_id()) {
                        info.setCheck(selectProduct.isCheck());
                        break;
                    }
                }
                if (info.getIs_need() == 1) {
                    mustProductList.add(info);
                } else {
                    noMustProductList.add(info);
                }
            }
            // After a load, demandInfo holds copies of these lists with the same items in the same
            // order, so the adapters and demandInfo see the same products.
            demandInfo.setMustProductInfos(new ArrayList<>(mustProductList));
            mustProductAdapter.notifyDataSetChanged();
            demandInfo.setNoMustProductInfos(new ArrayList<>(noMustProductList));
            noMustProductAdapter.notifyDataSetChanged();
            // Only ever shows the no-must grid and its title; nothing here hides them again.
            if (noMustProductList.size() > 0) {
                mGridProductNoMust.setVisibility(View.VISIBLE);
                mTvProductNoMust.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The same position is valid in both lists because updateProductList and refreshProducts fill
     * them in the same order.
     */
    private void onNoMustProductChecked(int position, boolean checked) {
        noMustProductList.get(position).setCheck(checked);
        demandInfo.getNoMustProductInfos().get(position).setCheck(checked);
    }

    /**
     * Like the no-must handler, but it also posts a change event.
     */
    private void onMustProductChecked(int position, boolean checked) {
        mustProductList.get(position).setCheck(checked);
        demandInfo.getMustProductInfos().get(position).setCheck(checked);
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * An empty time leaves the label's text as it is, but the event is still posted.
     */
    public final void refreshSubmitTime() {
        String time = demandInfo.getSubmitTime();
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
        }
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * Shows the products saved in demandInfo straight away; updateProductList replaces them when
     * the network or cached list arrives.
     */
    public final void refreshProducts() {
        mustProductList.clear();
        mustProductList.addAll(demandInfo.getMustProductInfos());
        mustProductAdapter.notifyDataSetChanged();

        noMustProductList.clear();
        noMustProductList.addAll(demandInfo.getNoMustProductInfos());
        noMustProductAdapter.notifyDataSetChanged();

        if (noMustProductList.size() > 0) {
            mGridProductNoMust.setVisibility(View.VISIBLE);
            mTvProductNoMust.setVisibility(View.VISIBLE);
        }
        EventBusActivityScope.getDefault(_mActivity).post(new DemandChangeEvent());
    }

    /**
     * The range starts at the current time and has no end, so earlier dates cannot be picked. The
     * content text size is read in pixels and converted to sp, and the picker uses the custom
     * layout whose buttons bindPickerButtons wires.
     */
    public final void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        com.bigkoo.pickerview.builder.TimePickerBuilder datePickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(_mActivity, (date, v) -> {
            onDateSelected(date, v);
        });
        datePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, v -> {
            bindPickerButtons(v);
        });
        datePickerBuilder.setRangDate(selectedDate, null);
        float pxSize = getResources().getDimension(R.dimen.pickerview_dismiss);
        datePickerBuilder.setContentTextSize(SizeUtils.px2sp(pxSize));
        datePickerBuilder.isDialog(true);
        timePicker = datePickerBuilder.build();
        timePicker.show();
    }

    /**
     * The dialog returns the zero-based position and the label to onDemandTypeSelected.
     */
    public final void showDemandTypeDialog() {
        TextListDialog demandTypeDialog = new TextListDialog(_mActivity);
        demandTypeDialog.setItems("需求类型", Arrays.asList(DEMAND_TYPE_OPTIONS), this::onDemandTypeSelected);
        demandTypeDialog.show();
    }

    /**
     * The dialog returns the zero-based position and the label to onColorSelected.
     */
    public final void showColorDialog() {
        TextListDialog colorDialog = new TextListDialog(_mActivity);
        colorDialog.setItems("配色要求", Arrays.asList(COLOR_OPTIONS), this::onColorSelected);
        colorDialog.show();
    }

    /**
     * The request code travels through the permission result into the file picker, so the pick
     * comes back to the matching branch of onActivityResult. The subscription ends at ON_DESTROY.
     */
    public final void checkStoragePermission(int requestCode) {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(granted -> {
                    onStoragePermissionResult(requestCode, granted);
                });
    }

    /**
     * Both ids must exist in R.layout.pickerview_custom_time, the layout this builder inflates.
     */
    private void bindPickerButtons(View v) {
        v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
            onDatePickerConfirm(view);
        });
        v.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            onDatePickerCancel(view);
        });
    }

    /**
     * Positions 0, 1 and anything else store colorType 1, 2 and 3. Picking the label already shown
     * returns early; any real change clears both the remark and the stored colour paths before
     * refreshing.
     */
    private void onColorSelected(int position, String text) {
        if (mTvColor.getText().toString().equals(text)) {
            return;
        }
        if (position == 0) {
            demandInfo.setColorType(1);
        } else if (position == 1) {
            demandInfo.setColorType(2);
        } else {
            demandInfo.setColorType(3);
        }
        demandInfo.setColorRemark("");
        demandInfo.getColorPaths().clear();
        mTvColor.setText(text);
        refreshColor();
    }

    /**
     * returnData passes the chosen date to the listener given to the builder, onDateSelected, and
     * then the picker closes.
     */
    private void onDatePickerConfirm(View view) {
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onDatePickerCancel(View view) {
        timePicker.dismiss();
    }

    /**
     * Opens a single-selection file picker on this fragment with the given request code, a size
     * setting of 102400000 and the extension filter from EditSceneFragment. The result returns
     * through onActivityResult. A refusal only shows a toast.
     */
    private void onStoragePermissionResult(int requestCode, Boolean granted) throws Throwable {
        if (granted) {
            com.leon.lfilepickerlibrary.LFilePicker uploadRequest = new com.leon.lfilepickerlibrary.LFilePicker();
            uploadRequest.withSupportFragment(this);
            uploadRequest.withMutilyMode(false);
            uploadRequest.withRequestCode(requestCode);
            uploadRequest.withIsGreater(false);
            uploadRequest.withFileSize(102400000L);
            uploadRequest.withFileFilter(EditSceneFragment.MEDIA_EXTENSIONS);
            uploadRequest.start();
        } else {
            ToastUtils.showShort("无权限");
        }
    }

    /**
     * Stores the date as a yyyy-MM-dd string, which refreshSubmitTime then shows as it is.
     */
    private void onDateSelected(Date date, View v) {
        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
        demandInfo.setSubmitTime(time);
        refreshSubmitTime();
    }

}
