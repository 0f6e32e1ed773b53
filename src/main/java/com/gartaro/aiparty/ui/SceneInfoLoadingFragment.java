/*
 * Loads everything needed to edit one case scene through a chain of network calls, each started
 * from the previous call's success callback: scene walls first, then wall effects and wall
 * textures (each fetched only while its list is empty), then one effect-image request per wall,
 * then products, demand details and finally the scene's project details. Per-wall results are
 * assembled into WallInfo objects in wallInfos, driven by the shared counter wallIndex, while
 * demandInfo and projectInfo are filled through setters. The last step hands all three to the
 * parent EditSceneFragment. Any failure at any step shows the error layout, and retry restarts the
 * chain from the scene walls.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import com.ui.event.SceneLoadEvent;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemandInfo;
import com.gartaro.entity.gson.ProductInfo;
import com.gartaro.entity.gson.ProjectInfo;
import com.gartaro.entity.gson.SceneDemandInfo;
import com.gartaro.entity.gson.SceneInfo;
import com.gartaro.entity.gson.SceneWallInfo;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.entity.gson.WallEffectImage;
import com.gartaro.entity.gson.WallInfo;
import com.gartaro.entity.gson.WallTexture;
import com.gartaro.http.observer.BaseListObserver;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.http.observer.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SceneInfoLoadingFragment extends BaseFragment {

    /**
     * Shown while the load chain runs; showError and showLoading always set it to the opposite
     * visibility of mLayoutError.
     */
    @BindView(R.id.pb_scene_info)
    public ProgressBar mLoadingView;
    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    /**
     * Id of the case scene being loaded, read from the "KEY_ID" argument in initView (0 when
     * absent) and sent with the wall, demand and scene requests.
     */
    public int caseSceneId = 0;

    /**
     * Raw walls from the first request; cleared on each restart so a retry does not append
     * duplicates.
     */
    public List<SceneWallInfo> sceneWallInfos = new ArrayList<>();
    /**
     * wallEffects and wallTextures act as caches: they are never cleared here, and their loaders
     * skip the request while they are non-empty.
     */
    public List<WallEffect> wallEffects = new ArrayList<>();
    public List<WallTexture> wallTextures = new ArrayList<>();
    /**
     * Position of the wall whose effect images are being fetched; reset to 0 on restart and
     * advanced only after that wall's WallInfo is added, so one wall request is in flight at a
     * time.
     */
    public int wallIndex = 0;
    /**
     * Replaced wholesale on each products success; it must be filled before loadDemandInfo runs,
     * because the demand step marks and splits these objects.
     */
    public List<ProductInfo> productInfos = new ArrayList<>();

    /**
     * One WallInfo per entry of sceneWallInfos, in the same order, appended as each wall finishes.
     */
    public List<WallInfo> wallInfos = new ArrayList<>();
    /**
     * demandInfo and projectInfo are single instances reused across retries; each success
     * overwrites their fields through setters rather than replacing the objects.
     */
    public DemandInfo demandInfo = new DemandInfo();
    public ProjectInfo projectInfo = new ProjectInfo();

    /**
     * Stores the scene id under "KEY_ID" in the arguments, where initView reads it back.
     */
    public static SceneInfoLoadingFragment newInstance(int caseSceneId) {
        SceneInfoLoadingFragment fragment = new SceneInfoLoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_ID", caseSceneId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Consumes the back press by returning true after asking the parent to pop this fragment.
     */
    @Override
    public boolean onBackPressedSupport() {
        navigateBack();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_info_loading;
    }

    /**
     * No ids are listed here; the binding class attaches this method to the back and retry buttons
     * only.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fib_scene_info_back:
                navigateBack();
                break;
            case R.id.btn_scene_info_retry:
                // Retry starts the whole chain again from the walls request.
                loadSceneWalls();
                break;
        }
    }

    @Override
    public void initView() {
        // The id comes from the arguments set in newInstance; without one the default 0 is used.
        caseSceneId = getArguments().getInt("KEY_ID", 0);
        loadSceneWalls();
    }

    /**
     * Assumes the parent is a BaseFragment and pops this fragment from it.
     */
    public final void navigateBack() {
        BaseFragment parentFragment = (BaseFragment) getParentFragment();
        parentFragment.pop();
    }

    public final void loadProducts() {
        // Each request in this class runs on the io scheduler, delivers callbacks on the main
        // thread, is resubscribed on error according to RetryWithDelay(2, 1000), and is disposed
        // when the fragment reaches ON_DESTROY, after which its callbacks no longer run.
        ApiClient.getApiService().listProducts(-1, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<ProductInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<ProductInfo> data, int total) {
                        // Clearing first keeps the list from doubling when the chain runs again
                        // after a retry.
                        productInfos.clear();
                        productInfos.addAll(data);
                        loadDemandInfo();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * process wall
     */
    public final void processNextWall() {
        // Step of the per-wall loop: each loadWallEffectImages success increments wallIndex and
        // calls back here, so with 3 walls the requests go to index 0, 1 and 2 and, at index 3,
        // control moves to loadProducts; with no walls it goes straight to products.
        if (wallIndex < sceneWallInfos.size()) {
            SceneWallInfo sceneWallInfo = sceneWallInfos.get(wallIndex);
            // The wall's effect id is passed as the group id of the image list.
            loadWallEffectImages(sceneWallInfo.getWall_effect_id());
        } else {
            loadProducts();
        }
    }

    /**
     * load demand info
     *
     */
    public final void loadDemandInfo() {
        ApiClient.getApiService().getSceneDemand(caseSceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SceneDemandInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(SceneDemandInfo data) {

                        // The effect type is stored one higher than the server's space type, e.g.
                        // space_type 0 becomes 1.
                        demandInfo.setEffectType(data.getSpace_type() + 1);

                        demandInfo.setColorType(data.getColor_required());
                        // color_required_content is read two ways: as plain text when
                        // color_required is 2, and as a JSON array of UploadFileInfo when it is 3;
                        // for any other value neither the remark nor the file list is set.
                        if (data.getColor_required() == 2) {
                            demandInfo.setColorRemark(data.getColor_required_content());
                        } else if (data.getColor_required() == 3) {
                            // The TypeToken subclass carries the generic element type so Gson
                            // builds a List of UploadFileInfo rather than a list of maps.
                            Gson gson = new Gson();
                            List<UploadFileInfo> fileInfos = gson.fromJson(data.getColor_required_content(), new TypeToken<List<UploadFileInfo>>() {
                            }.getType());
                            demandInfo.setColorFileInfo(fileInfos);
                        }

                        demandInfo.setDemandType(data.getType());
                        demandInfo.setDemandRemark(data.getType_remark());

                        // Every product lands in exactly one of these two lists by is_need: 0 goes
                        // to the optional list, any other value to the required one.
                        List<ProductInfo> mustProductInfos = new ArrayList<>();
                        List<ProductInfo> noMustProductInfos = new ArrayList<>();
                        List<Integer> productCatalogueIds = data.getProduct_catalogue_ids();
                        // A product is checked when its catalogue id appears in the demand's
                        // product_catalogue_ids; e.g. with ids [3, 7] a product in catalogue 7 is
                        // checked, while one in catalogue 5 keeps its previous check state.
                        for (ProductInfo p : productInfos) {
                            for (int id : productCatalogueIds) {
                                if (id == p.getProduct_catalogue_id()) {
                                    p.setCheck(true);
                                    break;
                                }
                            }
                            if (p.getIs_need() == 0) {
                                noMustProductInfos.add(p);
                            } else {
                                mustProductInfos.add(p);
                            }
                        }
                        demandInfo.setMustProductInfos(mustProductInfos);
                        demandInfo.setNoMustProductInfos(noMustProductInfos);

                        demandInfo.setArea(data.getArea_size());

                        // Keeps only the first ten characters of the expected due time.
                        demandInfo.setSubmitTime(data.getExpected_due_time().substring(0, 10));

                        demandInfo.setOwnerFileInfo(data.getIntroductory_uri_objs());
                        demandInfo.setFigureFileInfo(data.getFigure_uri_objs());

                        demandInfo.setRemark(data.getRemark());

                        // The project details request, the last step, starts only after every
                        // demand field above is set.
                        loadProjectInfo();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * load project info
     *
     */
    public final void loadProjectInfo() {
        ApiClient.getApiService().getSceneInfo(caseSceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SceneInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(SceneInfo data) {

                        // The whole SceneInfo is kept alongside the individual fields copied
                        // below.
                        projectInfo.setSceneInfo(data);
                        projectInfo.setCompanyName(data.getUnit_name());
                        projectInfo.setCompanyType(data.getUnit_character());
                        projectInfo.setTypeRemark(data.getUnit_character_other());
                        projectInfo.setCompanyAddress(data.getUnit_address());
                        projectInfo.setBudget(data.getBudget_type());
                        projectInfo.setBudgetRemark(data.getBudget_content());
                        projectInfo.setContacts(data.getContacts_name());
                        projectInfo.setPhone(data.getContacts());
                        projectInfo.setPost(data.getContacts_job());
                        projectInfo.setRemark(data.getRemark());
                        projectInfo.setEffectCode(data.getReference_effect());

                        // Final hand-off: the parent must be an EditSceneFragment, and it receives
                        // this fragment's wallInfos list and the two info objects.
                        EditSceneFragment parentFragment = (EditSceneFragment) getParentFragment();
                        parentFragment.setWallInfos(wallInfos);
                        parentFragment.setDemandInfo(demandInfo);
                        parentFragment.setProjectInfo(projectInfo);

                        // The load event is posted on the activity-scoped event bus before the
                        // parent refreshes its views.
                        me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(_mActivity).post(new SceneLoadEvent());
                        parentFragment.refreshViews();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * load scene walls
     *
     */
    public final void loadSceneWalls() {
        // Resetting these three makes retry a full restart of the per-wall loop; wallEffects,
        // wallTextures and productInfos are handled by their own steps.
        sceneWallInfos.clear();
        wallInfos.clear();
        wallIndex = 0;

        // One page of up to 1000 walls for this scene.
        Map<String, Object> args = new HashMap<>();
        args.put("case_scene_id", caseSceneId);
        args.put("size", 1000);
        args.put("page", 1);

        ApiClient.getApiService().listSceneWalls(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<SceneWallInfo>() {
                    @Override
                    public void onStart() {
                        // Only this first request switches to the loading state, so the progress
                        // bar stays visible through the rest of the chain until showError hides
                        // it.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<SceneWallInfo> data, int total) {
                        // Walls keep the order the server returned, which fixes the order of
                        // wallInfos.
                        sceneWallInfos.addAll(data);
                        loadWallEffects();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * find wall effect
     */
    public final WallEffect findWallEffect(int wallEffectId) {
        // Depth-first search: each top-level effect is tested, then its whole subtree through
        // findWallEffectIn, before the next sibling; the first match wins and null means no effect
        // in the tree has the id.
        for (WallEffect w : wallEffects) {
            if (w.getWall_effect_id() == wallEffectId) {
                return w;
            }
            WallEffect temp = findWallEffectIn(w.getChilds(), wallEffectId);
            if (temp != null) {
                return temp;
            }
        }
        return null;
    }

    /**
     * find wall effect in list
     *
     */
    public final WallEffect findWallEffectIn(List<WallEffect> list, int wallEffectId) {
        // A null or empty child list ends that branch of the recursion.
        if (list == null || list.size() == 0) {
            return null;
        }
        for (WallEffect w : list) {
            if (w.getWall_effect_id() == wallEffectId) {
                return w;
            }
            WallEffect temp = findWallEffectIn(w.getChilds(), wallEffectId);
            if (temp != null) {
                return temp;
            }
        }
        return null;
    }

    /**
     * load scene wall effect image
     */
    public final void loadWallEffectImages(int groupId) {
        // Page 1 with size 10000 fetches the group's images in one call.
        ApiClient.getApiService().listWallEffectImages(groupId, 1, 10000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffectImage>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<WallEffectImage> data, int total) {
                        // Reads the wall at wallIndex, which has not moved since processNextWall
                        // issued this request, because only one wall is loaded at a time.
                        SceneWallInfo sceneWallInfo = sceneWallInfos.get(wallIndex);
                        WallInfo wallInfo = new WallInfo();
                        wallInfo.setCase_scene_wall_id(sceneWallInfo.getCase_scene_wall_id());
                        wallInfo.setName(sceneWallInfo.getName());
                        // Looked up in the cached effect tree; null when no effect has that id.
                        wallInfo.setWallEffect(findWallEffect(sceneWallInfo.getWall_effect_id()));

                        List<WallEffectImage> wallEffectImages = new ArrayList<>();
                        // Keeps only the images whose picture id is listed on the wall, in the
                        // order the server returned them; e.g. wall ids [12, 40] with returned
                        // images 40, 12, 99 keep 40 then 12.
                        for (WallEffectImage w : data) {
                            List<Integer> list = sceneWallInfo.getWall_effect_picture_ids();
                            for (int id : list) {
                                if (id == w.getWall_effect_picture_id()) {
                                    wallEffectImages.add(w);
                                    break;
                                }
                            }
                        }
                        wallInfo.setWallEffectImages(wallEffectImages);

                        wallInfo.setPhotoFileInfos(sceneWallInfo.getWall_uri_objs());
                        wallInfo.setVideoFileInfos(sceneWallInfo.getVideo_uri_objs());

                        // Matches the wall's texture against the top-level textures, then its
                        // texture_value against that texture's children.
                        for (WallTexture wt : wallTextures) {
                            if (wt.getId() == sceneWallInfo.getTexture()) {
                                wallInfo.setWallTexture(wt);
                                for (WallTexture wtc : wt.getChilds()) {
                                    if (wtc.getId() == sceneWallInfo.getTexture_value()) {
                                        wallInfo.setWallTextureChild(wtc);
                                        break;
                                    }
                                }
                            }
                        }
                        // size_content holds width and height separated by a comma: "300,250"
                        // gives width "300" and height "250", while "300" or "1,2,3" leaves both
                        // unset.
                        String sizeContent = sceneWallInfo.getSize_content();
                        String[] temps = sizeContent.split(",");
                        if (temps.length == 2) {
                            wallInfo.setWidth(temps[0]);
                            wallInfo.setHeight(temps[1]);
                        }
                        wallInfo.setSizeFileInfo(sceneWallInfo.getSize_uri_objs());
                        wallInfo.setLightType(sceneWallInfo.getLight_level());
                        wallInfo.setRemark(sceneWallInfo.getRemark());

                        // Adding before incrementing keeps wallInfos index-aligned with
                        // sceneWallInfos; processNextWall then loads the next wall or moves on to
                        // products.
                        wallInfos.add(wallInfo);
                        wallIndex++;
                        processNextWall();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * load wall effects
     *
     */
    public final void loadWallEffects() {
        // The effect tree from an earlier run is reused, so a retry skips this request.
        if (!wallEffects.isEmpty()) {
            loadWallTextures();
            return;
        }
        ApiClient.getApiService().listWallEffects(1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffect>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<WallEffect> data, int total) {
                        // Filled only here, so the non-empty check above holds from then on.
                        wallEffects.addAll(data);
                        loadWallTextures();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * load wall textures
     *
     */
    public final void loadWallTextures() {
        // Same caching as the wall effects: a non-empty list goes straight to the wall loop.
        if (!wallTextures.isEmpty()) {
            processNextWall();
            return;
        }

        ApiClient.getApiService().listWallTextures(1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListObserver<WallTexture>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<WallTexture> list) {
                        // Once textures arrive, the per-wall loop starts at wallIndex 0.
                        wallTextures.addAll(list);
                        processNextWall();
                    }

                    @Override
                    public void onFail(String code, String error) {
                        showError();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * show error
     *
     */
    public final void showError() {
        // Replaces the progress bar with the error layout; no further request is made until retry
        // is pressed.
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * show loading
     *
     */
    public final void showLoading() {
        // Opposite of showError, used when the walls request starts.
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }
}
