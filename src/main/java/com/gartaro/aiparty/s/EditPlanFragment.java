/*
 * Edits one report plan: a horizontal strip of plan modules that can be reordered by dragging,
 * next to a child fragment that edits the selected module. Adding a module runs from the page menu
 * to a type-specific input dialog, and some types also open list pickers that fetch orgs, honor
 * types, albums, activities or matter types. The flow ends in addPlanItem, which posts the module,
 * reloads the whole list and selects its last entry. Dragging renumbers every module in list
 * order, and deleting reselects only when the module open in the editor is gone. moduleList is a
 * single list shared by the adapter, the position-based handlers and the editor updates, so it is
 * always changed in place and followed by notifyDataSetChanged.
 */
package com.gartaro.aiparty.s;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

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
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.ui.dialog.ActivityPickerDialog;
import app.ui.dialog.AlbumEditDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DemoActivityEditView;
import app.ui.dialog.MatterEditDialog;
import app.ui.dialog.MatterSelectDialog;
import app.ui.dialog.OrgHonorDialog;
import app.ui.dialog.PlanEditDialog;
import app.ui.dialog.PlanEditDialog2;
import app.ui.dialog.TextListDialog;
import app.ui.adapter.PlanModuleAdapter;
import app.ui.SimpleFragment;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Owns the module list, its adapter and every dialog used to add or edit modules. Each network
 * call is bound to this fragment with AutoDispose at ON_DESTROY, so its subscription is disposed
 * when the fragment is destroyed.
 */
public class EditPlanFragment extends BackPressFragment {

    /**
     * The strip of module cards bound by ButterKnife; it also carries the add-module header card.
     */
    @BindView(R.id.rv_1)
    public RecyclerView mRvItem;
    /**
     * Shows the plan name; savePlan sets it again after a successful edit.
     */
    @BindView(R.id.tv_1)
    public TextView mTvTitle;
    /**
     * Read from the arguments and handed to moduleAdapter as the same object, so later code
     * changes it with clear, addAll or remove and never reassigns it. Adapter positions and the
     * num of its last element are both read from this list.
     */
    public ArrayList<PlanModule> moduleList;
    public PlanModuleAdapter moduleAdapter;
    /**
     * The plan being edited. Its id keys every module request, and savePlan updates its name and
     * ranks in place.
     */
    public PlanInfo planInfo;
    /**
     * Kept so that onDestroyView and savePlan's success can dismiss it; its dismiss listener sets
     * it back to null.
     */
    public PlanEditDialog editPlanDialog;
    /**
     * Title-page dialog, held so addPlanItem and onDestroyView can close it; its dismiss listener
     * sets it back to null.
     */
    public PlanEditDialog2 addModuleDialog;
    /**
     * Caches filled by the load methods. While a cache is non-empty it is reused; while it is
     * empty, the next request for that list starts a fetch.
     */
    public List<DemoOrgInfo> orgList = new ArrayList<>();
    public List<AlbumInfo> albumList = new ArrayList<>();
    public List<OrgHonorType> honorTypeList = new ArrayList<>();
    public List<MatterTypeInfo> matterTypeList = new ArrayList<>();
    /**
     * These input dialogs stay in fields so a list picker can hide one, and a selection handler
     * can fill in a value and show the same instance again. showOrgStructurePicker,
     * showOrgLifePicker, showAlbumPicker and showModuleContentPicker each dismiss any earlier
     * instance before building a new one.
     */
    public OrgHonorDialog orgStructurePicker;
    public DemoActivityEditView orgLifePicker;
    public AlbumEditDialog albumPicker;
    public MatterEditDialog moduleContentPicker;
    public MatterSelectDialog matterListPicker;


