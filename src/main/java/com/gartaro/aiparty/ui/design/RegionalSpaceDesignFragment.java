/*
 * Lets the user build an ordered list of function cases for an industry, each holding chosen
 * reference pictures, and save them as a wall. One of three factories supplies arguments, and
 * initView seeds mCaseList either from a saved wall's areas or from a JSON copy of given cases. It
 * then builds a two-page pager (reference pictures, selected pictures) and a draggable case list.
 * selectCase leaves one case checked and copies its pictures into mSelectedIdList and
 * mSelectedList; togglePicture edits those lists and writes a copy back into the checked case.
 * saveWall posts every case in list order, and the id it returns is kept so later saves reuse it.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.EditSceneFragment;
import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.entity.gson.CaseFunction;
import com.gartaro.entity.gson.DesignWallInfo;
import com.gartaro.entity.gson.FunctionInfo;
import com.gartaro.entity.gson.MultipleWallInfo;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import autodispose2.ObservableSubscribeProxy;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.ui.adapter.FragmentListPagerAdapter;
import app.ui.adapter.CaseFunctionAdapter;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextListDialog;
import app.ui.dialog.ShareCodeDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserManager;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class RegionalSpaceDesignFragment extends BackPressFragment {
    /**
     * Starts with no cases, so initView shows the empty tip and leaves the pager on its first
     * page.
     */
    public static RegionalSpaceDesignFragment createWithId(String industryId) {
        RegionalSpaceDesignFragment fragment = new RegionalSpaceDesignFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ID", industryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a saved wall; initView reads the industry id and areas from the wall info, and
     * saveWall sends its id back.
     */
    public static RegionalSpaceDesignFragment createWithWallInfo(DesignWallInfo designWallInfo) {
        RegionalSpaceDesignFragment fragment = new RegionalSpaceDesignFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_WALL_INFO", designWallInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * caseFunctionVOList must be an ArrayList, or the cast throws ClassCastException.
     */
    public static RegionalSpaceDesignFragment createWithCases(String industryId, List<CaseFunction> caseFunctionVOList) {
        RegionalSpaceDesignFragment fragment = new RegionalSpaceDesignFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ID", industryId);
        args.putParcelableArrayList("KEY_CASE", (ArrayList<? extends Parcelable>) caseFunctionVOList);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set only through createWithWallInfo; when saving, its id takes precedence over mWallId.
     */
    public DesignWallInfo mWallInfo;
    @BindView(R.id.btn_reference)
    public AppCompatButton mBtnReference;
    @BindView(R.id.btn_selected)
    public AppCompatButton mBtnSelected;
    @BindView(R.id.rv_function)
    public RecyclerView mRvFunction;
    @BindView(R.id.tv_empty_tip)
    public View mTvEmptyTip;
    @BindView(R.id.pager_content)
    public ViewPager mPagerContent;
    public CaseFunctionAdapter mAdapter;
    /**
     * Industry id, used for the reference page, the function-list request and the save request.
     */
    public String mId;
    /**
     * Id returned by the last successful save, sent as wallId on later saves when no wall info was
     * given.
     */
    public String mWallId;
    public SpaceReferenceFragment mSpaceReferenceFragment;
    public SpaceSelectedFragment mSpaceSelectedFragment;
    /**
     * Functions of the industry, loaded on first need; an index into it matches the picker's
     * option order.
     */
    public List<FunctionInfo> mFunctionList = new ArrayList<>();
    public List<CaseFunction> mCaseList = new ArrayList<>();
    public List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Pictures of the checked case and their ids, kept in step by selectCase, togglePicture and
     * clearSelection, with each id held once.
     */
    public List<ReferencePicture> mSelectedList = new ArrayList<>();
    public List<String> mSelectedIdList = new ArrayList<>();


    @OnClick({R.id.iv_control, R.id.btn_regional_space_design_1, R.id.btn_regional_space_design_2, R.id.btn_save, R.id.btn_regional_space_design_3, R.id.btn_regional_space_design_4, R.id.iv_regional_space_design_1})
    public void onClick(View view) {
        // Each id handled here is one wired in the view binding. iv_add inserts after the last
        // case: with 3 cases chooseFunction(2) inserts at index 3, and with none
        // chooseFunction(-1) inserts at index 0.
        switch (view.getId()) {
            case R.id.btn_appoint /*R.id.iv_control*/:
            case R.id.btn_goback /*R.id.btn_regional_space_design_1*/:
                pop();
                return;
            case R.id.btn_reference /*R.id.btn_regional_space_design_2*/:
                showReferenceTab();
                return;
            case R.id.btn_save /*R.id.btn_save*/:
                saveWall();
                return;
            case R.id.btn_selected /*R.id.btn_regional_space_design_3*/:
                showSelectedTab();
                return;
            case R.id.iv_add /*R.id.btn_regional_space_design_4*/:
                chooseFunction(mCaseList.size() - 1);
                return;
            case R.id.iv_preview /*R.id.iv_regional_space_design_1*/:
                openPreview();
                return;
            default:
                return;
        }
    }

    /**
     * Handles taps on child views of a case row, registered through addChildClickViewIds in
     * initView; position is the row's index in mCaseList.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_item_add /*R.id.add*/:
                chooseFunction(position);
                return;
            case R.id.iv_delete /*R.id.view_regional_space_design_1*/:
                showDeleteConfirm(position);
                return;
            case R.id.tv_check /*R.id.view_common_2*/:
                selectCaseAt(position);
                return;
            default:
                return;
        }
    }

    /**
     * pos indexes mFunctionList in the option order built by showFunctionPicker; the new case goes
     * right after caseIndex.
     */
    private void onFunctionPicked(int caseIndex, int pos, String text) {
        addFunctionCase(mFunctionList.get(pos), caseIndex);
    }

    private void onDeleteConfirmed(int position, View v) {
        removeCase(position);
    }

    /**
     * Opens scene editing for the saved wall id, going through login first when no user is logged
     * in.
     */
    private void onEditSceneClicked(String id, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            start(EditSceneFragment.newInstanceWithCode(false, id));
        } else {
            start(LoginFragment.newInstance(false, id));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regional_space_design;
    }

    @Override
    public void initView() {
        List<CaseFunction> caseFunctionVOList;
        // Wall info takes priority: when it is present, the KEY_ID and KEY_CASE arguments are not
        // read.
        mWallInfo = getArguments().getParcelable("KEY_WALL_INFO");
        if (mWallInfo != null) {
            mId = mWallInfo.getIndustryId();
            List<MultipleWallInfo> multipleWallArea = mWallInfo.getMultipleWallArea();
            List<CaseFunction> caseFunctionList = new ArrayList<>();
            // Each wall area becomes one case with its function ids and names. A null picture list
            // becomes an empty one, so clearSelection can later clear it.
            for (MultipleWallInfo c : multipleWallArea) {
                CaseFunction caseFunction = new CaseFunction();
                caseFunction.setFunctionIds(c.getFunctionIds());
                caseFunction.setFunctionNms(c.getFunctionNms());
                List<ReferencePicture> pictureVOS = c.getPictureVOS();
                if (pictureVOS != null) {
                    caseFunction.setEffectPictureVOS(pictureVOS);
                } else {
                    caseFunction.setEffectPictureVOS(new ArrayList<ReferencePicture>());
                }
                caseFunctionList.add(caseFunction);
            }
            mCaseList.addAll(caseFunctionList);
            // Selecting the first case fills mSelectedIdList before it is handed to the reference
            // page below; with no areas it only clears the selection lists.
            selectCase(0);
            caseFunctionVOList = caseFunctionList;
        } else {
            mId = getArguments().getString("KEY_ID", "");
            if (mId == null) {
                pop();
                return;
            }
            caseFunctionVOList = getArguments().getParcelableArrayList("KEY_CASE");
            if (caseFunctionVOList != null) {
                // Deep copy through a JSON round trip
                Gson utils = new Gson();
                // Because of the copy, edits made on this screen do not reach the CaseFunction
                // objects the caller passed in.
                List<CaseFunction> list2 = utils.fromJson(utils.toJson(caseFunctionVOList), new TypeToken<List<CaseFunction>>() {
                }.getType());
                mCaseList.addAll(list2);
                selectCase(0);
            }
        }
        // Page 0 shows reference pictures and page 1 the selected ones; this order must match the
        // tab buttons and the setCurrentItem calls.
        mSpaceReferenceFragment = SpaceReferenceFragment.newInstance(mId, mSelectedIdList);
        mSpaceSelectedFragment = new SpaceSelectedFragment();
        mFragmentList.add(mSpaceReferenceFragment);
        mFragmentList.add(mSpaceSelectedFragment);
        mPagerContent.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), mFragmentList));
        mPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Disables the button of the visible page, keeping the buttons in step with swipes as
            // showReferenceTab and showSelectedTab do for taps.
            public void onPageSelected(int position) {
                mBtnReference.setEnabled(position != 0);
                mBtnSelected.setEnabled(position == 0);
            }
        });
        // Needs both child fragments created above, and runs only when a wall or a case list was
        // supplied.
        if (caseFunctionVOList != null) {
            refreshSelectedPictures(0);
        }
        mRvFunction.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CaseFunctionAdapter(mCaseList);
        // Rows can be reordered by dragging but not swiped away; deleting goes through the delete
        // button and its confirm dialog.
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setSwipeEnabled(false);
        mAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
        mAdapter.addChildClickViewIds(R.id.tv_check, R.id.iv_delete, R.id.iv_item_add);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mRvFunction.setAdapter(mAdapter);
        // When the screen starts from a wall or a case list, it opens on the selected-pictures
        // page.
        if (!(caseFunctionVOList == null && mWallInfo == null)) {
            mPagerContent.setCurrentItem(1);
        }
        if (mCaseList.size() == 0) {
            showEmptyTip();
        } else {
            showContent();
        }
    }

    /**
     * The new case holds one function id and name and an empty picture list. It is inserted at
     * preIndex + 1 and becomes the checked case, which also empties the selection and refreshes
     * both pages.
     */
    public final void addFunctionCase(FunctionInfo functionInfo, int preIndex) {
        CaseFunction newInfo = new CaseFunction();
        List<String> ids = new ArrayList<>();
        ids.add(functionInfo.getId());
        newInfo.setFunctionIds(ids);
        List<String> names = new ArrayList<>();
        names.add(functionInfo.getFunctionNm());
        newInfo.setFunctionNms(names);
        newInfo.setEffectPictureVOS(new ArrayList<ReferencePicture>());
        mCaseList.add(preIndex + 1, newInfo);
        selectCaseAt(preIndex + 1);
        showContent();
    }

    /**
     * The first call fetches the functions, which then open the picker; later calls use the cached
     * list.
     */
    public final void chooseFunction(int preIndex) {
        if (mFunctionList.size() == 0) {
            loadFunctionList(preIndex);
        } else {
            showFunctionPicker(preIndex);
        }
    }

    public final void showFunctionPicker(int preIndex) {
        List<String> options = new ArrayList<>();
        for (FunctionInfo info : mFunctionList) {
            options.add(info.getFunctionNm());
        }
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("请选择", options, (i, option) -> onFunctionPicked(preIndex, i, option));
        dialog.show();
    }

    /**
     * If position is out of range, the check flags stay as they were, but the selection lists are
     * still cleared. A picture id that repeats within the case is kept once, at its first
     * occurrence. Rows are not redrawn here; callers notify the adapter.
     */
    public final void selectCase(int position) {
        if (mCaseList.size() > position) {
            for (CaseFunction c : mCaseList) {
                c.setCheck(false);
            }
            mCaseList.get(position).setCheck(true);
        }
        mSelectedIdList.clear();
        mSelectedList.clear();
        if (mCaseList.size() > position) {
            List<ReferencePicture> pictureList = mCaseList.get(position).getEffectPictureVOS();
            if (pictureList != null) {
                for (ReferencePicture r : pictureList) {
                    String id = r.getId();
                    if (!mSelectedIdList.contains(r.getId())) {
                        mSelectedIdList.add(id);
                        mSelectedList.add(r);
                    }
                }
            }
        }
    }

    /**
     * Only the first checked case has its picture list emptied and its row redrawn, because the
     * loop returns there.
     */
    public void clearSelection() {
        mSelectedIdList.clear();
        mSelectedList.clear();
        if (mSpaceReferenceFragment != null) {
            mSpaceReferenceFragment.setSelectedIds(mSelectedIdList, true);
        }
        if (mSpaceSelectedFragment != null) {
            mSpaceSelectedFragment.setSelectedPictures(mSelectedList);
        }
        mBtnSelected.setText("已选图（0）");
        for (int i = 0; i < mCaseList.size(); i++) {
            if (mCaseList.get(i).isCheck()) {
                mCaseList.get(i).getEffectPictureVOS().clear();
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    public final void showDeleteConfirm(int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent("确定删除该功能模块吗？", "取消", "确定", view -> onDeleteConfirmed(position, view), view -> {
        });
        confirmDialog.show();
    }

    /**
     * Requests the functions of this industry only. The subscription is disposed on ON_DESTROY, so
     * callbacks do not run after the fragment is destroyed.
     */
    public final void loadFunctionList(int preIndex) {
        RequestParams params = new RequestParams();
        ParamList list = new ParamList();
        list.add(mId);
        params.put("industryIds", list);
        ((ObservableSubscribeProxy) ApiClient.getApiService().listFunctions(ApiPaths.imgHost + ApiPaths.functionListPath, params).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new BaseSucListObserver<FunctionInfo>() {
            @Override
            public void onException(Throwable throwable) {
                ToastUtils.showS("获取功能列表失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showS(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

            // A null or empty result still opens the picker, with no options.
            @Override
            public void onSuccess(List<FunctionInfo> functionInfos) {
                mFunctionList.clear();
                if (functionInfos != null) {
                    mFunctionList.addAll(functionInfos);
                }

                showFunctionPicker(preIndex);
            }
        });
    }

    /**
     * Preview needs at least one case and a logged-in user; otherwise a toast or the login screen
     * is shown.
     */
    public final void openPreview() {
        if (mCaseList.size() == 0) {
            ToastUtils.showS("无可预览的效果");
        } else if (UserManager.getInstance().isLoggedIn()) {
            start(SpacePreviewFragment.newInstance(mCaseList));
        } else {
            start(new LoginFragment());
        }
    }

    /**
     * Pushes the case at position to both pages: the reference page gets the case's first function
     * id and the selected page gets its pictures. If position is out of range, for example 0 on an
     * empty list, both pages are emptied and the count reads zero. The case's function id list
     * must not be empty.
     */
    public final void refreshSelectedPictures(int position) {
        if (mCaseList.size() > position) {
            CaseFunction caseFunction = mCaseList.get(position);
            List<ReferencePicture> pictureList = caseFunction.getEffectPictureVOS();
            if (pictureList == null) {
                pictureList = new ArrayList<>();
            }
            mSpaceReferenceFragment.setFunctionId(caseFunction.getFunctionIds().get(0));
            mSpaceSelectedFragment.setSelectedPictures(pictureList);
            mBtnSelected.setText("已选图（" + pictureList.size() + "）");
            return;
        }
        mSpaceReferenceFragment.setPictures(new ArrayList<ReferencePicture>());
        mSpaceSelectedFragment.setSelectedPictures(new ArrayList<ReferencePicture>());
        mBtnSelected.setText("已选图（0）");
    }

    public final void saveWall() {
        if (mCaseList.size() == 0) {
            ToastUtils.showS("无可保存的信息");
        } else if (!UserManager.getInstance().isLoggedIn()) {
            start(new LoginFragment());
        } else {
            RequestParams params = new RequestParams();
            params.putString("userNo", UserManager.getInstance().getAccount2());
            // The wall id comes from the opened wall, else from a previous save; when there is
            // neither, it is left out.
            if (mWallInfo != null) {
                params.putString("wallId", mWallInfo.getId());
            } else if (!TextUtils.isEmpty(mWallId)) {
                params.putString("wallId", mWallId);
            }
            params.putString("industryId", mId);
            ParamList pictureList = new ParamList();
            // Each case becomes one area, in mCaseList order, carrying only its first function id
            // and name; pictureIds is left out for a case with no pictures.
            for (CaseFunction info : mCaseList) {
                RequestParams tmp = new RequestParams();
                ParamList functionIds = new ParamList();
                functionIds.add(info.getFunctionIds().get(0));
                tmp.put("functionIds", functionIds);

                ParamList functionNms = new ParamList();
                functionNms.add(info.getFunctionNms().get(0));
                tmp.put("functionNms", functionNms);

                List<ReferencePicture> referencePictures = info.getEffectPictureVOS();
                if (referencePictures != null && referencePictures.size() > 0) {
                    ParamList list = new ParamList();
                    for (ReferencePicture pic : referencePictures) {
                        list.add(pic.getId());
                    }
                    tmp.put("pictureIds", list);
                }

                pictureList.addParams(tmp);

            }
            params.put("wallAreaVOS", pictureList);

            ((ObservableSubscribeProxy) ApiClient.getApiService().fetchTextValue(ApiPaths.imgHost + ApiPaths.saveSpaceWallPath, params).subscribeOn(SchedulerHelper.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new BaseSucObserver<String>() {
                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.showS("保存失败，请稍后再试");
                }

                @Override
                public void onFail(String code, String msg) {
                    ToastUtils.showS(msg);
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
                public void onSuccess(String id) {
                    ToastUtils.showS("保存成功");
                    showSavedWallDialog(id);
                }
            });
        }
    }

    public final void showSavedWallDialog(String id) {
        mWallId = id;
        ShareCodeDialog shareCodeDialog = new ShareCodeDialog(getActivity());
        shareCodeDialog.setCode(id, view -> onEditSceneClicked(id, view));
        shareCodeDialog.show();
    }

    /**
     * The order matters: selectCase sets the flags and selection lists before the rows are redrawn
     * and the pages refreshed from them.
     */
    public final void selectCaseAt(int position) {
        selectCase(position);
        mAdapter.notifyDataSetChanged();
        refreshSelectedPictures(position);
    }

    /**
     * Adds the picture if its id is not selected and removes it otherwise. It then writes a copy
     * of the new selection into the checked case and refreshes the rows, both pages and the count
     * label. needRefresh is passed on to the reference page. With no checked case, only the lists
     * and views change.
     */
    public void togglePicture(ReferencePicture p, boolean needRefresh) {
        String id = p.getId();
        if (mSelectedIdList.contains(id)) {
            mSelectedIdList.remove(id);
            Iterator<ReferencePicture> i = mSelectedList.iterator();
            while (true) {
                if (!i.hasNext()) {
                    break;
                }
                ReferencePicture itemPicture = i.next();
                if (itemPicture.getId().equals(id)) {
                    // Breaking right after remove keeps the iterator from advancing over the
                    // changed list.
                    mSelectedList.remove(itemPicture);
                    break;
                }
            }
        } else {
            mSelectedIdList.add(id);
            mSelectedList.add(p);
        }
        for (int i2 = 0; i2 < mCaseList.size(); i2++) {
            if (mCaseList.get(i2).isCheck()) {
                Gson utils = new Gson();
                // The case gets a copy, so a later clear of mSelectedList in selectCase or
                // clearSelection does not empty this case's pictures.
                List<ReferencePicture> list2 = utils.fromJson(utils.toJson(mSelectedList), new TypeToken<List<ReferencePicture>>() {
                }.getType());
                mCaseList.get(i2).setEffectPictureVOS(list2);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mSpaceReferenceFragment != null) {
            mSpaceReferenceFragment.setSelectedIds(mSelectedIdList, needRefresh);
        }
        if (mSpaceSelectedFragment != null) {
            mSpaceSelectedFragment.setSelectedPictures(mSelectedList);
        }
        mBtnSelected.setText("已选图（" + mSelectedList.size() + "）");
    }

    public final void showContent() {
        mTvEmptyTip.setVisibility(View.GONE);
        mRvFunction.setVisibility(View.VISIBLE);
    }

    public final void showEmptyTip() {
        mTvEmptyTip.setVisibility(View.VISIBLE);
        mRvFunction.setVisibility(View.GONE);
    }

    /**
     * If the removed case was the checked one, the first remaining case is selected. If no case is
     * left, selectCaseAt(0) clears the selection and empties both pages, and then the empty tip is
     * shown.
     */
    public final void removeCase(int position) {
        mCaseList.remove(position);
        boolean hasChecked = false;
        Iterator<CaseFunction> i = mCaseList.iterator();
        while (true) {
            if (!i.hasNext()) {
                break;
            } else if (i.next().isCheck()) {
                hasChecked = true;
                break;
            }
        }
        if (!hasChecked) {
            selectCaseAt(0);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (mCaseList.size() == 0) {
            showEmptyTip();
        } else {
            showContent();
        }
    }

    /**
     * Must stay in step with onPageSelected in initView.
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
