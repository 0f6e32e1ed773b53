/*
 * Shows the work plans for one year, optionally filtered by completion status and a keyword, and
 * lets the user expand, edit, delete or add plans. The filters live in year, completeFlag and the
 * keyword box, and any change to them calls loadWorkList. That method replaces the contents of
 * workList, which the adapter displays, with the rows of a single large page. A plan's month
 * details are fetched the first time it is expanded and are then cached on its WorkInfo.
 * Successful edits, additions and deletions set needRefresh, which makes onDestroyView report
 * RESULT_OK to the fragment that opened this one.
 */
package com.gartaro.aiparty.s;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PlanMonthInfo;
import com.gartaro.entity.gson.WorkInfo;
import com.gartaro.entity.gson.WorkInfoData;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import app.ui.adapter.WorkInfoAdapter;
import app.ui.base.BackPressFragment;
import app.ui.dialog.ActionButtonDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.TextListDialog;
import app.user.UserInfoManager;
import app.util.DateUtils;
import app.util.FragmentHelper;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WorkListFragment extends BackPressFragment {

    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.tv_year)
    public TextView mTvYear;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.iv_clear)
    public View mIvClear;

    public WorkInfoAdapter adapter;
    /**
     * Passed to the adapter in onLazyInitView; the positions given by item clicks index into this
     * list.
     */
    public List<WorkInfo> workList = new ArrayList<>();

    public List<String> yearOptions = new ArrayList<>();
    /**
     * Position of the current year in yearOptions, used as the year picker's initial selection.
     */
    public int yearIndex = 0;
    public int year;

    public List<String> statusOptions = new ArrayList<>();
    /**
     * Index chosen in the status picker; 0, the first option, leaves the parameter out of the
     * request.
     */
    public int completeFlag;

    /**
     * Set after a successful add, edit or delete, and read only in onDestroyView.
     */
    public boolean needRefresh = false;

    /**
     * Incremented for each list request; only the response of the latest request is shown.
     */
    private int listRequestSeq = 0;

    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_menu) {
            showMenu();
        } else if (id == R.id.tv_add_work_plan) {
            // 34952 is the request code that onFragmentResult checks, shared by adding and
            // editing.
            startForResult(new AddWorkPlanFragment(), 34952);
        } else if (id == R.id.tv_year) {
            showYearPicker();
        } else if (id == R.id.tv_work_status) {
            showStatusPicker();
        } else if (id == R.id.iv_clear) {
            mEtKeyword.setText("");
        } else if (id == R.id.tv_sync) {
            ActionButtonDialog d = new ActionButtonDialog(_mActivity);
            d.setContent("不提醒的工作计划，不会出现在党建日历中，也不会生成提醒。", "确定", null);
            d.show();
        }
    }

    @OnTextChanged
    public void onKeywordChanged(CharSequence text) {
        // The clear icon is shown only while the box has text. Every change, including clearing
        // it, starts a new list request, and listRequestSeq keeps only the newest result.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            mIvClear.setVisibility(View.GONE);
        } else {
            mIvClear.setVisibility(View.VISIBLE);
        }
        loadWorkList();
    }


    @Override
    public void onDestroyView() {
        // Lets the opening fragment know to reload only when something here changed.
        if (needRefresh) {
            setFragmentResult(Activity.RESULT_OK, null);
        }
        // The keyboard is hidden before super tears down the view.
        FragmentHelper.hideKeyboard(mEtKeyword);
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanstate) {
        super.onLazyInitView(savedInstanstate);
        String currentDate = DateUtils.getCurrentDate();
        // Takes the first four characters of the current date as the year, so the date string must
        // begin with a four-digit year.
        year = Integer.valueOf(currentDate.substring(0, 4));
        mRvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new WorkInfoAdapter(workList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //点击展开或关闭
            toggleExpand(position);
        });
        // Registering these child ids is what routes taps on edit and delete to the child click
        // listener instead of the row click.
        adapter.addChildClickViewIds(R.id.tv_edit, R.id.tv_delete);
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_edit) {
                //编辑
                startForResult(EditWorkPlanFragment.newInstance(workList.get(position)), 34952);
            } else if (id == R.id.tv_delete) {
                //删除
                confirmDelete(position);
            }
        });
        mRvList.setAdapter(adapter);
        loadWorkList();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 34952) {
            if (resultCode == Activity.RESULT_OK) {
                needRefresh = true;
                loadWorkList();
            }
        }
    }

    @Override
    public void initView() {
        int currentYear = Integer.valueOf(DateUtils.getCurrentDate().substring(0, 4));
        // Index i holds the label for year 1970 + i, so the 130 options run from index 0 to 129.
        // yearIndex ends on the current year's index, or keeps its initial 0 if the current year
        // falls outside that range.
        for (int i = 0; i < 130; i++) {
            int y = 1970 + i;
            yearOptions.add(y + "年");
            if (y == currentYear) {
                yearIndex = i;
            }
        }
        statusOptions.add("全部状态");
        statusOptions.add("未完成");
        statusOptions.add("已完成");
    }

    public final void confirmDelete(int position) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("是否立即删除该工作？", "暂不删除", "立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performDelete(position);
            }
        }, null);
        dialog.show();
    }

    public final void toggleExpand(int position) {
        WorkInfo info = workList.get(position);
        // Non-null month infos mean the details were fetched before, so expanding or collapsing is
        // done locally without a request.
        if (info.getMonthInfos() != null) {
            workList.get(position).setExpand(!info.isExpand());
            adapter.notifyItemChanged(position);
            return;
        }
        // The plan id is appended as a path segment, and the loading dialog stays up from onStart
        // until onFinish.
        ApiClient.getApiService().listPlanMonths(ApiPaths.imgHost + ApiPaths.workMonthInfoPath + "/" + info.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<PlanMonthInfo>() {
            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("查询工作月份信息失败,请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(List<PlanMonthInfo> planMonthInfos) {
                // A successful fetch both caches the months and opens the row, so the next tap on
                // it takes the local branch above.
                workList.get(position).setMonthInfos(planMonthInfos);
                workList.get(position).setExpand(true);
                adapter.notifyItemChanged(position);
            }
        });
    }

    public final void loadWorkList() {
        RequestParams params = new RequestParams();
        params.put("pageNum", 1);
        // Page 1 with a very large page size asks for every matching plan in one response.
        params.put("pageSize", 10000000);
        params.put("year", year);
        params.put("companyOrgId", UserInfoManager.getInstance().getCompanyOrgId2());
        if (completeFlag != 0) {
            params.put("completeFlag", completeFlag);
        }
        // Taken before the request is sent and captured by the observer below.
        final int seq = ++listRequestSeq;
        String keyword = mEtKeyword.getText().toString();
        params.put("keyword", keyword);
        params.put("userId", UserInfoManager.getInstance().getUserId2());
        ApiClient.getApiService().fetchWorkInfoData(ApiPaths.imgHost + ApiPaths.workPlanListPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WorkInfoData>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("查询失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(WorkInfoData workInfoDatas) {
                // Drops out-of-order responses. Typing two characters starts requests 1 and 2; if
                // response 1 arrives after response 2, seq is 1 while listRequestSeq is 2, so it
                // is ignored and the list keeps the newer result.
                if (seq != listRequestSeq) {
                    return;
                }
                workList.clear();
                List<WorkInfo> rows = workInfoDatas.getRows();
                // Null rows are treated as no rows, which leads to the empty-result toast below.
                if (rows != null) {
                    workList.addAll(rows);
                }
                adapter.notifyDataSetChanged();
                if (workList.size() == 0) {
                    ToastUtils.show("该条件暂无工作");
                }
            }
        });
    }

    public final void performDelete(int position) {
        ParamList params = new ParamList();
        // The delete request carries a list holding just this plan's id under "ids".
        params.add(workList.get(position).getId());
        RequestParams body = new RequestParams();
        body.putList("ids", params);
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.deletePlansPath, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.show("删除失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(EmptyData emptyData) {
                needRefresh = true;
                ToastUtils.show("删除成功");
                // Removing the row through the adapter updates the shown list without reloading it
                // from the server.
                adapter.removeAt(position);
            }
        });
    }

    public final void showStatusPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.show("工作状态", statusOptions, (index, text) -> {
            mTvStatus.setText(text);
            // The picker index becomes the flag directly; for example, picking the third option
            // sends completeFlag 2.
            completeFlag = index;
            loadWorkList();
        });
        dialog.show();
    }

    public final void showYearPicker() {
        TextListDialog textListDialog = new TextListDialog(_mActivity);
        textListDialog.setData("所属年度", yearOptions, yearIndex, (index, text) -> {
            mTvYear.setText(text);
            // Recovers the year from the label's first four characters, matching how initView
            // built the labels.
            year = Integer.valueOf(yearOptions.get(index).substring(0, 4));
            loadWorkList();
        });
        textListDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_list;
    }

    /**
     * The menu button offers the same actions as the add and sync buttons.
     */
    public final void showMenu() {
        List<String> actions = new ArrayList<>();
        actions.add("新增工作计划");
        actions.add("提醒说明");
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setData("操作", actions, 0, (index, text) -> {
            if (index == 0) {
                startForResult(new AddWorkPlanFragment(), 34952);
            } else {
                ActionButtonDialog d = new ActionButtonDialog(_mActivity);
                d.setContent("不提醒的工作计划，不会出现在党建日历中，也不会生成提醒。", "确定", null);
                d.show();
            }
        });
        dialog.show();
    }
}
