/*
 * Shows the latest design for one case scene, one wall at a time, and lets the user send per-wall
 * change remarks, accept the design or stop the project. Opened without preloaded walls, initView
 * starts two independent requests: the history list, and a chain that loads walls, then wall
 * effects (skipped if already held), then the latest design, which ends in bindDesignViews.
 * bindDesignViews builds the wall tabs and image grids, and showWall fills them for the chosen
 * tab. sceneWalls and remarks share indices, while tabNames may hold one extra audit-remark tab at
 * its end. Opening a history entry starts a new instance with walls, effects and that design in
 * its arguments, which binds read-only.
 */
package com.gartaro.aiparty.ui;

import com.gartaro.aiparty.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.InputDialog;
import app.ui.dialog.TextListDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.ui.adapter.TextSelectAdapter;
import app.ui.adapter.UploadImageAdapter;
import com.gartaro.entity.gson.CaseSceneInfo;
import com.gartaro.entity.gson.DesignInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.SceneWallInfo;
import com.gartaro.entity.gson.UploadFileInfo;
import com.gartaro.entity.gson.WallDesignInfo;
import com.gartaro.entity.gson.WallEffect;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.widget.NoScrollGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesignInfoFragment extends BackPressFragment {
    @BindView(R.id.btn_accept)
    public AppCompatButton mBtnAccept;
    @BindView(R.id.btn_history)
    public AppCompatButton mBtnHistory;
    @BindView(R.id.btn_stop)
    public AppCompatButton mBtnStop;
    @BindView(R.id.btn_submit)
    public AppCompatButton mBtnSubmit;
    @BindView(R.id.et_remark)
    public EditText mEtRemark;
    @BindView(R.id.fl_loading)
    public FrameLayout mFlLoading;
    @BindView(R.id.grid_design)
    public NoScrollGridView mGridDesign;
    @BindView(R.id.grid_photo)
    public NoScrollGridView mGridPhoto;
    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;
    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;
    @BindView(R.id.rv_wall)
    public RecyclerView mRvWall;
    @BindView(R.id.tv_create_time)
    public TextView mTvCreateTime;
    @BindView(R.id.loading_view2)
    public TextView mTvEmptyInfo;
    @BindView(R.id.tv_photo_title)
    public TextView mTvPhotoTitle;
    @BindView(R.id.tv_remark)
    public TextView mTvRemark;
    @BindView(R.id.tv_design_info_1)
    public TextView mTvTitle;
    @BindView(R.id.tv_wall_function)
    public TextView mTvWallFunction;
    @BindView(R.id.tv_wall_function_title)
    public TextView mTvWallFunctionTitle;
    @BindView(R.id.tv_wall_name)
    public TextView mTvWallName;
    @BindView(R.id.tv_wall_name_title)
    public TextView mTvWallNameTitle;
    /**
     * Scene whose design is shown; read from the KEY_INFO argument and used as case_scene_id in
     * every request.
     */
    public CaseSceneInfo caseSceneInfo;
    /**
     * Design currently displayed; its wall_objs supply each wall's design images and its audit
     * remark decides whether the extra tab exists. Set from the arguments or by loadDesign before
     * bindDesignViews runs, which dereferences it.
     */
    public DesignInfo designInfo;
    /**
     * Backing list of the design grid's adapter; showWall clears and refills this same instance,
     * then notifies the adapter.
     */
    public List<UploadFileInfo> designImages = new ArrayList<>();
    public UploadImageAdapter designImageAdapter;
    /**
     * Contributions from loadDesignHistory; entry 0 is treated as the current version and only
     * entries from 1 on are offered as history.
     */
    public List<DesignInfo> designHistory = new ArrayList<>();
    /**
     * Backing list of the photo grid, refilled by showWall with the selected wall's uploaded
     * photos.
     */
    public List<UploadFileInfo> photoImages = new ArrayList<>();
    public UploadImageAdapter photoImageAdapter;
    /**
     * One remark per wall at the same index as sceneWalls, filled with empty strings by
     * bindDesignViews and edited through onRemarkChanged; submitStatus sends only the non-empty
     * ones.
     */
    public List<String> remarks = new ArrayList<>();
    /**
     * Wall effect tree whose entries may hold child lists; showWall and findWallEffectTitle search
     * it to turn a wall's wall_effect_id into a title.
     */
    public List<WallEffect> wallEffects = new ArrayList<>();
    public List<SceneWallInfo> sceneWalls = new ArrayList<>();
    /**
     * Tab labels: "墙面1" to "墙面N" for N walls, plus "设计说明" last when the design has an audit
     * remark.
     */
    public List<String> tabNames = new ArrayList<>();
    /**
     * Created in bindDesignViews and null before that, so onRemarkChanged relies on its catch
     * until the views are bound.
     */
    public TextSelectAdapter wallSelectAdapter;

    /**
     * Builds an instance that loads everything from the server; only KEY_INFO is set, so initView
     * finds no walls and starts the requests.
     */
    public static DesignInfoFragment newInstance(CaseSceneInfo caseSceneInfo) {
        DesignInfoFragment fragment = new DesignInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", caseSceneInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a read-only instance for a past design: with walls in KEY_WALL, initView skips every
     * request and binds the given design with the action buttons hidden. If walls is empty,
     * initView ignores the other arguments and loads from the server instead.
     */
    public static DesignInfoFragment newInstanceWithData(CaseSceneInfo caseSceneInfo,
            ArrayList<SceneWallInfo> walls, ArrayList<WallEffect> effects, DesignInfo designInfo) {
        DesignInfoFragment fragment = new DesignInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", caseSceneInfo);
        args.putParcelableArrayList("KEY_WALL", walls);
        args.putParcelableArrayList("KEY_EFFECT", effects);
        args.putParcelable("KEY_DESIGN", designInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches clicks by view id: tv_common_9 restarts the wall load chain, the four action
     * buttons open their dialogs, and iv_control or btn_common_1 leave the fragment.
     */
    @OnClick
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_common_9) {
            loadSceneWalls();
        } else if (viewId == R.id.btn_stop) {
            showStopDialog();
        } else if (viewId == R.id.btn_history) {
            showHistoryDialog();
        } else if (viewId == R.id.btn_accept) {
            showAcceptDialog();
        } else if (viewId == R.id.btn_submit) {
            showSubmitDialog();
        } else if (viewId == R.id.iv_control || viewId == R.id.btn_common_1) {
            pop();
        }
    }

    /**
     * Copies the remark box's text into the slot of the selected tab. Before bindDesignViews the
     * adapter is null; that exception, like any index outside remarks, is caught and only printed,
     * so the text is simply not stored.
     */
    @OnTextChanged
    public void onRemarkChanged(CharSequence charSequence) {
        try {
            int position = wallSelectAdapter.getSelectedPosition();
            remarks.set(position, mEtRemark.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no or empty KEY_WALL it fetches the wall chain and the history in parallel; otherwise
     * it copies the passed walls and effects into the fields and binds at once as a history
     * version, with no request made.
     */
    @Override
    public void initView() {
        caseSceneInfo = getArguments().getParcelable("KEY_INFO");
        List<SceneWallInfo> sceneWalls = getArguments().getParcelableArrayList("KEY_WALL");
        ArrayList<WallEffect> wallEffects = getArguments().getParcelableArrayList("KEY_EFFECT");
        DesignInfo designInfo = getArguments().getParcelable("KEY_DESIGN");
        if (sceneWalls == null || sceneWalls.size() <= 0) {
            loadSceneWalls();
            loadDesignHistory();
        } else {
            this.sceneWalls.addAll(sceneWalls);
            this.wallEffects.addAll(wallEffects);
            this.designInfo = designInfo;
            bindDesignViews(true);
        }
    }

    /**
     * Asks for confirmation that the client adopted the design; confirming calls
     * onAcceptConfirmed, cancelling does nothing.
     */
    public final void showAcceptDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("确定客户已采纳该设计方案？", "取消", "确定",
                view -> onAcceptConfirmed(view), null);
        dialog.show();
    }

    /**
     * Fetches up to 1000 contributions of the scene in one page with order_id 1 and appends them
     * to designHistory. The history button appears only when more than one comes back, labelled
     * with the count minus the current one: three results give "历史版本（2）". Failures and empty
     * results leave the button untouched, with no message.
     */
    public final void loadDesignHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("case_scene_id", caseSceneInfo.getCase_scene_id());
        params.put("size", 1000);
        params.put("page", 1);
        params.put("order_id", 1);
        // Runs on an io thread and delivers results on the main thread so the callbacks may touch
        // views, and is disposed at ON_DESTROY; every request in this fragment uses the same
        // chain.
        ApiClient.getApiService().listContributions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<DesignInfo>() {
                    @Override
                    public void onSuccess(List<DesignInfo> designInfos, int totalCount) {
                        if (designInfos != null && !designInfos.isEmpty()) {
                            designHistory.addAll(designInfos);
                            if (designHistory.size() > 1) {
                                mBtnHistory.setText("历史版本（" + (designHistory.size() - 1) + "）");
                                mBtnHistory.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Depth-first search of the effect tree, checking each entry before its children and returning
     * the first matching title in list order, or null when nothing matches. A match inside
     * children with an empty title counts as not found and the search moves to the next sibling,
     * while a match at this level is returned even if empty. Example: for [A(id 1, childs [B(id 5,
     * "Kids")]), C(id 5)] and id 5, A fails, its children give "Kids", and C is never checked.
     */
    public final String findWallEffectTitle(int wallEffectId, List<WallEffect> list) {
        for (WallEffect wallEffect : list) {
            if (wallEffect.getWall_effect_id() == wallEffectId) {
                return wallEffect.getTitle();
            }
            if (wallEffect.getChilds() != null && wallEffect.getChilds().size() > 0) {
                String title = findWallEffectTitle(wallEffectId, wallEffect.getChilds());
                if (!TextUtils.isEmpty(title)) {
                    return title;
                }
            }
        }
        return null;
    }

    /**
     * Last step of the load chain: fetches the scene's latest contribution and binds it as the
     * current, editable version. Any failure switches to the error layout.
     */
    public final void loadDesign() {
        ApiClient.getApiService().getLastContribute(caseSceneInfo.getCase_scene_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<DesignInfo>() {
                    @Override
                    public void onSuccess(DesignInfo data) {
                        designInfo = data;
                        bindDesignViews(false);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        showErrorState();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showErrorState();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * First step of the load chain. Clears sceneWalls before requesting so a reload from
     * tv_common_9 does not add walls twice; the loading state shows when the request starts, and
     * on success up to 1000 walls are appended before loadWallEffects runs. Failures show the
     * error layout and end the chain.
     */
    public final void loadSceneWalls() {
        sceneWalls.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("case_scene_id", caseSceneInfo.getCase_scene_id());
        params.put("size", 1000);
        params.put("page", 1);
        ApiClient.getApiService().listSceneWalls(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<SceneWallInfo>() {
                    @Override
                    public void onSuccess(List<SceneWallInfo> wallInfos, int totalCount) {
                        sceneWalls.addAll(wallInfos);
                        loadWallEffects();
                    }

                    @Override
                    public void onStart() {
                        showLoadingState();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        showErrorState();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showErrorState();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Second step of the chain. The effect tree is fetched only while empty; when it already holds
     * entries, from an earlier load or from the arguments, the request is skipped and loadDesign
     * runs directly.
     */
    public final void loadWallEffects() {
        if (!wallEffects.isEmpty()) {
            loadDesign();
            return;
        }
        ApiClient.getApiService().listWallEffects(1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<WallEffect>() {
                    @Override
                    public void onSuccess(List<WallEffect> effects, int totalCount) {
                        wallEffects.addAll(effects);
                        loadDesign();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        showErrorState();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showErrorState();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Binds the whole screen once walls, effects and design are held. When isHistoryVersion is
     * true or the scene's client_statu_progress is 2, the stop, accept and submit buttons and both
     * remark views are hidden, making the screen read-only; otherwise their visibility stays as
     * the layout sets it.
     */
    public final void bindDesignViews(boolean isHistoryVersion) {
        mTvTitle.setText(caseSceneInfo.getUnit_name());
        mTvCreateTime.setText(designInfo.getCreated_time());
        if (isHistoryVersion || caseSceneInfo.getClient_statu_progress() == 2) {
            mBtnStop.setVisibility(View.GONE);
            mBtnAccept.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
            mTvRemark.setVisibility(View.GONE);
            mEtRemark.setVisibility(View.GONE);
        }
        // Each wall gets a label and an empty remark so remarks and sceneWalls line up by index;
        // with 3 walls the tabs are 墙面1 to 墙面3 and remarks holds 3 empty strings.
        for (int i = 0; i < sceneWalls.size(); i++) {
            tabNames.add("墙面" + (i + 1));
            remarks.add("");
        }
        // The audit remark, if any, is shown as an extra last tab
        if (!TextUtils.isEmpty(designInfo.getAudit_remark())) {
            tabNames.add("设计说明");
        }
        mRvWall.setLayoutManager(new LinearLayoutManager(_mActivity));
        wallSelectAdapter = new TextSelectAdapter(tabNames);
        wallSelectAdapter.addChildClickViewIds(R.id.tv_common_3);
        // Tab clicks go through onWallItemClick, which intercepts the audit-remark tab before it
        // can reach showWall.
        wallSelectAdapter.setOnItemClickListener((adapter, view, position) -> onWallItemClick(adapter, view, position));
        mRvWall.setAdapter(wallSelectAdapter);

        // Both grids are built over the field lists rather than copies, so showWall refreshes them
        // by mutating those lists and calling notifyDataSetChanged.
        designImageAdapter = new UploadImageAdapter(_mActivity, designImages);
        mGridDesign.setAdapter(designImageAdapter);
        mGridDesign.setOnItemClickListener((parent, view, position, id) ->
                onDesignItemClick(parent, view, position, id));

        photoImageAdapter = new UploadImageAdapter(_mActivity, photoImages);
        mGridPhoto.setAdapter(photoImageAdapter);
        mGridPhoto.setOnItemClickListener((parent, view, position, id) ->
                onPhotoItemClick(parent, view, position, id));

        // Fills the first wall before removing the loading overlay, so the overlay covers the
        // screen until content is in place.
        showWall(0);
        hideLoadingView();
    }

    /**
     * Fills the per-wall views for the wall at position, which must be a wall index and never the
     * audit-remark tab; onWallItemClick keeps that tab away. Returns at once when there are no
     * walls.
     */
    public final void showWall(int position) {
        if (sceneWalls == null || sceneWalls.size() == 0) {
            return;
        }
        SceneWallInfo sceneWallInfo = sceneWalls.get(position);
        // A wall without a name hides its name, function and photo sections. Only its design
        // images and its remark are still shown.
        if (TextUtils.isEmpty(sceneWallInfo.getName())) {
            mTvWallName.setVisibility(View.GONE);
            mTvWallNameTitle.setVisibility(View.GONE);
            mTvWallFunction.setVisibility(View.GONE);
            mTvWallFunctionTitle.setVisibility(View.GONE);
            mTvPhotoTitle.setVisibility(View.GONE);
            mGridPhoto.setVisibility(View.GONE);
        } else {
            mTvWallName.setVisibility(View.VISIBLE);
            mTvWallNameTitle.setVisibility(View.VISIBLE);
            mTvWallFunction.setVisibility(View.VISIBLE);
            mTvWallFunctionTitle.setVisibility(View.VISIBLE);
            mTvPhotoTitle.setVisibility(View.VISIBLE);
            mGridPhoto.setVisibility(View.VISIBLE);

            mTvWallName.setText(sceneWallInfo.getName());
            photoImages.clear();
            photoImages.addAll(sceneWallInfo.getWall_uri_objs());
            photoImageAdapter.notifyDataSetChanged();
            // Looks the effect up first at the top level, then in each entry's children through
            // findWallEffectTitle. If no entry matches, mTvWallFunction keeps its earlier text,
            // such as the previous wall's function.
            int wallEffectId = sceneWallInfo.getWall_effect_id();
            for (WallEffect wallEffect : wallEffects) {
                if (wallEffect.getWall_effect_id() == wallEffectId) {
                    mTvWallFunction.setText(wallEffect.getTitle());
                    break;
                }
                if (wallEffect.getChilds() != null && wallEffect.getChilds().size() > 0) {
                    String title = findWallEffectTitle(wallEffectId, wallEffect.getChilds());
                    if (!TextUtils.isEmpty(title)) {
                        mTvWallFunction.setText(title);
                        break;
                    }
                }
            }
        }
        // Restores this wall's saved remark; a text change reported by this setText writes into
        // the selected tab's slot, which is why onWallItemClick selects the tab before calling
        // here.
        mEtRemark.setText(remarks.get(position));
        designImages.clear();
        // Takes the design images of the first wall_objs entry whose case_scene_wall_id equals
        // this wall's; with no match the design grid is left empty.
        for (WallDesignInfo wallDesignInfo : designInfo.getWall_objs()) {
            if (wallDesignInfo.getCase_scene_wall_id() == sceneWallInfo.getCase_scene_wall_id()) {
                designImages.addAll(wallDesignInfo.getUris());
                break;
            }
        }
        designImageAdapter.notifyDataSetChanged();
    }

    /**
     * Hides only the loading frame; mLoadingView and mLayoutError keep their own visibility.
     */
    public final void hideLoadingView() {
        mFlLoading.setVisibility(View.GONE);
    }

    /**
     * Dialog index i corresponds to designHistory index i + 1, an offset onHistorySelected undoes:
     * with four entries the dialog lists three times and picking index 0 opens entry 1.
     */
    public final void showHistoryDialog() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        // The first entry is the current version, so it is left out
        List<String> list = new ArrayList<>();
        for (int i = 0; i < designHistory.size(); i++) {
            if (i != 0) {
                list.add(designHistory.get(i).getCreated_time());
            }
        }
        dialog.setContent("历史版本", list, (index, text) -> onHistorySelected(index, text));
        dialog.show();
    }

    /**
     * Shows the spinner and hides the error layout; called when the wall request starts, including
     * a reload started by tv_common_9.
     */
    public final void showLoadingState() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * Swaps the spinner for the error layout with a fixed message; each step of the load chain
     * calls it on failure, but loadDesignHistory does not.
     */
    public final void showErrorState() {
        mTvEmptyInfo.setText("获取最新的设计稿失败");
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
    }

    /**
     * The last tab is the audit-remark tab only when the design has an audit remark; clicking it
     * opens the remark in a dialog and leaves the selection and shown wall unchanged. Any other
     * position is selected before showWall runs, so a text change reported while the remark box is
     * refilled lands in the new wall's slot.
     */
    private void onWallItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(designInfo.getAudit_remark()) && position == tabNames.size() - 1) {
            showAuditRemarkDialog();
        } else {
            wallSelectAdapter.setSelectedPosition(position);
            showWall(position);
        }
    }

    /**
     * Copies the current design images into a new ArrayList for the preview screen, titled with
     * the scene's unit name and opened at the tapped position.
     */
    private void onDesignItemClick(AdapterView parent, View view, int position, long id) {
        ArrayList<UploadFileInfo> images = new ArrayList<>();
        for (UploadFileInfo uploadFileInfo : designImages) {
            images.add(uploadFileInfo);
        }
        start(ImagePreviewFragment.newDesignInstance(caseSceneInfo.getUnit_name(), images, position));
    }

    /**
     * Builds preview URLs from the wall photos through ApiPaths.passUrl and opens the preview at
     * the tapped position.
     */
    private void onPhotoItemClick(AdapterView parent, View view, int position, long id) {
        ArrayList<String> images = new ArrayList<>();
        for (UploadFileInfo uploadFileInfo : photoImages) {
            images.add(ApiPaths.passUrl(uploadFileInfo.getUri()));
        }
        start(ImagePreviewFragment.newPathsInstance(images, position));
    }

    /**
     * Adds 1 to the dialog index because the dialog leaves out designHistory entry 0. The casts
     * hold because sceneWalls and wallEffects are created as ArrayList; the new instance gets
     * these lists with the chosen design and binds them read-only.
     */
    private void onHistorySelected(int index, String text) {
        DesignInfo designInfo = designHistory.get(index + 1);
        start(newInstanceWithData(caseSceneInfo, (ArrayList<SceneWallInfo>) sceneWalls,
                (ArrayList<WallEffect>) wallEffects, designInfo));
    }

    /**
     * Shows the design's audit remark with a single acknowledge button that triggers no further
     * action.
     */
    public final void showAuditRemarkDialog() {
        ActionButtonDialog dialog = new ActionButtonDialog(_mActivity);
        dialog.setContent(designInfo.getAudit_remark(), "知道了", null);
        dialog.show();
    }

    /**
     * Asks for a short stop reason; the entered text is sent as customer_remark with status 2.
     */
    public final void showStopDialog() {
        InputDialog dialog = new InputDialog(_mActivity);
        dialog.setContent("项目中止", "请简要说明中止原因", input -> onStopConfirmed(input));
        dialog.show();
    }

    /**
     * Submits change remarks only when at least one wall has a non-empty remark; otherwise a toast
     * asks for one and nothing is sent. Confirming passes status 0 and a null input, which makes
     * submitStatus send the per-wall list.
     */
    public final void showSubmitDialog() {
        boolean hasRemark = false;
        for (String remark : remarks) {
            if (!TextUtils.isEmpty(remark)) {
                hasRemark = true;
                break;
            }
        }
        if (hasRemark) {
            ConfirmDialog dialog = new ConfirmDialog(_mActivity);
            dialog.setContent("确定提交修改意见？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitStatus(0, null);
                }
            }, null);
            dialog.show();
        } else {
            ToastUtils.showMessage("至少输入一项修改意见");
        }
    }

    // status: 0 submits the per-wall remarks, 1 accepts the design, 2 stops the project
    public final void submitStatus(int status, String input) {
        // A non-null input, even the empty string sent on accept, goes out as customer_remark with
        // no wall list; only a null input builds customer_wall_objs.
        JsonObject params = new JsonObject();
        params.addProperty("save_statu", status);
        if (input != null) {
            params.addProperty("customer_remark", input);
        } else {
            JsonArray paramList = new JsonArray();
            // Index i of remarks is its wall's index in sceneWalls, and empty remarks are skipped.
            // Example: remarks ["", "too dark", ""] send one item carrying the second wall's id
            // and name.
            for (int i = 0; i < remarks.size(); i++) {
                String remark = remarks.get(i);
                if (!TextUtils.isEmpty(remark)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("case_scene_wall_id", sceneWalls.get(i).getCase_scene_wall_id());
                    item.addProperty("case_scene_wall_name", sceneWalls.get(i).getName());
                    item.addProperty("remark", remark);
                    paramList.add(item);
                }
            }
            params.add("customer_wall_objs", paramList);
        }
        // The progress text from onStart and the success or failure texts all go through
        // showLoading, chosen by status; success leaves the fragment, a server failure shows its
        // message as a toast, and onFinish dismisses the loading view.
        ApiClient.getApiService().updateContributeStatus(caseSceneInfo.getCase_scene_id(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        if (status == 0) {
                            showLoading("提交成功");
                        } else if (status == 1) {
                            showLoading("采纳成功");
                        } else {
                            showLoading("中止成功");
                        }
                        pop();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (status == 0) {
                            showLoading("提交失败，请稍后再试");
                        } else if (status == 1) {
                            showLoading("采纳失败，请稍后再试");
                        } else {
                            showLoading("中止失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onStart() {
                        if (status == 0) {
                            showLoading("提交意见");
                        } else if (status == 1) {
                            showLoading("请求采纳");
                        } else {
                            showLoading("发起中止");
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Accept sends status 1 with an empty string, so submitStatus takes the customer_remark branch
     * and no wall remarks are sent.
     */
    private void onAcceptConfirmed(View view) {
        submitStatus(1, "");
    }

    /**
     * Stop sends status 2 with the reason typed in the dialog.
     */
    private void onStopConfirmed(String input) {
        submitStatus(2, input);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_design_info;
    }
}
