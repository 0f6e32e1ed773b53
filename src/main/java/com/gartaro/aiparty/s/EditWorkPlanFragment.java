/*
 * Shows one work plan fetched by id and lets the user edit its year, title, type, content and
 * months, then posts the changes. initView builds the year list and a three-column month grid,
 * reads the WorkInfo argument and loads the detail, which fillViews then copies into the views and
 * the month selection. Types are fetched only when the type row is first tapped, then kept in
 * typeList. save checks the form, turns the year text and the selected months into request
 * parameters, and on success returns RESULT_OK and pops. All three requests are disposed at
 * ON_DESTROY.
 */
package com.gartaro.aiparty.s;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityType;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PlanMonthInfo;
import com.gartaro.entity.gson.WorkDetail;
import com.gartaro.entity.gson.WorkInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;

import app.util.FragmentHelper;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.ui.adapter.SelectableStringAdapter;
import app.ui.base.BackPressFragment;
import app.ui.dialog.TextListDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.widget.decoration.GridDividerDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

/**
 * 工作计划详情/编辑
 */
public class EditWorkPlanFragment extends BackPressFragment {

    /**
     * Bundle key under which newInstance stores the WorkInfo that initView reads back.
     */
    private static final String KEY_INFO = "KEY_INFO";
    /**
     * Labels for the month grid in calendar order; fillViews maps month m to position m-1 in this
     * list.
     */
    public static final String[] MONTH_NAMES = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    @BindView(R.id.tv_month_check)
    public TextView mTvMonthCheck;
    @BindView(R.id.tv_year)
    public TextView mTvYear;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.rv_month)
    public RecyclerView mRvMonth;
    /**
     * initYears fills this with 130 labels, 1970年 through 2099年; selectedYearIndex is the current
     * year's position, or stays 0 if that year falls outside the range.
     */
    public List<String> yearList = new ArrayList<>();
    public int selectedYearIndex = 0;
    /**
     * Types cache: empty until loadTypes succeeds, and chooseType uses its size to decide between
     * fetching and showing.
     */
    public List<DemoActivityType> typeList = new ArrayList<>();
    public SelectableStringAdapter monthAdapter;
    public List<String> monthList = new ArrayList<>();
    /**
     * Type id sent by save; taken from the loaded detail, then replaced whenever the user picks a
     * type.
     */
    public String workTypeId;
    public WorkInfo workInfo;
    public WorkDetail workDetail;

    /**
     * initView requires this argument, since loadWorkDetail builds its URL from the WorkInfo id.
     */
    public static EditWorkPlanFragment newInstance(WorkInfo workInfo) {
        EditWorkPlanFragment fragment = new EditWorkPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INFO, workInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_work_plan;
    }

    @Override
    public void initView() {
        initYears();
        // Three columns, so the twelve month labels form four rows.
        mRvMonth.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        GridDividerDecoration.Builder builder = new GridDividerDecoration.Builder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.white));
        builder.setHorizontalSpacing(_mActivity.getResources().getDimensionPixelSize(R.dimen.dp5));
        builder.setVerticalSpacing(_mActivity.getResources().getDimensionPixelSize(R.dimen.dp5));
        GridDividerDecoration decoration = builder.build();
        mRvMonth.addItemDecoration(decoration);
        // The adapter is handed monthList, which initYears has filled just above.
        monthAdapter = new SelectableStringAdapter(monthList);
        monthAdapter.setOnItemClickListener((adapter1, view1, position) -> onMonthItemClick(adapter1, view1, position));
        mRvMonth.setAdapter(monthAdapter);
        // Selection changes reported by the adapter refresh the select-all label through
        // updateMonthCheckText.
        monthAdapter.setSelectionListener(() -> updateMonthCheckText());

        // workInfo must be read before loadWorkDetail, whose URL ends with its id; the adapter
        // must also exist by then, because fillViews toggles positions on it.
        workInfo = getArguments().getParcelable(KEY_INFO);
        loadWorkDetail();
    }

    public final void initYears() {
        String currentDate = DateUtils.getCurrentDate();
        // Assumes getCurrentDate starts with a four-digit year; for 2000 the loop sets
        // selectedYearIndex to 30 (2000 minus 1970).
        int currentYear = Integer.valueOf(currentDate.substring(0, 4));
        for (int i = 0; i < 130; i++) {
            int year = i + 1970;
            yearList.add(year + "年");
            if (year == currentYear) {
                selectedYearIndex = i;
            }
        }
        monthList.addAll(Arrays.asList(MONTH_NAMES));
    }

    private void onMonthItemClick(BaseQuickAdapter adapter1, View view1, int position) {
        monthAdapter.toggleSelection(position);
    }

    private void updateMonthCheckText() {
        List<String> selectedItems = monthAdapter.getSelectedItems();
        // Twelve selected means every month is on, so the label offers deselect-all; any smaller
        // count makes it offer select-all.
        if (selectedItems.size() == 12) {
            mTvMonthCheck.setText("取消全选");
        } else {
            mTvMonthCheck.setText("全选");
        }
    }

    public final void loadTypes() {
        // Types are scoped to the user's company org id, appended as the last path segment.
        String url = ApiPaths.imgHost + ApiPaths.downActivityTypePath + "/" + UserInfoManager.getInstance().getCompanyOrgId2();
        // Failed attempts are retried through RetryWithDelay before the observer sees an error;
        // results arrive on the main thread and are dropped once the fragment reaches ON_DESTROY.
        ApiClient.getApiService().listDemoActivityTypes(url)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDisposable(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoActivityType>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(List<DemoActivityType> activityTypes) {
                        // Replaces the cache rather than appending to it; a null list leaves it
                        // empty, so showTypeList then shows the no-types toast.
                        typeList.clear();
                        if (activityTypes != null) {
                            typeList.addAll(activityTypes);
                        }
                        showTypeList();
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        ToastUtils.show(s1);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("查询类型信息失败，请稍后再试");
                    }
                });
    }

    public final void loadWorkDetail() {
        // Precondition: workInfo is already set, as initView does just before calling this.
        String url = ApiPaths.imgHost + ApiPaths.planDetailPath + "/" + workInfo.getId();
        ApiClient.getApiService().getWorkDetail(url)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDisposeHelper.autoDisposable(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WorkDetail>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(WorkDetail data) {
                        // The detail is stored before fillViews runs, because fillViews reads
                        // every value from this field.
                        workDetail = data;
                        fillViews();
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        ToastUtils.show(s1);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("查询工作详情失败,请稍后再试");
                    }
                });
    }

    public final void fillViews() {
        // The year gets the same 年 suffix as the picker labels, so save can take the first four
        // characters whichever way the text was set.
        mTvYear.setText(workDetail.getYear() + "年");
        mEtTitle.setText(workDetail.getTitle());
        mTvType.setText(workDetail.getWorkTypeNm());
        // Keeps the id paired with the shown type name, so saving without picking a type resends
        // the loaded type.
        workTypeId = workDetail.getWorkTypeId();
        mEtContent.setText(workDetail.getWorkContent());
        // 设置选中
        List<PlanMonthInfo> months = workDetail.getMonthVOList();
        // Months are 1-based: month 3 toggles position 2 ("3月"). Because this toggles rather than
        // sets, a month listed twice ends up unselected.
        for (PlanMonthInfo month : months) {
            monthAdapter.toggleSelection(month.getMonth() - 1);
        }
    }

    @OnClick({R.id.tv_month_check, R.id.ll_year, R.id.ll_type, R.id.iv_left, R.id.iv_left_two, R.id.btn_save})
    public void onClick(View v) {
        // Both back icons pop without saving, so unsaved edits are discarded.
        switch (v.getId()) {
            case R.id.tv_month_check:
                monthAdapter.selectAll();
                break;
            case R.id.ll_year:
                showYearPicker();
                break;
            case R.id.ll_type:
                chooseType();
                break;
            case R.id.iv_left_two:
            case R.id.iv_left:
                pop();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    public final void save() {
        // Checks run in form order and stop at the first empty field, so only one toast appears
        // per tap.
        String year = mTvYear.getText().toString();
        if (TextUtils.isEmpty(year)) {
            ToastUtils.show("请选择所属年度");
            return;
        }
        String title = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请填写标题");
            return;
        }
        String type = mTvType.getText().toString();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请选择类型");
            return;
        }
        List<String> selectedMonths = monthAdapter.getSelectedItems();
        if (selectedMonths.size() == 0) {
            ToastUtils.show("请选择工作月份");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id", workInfo.getId());
        // Keeps the first four characters of the label, for example "2000年" becomes 2000.
        params.putNumber("year", Integer.valueOf(year.substring(0, 4)));
        params.put("title", title);
        params.put("workTypeId", workTypeId);
        params.put("workContent", mEtContent.getText().toString());
        params.put("userId", UserInfoManager.getInstance().getUserId2());
        params.put("companyOrgId", UserInfoManager.getInstance().getCompanyOrgId2());
        ParamList paramList = new ParamList();
        List<Integer> monthList = new ArrayList<>();
        int num;
        // Each selected item is parsed as an integer and increased by one, the reverse of the m-1
        // mapping that fillViews uses for positions.
        for (String month : selectedMonths) {
            num = Integer.valueOf(month);
            monthList.add(num + 1);
        }
        // Each month is added to the ParamList as a plain int before being attached as the
        // "months" array.
        for (Integer month : monthList) {
            paramList.add(month.intValue());
        }
        params.putArray("months", paramList);
        // The update path carries no id; the plan is identified by the "id" parameter set above.
        String url = ApiPaths.imgHost + ApiPaths.updatePlanPath;
        ApiClient.getApiService().updateStatus(url, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDisposable(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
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
                        ToastUtils.show("保存成功");
                        // RESULT_OK with no data lets the previous fragment know the plan changed
                        // before this one pops.
                        setFragmentResult(Activity.RESULT_OK, null);
                        pop();
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        ToastUtils.show(s1);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("保存失败，请稍后再试");
                    }
                });
    }

    public final void chooseType() {
        // An empty cache, whether never loaded or loaded empty, triggers a fetch; loadTypes opens
        // the list itself once it succeeds.
        if (typeList.size() == 0) {
            loadTypes();
        } else {
            showTypeList();
        }
    }

    public final void showYearPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        // The picker opens at selectedYearIndex, which only initYears sets, so it starts at the
        // current year rather than at the loaded one.
        dialog.setData("所属年度", yearList, selectedYearIndex, (position, item) -> onYearSelected(position, item));
        dialog.show();
    }

    public final void showTypeList() {
        if (typeList.size() == 0) {
            ToastUtils.show("暂无可选择类型");
        } else {
            // Names are added in typeList order, so the position the dialog reports indexes
            // straight back into typeList in onTypeSelected.
            List<String> typeNames = new ArrayList<>();
            for (DemoActivityType activityType : typeList) {
                typeNames.add(activityType.getName());
            }
            TextListDialog dialog = new TextListDialog(_mActivity);
            dialog.show("类型", typeNames, (position, item) -> onTypeSelected(position, item));
            dialog.show();
        }
    }

    private void onYearSelected(int position, String item) {
        mTvYear.setText(item);
    }

    private void onTypeSelected(int position, String item) {
        // The shown name and workTypeId change together, so save sends the id that matches the
        // visible type.
        mTvType.setText(item);
        DemoActivityType activityType = typeList.get(position);
        workTypeId = activityType.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks FragmentHelper to hide the soft keyboard through mEtContent as the view goes away.
        FragmentHelper.hideKeyboard(mEtContent);
    }
}
