package com.gartaro.aiparty.s;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.CustomPlanInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.AddImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.util.GlideImageEngine;
import app.ui.adapter.ImageSelectAdapter;
import com.core.widget.decoration.DividerDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for customising a plan's title logo, report logo, background and remark. Loads the
 * background list and then the plan, and saves by uploading any local images first and then
 * posting the plan.
 */
public class CustomPlanUIFrament extends BackPressFragment {


    @BindView(R.id.aiv_title_logo)
    public AddImageView mAivTitleLogo;
    @BindView(R.id.aiv_report_logo)
    public AddImageView mAivReportLogo;
    @BindView(R.id.aiv_bg)
    public AddImageView mAivBg;
    @BindView(R.id.rv_bg)
    public RecyclerView mRvBg;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    // ---------------------- ViewBinding ----------------------

    @BindView(R.id.loading_view)
    public View mLoadingView;
    @BindView(R.id.layout_error)
    public View mLayoutError;
    @BindView(R.id.ll_content)
    public View mLayoutContent;


    /**
     * Built in setupRecyclerView over backgroundInfos. It must exist before any network callback,
     * because loadBackgroundList and fillPlanInfo both use it.
     */
    public ImageSelectAdapter adapter;

    // ---------------------- 数据与状态 ----------------------
    public String planId;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    public List<OnlineDataInfo> backgroundInfos = new ArrayList<>();
    /**
     * Filled in prepareUpload in the same order as the multipart parts. uploadImages relies on
     * this order to map returned URLs back to views.
     */
    public List<AddImageView> uploadViews = new ArrayList<>();


    /**
     * Tells pickImage/openImagePicker which slot is being filled. Only FROM_BACKGROUND triggers
     * extra behaviour.
     */
    private static final int FROM_TITLE_LOGO = 1;   // 开头logo
    private static final int FROM_REPORT_LOGO = 2;  // 结尾logo
    private static final int FROM_BACKGROUND = 3;  // 背景图片

    /**
     * The plan id travels in the arguments under "KEY_ID" and is read back in initView. A null id
     * still reaches the plan URL as "/null".
     */
    public static CustomPlanUIFrament newInstance(String planId) {
        CustomPlanUIFrament fragment = new CustomPlanUIFrament();
        Bundle args = new Bundle();
        args.putString("KEY_ID", planId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_custom_plan;
    }

    @Override
    public void initView() {
        // 获取方案ID
        planId = getArguments().getString("KEY_ID");
        //1. 初始化三个 AddImageView 的点击监听
        setupAddImageViewListeners();

        //2.初始化RecyclerView
        setupRecyclerView();

        //3.加载背景列表（初始化时调用）
        loadBackgroundList();
    }

    /**
     * Debounced by the generated binding. Every bound id must have a case here, or its click does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_look, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_look:

                // Reloads the list and then the plan, so unsaved edits on screen are overwritten
                // by server values.
                loadBackgroundList();
                break;
            case R.id.tv_submit:
                prepareUpload();
                break;
        }
    }

    /**
     * 初始化三个 AddImageView 的点击监听
     */
    private void setupAddImageViewListeners() {
        // 开头 logo 点击 → 拉起系统相册
        mAivTitleLogo.setOnAddImageListener(() -> pickImage(FROM_TITLE_LOGO, mAivTitleLogo));
        // 结尾 logo 点击 → 拉起系统相册
        mAivReportLogo.setOnAddImageListener(() -> pickImage(FROM_REPORT_LOGO, mAivReportLogo));
        // 背景 点击 → 拉起系统相册
        mAivBg.setOnAddImageListener(() -> pickImage(FROM_BACKGROUND, mAivBg));
    }

    /**
     * 初始化RecyclerView（背景列表）
     */
    private void setupRecyclerView() {
        //1. 使用水平方向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRvBg.setLayoutManager(layoutManager);

        DividerDecoration.DividerDecorationBuilder decorationBuilder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        decorationBuilder.setColor(getResources().getColor(R.color.gray_5));
        decorationBuilder.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_12));
        DividerDecoration decoration = decorationBuilder.build();
        mRvBg.addItemDecoration(decoration);

        //4.初始化适配器
        adapter = new ImageSelectAdapter(backgroundInfos);
        //5.设置背景列表项点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> onBackgroundSelected(adapter, view, position));

