/*
 * Runs a scene editor whose three tabs (project, walls, demand) share one set of WallInfo,
 * DemandInfo and ProjectInfo objects, exposed through public getters and setters and kept in step
 * by activity-scoped EventBus events that refresh a tick icon per tab. Submission is a strict
 * chain of asynchronous calls: upload photos, videos, size images, colour images, owner files and
 * figures, then create or update the project, demand and walls, and finally send the scene for
 * review. Each upload step stores the server's results in its own list, and later steps match them
 * to local entries by position. A failure at any step shows a toast and stops the chain, leaving
 * the results for discardUploads to clean up on the next attempt or on exit. A new scene can also
 * be saved as a JSON draft on external storage and reopened from its path.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseFragment;
import app.ui.base.BaseFragment;
import app.ui.dialog.AuditorSelectDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.InputDialog;
import com.gartaro.event.DemandChangeEvent;
import com.ui.event.InfoChangeEvent;
import app.data.MarkerTypeM;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.util.LogUtil;
import app.util.VideoThumbUtil;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AuditorInfo;
import com.gartaro.entity.gson.DemandInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.ProductInfo;
import com.gartaro.entity.gson.ProjectInfo;
import com.gartaro.entity.gson.ProjectWallInfo;
import com.gartaro.entity.gson.SceneDemandInfo;
import com.gartaro.entity.gson.SceneDraftInfo;
import com.gartaro.entity.gson.SceneInfo;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.entity.gson.WallInfo;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.result.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加/编辑案场信息
 */
public class EditSceneFragment extends BaseFragment {

    final static String[] MEDIA_EXTENSIONS = new String[]{".rm", ".mp4", ".avi", ".3gp", ".flv", ".wmv"
            , ".apk", ".APK", ".wav", ".mp3", ".cda", ".ape"};

    /**
     * ButterKnife binds these views. updateTabState enables or disables the three tab buttons so
     * that the tab already showing cannot be pressed again.
     */
    @BindView(R.id.btn_project)
    AppCompatButton mBtnProject;

    @BindView(R.id.btn_scene)
    AppCompatButton mBtnScene;

    @BindView(R.id.btn_need)
    AppCompatButton mBtnNeed;

    /**
     * Overlay shown while an existing scene loads; refreshViews hides it once the data is in.
     */
    @BindView(R.id.fl_scene_loading)
    View mFlSceneLoading;

    /**
     * Visible only for a loaded scene whose client progress is 1, as set in refreshViews; new
     * scenes and drafts hide it.
     */
    @BindView(R.id.btn_stop)
    AppCompatButton mBtnStop;

    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;

    /**
     * Local save is offered only for a new scene or a draft; initView hides it when a scene ID was
     * passed.
     */
    @BindView(R.id.btn_save)
    AppCompatButton mBtnSave;

    /**
     * Title text is set only when an existing scene is opened; new and draft pages keep the
     * layout's text.
     */
    @BindView(R.id.view_common_4)
    TextView mTvTitle;

    /**
     * The visibility of the three tick icons is the completeness state that submitScene checks, so
     * only updateProjectIcon, updateSceneIcon and updateDemandIcon should change it.
     */
    @BindView(R.id.iv_project)
    ImageView mIvProject;

    @BindView(R.id.iv_scene)
    ImageView mIvScene;

    @BindView(R.id.iv_need)
    ImageView mIvNeed;

    // 案场ID
    private int sceneId;
    // 是否可编辑
    private boolean isEdit;
    // 预填的约稿码
    private String code;
    // 草稿路径
    private String path;

    // 是否为单墙模式
    private boolean singleWall = true;
    // 提交需求信息成功后需要删除的墙面ID，-1忽略
    private List<Integer> wallIds = new ArrayList<>();

    // 是否需要提交墙面信息
    private boolean wallRequired = true;
    /**
     * A single-wall page starts with one blank entry and a multi-wall page with two. More than one
     * entry is what updateSceneIcon and refreshViews read as multi-wall mode.
     */
    private List<WallInfo> wallInfos = new ArrayList<>();
    /**
     * DemandInfo and ProjectInfo are replaced whole by the setters or by a loaded draft, so code
     * should read them through the field each time rather than cache them.
     */
    private DemandInfo demandInfo = new DemandInfo();
    private ProjectInfo projectInfo = new ProjectInfo();

    /**
     * Scene returned by submitProject in this attempt, not the one inside projectInfo. Its ID
     * drives the demand, wall and review calls, and deleteSceneRemote uses it to remove a scene
     * created here.
     */
    private SceneInfo sceneInfo;
    /**
     * Set by the auditor dialog and read only on the assignAreaManager branch of submitForReview.
     */
    private AuditorInfo auditorInfo;

    /**
     * Server results of the upload steps, one list per file kind. submitDemand and submitWall read
     * them in order, deleteUploadedFiles asks the server to remove them, and each upload step
     * clears its own list before refilling it.
     */
    private List<UploadFileInfo> photoFiles = new ArrayList<>();
    private List<UploadFileInfo> videoFiles = new ArrayList<>();
    private List<UploadFileInfo> sizeFiles = new ArrayList<>();
    private List<UploadFileInfo> colorFiles = new ArrayList<>();
    private List<UploadFileInfo> ownerFiles = new ArrayList<>();
    private List<UploadFileInfo> figureFiles = new ArrayList<>();

    /**
     * Read cursors into photoFiles, videoFiles and sizeFiles. submitScene sets them to zero, and
     * each submitWall call advances them once per local file it maps, so walls after the first
     * continue where the previous wall stopped.
     */
    private int photoIndex = 0;
    private int videoIndex = 0;
    private int sizeIndex = 0;
    /**
     * Local paths sent in this attempt. After a successful review submission, those that contain
     * the app's files/Pictures folder are passed to FileUtils.delete.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    /**
     * 创建新的页面
     */
    public static EditSceneFragment newInstance(int sceneId, boolean isEdit) {
        // Opens an existing scene by ID. KEY_SINGLE is not set here, so refreshViews later works
        // out the wall mode from the loaded wall count.
        EditSceneFragment demandInfoFragment = new EditSceneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SCENE_ID", sceneId);
        bundle.putBoolean("KEY_IS_EDIT", isEdit);
        demandInfoFragment.setArguments(bundle);
        return demandInfoFragment;
    }

    /**
     * 根据草稿路径创建新页面
     */
    public static EditSceneFragment newInstanceByPath(String path) {
        // Only KEY_PATH is set, so sceneId reads as -1 and isEdit as true in initView, and the
        // wall mode comes from how many walls the draft holds.
        EditSceneFragment demandInfoFragment = new EditSceneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PATH", path);
        demandInfoFragment.setArguments(bundle);
        return demandInfoFragment;
    }

