/*
 * Runs the screen for designing one wall. It loads the function categories of one industry, lists
 * them, and lets the user pick reference pictures per function before saving the whole pick. The
 * pick lives in two parallel lists, selectedPictures and selectedPictureIds. togglePicture and
 * onReferencesUpdated change these lists, then push the result to the function list adapter, the
 * reference page, the per-function selected page and the side "my selection" panel. Only the side
 * panel exists until loadIndustryFunctions succeeds and calls initViews, so wallAdapter and the
 * pager fragments stay null before then.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BackPressFragment;
import app.ui.dialog.ShareCodeDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.FragmentListPagerAdapter;
import app.ui.adapter.IndustryFunctionAdapter;
import app.user.UserManager;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.EditSceneFragment;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.DesignWallInfo;
import com.gartaro.entity.gson.IndustryFunction;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个理想墙设计
 */
public class SingleWallDesignFragment extends BackPressFragment {

    @BindView(R.id.rv_list)
    public RecyclerView mRvList;

    @BindView(R.id.btn_reference)
    public AppCompatButton mBtnReference;
    @BindView(R.id.btn_selected)
    public AppCompatButton mBtnSelected;
    @BindView(R.id.ll_title_menu)
    public View mLlTitleMenu;

    @BindView(R.id.pager_content)
    public ViewPager mPagerContent;

    @BindView(R.id.btn_my_select)
    public AppCompatButton mBtnMySelect;

    @BindView(R.id.tv_count)
    public TextView mTvCount;

    @BindView(R.id.layout_item)
    public View mLayoutItem;
    @BindView(R.id.layout_select)
    public View mLayoutSelect;

    /**
     * Industry whose functions are listed. It comes from wallInfo or the "KEY_ID" argument and is
     * sent with both the function query and the save.
     */
    public String industryId;
    /**
     * Id returned by a successful save. A later save sends it as wallId when no wallInfo was
     * passed in.
     */
    public String wallId;
    /**
     * Non-null only when the screen is opened through newInstance, that is, on an existing wall.
     * Its id then takes precedence at save time.
     */
    public DesignWallInfo wallInfo;

    public List<IndustryFunction> industryFunctions = new ArrayList<>();
    public IndustryFunctionAdapter wallAdapter;

    public SingleReferenceFragment referenceFragment;// 参考效果
    public SelectedSingleReferenceFragment pagerSelectedFragment;// 已选图
    public SelectedSingleReferenceFragment sideSelectedFragment;// 我的选择

    /**
     * Pager pages in fixed order: index 0 is the reference page and index 1 is the per-function
     * selected page. The page listener and the tab buttons rely on this order.
     */
    public List<Fragment> pagerFragments = new ArrayList<>();

    /**
     * Kept in step with selectedPictureIds. togglePicture removes an id that is already present
     * instead of adding it twice, so neither list holds duplicates.
     */
    public List<ReferencePicture> selectedPictures = new ArrayList<>();
    public List<String> selectedPictureIds = new ArrayList<>();


