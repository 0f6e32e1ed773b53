/*
 * Edits one plan module in an Android fragment: it shows the module's name, title, page number and
 * remarks, and it shows a different set of picker rows depending on the module's type string. The
 * option lists for those pickers are fetched from the server through Rx calls that are disposed at
 * ON_DESTROY. Each list is cached in a field and loaded lazily, either in the background while the
 * views are filled or on first tap. After a list loads, the module's current choice is restored
 * from its customParam string. On save, the form is checked and the current choice is packed back
 * into customParam, then the update is posted. After a successful save, the fragment asks the
 * parent editor to refresh and reloads the module, which refills the views and clears every
 * selected* field. populateViews depends on planModule already being set, and every restore method
 * reads it.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumData;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.entity.gson.DemoActivityData;
import com.gartaro.entity.gson.DemoActivityInfo;
import com.gartaro.entity.gson.DemoActivityType;
import com.gartaro.entity.gson.DemoOrgInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.MatterTypeInfo;
import com.gartaro.entity.gson.OrgHonorType;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.AddSubView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import app.util.FragmentHelper;
import app.util.ToastUtils;
import app.ui.base.BaseFragment;
import app.ui.dialog.ActivityPickerDialog;
import app.ui.dialog.TextListDialog;
import app.ui.dialog.MatterSelectDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import app.net.request.RequestParams;

import androidx.lifecycle.Lifecycle;

import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdatePlanModuleContentFragment extends BaseFragment {

    /**
     * View bindings used by the handlers below. mEtTitle is bound to btn_scan and mTvShowTitle to
     * load_view; the type-specific rows are hidden or shown as label/row pairs in populateViews.
     */
    @BindView(R.id.et_name)public EditText mEtName;
    @BindView(R.id.btn_scan)public EditText mEtTitle;
    @BindView(R.id.as_pager)public AddSubView mAsPager;
    @BindView(R.id.tv_update_plan_module_content_1)public TextView mEtRemark;
    @BindView(R.id.tv_title)public TextView mTvTitle;
    @BindView(R.id.tv_org_title)public TextView mTvOrgTitle;
    @BindView(R.id.tv_org)public TextView mTvOrg;
    @BindView(R.id.ll_org)public View mLlOrg;
    @BindView(R.id.tv_style_title)public TextView mTvStyleTitle;
    @BindView(R.id.tv_style)public TextView mTvStyle;
    @BindView(R.id.ll_style)public View mLlStyle;
    @BindView(R.id.tv_album_title)public View mTvAlbumTitle;
    @BindView(R.id.tv_album)public TextView mTvAlbum;
    @BindView(R.id.ll_album)public View mLlAlbum;
    @BindView(R.id.load_view)public View mTvShowTitle;
    @BindView(R.id.tv_show)public TextView mTvShow;
    @BindView(R.id.ll_show)public View mLlShow;
    
    /**
     * Bundle key that newInstance uses to store the module and initView uses to read it back.
     */
    private static final String KEY_MODULE = "KEY_MODULE";
    /**
     * The module being edited. It is replaced by loadModuleDetail and updateModule, and it is the
     * source every restore method and saveModule read customParam and ids from.
     */
    public PlanModule planModule;
    /**
     * Organisations for member-structure modules. The list stays empty until loadOrgList succeeds,
     * and an empty list makes onClick and populateViews fetch it.
     */
    public List<DemoOrgInfo> orgList = new ArrayList<>();

    /**
     * Display style names. Their 1-based position is what goes into customParam after the comma,
     * so "纵向" is 1 and "横向" is 2, and changing the order changes the stored values.
     */
    public static final String[] displayStyleNames = new String[]{"纵向","横向"};
    /**
     * Title icon names for matter modules. The stored icon number is the 1-based index into this
     * array, so 3 selects "圆形".
     */
    public static final String[] titleIconNames = new String[]{"星星", "指针", "圆形"};
    public List<AlbumInfo> albumList = new ArrayList<>();
    public List<OrgHonorType> honorTypeList = new ArrayList<>();
    public List<MatterTypeInfo> matterTypeList = new ArrayList<>();
    /**
     * The most recent matter picker, kept so that choosing a type from the type-2 matter-type
     * dialog can pass that type to it and show it again.
     */
    public MatterSelectDialog matterPicker;
    /**
     * Matter chosen in the picker. It is null until the user picks one, and in that case
     * saveModule reuses the stored matter id.
     */
    public MatterListInfo selectedMatter;
    public List<DemoActivityType> activityTypeList = new ArrayList<>();
    public List<DemoActivityInfo> activityList = new ArrayList<>();
    
    /**
     * User choices for the current module. populateViews clears them, and the restore methods and
     * pickers set them again. Any that are still null make saveModule fall back to the stored
     * customParam.
     */
    public AlbumInfo selectedAlbum;
    public DemoOrgInfo selectedOrg;
    public OrgHonorType selectedHonorType;
    public MatterTypeInfo selectedMatterType;
    public DemoActivityInfo selectedActivity;

    private void onAlbumSelected(int pos, String pickedText) {
        // pos indexes albumList directly, because showAlbumDialog builds its names in list order.
        selectedAlbum = albumList.get(pos);
        mTvAlbum.setText(selectedAlbum.getName());
    }

    private void onHonorTypeSelected(int pos, String pickedText) {
        // Index 0 is the "全部类型" entry with an empty id that loadHonorTypes adds, so choosing it
        // saves an empty customParam.
        selectedHonorType = honorTypeList.get(pos);
        mTvOrg.setText(selectedHonorType.getName());
    }

    private void onTitleIconSelected(int pos, String pickedText) {
        // Only the label changes here. saveModule gets the icon number back by looking up this
        // text in titleIconNames.
        mTvStyle.setText(titleIconNames[pos]);
    }

    // type 1: pick the module's matter type; otherwise pass the type on to the matter picker
    private void onMatterTypeSelected(int type, int pos, String pickedText) {
        // Type 1 is the module's own matter-type row in a matter-list module. Other values come
        // from the matter picker's cancel path, where the type only filters the picker.
        if(type == 1){
            selectedMatterType = matterTypeList.get(pos);
            mTvOrg.setText(selectedMatterType.getName());
        }else if(matterPicker != null){
            // Gives the picker the type entry at pos, which may be the "全部类型" entry with an empty
            // id, and then shows the picker again.
            matterPicker.setTypeInfo(matterTypeList.get(pos));
            matterPicker.show();
        }
    }

    private void onOrgSelected(int pos, String pickedText) {
        // Only the org id is kept. The display style is read from mTvStyle's text at save time.
        selectedOrg = orgList.get(pos);
        mTvOrg.setText(selectedOrg.getName());
    }

    private void onActivitySelected(DemoActivityInfo info){
        // Selected by object rather than by position, because ActivityPickerDialog returns the
        // chosen entry itself.
        selectedActivity = info;
        mTvShow.setText(info.getTitle());
    }
    
    private void onDisplayStyleSelected(int pos, String pickedText) {
        // As with the title icon, only the visible text is set, and saveModule maps that text back
        // to a 1-based style number.
        mTvStyle.setText(displayStyleNames[pos]);
    }

    /**
     * Factory that stores the module as a Parcelable argument. initView reads it back under the
     * same key, so it survives the fragment being recreated.
     */
    public static UpdatePlanModuleContentFragment newInstance(PlanModule module){
        UpdatePlanModuleContentFragment fragment = new UpdatePlanModuleContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_MODULE, module);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_plan_module_content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard through the name field after the base class has torn down the
        // view.
        FragmentHelper.hideKeyboard(mEtName);
    }

    @Override
    public void initView() {
        // Relies on the fragment having been built by newInstance. Without arguments,
        // getArguments() is null and this line fails.
        planModule = getArguments().getParcelable(KEY_MODULE);
        // Fills the form from the module passed in. Type-specific lists are fetched here if they
        // have not been loaded yet.
        populateViews();
    }
    
    public String getModuleId(){
        return planModule.getId();
    }

    /**
     * Fetches all activity records for the company org in one request, with pageSize 10000 and
     * pageNum 1. The loading state comes from loadActivityTypes, which chains into this call, so
     * onStart shows nothing while onFinish dismisses it.
     */
    public final void loadActivityList(boolean showPicker) {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        ApiClient.getApiService().fetchDemoActivity(
                ApiPaths.imgHost + ApiPaths.demoActivityListPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<DemoActivityData>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(DemoActivityData data) {
                        // Clears the list before adding, so repeated loads replace the records
                        // instead of duplicating them. A null or empty rows list leaves it empty.
                        activityList.clear();
                        List<DemoActivityInfo> list = data.getRows();
                        if(list != null && list.size() > 0){
                            activityList.addAll(list);
                        }
                        // When the user tapped the row, the picker opens. A background load only
                        // puts the stored activity's title back into the row.
                        if(showPicker){
                            showActivityDialog();
                        }else{
                            restoreActivitySelection();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Errors are shown only when the user started the load. Background loads
                        // from populateViews fail silently.
                        if(showPicker){
                            ToastUtils.show("查询组织生活信息失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if(showPicker){
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(showPicker){
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * First step of the activity chain. It loads the activity types for the company org, then
     * calls loadActivityList with the same flag, so the picker needs both lists.
     */
    public final void loadActivityTypes(boolean showPicker){
        ApiClient.getApiService().listDemoActivityTypes(
                ApiPaths.imgHost + ApiPaths.downActivityTypePath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoActivityType>() {

                    @Override
                    public void onStart() {
                        // The spinner started here is dismissed by loadActivityList's onFinish on
                        // success, or by the error callbacks below.
                        if(showPicker){
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<DemoActivityType> list) {
                        activityTypeList.clear();
                        if(list != null){
                            activityTypeList.addAll(list);
                        }
                        // Chains into the record fetch only after the types have arrived, so the
                        // picker never opens with types but no records.
                        loadActivityList(showPicker);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Since the chain stops here on error, these callbacks dismiss the spinner
                        // themselves. onFinish of this observer does not do it.
                        if(showPicker){
                            ToastUtils.show("查询组织生活信息失败，请稍后再试");
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if(showPicker){
                            ToastUtils.show(msg);
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads one matter by id so its title can be shown in the org row for matter-detail modules.
     * It uses RetryWithDelay(1000, 1500), unlike the (2, 1500) used by the other calls.
     */
    public final void loadMatterDetail(final String matterId) {
        ApiClient.getApiService().getMatterListInfo(
                ApiPaths.imgHost + ApiPaths.matterDetailPath + "/" + matterId)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MatterListInfo>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(MatterListInfo matterListInfo) {
                        // Only the label is set. selectedMatter stays null, so a save without a
                        // new pick writes the stored matter id again.
                        mTvOrg.setText(matterListInfo.getTitle());
                    }

                    @Override
                    public void onException(Throwable e) {
                        // The message is shown on every failure, because this fetch only runs from
                        // restoreMatterDetail while the form is filled.
                        ToastUtils.show("查询展示事项，请稍后再试");
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Single handler for the picker rows and the save button. Each picker row opens its dialog
     * straight away if its list is cached, and otherwise loads the list with the dialog flag set
     * so the dialog opens once the data arrives.
     */
    @OnClick({R.id.ll_org, R.id.ll_style, R.id.ll_album, R.id.ll_show, R.id.btn_save})
    public void onClick(View v){
        int id = v.getId();
        if(id == R.id.btn_save){
            saveModule();
            return;
        }
        if(id == R.id.ll_album){
            if(albumList.size() > 0){
                showAlbumDialog();
                return;
            }
            loadAlbums(true);
            return;
        }
        if(id == R.id.ll_org){
            // The shared org row holds a different picker for each module type: honor types,
            // matter types, the matter picker, or, for any other type, the organisation list.
            if(planModule.getType().equals("org-honor")){
                if(honorTypeList.size() > 0){
                    showHonorTypeDialog();
                    return;
                }
                loadHonorTypes(true);
                return;
            }
            if(planModule.getType().equals("matter-list")){
                if(matterTypeList.size() > 0){
                    // Type 1 marks this as the module's own matter-type choice, so the selection
                    // is stored in selectedMatterType.
                    showMatterTypeDialog(1);
                    return;
                }
                loadMatterTypes(1, true);
                return;
            }
            if(planModule.getType().equals("matter-detail")){
                // The matter picker has no cached list here. A new dialog is built on every tap.
                showMatterPicker();
                return;
            }
            if(orgList.size() > 0){
                showOrgDialog();
                return;
            }
            loadOrgList(true);
            return;
        }
        if(id == R.id.ll_show){
            // Both the type list and the record list must be present. If either one is empty, the
            // whole two-step chain runs again.
            if(activityTypeList.size() > 0 && activityList.size() > 0){
                showActivityDialog();
                return;
            }
            loadActivityTypes(true);
            return;
        }
        if(id == R.id.ll_style){
            // Matter modules use the style row for the title icon, and the other types use it for
            // display style. The two arrays map to different stored numbers.
            if(planModule.getType().equals("matter-list") || planModule.getType().equals("matter-detail")) {
                showTitleIconDialog();
            }else{
                showDisplayStyleDialog();
            }
            return;
        }
    }

    /**
     * Loads the org honor types and puts a "全部类型" entry with an empty id at index 0. Through that
     * entry, an empty customParam restores to index 0 and saves back as an empty id.
     */
    public final void loadHonorTypes(final boolean needUpdateUI){
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ApiClient.getApiService().listOrgHonorTypes(
                ApiPaths.imgHost + ApiPaths.orgHonorTypePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OrgHonorType>() {

                    @Override
                    public void onStart() {
                        if(needUpdateUI){
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<OrgHonorType> list) {
                        // Clears the list and re-adds the placeholder on every load, so index 0 is
                        // always the placeholder after a successful fetch.
                        honorTypeList.clear();
                        OrgHonorType allType = new OrgHonorType();
                        allType.setName("全部类型");
                        allType.setId("");
                        honorTypeList.add(allType);
                        if(list != null) {
                            honorTypeList.addAll(list);
                        }
                        // Restores before opening the dialog, so the row shows the stored type
                        // even when the user opened it by tapping.
                        restoreHonorTypeSelection();
                        if(needUpdateUI){
                            showHonorTypeDialog();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if(needUpdateUI){
                            ToastUtils.show("查询荣誉类型失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if(needUpdateUI){
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(needUpdateUI){
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Loads the matter types with the same leading placeholder as the honor types. type is only
     * passed through: 1 restores the module's own selection, and any other value belongs to the
     * matter picker.
     */
    public final void loadMatterTypes(final int type, final boolean needUpdateUI){
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ApiClient.getApiService().listMatterTypes(
                ApiPaths.imgHost + ApiPaths.matterTypePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<MatterTypeInfo>() {

                    @Override
                    public void onStart() {
                        if(needUpdateUI){
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<MatterTypeInfo> list) {
                        matterTypeList.clear();
                        MatterTypeInfo allType = new MatterTypeInfo();
                        allType.setName("全部类型");
                        allType.setId("");
                        matterTypeList.add(allType);
                        if(list != null) {
                            matterTypeList.addAll(list);
                        }
                        // For type 2 the list only feeds the picker's filter, so the module's
                        // saved matter-type selection is left as it is.
                        if(type == 1){
                            restoreMatterTypeSelection();
                        }
                        if(needUpdateUI){
                            // The type is passed on so that a choice in the dialog goes back to
                            // the caller it came from.
                            showMatterTypeDialog(type);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (needUpdateUI) {
                            ToastUtils.show("查询事项类型失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if (needUpdateUI) {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (needUpdateUI) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Loads the organisations under the company org, using its id as a path segment. Unlike the
     * type lists, no placeholder entry is added.
     */
    public final void loadOrgList(boolean needUpdateUI){
        ApiClient.getApiService().listDemoOrgs(
                ApiPaths.imgHost + ApiPaths.pullDownDemoOrgPath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoOrgInfo>() {

                    @Override
                    public void onStart() {
                        if(needUpdateUI){
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<DemoOrgInfo> list) {
                        orgList.clear();
                        orgList.addAll(list);
                        // Restores the org stored in customParam's first segment, if it is in the
                        // new list.
                        restoreOrgSelection();
                        if(needUpdateUI){
                            showOrgDialog();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if(needUpdateUI){
                            ToastUtils.show("查询组织失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if(needUpdateUI){
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(needUpdateUI){
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Loads the company's photo albums in a single page of up to 10000 rows, then restores the
     * stored album and, if asked, opens the album dialog.
     */
    public final void loadAlbums(final boolean showDialog) {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("pageNum", 1);
        params.put("pageSize", 10000);
        ApiClient.getApiService().fetchAlbumData(
                ApiPaths.imgHost + ApiPaths.demoPhotoAlbumPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<AlbumData>() {

                    @Override
                    public void onStart() {
                        if(showDialog){
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(AlbumData albumData) {
                        albumList.clear();
                        // The album list is replaced on each success and then matched against
                        // customParam, which holds the album id.
                        albumList.addAll(albumData.getRows());
                        restoreAlbumSelection();
                        if(showDialog){
                            showAlbumDialog();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if(showDialog){
                            ToastUtils.show("查询相册失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        if(showDialog){
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(showDialog){
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Refetches the module by id after a save. On success it replaces planModule and refills the
     * form, which clears every selected* field. Failures leave the current form unchanged.
     */
    public final void loadModuleDetail() {
        ApiClient.getApiService().getPlanModule(
                ApiPaths.imgHost + ApiPaths.moduleDetailPath + "/" + planModule.getId())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PlanModule>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(PlanModule planModule) {
                        // The qualified this assigns the field, because the callback parameter has
                        // the same name and shadows it.
                        UpdatePlanModuleContentFragment.this.planModule = planModule;
                        populateViews();
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFail(String errCode, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Resets the form for planModule. It clears the selections first, hides every type-specific
     * row, and then, depending on the type, shows rows and labels, loads missing lists in the
     * background or restores from cached lists. Types not listed in the switch show only the
     * common fields.
     */
    public final void populateViews(){
        selectedActivity = null;
        selectedOrg = null;
        selectedAlbum = null;
        selectedHonorType = null;
        selectedMatterType = null;
        selectedMatter = null;
        // The header combines the page number and the title, for example num 3 with title "Intro"
        // gives "第3页：Intro".
        mTvTitle.setText("第" + planModule.getNum() + "页：" + planModule.getTitle());
        mEtName.setText(planModule.getName());
        mEtTitle.setText(planModule.getTitle());
        mAsPager.setText(planModule.getNum() + "");
        if(TextUtils.isEmpty(planModule.getRemarks())){
            mEtRemark.setText("");
        }else{
            mEtRemark.setText(planModule.getRemarks());
        }
        
        // Every optional row starts hidden, so switching to a module of another type does not
        // leave rows from the previous type visible.
        mTvOrgTitle.setVisibility(View.GONE);
        mLlOrg.setVisibility(View.GONE);
        mTvStyleTitle.setVisibility(View.GONE);
        mLlStyle.setVisibility(View.GONE);
        mTvAlbumTitle.setVisibility(View.GONE);
        mLlAlbum.setVisibility(View.GONE);
        mTvShowTitle.setVisibility(View.GONE);
        mLlShow.setVisibility(View.GONE);
        selectedActivity = null;

        String param = planModule.getCustomParam();
        // Clears the shared org row, whose meaning depends on the type, so no label from the
        // previous module remains.
        mTvOrgTitle.setText("");
        mTvOrg.setText("");
        switch (planModule.getType()){
            case "org-structure":
                mTvOrgTitle.setVisibility(View.GONE);
                mLlOrg.setVisibility(View.GONE);
                break;
            case "member-structure":
                mTvOrgTitle.setVisibility(View.VISIBLE);
                mLlOrg.setVisibility(View.VISIBLE);
                mTvOrgTitle.setText("展示组织");
                mTvOrg.setHint("请选择展示组织");
                mTvStyleTitle.setVisibility(View.VISIBLE);
                mLlStyle.setVisibility(View.VISIBLE);
                mTvStyleTitle.setText("展示样式");
                mTvStyle.setHint("请选择展示样式");
                if(!TextUtils.isEmpty(param)){
                    // customParam is "orgId,style"; style 2 is the second display style
                    String[] params = param.split(",");
                    // For example, "12,2" gives index 1, "12,1" or "12" gives index 0, and "12,x"
                    // throws NumberFormatException, which is caught, so the index stays 0.
                    int styleIndex = 0;
                    if(params.length > 1){
                        try {
                            styleIndex = Integer.valueOf(params[1])==2 ? 1 : 0;
                        } catch (NumberFormatException e){
                            e.printStackTrace();
                        }
                    }
                    mTvStyle.setText(displayStyleNames[styleIndex]);
                }
                // A cached list can be restored from at once. An empty one is fetched quietly, and
                // the restore runs in that fetch's success callback.
                if(orgList.size() == 0) {
                    loadOrgList(false);
                }else{
                    restoreOrgSelection();
                }
                break;
            case "org-honor":
                mTvOrgTitle.setVisibility(View.VISIBLE);
                mLlOrg.setVisibility(View.VISIBLE);
                mTvOrgTitle.setText("荣誉类型");
                mTvOrg.setHint("请选择荣誉类型");
                if(honorTypeList.size() == 0){
                    loadHonorTypes(false);
                }else{
                    restoreHonorTypeSelection();
                }
                break;
            case "photo-album":
                mTvAlbumTitle.setVisibility(View.VISIBLE);
                mLlAlbum.setVisibility(View.VISIBLE);
                if(albumList.size() == 0) {
                    loadAlbums(false);
                }else{
                    restoreAlbumSelection();
                }
                break;
            case "matter-list":
                mTvOrgTitle.setVisibility(View.VISIBLE);
                mLlOrg.setVisibility(View.VISIBLE);
                mTvStyleTitle.setVisibility(View.VISIBLE);
                mLlStyle.setVisibility(View.VISIBLE);
                mTvOrgTitle.setText("事项类型");
                mTvOrg.setHint("请选择事项类型");
                mTvStyleTitle.setText("标题图标");
                mTvStyle.setHint("请选择标题图标");
                if(matterTypeList.size() == 0) {
                    // Passes type 1 so that the fetch restores the module's own matter type and
                    // icon.
                    loadMatterTypes(1, false);
                }else{
                    restoreMatterTypeSelection();
                }
                break;
            case "matter-detail":
                mTvOrgTitle.setVisibility(View.VISIBLE);
                mLlOrg.setVisibility(View.VISIBLE);
                mTvStyleTitle.setVisibility(View.VISIBLE);
                mLlStyle.setVisibility(View.VISIBLE);
                mTvOrgTitle.setText("展示事项");
                mTvOrg.setHint("请选择展示事项");
                mTvStyleTitle.setText("标题图标");
                mTvStyle.setHint("请选择标题图标");
                // The matter title is loaded by id, so unlike the other types no list is cached
                // here.
                restoreMatterDetail();
                break;
            case "org-life":
                mTvShowTitle.setVisibility(View.VISIBLE);
                mLlShow.setVisibility(View.VISIBLE);
                // Either list missing reruns the whole types-then-records chain, matching the
                // check in onClick.
                if(activityTypeList.size() == 0 || activityList.size() == 0){
                    loadActivityTypes(false);
                }else{
                    restoreActivitySelection();
                }
                break;
        }
    }
    
    /**
     * Replaces the module from outside and refills the form. The cached lists are kept, so
     * selections are restored from memory whenever they are present.
     */
    public void updateModule(PlanModule newModule){
        planModule = newModule;
        populateViews();
    }
    
    /**
     * Checks the form, builds the update request and posts it. A failed check shows a toast and
     * returns before any request is made.
     */
    public final void saveModule(){
        String name = mEtName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show("请输入模块名称");
            return;
        }
        String title = mEtTitle.getText().toString();
        // The page number comes from the AddSubView text. The empty check runs before
        // Integer.valueOf below parses it.
        String num = mAsPager.getText();
        if(TextUtils.isEmpty(num)){
            ToastUtils.show("请输入页码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", planModule.getId());
        params.put("planId", planModule.getPlanId());
        params.put("orgId", planModule.getOrgId());
        params.put("name", name);
        params.put("title", title);
        params.put("num", Integer.valueOf(num));
        params.put("remarks", mEtRemark.getText().toString());
        String moduleType = planModule.getType();
        params.put("type", moduleType);
        // customParam: the selected id, followed by ",<icon number>" for matter modules
        StringBuilder paramBuilder = new StringBuilder();
        // For this type a newly picked org is written with the style shown, as "orgId,style".
        if(moduleType.equals("member-structure")){
            // A label set by restore or by a pick passes this check, so a restored but unchanged
            // org reaches the branch that reuses the stored customParam.
            if(TextUtils.isEmpty(mTvOrg.getText().toString())){
                ToastUtils.show("请选择展示机构");
                return;
            }
            if(TextUtils.isEmpty(mTvStyle.getText().toString())){
                ToastUtils.show("请选择展示样式");
                return;
            }
            if(selectedOrg == null){
                // No new org was picked, so the stored "orgId,style" is written back unchanged,
                // including its style.
                paramBuilder.append(planModule.getCustomParam());
            }else{
                if(moduleType.equals("member-structure")){
                    paramBuilder.append(selectedOrg.getId());
                    // indexOf is 0-based, so "横向" gives 1 + 1 = 2. A label that is not in the
                    // array gives -1 + 1 = 0.
                    paramBuilder.append(",").append(Arrays.asList(displayStyleNames).indexOf(mTvStyle.getText().toString()) + 1);
                }
            }
        }else if(moduleType.equals("org-life")){
            if(TextUtils.isEmpty(mTvShow.getText().toString())){
                ToastUtils.show("请选择一条组织生活记录展示");
                return;
            }
            // restoreActivitySelection only sets the label, so this null branch is taken unless
            // the user picks a record in the picker.
            if(selectedActivity == null){
                paramBuilder.append(planModule.getCustomParam());
            }else{
                paramBuilder.append(selectedActivity.getId());
            }
        }else if(moduleType.equals("photo-album")){
            if(TextUtils.isEmpty(mTvAlbum.getText().toString())){
                ToastUtils.show("请选择展示相册");
                return;
            }
            // customParam is the bare album id for this type.
            if(selectedAlbum == null){
                paramBuilder.append(planModule.getCustomParam());
            }else{
                paramBuilder.append(selectedAlbum.getId());
            }
        }else if(moduleType.equals("org-honor")){
            if(TextUtils.isEmpty(mTvOrg.getText().toString())){
                ToastUtils.show("请选择荣誉类型");
                return;
            }
            // Choosing the placeholder sets selectedHonorType to an entry with an empty id, so an
            // empty customParam is saved.
            if(selectedHonorType == null){
                paramBuilder.append(planModule.getCustomParam());
            }else{
                paramBuilder.append(selectedHonorType.getId());
            }
        }else if(moduleType.equals("matter-list")){
            if(TextUtils.isEmpty(mTvOrg.getText().toString())){
                ToastUtils.show("请选择事项类型");
                return;
            }
            if(selectedMatterType == null){
                // Keeps the stored type id and rebuilds the icon part from the current label. For
                // example, stored "5,1" with icon "圆形" shown gives "5,3".
                paramBuilder.append(planModule.getCustomParam().split(",")[0]);
            }else{
                paramBuilder.append(selectedMatterType.getId());
            }
            paramBuilder.append(",");
            // The icon number is always rebuilt from mTvStyle, so a new icon is saved even when
            // the type has not changed.
            paramBuilder.append(Arrays.asList(titleIconNames).indexOf(mTvStyle.getText().toString()) + 1);
        }else if(moduleType.equals("matter-detail")){
            if(TextUtils.isEmpty(mTvOrg.getText().toString())){
                ToastUtils.show("请选择展示事项");
                return;
            }
            if(selectedMatter == null){
                // As with matter-list, the stored matter id is reused and only the icon number can
                // change unless a new matter was picked.
                paramBuilder.append(planModule.getCustomParam().split(",")[0]);
            }else{
                paramBuilder.append(selectedMatter.getId());
            }
            paramBuilder.append(",");
            paramBuilder.append(Arrays.asList(titleIconNames).indexOf(mTvStyle.getText().toString()) + 1);
        }else{
            // Types without a picker, such as org-structure, send their stored customParam back
            // unchanged.
            paramBuilder.append(planModule.getCustomParam());
        }
        
        params.put("customParam", paramBuilder.toString());
        ApiClient.getApiService().updateStatus(
                ApiPaths.imgHost + ApiPaths.updateModulePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(UpdatePlanModuleContentFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        // Asks the parent editor, when there is one, to reload its module list so
                        // it shows the new name and page.
                        Fragment parentFragment = getParentFragment();
                        if(parentFragment != null && parentFragment instanceof EditPlanFragment){
                            ((EditPlanFragment) parentFragment).refreshModules();
                        }
                        ToastUtils.show("保存成功");
                        // Reloads the saved module from the server, which refills the form and
                        // clears the selections.
                        loadModuleDetail();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("保存失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * For albums the whole customParam is the album id. With an empty value, or an id that is not
     * in the list, the label and selection are left as they are.
     */
    public final void restoreAlbumSelection() {
        String albumId = planModule.getCustomParam();
        if(TextUtils.isEmpty(albumId)){
            return;
        }
        for(AlbumInfo innerAlbum : albumList){
            if(albumId.equals(innerAlbum.getId())){
                mTvAlbum.setText(innerAlbum.getName());
                selectedAlbum = innerAlbum;
                break;
            }
        }
    }

    /**
     * An empty id maps to the placeholder at index 0. This is safe because it is only called when
     * the list is non-empty, and every successful load adds the placeholder.
     */
    public final void restoreHonorTypeSelection(){
        String honorId = planModule.getCustomParam();
        if(TextUtils.isEmpty(honorId)){
            mTvOrg.setText("全部类型");
            this.selectedHonorType = honorTypeList.get(0);
        }else{
            for(OrgHonorType type : honorTypeList){
                if(honorId.equals(type.getId())){
                    mTvOrg.setText(type.getName());
                    this.selectedHonorType = type;
                    break;
                }
            }
        }
    }

    public final void restoreMatterTypeSelection(){
        // Needs exactly two parts. Java's split drops trailing empty strings, so ",2" gives ["",
        // "2"] and restores the placeholder, while "5," gives ["5"] and shows the data error
        // toast.
        String[] params = planModule.getCustomParam().split(",");
        if(params.length == 2){
            String typeId = params[0];
            String iconType = params[1];
            if(TextUtils.isEmpty(typeId)){
                mTvOrg.setText("全部类型");
                this.selectedMatterType = matterTypeList.get(0);
            }else{
                for(MatterTypeInfo typeInfo : matterTypeList){
                    if(typeId.equals(typeInfo.getId())){
                        mTvOrg.setText(typeInfo.getName());
                        this.selectedMatterType = typeInfo;
                        break;
                    }
                }
            }
            try {
                // The stored number is 1-based, so 2 shows titleIconNames[1]. A 0 or a value above
                // 3 throws the caught ArrayIndexOutOfBoundsException and leaves the label empty.
                int index = Integer.valueOf(iconType);
                mTvStyle.setText(titleIconNames[index - 1]);
            }catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }else{
            ToastUtils.show("数据异常");
        }
    }

    /**
     * Uses the same "id,icon" format as matter-list, but the id is resolved by an async fetch of
     * that matter instead of a lookup in a cached list.
     */
    public final void restoreMatterDetail(){
        String[] params = planModule.getCustomParam().split(",");
        if(params.length == 2){
            String matterId = params[0];
            String iconType = params[1];
            // The title arrives later through loadMatterDetail. The icon label is set right away
            // from the second part.
            loadMatterDetail(matterId);
            try {
                int index = Integer.valueOf(iconType);
                mTvStyle.setText(titleIconNames[index - 1]);
            }catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }else{
            ToastUtils.show("数据异常");
        }
    }

    /**
     * Only the first segment is compared, because member-structure stores "orgId,style". The style
     * is restored separately in populateViews.
     */
    public final void restoreOrgSelection() {
        String customOrgId = planModule.getCustomParam();
        if(TextUtils.isEmpty(customOrgId)){
            return;
        }
        String[] params = customOrgId.split(",");
        for(DemoOrgInfo innerOrg : orgList){
            if(params[0].equals(innerOrg.getId())){
                mTvOrg.setText(innerOrg.getName());
                selectedOrg = innerOrg;
                break;
            }
        }
    }
    
    /**
     * Shows the title of the stored activity record but leaves selectedActivity null, so saving
     * writes the stored id back. There is no break, so with duplicate ids the last match sets the
     * label.
     */
    public final void restoreActivitySelection(){
        String activityId = planModule.getCustomParam();
        if(!TextUtils.isEmpty(activityId)){
            for(DemoActivityInfo activityInfo : activityList){
                if(activityInfo.getId().equals(activityId)){
                    mTvShow.setText(activityInfo.getTitle());
                }
            }
        }
    }

    /**
     * The dialog is built fresh from albumList on each call. Its positions line up with the list
     * because the names are added in the same order.
     */
    public final void showAlbumDialog(){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> albumNames = new ArrayList<>();
        for(AlbumInfo info : albumList){
            albumNames.add(info.getName());
        }
        listDialog.show("展示相册", albumNames, (pos, text) -> {
            onAlbumSelected(pos, text);
        });
        listDialog.show();
    }

    /**
     * Lists every honor type, placeholder first, so position 0 is always "全部类型".
     */
    public final void showHonorTypeDialog(){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> typeNames = new ArrayList<>();
        for(OrgHonorType info : honorTypeList){
            typeNames.add(info.getName());
        }
        listDialog.show("荣誉类型", typeNames, (pos, text) -> {
            onHonorTypeSelected(pos, text);
        });
        listDialog.show();
    }

    /**
     * The dialog is built from the fixed titleIconNames array, so positions match the array
     * indexes that onTitleIconSelected uses.
     */
    public final void showTitleIconDialog(){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> iconNames = new ArrayList<>();
        for(String str : titleIconNames){
            iconNames.add(str);
        }
        listDialog.show("标题图标", iconNames, (pos, text) -> {
            onTitleIconSelected(pos, text);
        });
        listDialog.show();
    }

    /**
     * type is captured by the lambda and handed to onMatterTypeSelected, which decides whether the
     * pick updates the module or the matter picker.
     */
    public final void showMatterTypeDialog(int type){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> typeNames = new ArrayList<>();
        for(MatterTypeInfo info : matterTypeList){
            typeNames.add(info.getName());
        }
        listDialog.show("事项类型", typeNames, (pos, text) -> {
            onMatterTypeSelected(type, pos, text);
        });
        listDialog.show();
    }

    public final void showOrgDialog(){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> orgNames = new ArrayList<>();
        for(DemoOrgInfo info : orgList){
            orgNames.add(info.getName());
        }
        listDialog.show("展示组织", orgNames, (pos, text) -> {
            onOrgSelected(pos, text);
        });
        listDialog.show();
    }

    public final void showActivityDialog(){
        ActivityPickerDialog pickerDialog = new ActivityPickerDialog(_mActivity);
        // The picker gets both cached lists and returns the chosen record itself, not a position.
        pickerDialog.setActivities(activityTypeList, activityList, (activityInfo -> {
            onActivitySelected(activityInfo);
        }));
        pickerDialog.show();
    }
    
    public final void showMatterPicker(){
        // A new picker replaces the field each time, so a type-2 choice is applied to the picker
        // opened most recently.
        matterPicker = new MatterSelectDialog(_mActivity);
        matterPicker.setListener(new MatterSelectDialog.MatterSelectListener() {
            @Override
            public void onMatterSelected(MatterListInfo matterInfo) {
                selectedMatter = matterInfo;
                // The label shows the matter's title, and selectedMatter provides the id that
                // saveModule writes as the first part of customParam.
                mTvOrg.setText(selectedMatter.getTitle());
            }

            @Override
            public void onCancel() {
                // Cancelling the picker opens the matter-type dialog with type 2. A type chosen
                // there filters the picker and shows it again, fetching the types first if they
                // are not cached.
                if(matterTypeList.size() > 0){
                    showMatterTypeDialog(2);
                    return;
                }
                loadMatterTypes(2, true);
            }
        });
        matterPicker.show();
    }

    /**
     * The dialog is built from displayStyleNames in array order. The chosen text is later mapped
     * back to a 1-based style number by saveModule.
     */
    public final void showDisplayStyleDialog(){
        TextListDialog listDialog = new TextListDialog(_mActivity);
        List<String> orgNames = new ArrayList<>();
        for(String str : displayStyleNames){
            orgNames.add(str);
        }
        listDialog.show("展示样式", orgNames, (pos, text) -> {
            onDisplayStyleSelected(pos, text);
        });
        listDialog.show();
    }
    
}