    /**
     * 创建新的添加页面
     * @param single 是否为单墙
     */
    public static EditSceneFragment newSingleInstance(boolean single) {
        // With no scene ID the page creates a new scene on submit (sceneId stays -1), and isEdit
        // takes its default of true.
        EditSceneFragment demandInfoFragment = new EditSceneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SINGLE", single);
        demandInfoFragment.setArguments(bundle);
        return demandInfoFragment;
    }

    /**
     * 创建新的添加页面（用于约稿）
     * @param single 是否为单墙
     * @param code 约稿码
     */
    public static EditSceneFragment newInstanceWithCode(boolean single, String code) {
        // The code is copied into projectInfo as the effect code in initView, and submitProject
        // sends it as reference_effect.
        EditSceneFragment demandInfoFragment = new EditSceneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SINGLE", single);
        bundle.putString("KEY_CODE", code);
        demandInfoFragment.setArguments(bundle);
        return demandInfoFragment;
    }

    /**
     * Returning true consumes the back press; leaving is decided by confirmExit, which may ask
     * first.
     */
    @Override
    public boolean onBackPressedSupport() {
        confirmExit();
        return true;
    }

    /**
     * Each tab click disables its own button and swaps the visible child page through
     * replaceFragment on the top child fragment. Tab numbers are 3 for project, 1 for walls and 2
     * for demand, as updateTabState expects.
     */
    @OnClick({R.id.btn_project, R.id.btn_scene, R.id.btn_need, R.id.btn_close, R.id.btn_stop, R.id.btn_save
    , R.id.btn_submit})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_project) {
            updateTabState(3);
            ((BaseFragment) getTopChildFragment()).replaceFragment(ProjectInfoFragment.newInstance(isEdit), false);
        } else if (id == R.id.btn_scene) {
            updateTabState(1);
            ((BaseFragment) getTopChildFragment()).replaceFragment(WallNumFragment.newInstance(singleWall,
                    isEdit), false);
        } else if (id == R.id.btn_need) {
            updateTabState(2);
            ((BaseFragment) getTopChildFragment()).replaceFragment(DemandInfoFragment.newInstance(isEdit), false);
        } else if (id == R.id.btn_close) {
            confirmExit();
        } else if (id == R.id.btn_stop) {
            showStopDialog();
        } else if (id == R.id.btn_save) {
            requestStoragePermission();
        } else if (id == R.id.btn_submit) {
            submitScene();
        }
    }

    /**
     * 更新项目信息icon
     * @param typeH
     */
    @Subscribe
    public void onProjectEvent(InfoChangeEvent typeH) {
        // A change event from the project page re-evaluates projectInfo and shows or hides its
        // tick.
        updateProjectIcon();
    }

    /**
     * 更新墙面信息icon
     * @param typeM
     */
    @Subscribe
    public void onWallEditEvent(MarkerTypeM typeM) {
        // A MarkerTypeM event stands for a wall edit here; only the wall tick is recomputed.
        updateSceneIcon();
    }

    /**
     * 更新需求信息icon
     * @param typeB
     */
    @Subscribe
    public void onDemandEvent(DemandChangeEvent typeB) {
        // A demand change event refreshes only the demand tick, which submitScene then checks.
        updateDemandIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_scene;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView; both use the activity-scoped bus, so events stop
        // arriving once the view is gone.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void initView() {
        // Registration happens before any arguments are read, so child events posted during the
        // first layout already update the icons.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        // 读取页面参数
        Bundle bundle = getArguments();
        // -1 marks "no existing scene", which later selects creation in submitProject and allows
        // deleteSceneRemote. isEdit defaults to true when the factory method did not set it.
        sceneId = bundle.getInt("KEY_SCENE_ID", -1);
        isEdit = bundle.getBoolean("KEY_IS_EDIT", true);
        code = bundle.getString("KEY_CODE");
        path = bundle.getString("KEY_PATH");
        // An existing scene is loaded by SceneInfoLoadingFragment in the first container; the
        // guard keeps a second loader from being added if one is already attached.
        if (sceneId != -1) {
            // 已有案场
            if (isEdit) {
                mTvTitle.setText("编辑案场");
            } else {
                mTvTitle.setText("案场详情");
            }
            // 加载案场信息前先显示蒙层
            mFlSceneLoading.setVisibility(View.VISIBLE);
            // 隐藏"暂存在本地"按钮
            mBtnSave.setVisibility(View.GONE);
            // 开始加载
            if (findFragment(SceneInfoLoadingFragment.class) == null) {
                loadRootFragment(R.id.fl_edit_scene_1, SceneInfoLoadingFragment.newInstance(sceneId));
            }
        } else {
            // 新建案场或从草稿打开
            mFlSceneLoading.setVisibility(View.GONE);
            mBtnSave.setVisibility(View.VISIBLE);
            mBtnStop.setVisibility(View.GONE);

            // Draft branch: the walls, demand and project are taken whole from the saved JSON,
            // replacing the defaults built in the field initialisers.
            if (!TextUtils.isEmpty(path)) {
                // 从本地草稿读取信息
                String json = FileIOUtils.readFile2String(path);
                SceneDraftInfo sceneDraftInfo = new Gson().fromJson(json, SceneDraftInfo.class);
                wallInfos = sceneDraftInfo.getWallInfos();
                demandInfo = sceneDraftInfo.getDemandInfo();
                projectInfo = sceneDraftInfo.getProjectInfo();
                // 配置页面状态
                updateSceneIcon();
                updateDemandIcon();
                updateProjectIcon();
                // A draft with more than one wall switches to multi-wall mode and appends a blank
                // entry, like the multi-wall branch for a new page below.
                if (wallInfos.size() > 1) {
                    singleWall = false;
                    wallRequired = false;
                    mBtnScene.setVisibility(View.GONE);
                    mBtnNeed.setText("② 需求信息");
                    wallInfos.add(new WallInfo());
                }
            } else {
                // KEY_SINGLE is read only here. Absent it reads as false, though newInstanceByPath
                // never reaches this branch.
                singleWall = getArguments().getBoolean("KEY_SINGLE");
                wallInfos.add(new WallInfo());

                // In multi-wall mode, wallRequired false makes submitScene skip the wall tick
                // check and submitDemand call submitWall(-1). The second blank WallInfo keeps the
                // size above one.
                if (!singleWall) {
                    // 多墙模式下隐藏墙面按钮，需求信息按钮序号前移
                    wallRequired = false;
                    mBtnScene.setVisibility(View.GONE);
                    mBtnNeed.setText("② 需求信息");
                    wallInfos.add(new WallInfo());
                }
            }
            // The prefilled code is applied only to new or draft pages and overwrites any effect
            // code the draft already held.
            if (!TextUtils.isEmpty(code)) {
                projectInfo.setEffectCode(code);
            }
        }

        // Read-only detail pages (isEdit false) cannot submit.
        if (isEdit) {
            mBtnSubmit.setVisibility(View.VISIBLE);
        } else {
            mBtnSubmit.setVisibility(View.GONE);
        }

        // The project page is loaded first into the second container, and this is skipped when a
        // WallNumFragment is already found.
        if (findFragment(WallNumFragment.class) == null) {
            loadRootFragment(R.id.fl_edit_scene_2, ProjectInfoFragment.newInstance(isEdit));
        }
    }

    /**
     * 获取需要删除的墙面ID
     * @return
     */
    public List<Integer> getWallIds() {
        // Returns the live list, not a copy. Callers add the IDs of walls to remove, and
        // deleteWalls sends the ones that are not -1 after the demand step succeeds.
        return wallIds;
    }

    public DemandInfo getDemandInfo() {
        return demandInfo;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public List<WallInfo> getWallInfos() {
        return wallInfos;
    }

    public void setDemandInfo(DemandInfo demandInfo) {
        this.demandInfo = demandInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public void setWallInfos(List<WallInfo> wallInfos) {
        // A null or empty list is replaced by a list with one blank WallInfo, so later code can
        // always read index 0; for example, passing an empty list leaves exactly one entry.
        this.wallInfos = wallInfos;
        if (wallInfos == null || wallInfos.size() == 0) {
            if (this.wallInfos == null) {
                this.wallInfos = new ArrayList<>();
            }
            this.wallInfos.add(new WallInfo());
        }
    }

    /**
     * 获取到案场信息后刷新页面状态
     */
    public void refreshViews() {
        // 重新检测是否是单墙模式
        singleWall = wallInfos.size() == 1;
        if (!singleWall) {
            wallRequired = false;
            mBtnScene.setVisibility(View.GONE);
            mBtnNeed.setText("② 需求信息");
        } else {
            // A single wall that is not complete is also treated as not required: its tab is
            // hidden and the demand tab is renumbered, just as in multi-wall mode.
            if (!wallInfos.get(0).isOK()) {
                wallRequired = false;
                mBtnScene.setVisibility(View.GONE);
                mBtnNeed.setText("② 需求信息");
            }
        }

        // Icons are refreshed after the mode is fixed, since updateSceneIcon depends on the wall
        // count.
        updateSceneIcon();
        updateDemandIcon();
        updateProjectIcon();

        mFlSceneLoading.setVisibility(View.GONE);
        // projectInfo.getSceneInfo() is expected to be non-null here, since this runs only after
        // an existing scene has been loaded.
        if (projectInfo.getSceneInfo().getClient_statu_progress() == 1) {
            mBtnStop.setVisibility(View.VISIBLE);
        } else {
            mBtnStop.setVisibility(View.GONE);
        }
    }

    /**
     * 修改"需求"icon的状态
     */
    private void updateDemandIcon() {
        // 1,修改需求信息icon状态
        if (demandInfo.isOK()) {
            mIvNeed.setVisibility(View.VISIBLE);
        } else {
            mIvNeed.setVisibility(View.GONE);
        }
    }

    /**
     * 修改"项目"icon的状态
     */
    private void updateProjectIcon() {
        // 3,修改项目信息icon状态
        if (projectInfo.isOK()) {
            mIvProject.setVisibility(View.VISIBLE);
        } else {
            mIvProject.setVisibility(View.GONE);
        }
    }

    /**
     * 更新“案场”icon的状态
     */
    private void updateSceneIcon() {
        //  2,修改墙面信息icon状态
        boolean sceneOK;
        // The wall tick can only appear with exactly one wall. With zero or several walls it stays
        // hidden, and multi-wall mode then relies on wallRequired being false to pass submitScene.
        if (wallInfos == null || wallInfos.size() == 0 || wallInfos.size() > 1) {
            sceneOK = false;
        } else {
            // 只有单墙时才作为墙面信息是否完整的依据
            // 有一项没填则是不完整
            sceneOK = true;
            // With one entry the loop checks just that wall; the break stops at the first
            // incomplete one.
            for (WallInfo wallInfo : wallInfos) {
                if (!wallInfo.isOK()) {
                    sceneOK = false;
                    break;
                }
            }
        }

        if (sceneOK) {
            mIvScene.setVisibility(View.VISIBLE);
        } else {
            mIvScene.setVisibility(View.GONE);
        }
    }

    /**
     * 中止案场
     */
    private void stopScene(String remark) {
        // The reason typed in the input dialog is sent as remark. The scene ID comes from the
        // loaded projectInfo, so this only applies to existing scenes, which is the only case that
        // shows the stop button.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("remark", remark);
        // AutoDispose ties the call to ON_DESTROY; if the page is destroyed first, none of the
        // callbacks below run.
        ApiClient.getApiService().suspendCaseScene(projectInfo.getSceneInfo().getCase_scene_id(), requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        // The loading dialog opened here is closed in onFinish.
                        showLoading("发起中止");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(EmptyData o) {
                        ToastUtils.showShort("中止成功");
                        // After a successful stop the page closes without asking, unlike
                        // confirmExit.
                        pop();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("中止失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }


    // 更新标签按钮的可用状态，当前标签不可点
    private void updateTabState(int tab) {
        // All three are enabled first so that only the chosen tab ends up disabled; an unknown tab
        // number leaves all three enabled.
        mBtnProject.setEnabled(true);
        mBtnScene.setEnabled(true);
        mBtnNeed.setEnabled(true);

        if (tab == 3) {
            mBtnProject.setEnabled(false);
        } else if (tab == 1) {
            mBtnScene.setEnabled(false);
        } else if (tab == 2) {
            mBtnNeed.setEnabled(false);
        }
    }

    private void confirmExit() {
        // In edit mode leaving throws away this session's server uploads, so the user confirms
        // first; read-only pages exit at once.
        if (isEdit) {
            ConfirmDialog dialog = new ConfirmDialog(_mActivity);
            dialog.setContent("放弃本次编辑并退出？", "取消", "确定", this::onDiscardConfirmed, null);
            dialog.show();
        } else {
            exitFragment();
        }
    }

    private void onDiscardConfirmed(View view) {
        // Reached only from the confirm button.
        exitFragment();
    }

    private void exitFragment() {
        // Remote cleanup is started before pop; both requests are fire-and-forget and not bound to
        // the page lifecycle, so they keep running after it closes.
        discardUploads();
        pop();
    }

    /**
     * 丢弃已上传的文件
     */
    private void discardUploads() {
        // Removes what a previous, unfinished attempt left on the server: a scene created by this
        // page and every uploaded file recorded in the result lists.
        deleteSceneRemote();
        deleteUploadedFiles();
    }

    // 校验信息并提交
    private void submitScene() {
        // The cursors are reset before any checks so that each attempt's submitWall calls read the
        // upload results from the start.
        photoIndex = 0;
        videoIndex = 0;
        sizeIndex = 0;

        // Completeness is read from the tick icons, not recomputed. Walls are checked only when
        // required, while demand and project are always checked.
        if (wallRequired && mIvScene.getVisibility() != View.VISIBLE) {
            ToastUtils.showShort("请完善墙面信息");
            return;
        }
        if (!(mIvNeed.getVisibility() == View.VISIBLE)) {
            ToastUtils.showShort("请完善需求信息");
            return;
        }
        if (!(mIvProject.getVisibility() == View.VISIBLE)) {
            ToastUtils.showShort("请完善项目信息");
            return;
        }
        // 1,单墙模式下判断墙面名称是否有重复
        if (singleWall) {
            // Names are gathered in list order, and the first name seen twice stops submission
            // with a toast.
            List<String> names = new ArrayList<>();
            for (WallInfo wallInfo : wallInfos) {
                if (names.contains(wallInfo.getName())) {
                    ToastUtils.showShort("墙面名称不可重复");
                    return;
                } else {
                    names.add(wallInfo.getName());
                }
            }
        }
        // 2,选择审核人（重新提交时不需要）
        SceneInfo sceneInfo = projectInfo.getSceneInfo();
        // Status 8 or 13 on the loaded scene skips the auditor choice and goes straight to
        // confirmation; submitForReview tests the same two values to call markAuditDone.
        if (sceneInfo != null && (sceneInfo.getStatu() == 8 || sceneInfo.getStatu() == 13)) {
            showConfirmDialog("确定修改完成并重新提交审核？");
        } else {
            selectAuditor();
        }
    }

    // 提交审核
    private void submitForReview() {
        Observable<ApiResult<EmptyData>> observable;
        SceneInfo sceneInfo = projectInfo.getSceneInfo();
        // The status test uses the scene inside projectInfo, but the ID sent comes from
        // this.sceneInfo, the result stored by submitProject in this chain.
        if (sceneInfo != null && (sceneInfo.getStatu() == 8 || sceneInfo.getStatu() == 13)) {
            observable = ApiClient.getApiService().markAuditDone(this.sceneInfo.getCase_scene_id());
        } else {
            JsonObject requestParams = new JsonObject();
            JsonArray accountIds = new JsonArray();
            // Exactly one auditor account is sent, the one picked in selectAuditor. auditorInfo is
            // non-null on this branch because submitScene opens the auditor dialog for every other
            // status.
            accountIds.add(auditorInfo.getAccount_id());
            requestParams.add("account_ids", accountIds);
            observable = ApiClient.getApiService()
                    .assignAreaManager(this.sceneInfo.getCase_scene_id(), requestParams);
        }
        // The loading dialog opened in onSubmitConfirmed is closed explicitly in onFail, onSuccess
        // and onException, because onFinish here does nothing.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        // After success the draft file is passed to FileUtils.delete, so a reopened draft
                        // cannot create a second scene.
                        if (!TextUtils.isEmpty(path)) {
                            FileUtils.delete(path);
                        }

                        // Only recorded paths inside the app's own files/Pictures folder are
                        // passed to delete; photos and images picked from elsewhere on the device
                        // are left alone.
                        for (String uri : uploadedPaths) {
                            if (uri.contains(AppUtils.getAppPackageName() + "/files/Pictures")) {
                                FileUtils.delete(uri);
                            }
                        }

                        dismissLoading();
                        ToastUtils.showShort("提交成功");
                        // pop runs without discardUploads, so the uploaded files and the scene
                        // stay on the server after a successful submission.
                        pop();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void selectAuditor() {
        AuditorSelectDialog dialog = new AuditorSelectDialog(_mActivity);
        // The listener stores the choice before building the message, so the later submitForReview
        // reads the same auditor that was named in the dialog.
        dialog.setSelectListener(info -> {
            auditorInfo = info;
            showConfirmDialog("确定提交给'" + auditorInfo.getUser_name() + "'审核？");
        });
        dialog.show();
    }

    private void showConfirmDialog(String content) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContent(content, "取消", "确定", this::onSubmitConfirmed, null);
        confirmDialog.show();
    }

    private void onSubmitConfirmed(View v) {
        // Results of any earlier failed attempt are deleted and the lists emptied before
        // re-uploading, so each attempt starts from empty lists.
        discardUploads();
        showLoading("提交中");
        // First link of the chain; every later step is started from the previous step's onSuccess
        // or from its "nothing to upload" shortcut.
        uploadPhotos();
    }

    private void uploadPhotos() {
        // Only this step clears uploadedPaths, so the list holds exactly the paths of the current
        // attempt; uploadColors and uploadFigures add to it later.
        uploadedPaths.clear();
        try {
            List<MultipartBody.Part> files = new ArrayList<>();

            // Walls are walked in list order and each wall's photos in order, which is the order
            // submitWall later follows when it takes results from photoFiles by position.
            for (WallInfo wallInfo : wallInfos) {
                // 1,拼接墙面照片文件
                List<UploadFileInfo> photoFileInfos = wallInfo.getPhotoFileInfos();
                if (photoFileInfos.size() > 0) {
                    for (UploadFileInfo uploadInfo : photoFileInfos) {
                        String path = uploadInfo.getUri();
                        // Only URIs that pass this FileUtils.isFileExists check are uploaded. Any other entry is
                        // sent later as-is in submitWall, which uses the same check to decide
                        // whether to take the next server result.
                        if (!FileUtils.isFileExists(path)) {
                            continue;
                        }
                        File file = new File(path);
                        // Only photos, colour images and figures are recorded for the local delete
                        // after a successful review; videos, size images and owner files are not
                        // added here.
                        uploadedPaths.add(path);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("multipart/form-data"), file);
                        // Every file goes in one multipart request under the field name "list",
                        // with the local file name.
                        MultipartBody.Part part =
                                MultipartBody.Part.createFormData("list",
                                        file.getName(), requestBody);
                        files.add(part);
                    }
                }
            }

            // With no local photos, the request is skipped and the chain moves on; photoFiles was
            // emptied by discardUploads, so submitWall reads no photo results.
            if (files.size() == 0) {
                uploadVideos();
                return;
            }

            // This call has no retryWhen, unlike the JSON requests later in the chain; any failure
            // ends the attempt.
            ApiClient.getApiService().uploadPictures(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            photoFiles.clear();
                            // The result list is stored whole, and its order is the order
                            // submitWall relies on.
                            photoFiles.addAll(list);
                            uploadVideos();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            LogUtil.e(tag, "uploadImage onException " + e.getMessage());
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }

    private void uploadVideos() {
        try {
            List<MultipartBody.Part> files = new ArrayList<>();

            // Same walk order as uploadPhotos, and submitWall reads videoFiles in this order.
            for (WallInfo wallInfo : wallInfos) {
                // 2,拼接墙面视频文件
                List<UploadFileInfo> videoFileInfos = wallInfo.getVideoFileInfos();
                if (videoFileInfos.size() > 0) {
                    for (UploadFileInfo uploadInfo : videoFileInfos) {
                        String path = uploadInfo.getUri();
                        if (!FileUtils.isFileExists(path)) {
                            continue;
                        }
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part =
                                MultipartBody.Part.createFormData("list",
                                        file.getName(), requestBody);
                        files.add(part);
                        // 获取视频缩略图
                        Bitmap bitmap = VideoThumbUtil.getVideoThumbnail(path, 192, 108,
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        RequestBody thumb = RequestBody.create(MediaType.parse("multipart/form-data"),
                                ImageUtils.bitmap2Bytes(bitmap));
                        MultipartBody.Part thumbPart =
                                MultipartBody.Part.createFormData("list_pic",
                                        System.currentTimeMillis() + ".png", thumb);
                        files.add(thumbPart);
                    }
                }
            }

            // No local videos means no request; the chain continues with size images.
            if (files.size() == 0) {
                uploadSizeFiles();
                return;
            }

            ApiClient.getApiService().uploadVideos(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            videoFiles.clear();
                            videoFiles.addAll(list);
                            uploadSizeFiles();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }

    private void uploadSizeFiles() {
        try {
            List<MultipartBody.Part> files = new ArrayList<>();

            for (WallInfo wallInfo : wallInfos) {
                // 3.拼接尺寸图片
                List<UploadFileInfo> sizeFileInfos = wallInfo.getSizeFileInfo();
                // Size lists may be null or hold null entries, and both are skipped here and in
                // submitWall so the two walks stay aligned.
                if (sizeFileInfos != null) {
                    for (UploadFileInfo uploadInfo : sizeFileInfos) {
                        if (uploadInfo == null) {
                            continue;
                        }
                        String path = uploadInfo.getUri();
                        if (!FileUtils.isFileExists(path)) {
                            continue;
                        }
                        File file = new File(path);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part =
                                MultipartBody.Part.createFormData("list",
                                        file.getName(), requestBody);
                        files.add(part);
                    }
                }
            }

            // If no size image exists locally, the colour step runs next with sizeFiles left
            // empty.
            if (files.size() == 0) {
                uploadColors();
                return;
            }

            ApiClient.getApiService().uploadPictures(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            // The order of sizeFiles follows wall order and then list order,
                            // matching the sizeIndex walk in submitWall.
                            sizeFiles.clear();
                            sizeFiles.addAll(list);
                            uploadColors();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }

    private void uploadColors() {
        // Colour images come as plain paths. An empty list skips the request; otherwise every path
        // is sent without the existence check the earlier steps use.
        List<String> paths = demandInfo.getColorPaths();
        if (paths.size() == 0) {
            uploadOwnerFiles();
            return;
        }
        try {
            List<MultipartBody.Part> files = new ArrayList<>();

            for (String path : paths) {
                File file = new File(path);
                // These paths are also recorded for the local delete that follows a successful
                // review.
                uploadedPaths.add(path);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("list",
                                file.getName(), requestBody);
                files.add(part);
            }

            ApiClient.getApiService().uploadPictures(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            // colorFiles is sent as a JSON string in submitDemand only when the
                            // colour type is 3; in every other case the results are uploaded but
                            // not referenced there.
                            colorFiles.clear();
                            colorFiles.addAll(list);
                            uploadOwnerFiles();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }

    private void uploadOwnerFiles() {
        List<UploadFileInfo> paths = demandInfo.getOwnerFileInfo();
        // Two shortcuts: no owner list at all, or a list whose files no longer exist locally
        // (checked after the loop), both go straight to uploadFigures.
        if (paths == null || paths.size() == 0) {
            uploadFigures();
            return;
        }

        try {
            List<MultipartBody.Part> files = new ArrayList<>();
            for (UploadFileInfo uploadFileInfo : paths) {
                if (uploadFileInfo == null) {
                    continue;
                }
                String path = uploadFileInfo.getUri();
                // Entries that fail this check are treated as already on the server; submitDemand
                // sends them as they stand and uses the same test to decide when to take the next
                // server result.
                if (!FileUtils.isFileExists(path)) {
                    continue;
                }
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("list",
                                file.getName(), requestBody);
                files.add(part);
            }

            if (files.size() == 0) {
                uploadFigures();
                return;
            }

            ApiClient.getApiService().uploadPictures(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            // submitDemand walks ownerFiles with its own counter, starting from
                            // zero on each call.
                            ownerFiles.clear();
                            ownerFiles.addAll(list);
                            uploadFigures();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }


    private void uploadFigures() {
        // Figures are plain paths like colour images: an empty list skips straight to
        // submitProject, and otherwise every path is uploaded and recorded.
        List<String> paths = demandInfo.getFigurePaths();
        if (paths.size() == 0) {
            submitProject();
            return;
        }

        try {
            List<MultipartBody.Part> files = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                uploadedPaths.add(path);
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("list",
                                file.getName(), requestBody);
                files.add(part);
            }

            ApiClient.getApiService().uploadPictures(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseListTotalObserver<UploadFileInfo>() {
                        @Override
                        public void onSuccess(List<UploadFileInfo> list, int total) {
                            figureFiles.clear();
                            // All figure results are later sent as they are, with none of the
                            // positional mixing used for owner files.
                            figureFiles.addAll(list);
                            submitProject();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            ToastUtils.showShort("提交失败，请稍后再试");
                            dismissLoading();
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("提交失败，请稍后再试");
            dismissLoading();
        }
    }

    private void submitProject() {
        // Company name, type, address and budget are always sent. Each optional field below is
        // added only when non-empty, so a blank value is omitted rather than sent as an empty
        // string.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("unit_name", projectInfo.getCompanyName());
        requestParams.addProperty("unit_character", projectInfo.getCompanyType());
        String typeRemark = projectInfo.getTypeRemark();
        if (!TextUtils.isEmpty(typeRemark)) {
            requestParams.addProperty("unit_character_other", typeRemark);
        }
        requestParams.addProperty("unit_address", projectInfo.getCompanyAddress());
        requestParams.addProperty("budget_type", projectInfo.getBudget());
        String budgetRemark = projectInfo.getBudgetRemark();
        if (!TextUtils.isEmpty(budgetRemark)) {
            requestParams.addProperty("budget_content", budgetRemark);
        }

        String contacts = projectInfo.getContacts();
        if (!TextUtils.isEmpty(contacts)) {
            requestParams.addProperty("contacts_name", contacts);
        }

        String phone = projectInfo.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            requestParams.addProperty("contacts", phone);
        }

        String post = projectInfo.getPost();
        if (!TextUtils.isEmpty(post)) {
            requestParams.addProperty("contacts_job", post);
        }

        String remark = projectInfo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            requestParams.addProperty("remark", remark);
        }

        String effectCode = projectInfo.getEffectCode();
        if (!TextUtils.isEmpty(effectCode)) {
            requestParams.addProperty("reference_effect", effectCode);
        }

        Observable<ApiResult<SceneInfo>> observable;
        // -1 means no existing scene, so the body goes to getSceneInfoByBody; otherwise the known
        // ID goes to fetchSceneInfoById. Either way the response is the SceneInfo that all later
        // steps use.
        if (sceneId == -1) {
            observable = ApiClient.getApiService().getSceneInfoByBody(requestParams);
        } else {
            observable = ApiClient.getApiService().fetchSceneInfoById(sceneId, requestParams);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SceneInfo>() {

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(SceneInfo sceneInfo) {
                        // Stored on the fragment so that discardUploads can delete a scene created
                        // here (sceneId -1) if a later step fails and the user retries or exits.
                        EditSceneFragment.this.sceneInfo = sceneInfo;
                        submitDemand();
                    }
                });
    }

    private void submitDemand() {
        JsonObject requestParams = new JsonObject();
        // Effect type 1 maps to space_type 0, and any other value, including unset, maps to 1.
        if (demandInfo.getEffectType() == 1) {
            requestParams.addProperty("space_type", 0);
        } else {
            requestParams.addProperty("space_type", 1);
        }

        int colorType = demandInfo.getColorType();
        requestParams.addProperty("color_required", colorType);
        // Colour type 2 sends the typed remark and 3 sends the uploaded colour results as a JSON
        // string; any other type sends only color_required.
        if (colorType == 2) {
            requestParams.addProperty("color_required_content", demandInfo.getColorRemark());
        } else if (colorType == 3) {
            String json = new Gson().toJson(colorFiles);
            requestParams.addProperty("color_required_content", json);
        }

        requestParams.addProperty("type", demandInfo.getDemandType());
        String demandRemark = demandInfo.getDemandRemark();
        if (!TextUtils.isEmpty(demandRemark)) {
            requestParams.addProperty("type_remark", demandRemark);
        }

        // 产品ID
        JsonArray productIds = new JsonArray();
        // Checked products from the required list come first and then checked ones from the
        // optional list, all in one array of catalogue IDs; unchecked items are skipped.
        List<ProductInfo> mustProductInfos = demandInfo.getMustProductInfos();
        for (ProductInfo productInfo : mustProductInfos) {
            if (!productInfo.isCheck()) {
                continue;
            }
            productIds.add(productInfo.getProduct_catalogue_id());
        }

        List<ProductInfo> noMustProductInfos = demandInfo.getNoMustProductInfos();
        for (ProductInfo productInfo : noMustProductInfos) {
            if (!productInfo.isCheck()) {
                continue;
            }
            productIds.add(productInfo.getProduct_catalogue_id());
        }

        requestParams.add("product_catalogue_ids", productIds);
        requestParams.addProperty("area_size", demandInfo.getArea());
        // The chosen day is sent with the time fixed at 23:59:59, so the deadline is the end of
        // that day.
        requestParams.addProperty("expected_due_time", demandInfo.getSubmitTime() + " 23:59:59");

        JsonArray ownerFiles = new JsonArray();
        // sum counts how many local owner files have been paired so far. For example, with entries
        // [local, remote, local], the first local gets ownerFiles[0], the remote entry keeps its
        // own file name and URIs, and the second local gets ownerFiles[1].
        int sum = 0;
        List<UploadFileInfo> fileInfos = demandInfo.getOwnerFileInfo();
        if (fileInfos != null) {
            for (UploadFileInfo uploadFileInfo : fileInfos) {
                if (uploadFileInfo == null) {
                    continue;
                }
                JsonObject param = new JsonObject();
                // This must be the same check uploadOwnerFiles used; otherwise sum would drift
                // from the upload order and could pass the end of ownerFiles.
                if (FileUtils.isFileExists(uploadFileInfo.getUri())) {
                    UploadFileInfo netInfo = this.ownerFiles.get(sum);
                    param.addProperty("file_name", netInfo.getFile_name());
                    param.addProperty("uri", netInfo.getUri());
                    param.addProperty("uri_thumbnail", netInfo.getUri_thumbnail());
                    sum++;
                } else {
                    param.addProperty("file_name", uploadFileInfo.getFile_name());
                    param.addProperty("uri", uploadFileInfo.getUri());
                    param.addProperty("uri_thumbnail", uploadFileInfo.getUri_thumbnail());
                }

                ownerFiles.add(param);
            }
        }

        // The owner array is sent only when it has entries, so an empty list leaves the server's
        // value unchanged rather than clearing it.
        if (ownerFiles.size() > 0) {
            requestParams.add("introductory_uri_objs", ownerFiles);
        }

        JsonArray figureFiles = new JsonArray();
        // Figures are sent straight from this attempt's upload results; figures that are not local
        // files are not included.
        for (UploadFileInfo info : this.figureFiles) {
            JsonObject param = new JsonObject();
            param.addProperty("file_name", info.getFile_name());
            param.addProperty("uri", info.getUri());
            param.addProperty("uri_thumbnail", info.getUri_thumbnail());
            figureFiles.add(param);
        }

        if (figureFiles.size() > 0) {
            requestParams.add("figure_uri_objs", figureFiles);
        }

        String remark = demandInfo.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            requestParams.addProperty("remark", remark);
        }

        // Uses the scene ID returned by submitProject, which always runs first in the chain.
        ApiClient.getApiService().updateSceneDemand(sceneInfo.getCase_scene_id(), requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SceneDemandInfo>() {

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(SceneDemandInfo sceneDemandInfo) {
                        // deleteWalls is fire-and-forget; the wall step starts at once and does
                        // not wait for it or check whether it succeeded.
                        deleteWalls();
                        // When walls are required (single mode with a complete wall) submission
                        // starts at index 0; otherwise one call with -1 sends an empty wall body.
                        if (wallRequired) {
                            submitWall(0);
                        } else {
                            submitWall(-1);
                        }
                    }
                });
    }

    private void submitWall(int index) {
        JsonObject requestParams = new JsonObject();
        // Index -1 skips every wall field, so the request body is an empty JSON object.
        if (index != -1) {
            WallInfo wallInfo = wallInfos.get(index);
            requestParams.addProperty("name", wallInfo.getName());
            WallEffect wallEffect = wallInfo.getWallEffect();
            // The effect is optional. Effect pictures are sent only when at least one is chosen,
            // while the photo, video and size arrays are always sent, even when empty.
            if (wallEffect != null) {
                requestParams.addProperty("wall_effect_id", wallEffect.getWall_effect_id());
            }

            JsonArray wallEffectImages = new JsonArray();
            List<WallEffectImage> wallEffectImagesList = wallInfo.getWallEffectImages();
            for (WallEffectImage wallEffectImage : wallEffectImagesList) {
                wallEffectImages.add(wallEffectImage.getWall_effect_picture_id());
            }

            if (wallEffectImages.size() > 0) {
                requestParams.add("wall_effect_picture_ids", wallEffectImages);
            }

            JsonArray photoFiles = new JsonArray();
            List<UploadFileInfo> files = wallInfo.getPhotoFileInfos();
            for (UploadFileInfo uploadFileInfo : files) {
                if (uploadFileInfo == null) {
                    continue;
                }
                JsonObject param = new JsonObject();
                // Local photos take the next result from photoFiles; entries that are not local
                // files are sent with their own name and URIs. Because photoIndex is a field, the
                // second wall starts after the photos already used by the first.
                if (FileUtils.isFileExists(uploadFileInfo.getUri())) {
                    UploadFileInfo netInfo = this.photoFiles.get(photoIndex);
                    param.addProperty("file_name", netInfo.getFile_name());
                    param.addProperty("uri", netInfo.getUri());
                    param.addProperty("uri_thumbnail", netInfo.getUri_thumbnail());
                    photoIndex++;
                } else {
                    param.addProperty("file_name", uploadFileInfo.getFile_name());
                    param.addProperty("uri", uploadFileInfo.getUri());
                    param.addProperty("uri_thumbnail", uploadFileInfo.getUri_thumbnail());
                }

                photoFiles.add(param);
            }

            requestParams.add("wall_uri_objs", photoFiles);

            JsonArray videoFiles = new JsonArray();
            List<UploadFileInfo> videoFileInfos = wallInfo.getVideoFileInfos();
            for (UploadFileInfo uploadFileInfo : videoFileInfos) {
                if (uploadFileInfo == null) {
                    continue;
                }
                JsonObject param = new JsonObject();
                // videoIndex moves by one for each local video, even though the upload sent two
                // parts per video.
                if (FileUtils.isFileExists(uploadFileInfo.getUri())) {
                    UploadFileInfo netInfo = this.videoFiles.get(videoIndex);
                    param.addProperty("file_name", netInfo.getFile_name());
                    param.addProperty("uri", netInfo.getUri());
                    param.addProperty("uri_thumbnail", netInfo.getUri_thumbnail());
                    videoIndex++;
                } else {
                    param.addProperty("file_name", uploadFileInfo.getFile_name());
                    param.addProperty("uri", uploadFileInfo.getUri());
                    param.addProperty("uri_thumbnail", uploadFileInfo.getUri_thumbnail());
                }
                videoFiles.add(param);
            }

            requestParams.add("video_uri_objs", videoFiles);
            requestParams.addProperty("light_level", wallInfo.getLightType());
            // Texture and sub-texture are read without null checks, so a wall reaching this point
            // must have both set.
            requestParams.addProperty("texture", wallInfo.getWallTexture().getId());
            requestParams.addProperty("texture_value", wallInfo.getWallTextureChild().getId());
            // Width and height are joined with a comma: width 300 and height 250 give "300,250".
            requestParams.addProperty("size_content", wallInfo.getWidth() + "," + wallInfo.getHeight());

            JsonArray sizeFiles = new JsonArray();
            List<UploadFileInfo> sizeFileInfos = wallInfo.getSizeFileInfo();
            // A missing size list is treated as empty, matching the null skip in uploadSizeFiles.
            if (sizeFileInfos == null) sizeFileInfos = new ArrayList<>();
            for (UploadFileInfo uploadFileInfo : sizeFileInfos) {
                if (uploadFileInfo == null) {
                    continue;
                }
                JsonObject param = new JsonObject();
                if (FileUtils.isFileExists(uploadFileInfo.getUri())) {
                    UploadFileInfo netInfo = this.sizeFiles.get(sizeIndex);
                    param.addProperty("file_name", netInfo.getFile_name());
                    param.addProperty("uri", netInfo.getUri());
                    param.addProperty("uri_thumbnail", netInfo.getUri_thumbnail());
                    sizeIndex++;
                } else {
                    param.addProperty("file_name", uploadFileInfo.getFile_name());
                    param.addProperty("uri", uploadFileInfo.getUri());
                    param.addProperty("uri_thumbnail", uploadFileInfo.getUri_thumbnail());
                }
                sizeFiles.add(param);
            }

            requestParams.add("size_uri_objs", sizeFiles);
            String remark = wallInfo.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                requestParams.addProperty("remark", remark);
            }
        }

        int caseWallId;
        // For index -1 the wall ID comes from the first entry, or -1 when the list is empty. -1
        // selects getProjectWallById with the scene ID; any other ID selects getProjectWallInfo.
        if (index == -1) {
            if (wallInfos.size() > 0) {
                caseWallId = wallInfos.get(0).getCase_scene_wall_id();
            } else {
                caseWallId = -1;
            }
        } else {
            caseWallId = wallInfos.get(index).getCase_scene_wall_id();
        }

        Observable<ApiResult<ProjectWallInfo>> observable;
        if (caseWallId == -1) {
            observable = ApiClient.getApiService().getProjectWallById(sceneInfo.getCase_scene_id(), requestParams);
        } else {
            observable = ApiClient.getApiService().getProjectWallInfo(caseWallId, requestParams);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<ProjectWallInfo>() {

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg + "\n提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("提交失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ProjectWallInfo sceneDemandInfo) {
                        // Walls are sent one after another: each success calls the next index
                        // until the last one, then review. With one wall, index 0 is already the
                        // last, so review follows directly.
                        if (index == -1) {
                            submitForReview();
                        } else {
                            if (index < wallInfos.size() - 1) {
                                submitWall(index + 1);
                            } else {
                                submitForReview();
                            }
                        }
                    }
                });
    }

    /**
     * 删除已移除的墙面记录
     */
    @SuppressLint("AutoDispose")
    private void deleteWalls() {
        JsonArray paramList = new JsonArray();
        // -1 entries in wallIds are skipped, and with nothing left no request is sent.
        for (Integer id : wallIds) {
            if (id != -1) {
                paramList.add(id);
            }
        }

        if (paramList.size() == 0) {
            return;
        }

        JsonObject requestParams = new JsonObject();
        requestParams.add("case_scene_wall_ids", paramList);

        // Not bound to the page lifecycle and every callback is empty, so the result is neither
        // waited for nor reported.
        ApiClient.getApiService().deleteSceneWalls(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showStopDialog() {
        InputDialog dialog = new InputDialog(_mActivity);
        // The reason typed in the dialog goes through onStopReasonInput to stopScene.
        dialog.setContent("项目中止", "请简要说明中止原因", this::onStopReasonInput);
        dialog.show();
    }

    private void onStopReasonInput(String remark) {
        stopScene(remark);
    }

    /**
     * Deletes only a scene created on this page. Fire-and-forget with up to 10 retries at 2000 ms,
     * so it keeps trying after the page is gone.
     */
    @SuppressLint("AutoDispose")
    private void deleteSceneRemote() {
        // A scene that existed before this page opened (sceneId not -1) is never deleted here, and
        // nothing is sent before submitProject has stored a result.
        if (sceneInfo == null || sceneId != -1) {
            return;
        }
        JsonArray caseSceneIds = new JsonArray();
        // Exactly one ID is sent: the scene returned by the last successful submitProject.
        caseSceneIds.add(sceneInfo.getCase_scene_id());

        JsonObject requestParams = new JsonObject();
        requestParams.add("case_scene_ids", caseSceneIds);
        ApiClient.getApiService().deleteCaseScenes(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(10, 2000))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Sends every server URI from all six result lists in one request, and empties them. It does
     * nothing when all are empty.
     */
    @SuppressLint("AutoDispose")
    private void deleteUploadedFiles() {
        if (photoFiles.isEmpty()
                && videoFiles.isEmpty()
                && sizeFiles.isEmpty()
                && colorFiles.isEmpty()
                && ownerFiles.isEmpty()
                && figureFiles.isEmpty()) {
            return;
        }

        // URIs are copied from all six lists before the lists are cleared, so the request still
        // holds every URI while a second call right after finds the lists empty and returns early.
        JsonArray urls = new JsonArray();
        List<List<UploadFileInfo>> lists = new ArrayList<>();
        lists.add(photoFiles);
        lists.add(videoFiles);
        lists.add(sizeFiles);
        lists.add(colorFiles);
        lists.add(ownerFiles);
        lists.add(figureFiles);

        for (List<UploadFileInfo> info : lists) {
            for (UploadFileInfo fileInfo : info) {
                urls.add(fileInfo.getUri());
            }
        }
        // Clearing happens before the request is sent, not after it succeeds, so a failed delete
        // is not retried from these lists.
        for (List<UploadFileInfo> info : lists) {
            info.clear();
        }

        JsonObject requestParams = new JsonObject();
        requestParams.add("uris", urls);

        // Up to 10 retries, 2000 ms apart, with no lifecycle binding, so the request can outlive
        // the page.
        ApiClient.getApiService().deleteUploadFiles(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(10, 2000))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void requestStoragePermission() {
        // Asks for read and write storage together; the result is true only when both are granted.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onStoragePermissionResult);
    }

    /**
     * Declared to throw Throwable so it can be passed as the subscribe consumer in
     * requestStoragePermission.
     */
    private void onStoragePermissionResult(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            saveDraft();
        } else {
            ToastUtils.showShort("你已拒绝读写权限，请到配置中打开");
        }
    }

    private void saveDraft() {
        // The draft holds the same three objects that initView reads back from a draft path,
        // including any blank placeholder walls.
        SceneDraftInfo sceneDraftInfo = new SceneDraftInfo();
        sceneDraftInfo.setWallInfos(wallInfos);
        sceneDraftInfo.setDemandInfo(demandInfo);
        sceneDraftInfo.setProjectInfo(projectInfo);

        // Drafts go in a dot-prefixed .Scene folder under the external storage root, inside the
        // Communist folder.
        File directory = new File(Environment.getExternalStorageDirectory(),
                "Communist");
        File sceneFile = new File(directory.getAbsolutePath() + "/.Scene");

        if (FileUtils.createOrExistsDir(sceneFile)) {
            // The file name is the current time in milliseconds, followed by "_&_" and the company
            // name when one is set, for example "<millis>_&_<company name>".
            StringBuffer sb = new StringBuffer();
            sb.append(System.currentTimeMillis());
            String companyName = projectInfo.getCompanyName();
            if (!TextUtils.isEmpty(companyName)) {
                sb.append("_&_");
                sb.append(companyName);
            }
            File file = new File(sceneFile.getAbsolutePath() + "/" + sb);
            if (FileUtils.createOrExistsFile(file)) {
                String json = new Gson().toJson(sceneDraftInfo);
                boolean success = FileIOUtils.writeFileFromString(file, json);
                if (success) {
                    ToastUtils.showShort("保存成功");
                    // After a successful write the previous draft file is passed to FileUtils.delete and
                    // path moves to the new file, so repeated saves keep a single draft.
                    if (!TextUtils.isEmpty(path)) {
                        FileUtils.delete(path);
                    }
                    // path now points at the new file, so a later successful submission deletes
                    // this draft.
                    path = file.getAbsolutePath();
                } else {
                    // If the write fails, the previous draft and path are kept.
                    ToastUtils.showShort("保存失败");
                }
            } else {
                ToastUtils.showShort("保存失败");
            }
        } else {
            ToastUtils.showShort("保存失败");
        }
    }
}
