/*
 * Shows the organisation's plans in a three-column grid, reloads them whenever the fragment
 * becomes visible, and lets the user open, edit, create or delete plans through network requests.
 * loadPlans fills the shared mPlans list and always appends a placeholder with id "-1" as the last
 * entry, and the click handlers treat the last position as that placeholder. The adapter's
 * selected position is set only by a long press on a real plan, and is reset to -1 after every
 * reload, click, child action and delete. Every request goes through RetryWithDelay(2, 1500), runs
 * on the io scheduler, delivers on the main thread and is disposed at ON_DESTROY. showContent,
 * showLoading4 and showTip each leave exactly one of the loading view, tip layout and grid
 * visible.
 */
package com.gartaro.aiparty.s;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.entity.gson.PlanInfoData;
import com.gartaro.http.observer.BaseSucObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.gartaro.aiparty.R;
import app.util.ToastUtils;
import app.ui.adapter.PlanSelectAdapter;
import app.ui.dialog.PlanEditDialog;
import app.ui.dialog.TipView;
import app.ui.dialog.ConfirmDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import com.app.widget.decoration.GridDividerDecoration;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import app.ui.base.BackPressFragment;

public class SelectPlanFragment extends BackPressFragment {

    @BindView(R.id.rv_plan)
    public RecyclerView mRvPlan;
    @BindView(R.id.loading_view)
    public View mLoadingView;
    @BindView(R.id.layout_tip)
    public View mLayoutTip;
    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    /**
     * Handed to the adapter in initView; after a successful load its last entry is the placeholder
     * with id "-1".
     */
    public List<PlanInfo> mPlans = new ArrayList<>();
    public PlanSelectAdapter mAdapter;
    /**
     * Non-null only from showPickerDialog until that dialog's dismiss listener runs, so
     * createPlan's success handler can tell whether the dialog is still open.
     */
    public PlanEditDialog mPickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.select_plan_fragment;
    }

    @Override
    public void initView() {
        mRvPlan.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        GridDividerDecoration.Builder builder = new GridDividerDecoration.Builder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.c_FFEEEEEE));
        builder.setHorizontalSpacing(_mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
        builder.setVerticalSpacing(_mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
        GridDividerDecoration decoration = builder.build();
        mRvPlan.addItemDecoration(decoration);
        mAdapter = new PlanSelectAdapter(mPlans);
        // Taps on these four child views go to onPlanChildClick rather than to the item click
        // listener.
        mAdapter.addChildClickViewIds(R.id.tv_show, R.id.tv_edit, R.id.iv_circling, R.id.iv_delete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onPlanChildClick(adapter, view, position));
        mAdapter.setOnItemClickListener((adapter, view, position) -> onPlanClick(adapter, view, position));
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> onPlanLongClick(adapter, view, position));
        mRvPlan.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloading here also refreshes the list on return from a screen started with start(),
        // such as the report screen.
        loadPlans();
    }

    public final void loadPlans() {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("userId", UserInfoManager.getInstance().getUserId2());
        // Page 1 with a page size of 1000 asks for up to 1000 plans in a single request, so no
        // paging is done here.
        params.put("pageNum", 1);
        params.put("pageSize", 1000);

        ApiClient.getApiService().fetchPlanInfoData(ApiPaths.imgHost + ApiPaths.demoPlanListPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PlanInfoData>() {
                    @Override
                    public void onSuccess(PlanInfoData data) {
                        // Clearing first makes a refresh replace the list rather than append to
                        // it; null or empty rows leave only the placeholder.
                        mPlans.clear();
                        List<PlanInfo> planInfos = data.getRows();
                        if (planInfos != null && planInfos.size() > 0) {
                            mPlans.addAll(planInfos);
                        }
                        // Placeholder entry always kept as the last grid item
                        PlanInfo plan = new PlanInfo();
                        plan.setId("-1");
                        mPlans.add(plan);
                        // Positions may have shifted after the reload, so any long-press selection
                        // is dropped.
                        mAdapter.setSelectedPosition(-1);
                        mAdapter.notifyDataSetChanged();

                        showContent();
                    }

                    @Override
                    public void onFail(String errorCode, String errorDesc) {
                        showTip(errorDesc);
                    }

                    @Override
                    public void onStart() {
                        // Only a first load, with nothing in the list yet, hides the grid behind
                        // the loading view; a refresh keeps the current grid on screen.
                        if (mPlans.size() == 0) {
                            showLoading4();
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Unlike onFail, which shows the server's description, an exception shows
                        // a fixed message.
                        showTip("查询失败，请稍后再试");
                    }
                });
    }

    /**
     * Any position except the last opens the report screen read-only (false). With 4 entries,
     * positions 0 to 2 open a plan and position 3, the placeholder, only clears the selection.
     */
    private void onPlanClick(BaseQuickAdapter adapter, View view, int position) {
        if (position != mPlans.size() - 1) {
            start(OnlineReportFragment.newInstance(mPlans.get(position), false));
        }
        mAdapter.setSelectedPosition(-1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Long-press on a real plan marks it selected so the adapter can show its child actions.
     * A long press on a real plan is consumed so the click does not also fire; one on the
     * placeholder is left unconsumed.
     */
    private boolean onPlanLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (position != mPlans.size() - 1) {
            mAdapter.setSelectedPosition(position);
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }


    /**
     * Selection is cleared before acting, so the child actions hide whichever one was tapped.
     * tv_edit opens the plan in edit mode (true), tv_show opens it read-only, iv_circling opens
     * the create dialog and iv_delete asks for confirmation; any other id only clears the
     * selection.
     */
    private void onPlanChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        mAdapter.setSelectedPosition(-1);
        mAdapter.notifyDataSetChanged();

        switch (itemView.getId()) {
            case R.id.tv_edit:
                start(OnlineReportFragment.newInstance(mPlans.get(position), true));
                break;
            case R.id.tv_show:
                start(OnlineReportFragment.newInstance(mPlans.get(position), false));
                break;
            case R.id.iv_circling:
                showPickerDialog();
                break;
            case R.id.iv_delete:
                confirmDelete(position);
                break;
        }
    }

    /**
     * A new dialog is built on each call, and its confirm callback passes the entered name and
     * ranks to createPlan.
     */
    public final void showPickerDialog() {
        mPickerDialog = new PlanEditDialog(_mActivity);
        mPickerDialog.setListener((name, ranks) -> onPickerConfirmed(name, ranks));
        mPickerDialog.setOnDismissListener(dialog -> onPickerDismissed(dialog));
        mPickerDialog.show();
    }

    private void onPickerConfirmed(String name, int ranks) {
        createPlan(name, ranks);
    }

    /**
     * Clearing the field here tells createPlan's success handler that there is no longer a dialog
     * to dismiss.
     */
    private void onPickerDismissed(final DialogInterface dialog) {
        mPickerDialog = null;
    }

    /**
     * Sends orgId, name and ranks. On success the whole list is reloaded instead of inserting the
     * returned plan; on failure or exception only a toast is shown.
     */
    public final void createPlan(String name, int ranks) {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("name", name);
        params.put("ranks", ranks);

        ApiClient.getApiService().fetchPlanInfo(ApiPaths.imgHost + ApiPaths.addDemoPlanPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PlanInfo>() {
                    @Override
                    public void onSuccess(PlanInfo data) {
                        // The user may close the dialog while the request is in flight, which
                        // nulls the field, hence the check.
                        if (mPickerDialog != null) {
                            mPickerDialog.dismiss();
                        }
                        ToastUtils.show("新增成功");
                        loadPlans();
                    }

                    @Override
                    public void onFail(String errorCode, String errorDesc) {
                        ToastUtils.show(errorDesc);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("新增汇报方案失败，请稍后再试");
                    }
                });
    }

    /**
     * The index is captured when the dialog opens and is the one later passed to deletePlan; the
     * cancel button has no listener.
     */
    public final void confirmDelete(final int planIndex) {
        String message = "确定删除汇报方案'" + mPlans.get(planIndex).getName() + "'吗?";
        ConfirmDialog deleteDialog = new ConfirmDialog(_mActivity);
        deleteDialog.setContent(message, "取消", "确定", v -> onDeleteConfirmed(planIndex, v), null);
        deleteDialog.show();
    }

    private void onDeleteConfirmed(final int planIndex, View view) {
        deletePlan(planIndex);
    }

    /**
     * The single plan id is wrapped in a ParamList and sent as "ids" together with orgId.
     */
    public final void deletePlan(final int planIndex) {
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ParamList ids = new ParamList();
        ids.add(mPlans.get(planIndex).getId());
        params.put("ids", ids);

        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.deleteDemoPlanPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {
                        // Removes the entry by the captured index instead of reloading; the
                        // placeholder stays last.
                        mPlans.remove(planIndex);
                        mAdapter.setSelectedPosition(-1);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorCode, String errorDesc) {
                        ToastUtils.show(errorDesc);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("删除汇报方案失败，请稍后再试");
                    }
                });
    }

    /**
     * Back pops this fragment, import opens PdfImportFragment, connect-screen shows the cast tip
     * and refresh reloads the list.
     */
    @OnClick({R.id.iv_back, R.id.tv_import, R.id.tv_connect_screen, R.id.iv_refresh})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            pop();

        } else if (viewId == R.id.tv_import) {
            start(new PdfImportFragment());

        } else if (viewId == R.id.tv_connect_screen) {
            showScreenCastTip();

        } else if (viewId == R.id.iv_refresh) {
            loadPlans();
        }
    }

    /**
     * Shows a fixed informational dialog; nothing is loaded or stored.
     */
    public final void showScreenCastTip() {
        TipView tipView = new TipView(_mActivity);
        tipView.setContent("温馨提示", "如果您需要投屏到大屏上汇报，可以通过以下两种方式：\n\n1、使用“无线投屏”功能，投屏到您的智能屏幕；\n2、大屏打开汇报地址：http://report.example。再点击工具本左上角【绑定屏幕】按钮，扫描大屏上的“屏幕连接码”进行绑定，绑定成功即可开始同屏汇报。");
        tipView.show();
    }

    public final void showContent() {
        mLoadingView.setVisibility(View.GONE);
        mLayoutTip.setVisibility(View.GONE);
        mRvPlan.setVisibility(View.VISIBLE);
    }

    /**
     * Used only by loadPlans on a first load; create and delete use showLoading and dismissLoading
     * instead.
     */
    public final void showLoading4() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutTip.setVisibility(View.GONE);
        mRvPlan.setVisibility(View.GONE);
    }

    /**
     * Shows the message in place of the grid; a later successful load calls showContent to bring
     * the grid back.
     */
    public final void showTip(String errorDesc) {
        mLoadingView.setVisibility(View.GONE);
        mLayoutTip.setVisibility(View.VISIBLE);
        mRvPlan.setVisibility(View.GONE);
        mTvTip.setText(errorDesc);
    }
}