        //6.将适配器绑定到RecyclerView
        mRvBg.setAdapter(adapter);
    }


    /**
     * 加载背景列表
     */
    public final void loadBackgroundList() {
        // Both read requests retry up to 2 more times, 1500 ms apart, before an error is shown.
        // The save and upload calls are not retried. All subscriptions are disposed at ON_DESTROY,
        // so callbacks do not touch views after the fragment is destroyed.
        ApiClient.getApiService().listRecentOnlineData(ApiPaths.imgHost + ApiPaths.backgroundHousePath)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OnlineDataInfo>() {
                    @Override
                    public void onSuccess(List<OnlineDataInfo> infos) {
                        //1.清空列表
                        backgroundInfos.clear();
                        //2.添加新数据
                        if (infos != null) {
                            // A null list leaves the adapter empty instead of failing.
                            backgroundInfos.addAll(infos);
                        }
                        //3.通知适配器数据更新
                        adapter.notifyDataSetChanged();
                        // 4. 背景列表加载成功后，再加载方案信息
                        loadPlanInfo();
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Any failure shows the error layout, and the plan is never requested.
                        showErrorState();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showErrorState();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {
                        // The loading state stays visible across both requests, because
                        // loadPlanInfo's onStart does nothing. Only loadPlanInfo's success shows
                        // the content.
                        showLoadingState();
                    }
                });
    }

    /**
     * 加载当前方案信息
     * 当背景列表请求结束后，再加载方案信息
     */
    public final void loadPlanInfo() {

        // Runs only after the background list has loaded, because fillPlanInfo matches the plan's
        // background against backgroundInfos.
        ApiClient.getApiService().getCustomPlan(ApiPaths.imgHost + ApiPaths.demoPlanCustomPath + "/" + planId)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))

                .subscribe(new BaseSucObserver<CustomPlanInfo>() {
                    @Override
                    public void onSuccess(CustomPlanInfo customPlanInfo) {
                        // 填充数据
                        fillPlanInfo(customPlanInfo);
                        // Shown only after fillPlanInfo, so the user never sees empty fields flash
                        // before the data arrives.
                        showContentState();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showErrorState();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showErrorState();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * 填充方案信息到界面
     */
    public final void fillPlanInfo(CustomPlanInfo info) {

        // A null plan leaves every field as it was, and the content is still shown.
        if (info == null) return;

        // 填充 开头logo
        String logoUrl = info.getLogoUrl();
        // Empty server values keep whatever the view already holds, so a reload never blanks a
        // field.
        if (!TextUtils.isEmpty(logoUrl)) {
            mAivTitleLogo.setImagePath(logoUrl);
        }

        // 填充 结尾logo
        String rightLogoUrl = info.getRightLogoUrl();
        if (!TextUtils.isEmpty(rightLogoUrl)) {
            mAivReportLogo.setImagePath(rightLogoUrl);
        }

        // 填充 备注
        String label = info.getLabel();
        if (!TextUtils.isEmpty(label)) {
            mEtRemark.setText(label);
        }

        // 填充 背景图片
        String backgroundUrl = info.getBackgroundUrl();
        if (!TextUtils.isEmpty(backgroundUrl)) {
            //从已选列表中找，有就选中
            for (int i = 0; i < backgroundInfos.size(); i++) {
                // Exact string match against each list item's fileUri. The first match is
                // selected.
                if (backgroundInfos.get(i).getFileUri().equals(backgroundUrl)) {
                    adapter.toggleSelect(i);
                    break;
                }
            }
            // No list item matched, so the URL is treated as a custom background and shown in
            // mAivBg. The list selection and mAivBg are kept mutually exclusive.
            if (adapter.getSelectedPosition() < 0) {
                mAivBg.setImagePath(backgroundUrl);
            }


        }

    }

    /**
     * 提交替换背景方案
     */
    public final void submitPlan() {
        // By this point any local images have been replaced with uploaded URLs, so the paths sent
        // are remote ones, or whatever the views held.
        RequestParams params = new RequestParams();
        params.put("planId", planId);
        params.put("label", mEtRemark.getText().toString());
        params.put("logoUrl", mAivTitleLogo.getPath());
        params.put("rightLogoUrl", mAivReportLogo.getPath());

        // 背景图片只能选一个

        int selectedPosition = adapter.getSelectedPosition();
        // A list selection takes priority over mAivBg. The two sources are not merged.
        if (selectedPosition >= 0) {
            // 列表中有选中项时，直接提交该项的背景地址
            params.put("backgroundUrl", backgroundInfos.get(selectedPosition).getFileUri());
        } else {
            // May be empty when neither a list item nor a custom image is set. The value is sent
            // as it is.
            params.put("backgroundUrl", mAivBg.getPath());
        }

        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.replaceDemoPlanCustomPath, params)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.show("保存成功");

                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("界面自定义失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Pairs with showLoading in onStart. After an upload, uploadImages'
                        // onStart already showed the loading indicator, and this call ends it.
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();

                    }
                });
    }

    /**
     * 准备上传（检查哪些图片需要上传）
     */
    public final void prepareUpload() {
        // Reset on every submit so views from an earlier attempt are not mapped to new URLs.
        uploadViews.clear();

        String titleLoPath = mAivTitleLogo.getPath();
        String reportLogoPath = mAivReportLogo.getPath();
        String bgPath = mAivBg.getPath();

        List<MultipartBody.Part> parts = new ArrayList<>();

        // 检查开头logo
        if (!TextUtils.isEmpty(titleLoPath) && FileUtils.isValidFile(titleLoPath)) {
            File file = new File(titleLoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // All parts share the field name "files". The server's response order is the only link
            // back to each view.
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
            uploadViews.add(mAivTitleLogo);
        }
        // 检查结尾logo
        if (!TextUtils.isEmpty(reportLogoPath) && FileUtils.isValidFile(reportLogoPath)) {
            File file = new File(reportLogoPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
            uploadViews.add(mAivReportLogo);
        }
        // 检查背景
        if (!TextUtils.isEmpty(bgPath) && FileUtils.isValidFile(bgPath)) {
            File file = new File(bgPath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
            uploadViews.add(mAivBg);
        }
        // With no local files, the upload step is skipped and the plan is posted directly.
        if (parts.size() > 0) {
            uploadImages(parts);
        } else {
            submitPlan();
        }
    }

    /**
     * ==================== 图片选择 ====================
     */
    public final void pickImage(int From, AddImageView view) {
        // Asks for READ_EXTERNAL_STORAGE before every pick. A denial shows a toast and opens
        // nothing.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> openImagePicker(view, From, result));

    }

    /**
     * From and view are captured by the result callback, so the chosen image goes to the view that
     * was tapped.
     */
    private void openImagePicker(AddImageView view, int From, Boolean grantedPermission) throws Throwable {

        if (grantedPermission) {
            PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideImageEngine.getInstance())
                    // 选择方式 (单选)
                    .selectionMode(1)
                    // 勾选图片后直接返回
                    .isSingleDirectReturn(true)
                    // 是否裁剪
                    .isEnableCrop(false)
                    // 是否压缩
                    .isCompress(true)
                    // 不调起相机 只调起相册
                    .isCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {

                            // Single-select mode with direct return means only the first item is
                            // read.
                            LocalMedia localMedia = result.get(0);
                            String compressPath = localMedia.getCompressPath();
                            String realPath = localMedia.getRealPath();
                            String path = localMedia.getPath();
                            if (TextUtils.isEmpty(compressPath)) {
                                // Fallback order: compressed path, then real path, then the raw
                                // path.
                                compressPath = !TextUtils.isEmpty(realPath) ? realPath : path;
                            }

                            view.setImagePath(compressPath);
                            // A custom background cancels any list selection, mirroring
                            // onBackgroundSelected clearing mAivBg.
                            if (From == FROM_BACKGROUND) {
                                // 如果是背景图片，取消背景列表的选中状态

                                adapter.toggleSelect(-1);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            ToastUtils.show("无权限");
        }
    }
    /**
     * 显示成功状态
     */

    public final void showContentState() {
        // The three state methods each make exactly one of the loading, error and content views
        // visible.
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误状态
     */
    public final void showErrorState() {

        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
    }

    /**
     * 显示加载状态
     */
    public final void showLoadingState() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
    }

    // 上传图片
    public final void uploadImages(List<MultipartBody.Part> parts) {
        // Called only with a non-empty parts list. On success the chain continues into submitPlan,
        // and on failure it stops without posting the plan.
        ApiClient.getApiService().uploadFileNames(ApiPaths.imgHost + ApiPaths.uploadFilesPath, parts)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<String>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        // 2. 上传成功，依次将返回的URL更新到对应的AddImageView
                        for (int i = 0; i < uploadViews.size(); i++) {
                            // Result i is written to uploadViews.get(i), so the server must return
                            // one URL per part in request order. For example, with the title logo
                            // and background uploaded, strings[0] goes to the title logo and
                            // strings[1] to the background.
                            uploadViews.get(i).setImagePath(strings.get(i));
                        }

                        // 3. 所有图片更新完成后，提交方案
                        submitPlan();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("图片上传失败，请稍后再试");
                        // onFinish is empty here, so every failure branch must dismiss the loading
                        // indicator itself.
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        // On success, loading stays shown into submitPlan, whose onFinish
                        // dismisses it.
                        showLoading();
                    }
                });
    }

    /**
     * 背景图片选中后，赋值
     */
    private void onBackgroundSelected(BaseQuickAdapter adapter, View view, int position) {
        // 选中该项
        this.adapter.toggleSelect(position);
        //清除自定义背景
        mAivBg.clear();
    }

}