    /**
     * Stores the plan, its modules and the index to select under KEY_INFO, KEY_MODULES and
     * KEY_POSITION, which initView reads back. Pass -1 as selectIndex to open on the blank page,
     * for example when there are no modules. A null list becomes an empty one in initView.
     */
    public static EditPlanFragment newInstance(PlanInfo planInfo, ArrayList<PlanModule> moduleList, int selectIndex) {
        EditPlanFragment fragment = new EditPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", planInfo);
        bundle.putParcelableArrayList("KEY_MODULES", moduleList);
        bundle.putInt("KEY_POSITION", selectIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.iz_plan_edit;
    }

    /**
     * Preview opens CustomPlanUIFrament with the current plan id, back pops this fragment, and
     * edit opens the plan name dialog.
     */
    @OnClick({R.id.tv_edit, R.id.iv_back, R.id.tv_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_preview:
                start(CustomPlanUIFrament.newInstance(planInfo.getId()));
                break;
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_edit:
                showEditPlanDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the dialogs still held once the view is gone. Each field is null-checked because each
     * dialog is created only on demand.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editPlanDialog != null) {
            editPlanDialog.dismiss();
        }
        if (addModuleDialog != null) {
            addModuleDialog.dismiss();
        }
        if (orgStructurePicker != null) {
            orgStructurePicker.dismiss();
        }
        if (orgLifePicker != null) {
            orgLifePicker.dismiss();
        }
    }

    /**
     * Runs after the layout is bound. It restores the arguments, builds the draggable adapter,
     * adds the add-module header and selects the initial module. planInfo must be present in the
     * arguments, because its name is read immediately.
     */
    @Override
    public void initView() {
        planInfo = getArguments().getParcelable("KEY_INFO");
        moduleList = getArguments().getParcelableArrayList("KEY_MODULES");
        mTvTitle.setText(planInfo.getName());
        // Modules scroll sideways, with a white divider of dp_10 between cards.
        mRvItem.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.white));
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_10));
        DividerDecoration divide = builder.build();
        mRvItem.addItemDecoration(divide);
        // An absent list becomes an empty one, so the adapter and the index lookups never receive
        // null.
        if (moduleList == null) {
            moduleList = new ArrayList<>();
        }
        moduleAdapter = new PlanModuleAdapter(moduleList);
        // Drag reorders cards. Swipe is off, so the only way to remove a card is its delete button
        // and the confirm dialog.
        moduleAdapter.getDraggableModule().setDragEnabled(true);
        moduleAdapter.getDraggableModule().setSwipeEnabled(false);
        moduleAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // The order is saved once, when the drag ends, rather than on every move, so one
                // request covers the whole drag.
                saveModuleOrder();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos) {

            }
        });
        // Only the edit and delete views inside a card report child clicks. The position they pass
        // is used directly as an index into moduleList.
        moduleAdapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
        moduleAdapter.setOnItemChildClickListener((abstractItemAdapter, view, position) -> onModuleItemClicked(abstractItemAdapter, view, position));
        // A long press selects the module the same way edit does; returning true consumes the
        // event.
        moduleAdapter.setOnItemChildLongClickListener((abstractItemAdapter, view, position) -> { onModuleItemLongClicked(abstractItemAdapter, view, position); return true; });
        mRvItem.setAdapter(moduleAdapter);
        // The add card is a header view, so it opens the page-type menu instead of selecting a
        // module.
        View headerView = getLayoutInflater().inflate(R.layout.iz_plan_item_add, mRvItem, false);
        headerView.setOnClickListener(v -> onAddModuleClicked(v));
        moduleAdapter.addHeaderView(headerView, -1, LinearLayoutManager.HORIZONTAL);
        // Bundle.getInt returns 0 when the key is missing, which selects the first module.
        // selectModule indexes moduleList directly, so this value must be -1 or a valid index.
        int firstSelectedIndex = getArguments().getInt("KEY_POSITION");
        selectModule(firstSelectedIndex);
    }

    /**
     * 模块点击
     */
    private void onModuleItemClicked(BaseQuickAdapter abstractItemAdapter, View view, int position) {
        // Edit loads the card's module into the editor pane; delete asks for confirmation first.
        switch (view.getId()) {
            case R.id.tv_edit:
                selectModule(position);
                break;
            case R.id.tv_delete:
                confirmDeleteModule(position);
                break;
            default:
                break;
        }
    }

    /**
     * 模块长点击
     */
    private void onModuleItemLongClicked(BaseQuickAdapter abstractItemAdapter, View view, int position) {
        selectModule(position);
    }

    /**
     * 增加模块点击
     */
    private void onAddModuleClicked(View v) {
        showPageMenu();
    }

    /**
     * 选择模块，-1 时显示空白页
     */
    public final void selectModule(int position) {
        // With -1 the right pane becomes a blank SimpleFragment. An open editor is replaced by it;
        // otherwise a blank page is loaded only if none is there yet, so repeated calls do not
        // stack fragments.
        if (position == -1) {
            UpdatePlanModuleContentFragment fragment = findChildFragment(UpdatePlanModuleContentFragment.class);
            if (fragment != null) {
                ((BaseFragment) getTopChildFragment()).replaceFragment(new SimpleFragment(), false);
            } else {
                SimpleFragment simpleFragment = findChildFragment(SimpleFragment.class);
                if (simpleFragment == null) {
                    loadRootFragment(R.id.qmui_group_list_view, new SimpleFragment());
                }
            }
        } else {
            // The selection is stored as the module id, which refreshModules and deleteModule
            // later compare with the editor's module id.
            PlanModule module = moduleList.get(position);
            moduleAdapter.setSelectedId(module.getId());
            UpdatePlanModuleContentFragment fragment = findChildFragment(UpdatePlanModuleContentFragment.class);
            // An existing editor is reused and given the new module. Otherwise the editor is
            // loaded as root the first time, or swapped in over the blank page when one is
            // showing.
            if (fragment != null) {
                fragment.updateModule(module);
            } else {
                SimpleFragment simpleFragment = findChildFragment(SimpleFragment.class);
                if (simpleFragment == null) {
                    loadRootFragment(R.id.qmui_group_list_view, UpdatePlanModuleContentFragment.newInstance(module));
                } else {
                    ((BaseFragment) getTopChildFragment()).replaceFragment(UpdatePlanModuleContentFragment.newInstance(module), false);
                }
            }
        }
    }

    /**
     * 删除确认
     */
    public final void confirmDeleteModule(int position) {
        // The name is read now for the prompt, and the confirm button later deletes by the same
        // position. The list must therefore not change while the dialog is open. Cancel has no
        // handler.
        String content = "确定删除模块'" + moduleList.get(position).getName() + "'吗?";
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent(content, "取消", "确定",
                v -> {
                    onDeleteConfirmed(position, v);
                },
                null
        );
        dialog.show();
    }


    /**
     * 编辑汇报方案
     */
    public final void showEditPlanDialog() {
        // A new dialog is built on each call and prefilled from planInfo. Saving routes to
        // savePlan, and dismissal clears the field.
        editPlanDialog = new PlanEditDialog(_mActivity);
        editPlanDialog.fillPlan(planInfo, (name, ranks) -> {
            onPlanNameSaved(name, ranks);
        });
        editPlanDialog.setOnDismissListener(dialog -> {
            onEditPlanDialogDismissed(dialog);
        });
        editPlanDialog.show();
    }

    /**
     * 显示菜单
     */
    public final void showPageMenu() {
        // Menu order matters: handleAddMenuChoice maps each position from 0 to 12 to a module
        // type, so entries must be added or moved in both places together.
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        menuList.add("汇报标题");
        menuList.add("支部历程");
        menuList.add("领导班子");
        menuList.add("党员基础情况");
        menuList.add("党员发展情况");
        menuList.add("党员年龄情况");
        menuList.add("党员学历情况");
        menuList.add("组织生活");
        menuList.add("党建相册");
        menuList.add("组织架构");
        menuList.add("组织荣誉");
        menuList.add("党建事项汇总");
        menuList.add("党建事项详情");
        menuDialog.setItems("请选择页面", menuList, (index, value) -> {
            onPageSelected(index, value);
        });
        menuDialog.show();
    }

    /**
     * Only the position is used to pick the module type; the label is ignored.
     */
    private void onPageSelected(int index, String value) {
        handleAddMenuChoice(index);
    }

    public final void handleAddMenuChoice(int index) {
        // Indices 1 and 3 to 6 add a module at once with fixed names; member-static gets a
        // customParam of basic, status, age or edu. The other indices open an input dialog first.
        // Indices 2, 9 and 10 share one dialog, told apart by type 1, 2 or 3, and 11 and 12 share
        // the matter dialog with tag 1 or 2. Any other index does nothing.
        switch (index) {
            case 0:
                showAddModuleDialog();
                break;
            case 1:
                addPlanItem("org-course", "支部历程", "支部历程", "", "");
                break;
            case 2:
                showOrgStructurePicker(1);
                break;
            case 3:
                addPlanItem("member-static", "党员基础情况", "党员基础情况", "", "basic");
                break;
            case 4:
                addPlanItem("member-static", "党员发展情况", "党员发展情况", "", "status");
                break;
            case 5:
                addPlanItem("member-static", "党员年龄情况", "党员年龄情况", "", "age");
                break;
            case 6:
                addPlanItem("member-static", "党员学历情况", "党员学历情况", "", "edu");
                break;
            case 7:
                showOrgLifePicker();
                break;
            case 8:
                showAlbumPicker();
                break;
            case 9:
                showOrgStructurePicker(2);
                break;
            case 10:
                showOrgStructurePicker(3);
                break;
            case 11:
                showModuleContentPicker(1);
                break;
            case 12:
                showModuleContentPicker(2);
                break;
        }
    }

    /**
     * 显示添加汇报标题窗口
     */
    public final void showAddModuleDialog() {
        // The result of this dialog is added as a module of type home with an empty customParam.
        addModuleDialog = new PlanEditDialog2(_mActivity);
        addModuleDialog.setPlan(planInfo, (name, title, remarks) -> {
            onHomeModuleAdded(name, title, remarks);
        });
        addModuleDialog.setOnDismissListener(dialog -> {
            onAddModuleDialogDismissed(dialog);
        });
        addModuleDialog.show();
    }

    /**
     * 显示领导班子/组织架构/组织荣誉输入框
     */
    public final void showOrgStructurePicker(int type) {
        // An earlier instance is dismissed and dropped, so later handlers always fill the dialog
        // that is current.
        if (orgStructurePicker != null) {
            orgStructurePicker.dismiss();
            orgStructurePicker = null;
        }
        orgStructurePicker = new OrgHonorDialog(_mActivity);
        orgStructurePicker.configure(type, new OrgHonorDialog.OrgSubmitListener() {
            @Override
            public void onClear() {
                showDisplayStylePicker();
            }

            @Override
            public void onSubmit(String name, String title, String remarks, DemoOrgInfo org, OrgHonorType honorType, String style) {
                // The module type and customParam follow the dialog type. Type 1 adds
                // member-structure with the chosen org's id, type 2 adds org-structure with an
                // empty parameter, and any other type adds org-honor with the honor type's id.
                // That id is empty when the all-types row was picked.
                if (type == 1) { // 领导班子
                    addPlanItem("member-structure", name, title, remarks, org.getId());
                } else if (type == 2) { // 组织架构
                    addPlanItem("org-structure", name, title, remarks, "");
                } else { // 组织荣誉
                    addPlanItem("org-honor", name, title, remarks, honorType.getId());
                }
            }

            @Override
            public void onPick(int tag) {
                // Tag 3 asks for an honor type and any other tag asks for an organisation. Each
                // list is fetched only while its cache is empty, and a successful fetch opens the
                // picker itself.
                if (tag == 3) {
                    if (honorTypeList.size() > 0) {
                        showHonorTypePicker();
                    } else {
                        loadHonorTypes();
                    }
                } else {
                    if (orgList.size() > 0) {
                        showOrgPicker();
                    } else {
                        loadOrgs();
                    }
                }
            }
        });
        orgStructurePicker.show();
    }

    /**
     * 选择展示样式
     */
    public final void showDisplayStylePicker() {
        // Lists UpdatePlanModuleContentFragment.displayStyleNames in array order, so the chosen
        // position indexes straight back into that array.
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        for (String name : UpdatePlanModuleContentFragment.displayStyleNames) {
            menuList.add(name);
        }
        menuDialog.setItems("展示样式", menuList, (index, value) -> {
            onDisplayStyleSelected(index, value);
        });
        menuDialog.show();
    }

    /**
     * 选择组织列表
     */
    public final void showOrgPicker() {
        // The input dialog is hidden, not cleared, while the list is up. onOrgSelected then fills
        // in the chosen org and shows the dialog again, reading orgList by the same position.
        if (orgStructurePicker != null) {
            orgStructurePicker.dismiss();
        }
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        for (DemoOrgInfo org : orgList) {
            menuList.add(org.getName());
        }
        menuDialog.setItems("展示组织", menuList, (index, value) -> {
            onOrgSelected(index, value);
        });
        menuDialog.show();
    }

    /**
     * 获取组织列表
     */
    public final void loadOrgs() {
        // Fetches the orgs for the user's company org id, which is appended to the path. It
        // retries through RetryWithDelay(2, 1500), runs on the io scheduler and delivers results
        // on the main thread, with a loading indicator for the duration.
        ApiClient.getApiService()
                .listDemoOrgs(ApiPaths.imgHost + ApiPaths.pullDownDemoOrgPath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoOrgInfo>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<DemoOrgInfo> list) {
                        // The cache is replaced rather than appended to, and the picker then opens
                        // from it.
                        orgList.clear();
                        orgList.addAll(list);
                        showOrgPicker();
                    }

                    // Request errors show a fixed message, while onFail shows the message the
                    // server returned.
                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("查询组织失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 选择荣誉类型
     */
    public final void showHonorTypePicker() {
        // Position 0 is an extra all-types row, so list positions are one ahead of honorTypeList;
        // onHonorTypeSelected subtracts one.
        if (orgStructurePicker != null) {
            orgStructurePicker.dismiss();
        }
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        menuList.add("全部类型");
        for (OrgHonorType type : honorTypeList) {
            menuList.add(type.getName());
        }
        menuDialog.setItems("荣誉类型", menuList, (index, value) -> {
            onHonorTypeSelected(index, value);
        });
        menuDialog.show();
    }

    /**
     * 获取荣誉类型
     */
    public final void loadHonorTypes() {
        // Posts the company org id as JSON and caches the result. A null list still opens the
        // picker, with only the all-types row.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ApiClient.getApiService()
                .listOrgHonorTypes(ApiPaths.imgHost + ApiPaths.orgHonorTypePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OrgHonorType>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<OrgHonorType> list) {
                        honorTypeList.clear();
                        if (list != null) {
                            honorTypeList.addAll(list);
                        }
                        showHonorTypePicker();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("查询荣誉类型失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });

    }

    /**
     * 展示组织生活
     */
    public final void showOrgLifePicker() {
        // Uses the same replace-then-show pattern as the other input dialogs. Picking an activity
        // starts loadActivityTypes, whose result flows into loadActivityData and then
        // showActivityPicker.
        if (orgLifePicker != null) {
            orgLifePicker.dismiss();
            orgLifePicker = null;
        }
        orgLifePicker = new DemoActivityEditView(_mActivity);
        orgLifePicker.setFormListener(new DemoActivityEditView.FormCallback() {

            @Override
            public void onPickActivity() {
                loadActivityTypes();
            }

            @Override
            public void onSubmit(String name, String title, String remarks, DemoActivityInfo activity) {
                // The chosen activity's id becomes the customParam of an org-life module.
                addPlanItem("org-life", name, title, remarks, activity.getId());
            }
        });
        orgLifePicker.show();
    }

    /**
     * 选择活动
     */
    public final void showActivityPicker(List<DemoActivityType> types, List<DemoActivityInfo> activities) {
        // Hides the org-life dialog while the picker is up; onActivitySelected sets the chosen
        // activity on it and shows it again.
        if (orgLifePicker != null) {
            orgLifePicker.dismiss();
        }
        ActivityPickerDialog picker = new ActivityPickerDialog(_mActivity);
        picker.setActivities(types, activities, (activityInfo) -> {
            onActivitySelected(activityInfo);
        });
        picker.show();
    }


    /**
     * 展示党建相册
     */
    public final void showAlbumPicker() {
        if (albumPicker != null) {
            albumPicker.dismiss();
            albumPicker = null;
        }
        albumPicker = new AlbumEditDialog(_mActivity);
        albumPicker.setListener(new AlbumEditDialog.AlbumSubmitListener() {

            // Opens album selection, straight from albumList when it has entries and otherwise
            // through loadAlbums.
            @Override
            public void onReset() {
                if (albumList.size() > 0) {
                    showAlbumList();
                } else {
                    loadAlbums();
                }
            }

            @Override
            public void onSubmit(String name, String title, String remarks, AlbumInfo album) {
                // Submitting adds a photo-album module whose customParam is the album id.
                addPlanItem("photo-album", name, title, remarks, album.getId());
            }
        });
        albumPicker.show();
    }

    /**
     * 请求党建相册
     */
    public final void loadAlbums() {
        // Requests page 1 with a page size of 10000 so that all albums arrive in one response.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 10000);
        ApiClient.getApiService()
                .fetchAlbumData(ApiPaths.imgHost + ApiPaths.demoPhotoAlbumPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<AlbumData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(AlbumData data) {
                        List<AlbumInfo> rows = data.getRows();
                        // An empty or missing rows list only shows a toast. albumList keeps its
                        // previous contents, and no picker opens.
                        if (rows != null && rows.size() != 0) {
                            albumList.clear();
                            albumList.addAll(rows);
                            showAlbumList();
                        } else {
                            ToastUtils.show("云端暂未配置相册哦~");
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询相册失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }
                });

    }

    /**
     * 选择党建相册
     */
    public final void showAlbumList() {
        // Menu positions follow albumList order, which onAlbumSelected relies on when it reads
        // albumList.get(index).
        if (albumPicker != null) {
            albumPicker.dismiss();
        }
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        for (AlbumInfo album : albumList) {
            menuList.add(album.getName());
        }
        menuDialog.setItems("展示相册", menuList, (index, value) -> {
            onAlbumSelected(index, value);
        });
        menuDialog.show();
    }


    /**
     * 选中相册后回填到相册输入框
     */
    private void onAlbumSelected(int index, String value) {
        // Acts only while the album dialog is still held; the dialog receives the album and is
        // shown again.
        if (albumPicker != null) {
            albumPicker.setAlbum(albumList.get(index));
            albumPicker.show();
        }
    }

    /**
     * 请求活动数据
     */
    public final void loadActivityData(List<DemoActivityType> types) {
        // Second step of the activity flow. onStart is empty because the indicator shown by
        // loadActivityTypes is still up, and onFinish here hides it. It fetches up to 10000
        // activities from page 1.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 10000);
        ApiClient.getApiService()
                .fetchDemoActivity(ApiPaths.imgHost + ApiPaths.demoActivityListPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<DemoActivityData>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(DemoActivityData data) {
                        List<DemoActivityInfo> rows = data.getRows();
                        // With no rows the flow ends quietly, and the org-life dialog stays
                        // hidden.
                        if (rows != null && rows.size() > 0) {
                            showActivityPicker(types, rows);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询组织生活信息失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }
                });

    }

    /**
     * 请求活动类型
     */
    public final void loadActivityTypes() {
        // First step of the activity flow. It shows the indicator and, on success, passes the
        // types to loadActivityData without hiding it. Its own onFinish is empty, so both error
        // paths hide the indicator themselves.
        ApiClient.getApiService()
                .listDemoActivityTypes(ApiPaths.imgHost + ApiPaths.downActivityTypePath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoActivityType>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<DemoActivityType> types) {
                        loadActivityData(types);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询组织生活信息失败，请稍后再试");
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * 添加模块
     */
    public final void addPlanItem(String type, String name, String title, String brief, String parameter) {
        // Creates a module on the server with the given type, name, title, remarks and
        // customParam. The meaning of parameter depends on type: for example an org id for
        // member-structure or a statistic key for member-static.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("planId", planInfo.getId());
        params.addProperty("name", name);
        params.addProperty("title", title);
        params.addProperty("remarks", brief);
        params.addProperty("type", type);
        params.addProperty("customParam", parameter);
        // 新模块排在最后一个模块之后
        int size = moduleList.size();
        // For example, if the last module in moduleList has num 4, the new one gets 5; an empty
        // list starts at 1. The value comes from the last element, not the largest num.
        if (size > 0) {
            params.addProperty("num", moduleList.get(size - 1).getNum() + 1);
        } else {
            params.addProperty("num", 1);
        }
        ApiClient.getApiService()
                .updateStatus(ApiPaths.imgHost + ApiPaths.addModulePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        // Closes whichever input dialog produced the module, then reloads the list
                        // and selects its last entry. The new module therefore opens in the editor
                        // when the server lists it last.
                        if (addModuleDialog != null) {
                            addModuleDialog.dismiss();
                        }
                        if (orgStructurePicker != null) {
                            orgStructurePicker.dismiss();
                        }
                        if (orgLifePicker != null) {
                            orgLifePicker.dismiss();
                        }
                        if (albumPicker != null) {
                            albumPicker.dismiss();
                        }
                        if (moduleContentPicker != null) {
                            moduleContentPicker.dismiss();
                        }
                        refreshModules(true, false);
                        ToastUtils.show("添加成功");
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    private void onHomeModuleAdded(String name, String title, String brief) {
        addPlanItem("home", name, title, brief, "");
    }

    private void onPlanNameSaved(String name, int rank) {
        savePlan(name, rank);
    }

    /**
     * Writes the chosen titleIconNames entry into the matter dialog and shows it again. Its
     * position is recovered later with indexOf when the module is submitted.
     */
    private void onModuleStyleSelected(int index, String value) {
        if (moduleContentPicker != null) {
            moduleContentPicker.setValue((UpdatePlanModuleContentFragment.titleIconNames[index]));
            moduleContentPicker.show();
        }
    }

    /**
     * tag says which dialog asked: 1 fills the matter dialog and 2 fills the matter list dialog.
     * Position 0 builds an all-types entry with an empty id, and any other position p reads
     * matterTypeList.get(p - 1). For example, the third row picks the second cached type.
     */
    private void onMatterTypeSelected(int tag, int index, String value) {
        if (tag == 1 && moduleContentPicker != null) {
            MatterTypeInfo typeInfo;
            if (index == 0) {
                typeInfo = new MatterTypeInfo();
                typeInfo.setName("全部类型");
                typeInfo.setId("");
            } else {
                typeInfo = matterTypeList.get(index - 1);
            }
            moduleContentPicker.setTypeInfo(typeInfo);
            moduleContentPicker.show();
        } else if (tag == 2 && matterListPicker != null) {
            MatterTypeInfo typeInfo;
            if (index == 0) {
                typeInfo = new MatterTypeInfo();
                typeInfo.setName("全部类型");
                typeInfo.setId("");
            } else {
                typeInfo = matterTypeList.get(index - 1);
            }
            matterListPicker.setTypeInfo(typeInfo);
            matterListPicker.show();
        }
    }

    private void onDeleteConfirmed(int position, View v) {
        deleteModule(position);
    }

    /**
     * The position matches orgList order as built in showOrgPicker.
     */
    private void onOrgSelected(int index, String value) {
        if (orgStructurePicker != null) {
            orgStructurePicker.setOrg(orgList.get(index));
            orgStructurePicker.show();
        }
    }

    /**
     * Position 0 yields a new all-types honor type with an empty id; any other position p reads
     * honorTypeList.get(p - 1).
     */
    private void onHonorTypeSelected(int index, String value) {
        if (orgStructurePicker != null) {
            OrgHonorType honorType;
            if (index == 0) {
                honorType = new OrgHonorType();
                honorType.setName("全部类型");
                honorType.setId("");
            } else {
                honorType = honorTypeList.get(index - 1);
            }
            orgStructurePicker.setHonorType(honorType);
            orgStructurePicker.show();
        }
    }

    private void onActivitySelected(DemoActivityInfo activityInfo) {
        if (orgLifePicker != null) {
            orgLifePicker.setActivity(activityInfo);
            orgLifePicker.show();
        }
    }

    /**
     * Clearing the field records that no plan edit dialog is open.
     */
    private void onEditPlanDialogDismissed(DialogInterface dialog) {
        editPlanDialog = null;
    }

    private void onAddModuleDialogDismissed(DialogInterface dialog) {
        addModuleDialog = null;
    }

    /**
     * Stores displayStyleNames[index] in the org dialog as its style value and shows the dialog
     * again.
     */
    private void onDisplayStyleSelected(int index, String value) {
        if (orgStructurePicker != null) {
            orgStructurePicker.setValue(UpdatePlanModuleContentFragment.displayStyleNames[index]);
            orgStructurePicker.show();
        }
    }

    /**
     * 显示党建事项汇总/详情输入框
     */
    public final void showModuleContentPicker(int tag) {
        // Tag 1 sets the dialog up for a matter summary and tag 2 for a single matter's detail.
        // The same tag decides the module type on submit.
        if (moduleContentPicker != null) {
            moduleContentPicker.dismiss();
            moduleContentPicker = null;
        }
        moduleContentPicker = new MatterEditDialog(_mActivity);
        moduleContentPicker.setMode(tag, new MatterEditDialog.OnEditListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the title icon list; onModuleStyleSelected returns the choice to
                // this dialog.
                showTitleIconPicker();
            }

            @Override
            public void onTypeClick(int pickerTag) {
                // pickerTag 1 asks for a matter type, from the cache or through
                // loadMatterTypes(1); any other tag opens the matter list dialog.
                if (pickerTag == 1) {
                    if (matterTypeList.size() > 0) {
                        showMatterTypePicker(1);
                    } else {
                        loadMatterTypes(1);
                    }
                } else {
                    showMatterListPicker();
                }
            }

            @Override
            public void onSubmit(String name, String title, String remarks, MatterTypeInfo type, MatterListInfo matter, String value) {
                // customParam is the type or matter id, a comma, and the icon's 1-based position
                // in titleIconNames: id 7 with the third icon gives 7,3. A value not found in the
                // array gives an indexOf of -1 and so a suffix of 0.
                String typeStr;
                if (tag == 1) {
                    typeStr = type.getId() + "," + (Arrays.asList(UpdatePlanModuleContentFragment.titleIconNames).indexOf(value) + 1);
                    addPlanItem("matter-list", name, title, remarks, typeStr);
                } else {
                    typeStr = matter.getId() + "," + (Arrays.asList(UpdatePlanModuleContentFragment.titleIconNames).indexOf(value) + 1);
                    addPlanItem("matter-detail", name, title, remarks, typeStr);
                }
            }
        });
        moduleContentPicker.show();
    }

    /**
     * 展示事项类型窗口
     */
    public final void showMatterTypePicker(int pickerTag) {
        // Hides both matter dialogs, then lists an all-types row followed by matterTypeList.
        // pickerTag is passed through so the choice returns to the dialog that asked.
        if (moduleContentPicker != null) {
            moduleContentPicker.dismiss();
        }
        if (matterListPicker != null) {
            matterListPicker.dismiss();
        }
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        menuList.add("全部类型");
        for (MatterTypeInfo matterTypeInfo : matterTypeList) {
            menuList.add(matterTypeInfo.getName());
        }
        menuDialog.setItems("事项类型", menuList, (index, value) -> {
            onMatterTypeSelected(pickerTag, index, value);
        });
        menuDialog.show();
    }

    /**
     * 获取事项类型
     */
    public final void loadMatterTypes(int pickerTag) {
        // Fetches the types for the company org id and replaces the cache, which stays empty if
        // the list is null. It then opens the picker with the same pickerTag.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ApiClient.getApiService()
                .listMatterTypes(ApiPaths.imgHost + ApiPaths.matterTypePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<MatterTypeInfo>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<MatterTypeInfo> list) {
                        matterTypeList.clear();
                        if (list != null) {
                            matterTypeList.addAll(list);
                        }
                        showMatterTypePicker(pickerTag);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询事项类型失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });

    }

    /**
     * 展示事项选择
     */
    public final void showMatterListPicker() {
        // Builds a new matter list dialog on each call and hides the matter dialog meanwhile.
        if (moduleContentPicker != null) {
            moduleContentPicker.dismiss();
        }
        matterListPicker = new MatterSelectDialog(_mActivity);
        matterListPicker.setListener(new MatterSelectDialog.MatterSelectListener() {

            @Override
            public void onCancel() {
                // Opens the type filter with tag 2, so onMatterTypeSelected sends the chosen type
                // back to matterListPicker.
                if (matterTypeList.size() > 0) {
                    showMatterTypePicker(2);
                } else {
                    loadMatterTypes(2);
                }
            }

            @Override
            public void onMatterSelected(MatterListInfo info) {
                // The chosen matter is set on the matter dialog, which is shown again.
                if (moduleContentPicker != null) {
                    moduleContentPicker.setListInfo(info);
                    moduleContentPicker.show();
                }
            }

        });
        matterListPicker.show();
    }

    /**
     * 展示标题图标选择
     */
    public final void showTitleIconPicker() {
        // Positions follow titleIconNames order, which onModuleStyleSelected indexes directly.
        TextListDialog menuDialog = new TextListDialog(_mActivity);
        List<String> menuList = new ArrayList<>();
        for (String name : UpdatePlanModuleContentFragment.titleIconNames) {
            menuList.add(name);
        }
        menuDialog.setItems("标题图标", menuList, (index, value) -> {
            onModuleStyleSelected(index, value);
        });
        menuDialog.show();
    }

    /**
     * 刷新列表
     */
    public final void refreshModules(boolean selectLast, boolean updateTab) {
        // Refetches every module of the plan with no loading indicator and no error message.
        // selectLast opens the last module afterwards. updateTab gives the editor the fresh copy
        // of its module, but only when that module is also the adapter's selected one.
        ApiClient.getApiService()
                .listPlanModules(ApiPaths.imgHost + ApiPaths.demoModuleListPath + "/" + planInfo.getId())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<PlanModule>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<PlanModule> list) {
                        // The list is cleared and refilled in place, so the adapter built around
                        // it shows the new rows after notifyDataSetChanged.
                        moduleList.clear();
                        if (list != null && list.size() > 0) {
                            moduleList.addAll(list);
                        }
                        moduleAdapter.notifyDataSetChanged();
                        if (selectLast) {
                            // With an empty result this becomes selectModule(-1), which shows the
                            // blank page.
                            selectModule(moduleList.size() - 1);
                        }
                        if (updateTab) {
                            UpdatePlanModuleContentFragment fragment = findChildFragment(UpdatePlanModuleContentFragment.class);
                            if (fragment != null) {
                                // The module is found by id rather than position, because a drag
                                // may have moved it.
                                if (fragment.getModuleId().equals(moduleAdapter.getSelectedId())) {
                                    for (PlanModule module : moduleList) {
                                        if (module.getId().equals(fragment.getModuleId())) {
                                            fragment.updateModule(module);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFail(String code, String message) {

                    }
                });
    }


    /**
     * 刷新列表
     */
    public void refreshModules() {
        // A plain reload that changes neither the selection nor the editor.
        refreshModules(false, false);
    }

    /**
     * 保存排序
     */
    public final void saveModuleOrder() {
        // Sends the whole list with num rewritten as 1-based list positions. For example, after
        // dragging C before A in A, B, C, the body gives C 1, A 2 and B 3.
        JsonArray paramList = new JsonArray();
        int index = 1;
        for (PlanModule module : moduleList) {
            JsonObject params = new JsonObject();
            params.addProperty("id", module.getId());
            params.addProperty("orgId", module.getOrgId());
            params.addProperty("planId", module.getPlanId());
            params.addProperty("num", index);
            paramList.add(params);
            index ++;
        }
        ApiClient.getApiService()
                .updateStatus(ApiPaths.imgHost + ApiPaths.updateModulesPath, paramList)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        // The reload runs from onFinish rather than onSuccess and requests
                        // updateTab. The list is refetched once the request ends, and the open
                        // editor receives its module's current data.
                        refreshModules(false, true);
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onSuccess(EmptyData variable) {

                    }

                    @Override
                    public void onFail(String code, String message) {

                    }
                });
    }

    /**
     * 删除模块
     */
    public final void deleteModule(int position) {
        // Deletes by the id of the module at position, appended to the path.
        ApiClient.getApiService()
                .resetState(ApiPaths.imgHost + ApiPaths.deleteModulePath + "/" + moduleList.get(position).getId())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        ToastUtils.show("删除成功");
                        // This check runs before remove, because afterwards position refers to the
                        // next module. Deleting the module open in the editor moves the editor to
                        // the first remaining module, or to the blank page when none are left.
                        // Deleting any other module leaves the editor as it is.
                        boolean currentDeleted = false;
                        UpdatePlanModuleContentFragment fragment = findChildFragment(UpdatePlanModuleContentFragment.class);
                        if (fragment != null) {
                            if (fragment.getModuleId().equals(moduleList.get(position).getId())) {
                                currentDeleted = true;
                            }
                        }
                        moduleList.remove(position);
                        moduleAdapter.notifyDataSetChanged();
                        if (currentDeleted) {
                            if (moduleList.size() == 0) {
                                selectModule(-1);
                            } else {
                                selectModule(0);
                            }
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("删除失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 保存汇报方案
     */
    public final void savePlan(String name, int rank) {
        // Posts the new name and ranks together with this plan's id and the company org id.
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("name", name);
        params.addProperty("ranks", rank);
        params.addProperty("id", planInfo.getId());
        ApiClient.getApiService()
                .fetchPlanInfo(ApiPaths.imgHost + ApiPaths.updateDemoPlanPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PlanInfo>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(PlanInfo data) {
                        if (editPlanDialog != null) {
                            editPlanDialog.dismiss();
                        }
                        ToastUtils.show("编辑成功");
                        // The local planInfo takes the submitted values. The same object feeds the
                        // title and later dialogs such as PlanEditDialog and PlanEditDialog2.
                        planInfo.setName(name);
                        planInfo.setRanks(rank);
                        mTvTitle.setText(planInfo.getName());
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("编辑汇报方案失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

}