    /**
     * Opens the screen on an existing wall. initView reads the industry and the already chosen
     * pictures from "KEY_WALL_INFO".
     */
    public static SingleWallDesignFragment newInstance(DesignWallInfo wallInfo) {
        SingleWallDesignFragment fragment = new SingleWallDesignFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_WALL_INFO", wallInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens an empty design for one industry. initView falls back to "KEY_ID" when no wall info is
     * present.
     */
    public static SingleWallDesignFragment newInstanceById(String industryId) {
        SingleWallDesignFragment fragment = new SingleWallDesignFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ID", industryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches the five bound clicks by view id. Each handled id returns, so only one action
     * runs per click.
     */
    @OnClick({R.id.iv_back, R.id.btn_my_select, R.id.btn_save, R.id.btn_reference, R.id.btn_selected})
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            pop();
            return;
        }

        if (vId == R.id.btn_my_select) {
            showSelectPanel();
            return;
        }

        if (vId == R.id.btn_reference) {
            showReferenceTab();
            return;
        }

        if (vId == R.id.btn_selected) {
            showSelectedTab();
            return;
        }

        if (vId == R.id.btn_save) {
            saveWall();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_single_wall;
    }

    @Override
    public void initView() {
        // With wall info, the selection is preloaded and its ids are mirrored into
        // selectedPictureIds, so membership checks work from the start.
        wallInfo = getArguments().getParcelable("KEY_WALL_INFO");
        if (wallInfo != null) {
            industryId = wallInfo.getIndustryId();
            selectedPictures.addAll(wallInfo.getOneWallPictures());
            for (ReferencePicture rp : selectedPictures) {
                selectedPictureIds.add(rp.getId());
            }
        } else {
            industryId = getArguments().getString("KEY_ID", "");
        }
        // getString with a default never yields null here, so this check only fires when the
        // passed wall info carries no industry id.
        if (industryId == null) {
            pop();
            return;
        }
        // The side panel is loaded at once with a copy of the preloaded pick, before any function
        // data arrives.
        sideSelectedFragment = SelectedSingleReferenceFragment.newInstance(getSelectedPictures());
        loadRootFragment(R.id.layout_select, sideSelectedFragment);
        loadIndustryFunctions();
    }

    /**
     * 取消传入图片的选择
     */
    public void onReferencesUpdated(List<ReferencePicture> referencePictureList) {
        // A negative position means the side panel is showing, as set by showSelectPanel. In that
        // case every selection is dropped and the adapter is simply redrawn.
        if (wallAdapter.getSelectedPosition() < 0) {
            selectedPictureIds.clear();
            selectedPictures.clear();
            wallAdapter.notifyDataSetChanged();
        } else {
            // Otherwise only the given ids are removed, then pictures whose id is gone are
            // filtered out so both lists still match.
            for (ReferencePicture item : referencePictureList) {
                selectedPictureIds.remove(item.getId());
            }
            // Walking backwards means remove(i) only shifts entries already checked. Example: with
            // 3 entries where index 1 is dropped, the entry moving into slot 1 was already visited
            // at index 2.
            for (int i = selectedPictures.size() - 1; i >= 0; i--) {
                if (!selectedPictureIds.contains(selectedPictures.get(i).getId())) {
                    selectedPictures.remove(i);
                }
            }
            // Each dependent view gets the new state: the function list, the reference page's
            // marks, and the selected page with its tab count.
            wallAdapter.setPictures(selectedPictures);
            if (referenceFragment != null) {
                referenceFragment.refreshSelection(selectedPictureIds, true);
            }
            if (pagerSelectedFragment != null) {
                List<ReferencePicture> pictures = getPicturesForCurrentFunction();
                mBtnSelected.setText("已选图（" + pictures.size() + "）");
                pagerSelectedFragment.updateReferences(pictures);
            }
        }
        updateSelectedCount();
    }

    /**
     * Returns a shallow copy, so fragments handed this list never share the live selection list.
     */
    public final List<ReferencePicture> getSelectedPictures() {
        List<ReferencePicture> tmp = new ArrayList<>();
        for (ReferencePicture referencePicture : selectedPictures) {
            tmp.add(referencePicture);
        }
        return tmp;
    }

    /**
     * Filters the pick to pictures tagged with the current function. Example: with current
     * function "f1", picture A tagged ["f1","f2"] and B tagged ["f3"], the result is [A]. The
     * adapter's selected position must be a valid index into industryFunctions.
     */
    public final List<ReferencePicture> getPicturesForCurrentFunction() {
        List<ReferencePicture> tmp = new ArrayList<>();
        int pos = wallAdapter.getSelectedPosition();
        String id = industryFunctions.get(pos).getId();
        for (ReferencePicture referencePicture : selectedPictures) {
            // the picture's function ids are a JSON array of strings (as IndustryFunctionAdapter reads them)
            List<String> ids = new Gson().fromJson(referencePicture.getFunctionIdsStr(), new TypeToken<List<String>>() {
            }.getType());
            // A picture whose tag string parses to null is skipped, not matched.
            if (ids != null && ids.contains(id)) {
                tmp.add(referencePicture);
            }
        }
        return tmp;
    }

    /**
     * Queries the functions of industryId, sent as a one-element "industryIds" array. A non-empty
     * result builds the rest of the screen.
     */
    public final void loadIndustryFunctions() {
        JsonObject params = new JsonObject();
        JsonArray xdyId = new JsonArray();
        xdyId.add(industryId);
        params.add("industryIds", xdyId);
        // Runs on the io scheduler with RetryWithDelay(3, 2000) applied before delivery on the
        // main thread. AutoDispose cancels it at ON_DESTROY, so callbacks never reach views of a
        // destroyed fragment.
        ApiClient.getApiService()
                .listIndustryFunctions(ApiPaths.imgHost + ApiPaths.functionByIndustryIdsPath, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<IndustryFunction>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<IndustryFunction> data) {
                        // Refilling the list in place keeps the same instance that initViews hands
                        // to the adapter.
                        industryFunctions.clear();
                        industryFunctions.addAll(data);
                        // An empty result leaves the list, the pager and the title menu unbuilt
                        // and only shows a toast.
                        if (industryFunctions.size() > 0) {
                            initViews();
                        } else {
                            ToastUtils.showShort("暂无功能分类信息");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("查询失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Shows the total pick count as a badge, hidden at zero, and refreshes the side panel with a
     * fresh copy.
     */
    public final void updateSelectedCount() {
        List<ReferencePicture> pictures = getSelectedPictures();
        if (pictures.size() > 0) {
            mTvCount.setText("" + pictures.size());
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
        if (sideSelectedFragment != null) {
            sideSelectedFragment.updateReferences(pictures);
        }
    }

    /**
     * 首次创建的时候，初始化视图
     */
    public final void initViews() {
        // Builds everything that depends on function data. It is called from each successful
        // function load.
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        wallAdapter = new IndustryFunctionAdapter(industryFunctions);
        wallAdapter.setPictures(selectedPictures);
        // Only the title view of a row reacts; a tap switches the current function through
        // onItemClick.
        wallAdapter.addChildClickViewIds(R.id.tv_item_title);
        wallAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mRvList.setAdapter(wallAdapter);

        mLlTitleMenu.setVisibility(View.VISIBLE);
        // The reference page starts on the first function and receives the current ids, so it can
        // mark pictures already chosen.
        referenceFragment = SingleReferenceFragment.newInstance(industryId, industryFunctions.get(0)
                , selectedPictureIds);
        // The tab label shows the count for the current function; for example, two matching
        // pictures give "已选图（2）".
        List<ReferencePicture> pictures = getPicturesForCurrentFunction();
        mBtnSelected.setText("已选图（" + pictures.size() + "）");
        pagerSelectedFragment = SelectedSingleReferenceFragment.newInstance(getPicturesForCurrentFunction());
        pagerFragments.add(referenceFragment);
        pagerFragments.add(pagerSelectedFragment);
        mPagerContent.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), pagerFragments));
        // Disables the tab button of the page on screen. For example, page 1 enables the reference
        // button and disables the selected one.
        mPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mBtnReference.setEnabled(i != 0);
                mBtnSelected.setEnabled(i == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // When editing a saved wall, the pager opens on the selected page. The listener is
        // attached first, so the tab buttons follow this switch.
        if (wallInfo != null) {
            mPagerContent.setCurrentItem(1);
        }
        updateSelectedCount();
    }

    /**
     * Leaves the side panel for the tapped function. The position is stored before the picture
     * filter runs, because getPicturesForCurrentFunction reads it.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mLayoutItem.setVisibility(View.VISIBLE);
        mLayoutSelect.setVisibility(View.GONE);
        mBtnMySelect.setEnabled(true);
        wallAdapter.setSelectedPosition(position);
        if (referenceFragment != null) {
            referenceFragment.setFunction(industryFunctions.get(position));
        }
        if (pagerSelectedFragment != null) {
            List<ReferencePicture> pictures = getPicturesForCurrentFunction();
            pagerSelectedFragment.updateReferences(pictures);
            mBtnSelected.setText("已选图（" + pictures.size() + "）");
        }
        updateSelectedCount();
    }

    /**
     * Saves the whole pick across all functions. An empty pick stops here, and a logged-out user
     * is sent to login without saving.
     */
    public final void saveWall() {
        if (selectedPictures.size() == 0) {
            ToastUtils.showShort("请选择需要保存的参考效果");
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            start(new LoginFragment());
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("userNo", UserManager.getInstance().getAccount2());
        params.addProperty("industryId", industryId);
        JsonArray pictureIds = new JsonArray();
        for (ReferencePicture item : selectedPictures) {
            pictureIds.add(item.getId());
        }
        params.add("pictureIds", pictureIds);
        // Wall id precedence: the edited wall's id first, else the id from an earlier save on this
        // screen, else none.
        if (wallInfo != null) {
            params.addProperty("wallId", wallInfo.getId());
        } else if (!TextUtils.isEmpty(wallId)) {
            params.addProperty("wallId", wallId);
        }
        // Unlike the function query, this call has no retry; loading is shown from onStart until
        // onFinish.
        ApiClient.getApiService()
                .fetchTextValue(ApiPaths.imgHost + ApiPaths.saveWallPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<String>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(String v) {
                        ToastUtils.showShort("保存成功");
                        // The returned string is used as the wall id and shown in the share
                        // dialog.
                        showWallActionMenu(v);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("保存失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Storing the id makes the next save send it as wallId.
     */
    public final void showWallActionMenu(String wallId) {
        this.wallId = wallId;
        ShareCodeDialog shareCodeDialog = new ShareCodeDialog(getActivity());
        // The dialog action opens the scene editor for this wall, or login carrying the same id
        // when the user is signed out.
        shareCodeDialog.setShareCode(wallId, view -> openEditSceneOrLogin(wallId, view));
        shareCodeDialog.show();
    }

    private void openEditSceneOrLogin(String wallId, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            start(EditSceneFragment.newInstanceWithCode(true, wallId));
        } else {
            start(LoginFragment.newInstance(true, wallId));
        }
    }

    /**
     * Removes the picture when its id is already picked and adds it otherwise. scroll is passed on
     * to the reference page's refresh.
     */
    public void togglePicture(ReferencePicture referencePicture, boolean scroll) {
        String id = referencePicture.getId();
        if (selectedPictureIds.contains(id)) {
            selectedPictureIds.remove(id);
            // Breaking right after the removal stops the loop from continuing over a list it just
            // changed.
            for (ReferencePicture selectedReferencePicture : selectedPictures) {
                if (selectedReferencePicture.getId().equals(id)) {
                    selectedPictures.remove(selectedReferencePicture);
                    break;
                }
            }
        } else {
            selectedPictureIds.add(id);
            selectedPictures.add(referencePicture);
        }
        // Per-function pages are refreshed only while a function row is selected. The adapter and
        // the side panel are refreshed in every case.
        if (wallAdapter.getSelectedPosition() >= 0) {
            if (referenceFragment != null) {
                referenceFragment.refreshSelection(selectedPictureIds, scroll);
            }
            if (pagerSelectedFragment != null) {
                List<ReferencePicture> pictures = getPicturesForCurrentFunction();
                pagerSelectedFragment.updateReferences(pictures);
                mBtnSelected.setText("已选图（" + pictures.size() + "）");
            }
        }
        wallAdapter.setPictures(selectedPictures);
        updateSelectedCount();
    }

    /**
     * Position -1 tells togglePicture and onReferencesUpdated that no function is current.
     */
    public final void showSelectPanel() {
        mLayoutItem.setVisibility(View.GONE);
        mLayoutSelect.setVisibility(View.VISIBLE);
        mBtnMySelect.setEnabled(false);
        wallAdapter.setSelectedPosition(-1);
    }

    /**
     * The reference tab is index 0 of pagerFragments, and its button stays disabled while it is
     * shown.
     */
    public final void showReferenceTab() {
        mBtnReference.setEnabled(false);
        mBtnSelected.setEnabled(true);
        mPagerContent.setCurrentItem(0);
    }

    public final void showSelectedTab() {
        mBtnReference.setEnabled(true);
        mBtnSelected.setEnabled(false);
        mPagerContent.setCurrentItem(1);
    }

}
