/*
 * Shows an organization's name, introduction and history entries, with the entries grouped five to
 * a page in a vertical pager, and reports page turns and opened entries to the server. initView
 * reads the PlanModule and installs the pager layout manager. onReady then builds the adapter over
 * pagedHistory, right away or after a short delay, and only after that fetches the intro and the
 * history, so rebuildPages always finds an adapter. The reports send a token from StringHolder and
 * are skipped when it is empty; a rejected report clears it and asks a parent OnlineReportFragment
 * to refresh its scan state.
 */
package com.gartaro.aiparty.s;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OrgHistoryInfo;
import com.gartaro.entity.gson.OrgIntroInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.pager.PagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.ui.adapter.OrgHistoryAdapter;
import app.ui.base.HookableFragment;
import app.ui.dialog.HistoryDetailDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.gartaro.widget.pager.OnViewPagerListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 分部风采Fragment
 */
public class BranchCourseFragment extends HookableFragment {

    @BindView(R.id.tv_branch_title)
    public TextView mTvBranchTitle;
    @BindView(R.id.tv_branch_intro)
    public TextView mTvBranchIntro;
    @BindView(R.id.rv_course)
    public RecyclerView mRvCourse;
    @BindView(R.id.tv_index)
    public TextView mTvIndex;

    /**
     * Taken from the PlanModule, or the user's company org id when that is empty; it is appended
     * to both fetch URLs as the last path segment.
     */
    public String orgId = "";

    public PlanModule planModule;
    /**
     * Flat list from the server; pagedHistory holds it split into pages and is the very list the
     * adapter was given, so it is refilled in place rather than replaced.
     */
    public List<OrgHistoryInfo> historyList = new ArrayList<>();
    public List<List<OrgHistoryInfo>> pagedHistory = new ArrayList<>();
    /**
     * Null until setupCourseList runs.
     */
    public OrgHistoryAdapter adapter;

    public static BranchCourseFragment newInstance(PlanModule planModule) {
        BranchCourseFragment fragment = new BranchCourseFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_PLAN_MODULE", planModule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_branch_course;
    }

    @Override
    public void initView() {
        // planModule must be non-null, since getOrgId is called on it right away.
        planModule = getArguments().getParcelable("KEY_PLAN_MODULE");
        orgId = planModule.getOrgId();
        if (TextUtils.isEmpty(orgId)) orgId = UserInfoManager.getInstance().getCompanyOrgId2();

        // The vertical PagerLayoutManager reports page selection through the listener below; only
        // onPageSelected does any work.
        PagerLayoutManager layoutManager = new PagerLayoutManager(_mActivity, OrientationHelper.VERTICAL);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {

            }

            // Updates the counter from the visible child and reports that page to the server.
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The RecyclerView's first attached child gives the current page: layout position
                // 2 shows "3/N" and reports page 2, so the server receives a zero-based index.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                        mRvCourse.getChildAt(0).getLayoutParams();
                int pageIndex = (layoutParams.getViewLayoutPosition()) + 1;
                mTvIndex.setText(pageIndex + "/" + pagedHistory.size());

                loadPage(pageIndex - 1);
            }

            @Override
            public void onPageRelease(boolean isDragging, int distanceToBottom) {

            }
        });
        mRvCourse.setLayoutManager(layoutManager);
    }

    @Override
    public void onReady() {
        super.onReady();

        // mRvCourse is null while views are not yet bound, and setupCourseList dereferences it.
        if (mRvCourse != null) {
            setupCourseList();
        }
        // 视图尚未绑定时延迟后再初始化列表
        else {
            setupCourseListDelayed();
        }
    }

    //按每页5项重新分页并刷新列表
    public final void rebuildPages() {
        pagedHistory.clear();
        int historySize = historyList.size();
        // Ceiling division by 5 with at least one page: 0 items give 1 empty page, 7 give 2 pages
        // of 5 and 2, 12 give 3 pages of 5, 5 and 2.
        int listPageNum = Math.max(1, (historySize + 4) / 5);
        int index = 0;
        for (int i = 0; i < listPageNum; i++) {
            List<OrgHistoryInfo> pageItemList = new ArrayList<>();
            int itemCount = 0;
            for (int j = 0; j < 5; j++) {
                if (itemCount >= 5) continue;
                // Once the flat list runs out, the rest of this page is left short.
                if (index >= historySize) continue;
                pageItemList.add(historyList.get(index));
                itemCount++;
                index++;
            }
            pagedHistory.add(pageItemList);
        }

        // Since there is always at least one page, the counter starts at "1/N", and an empty
        // history shows "1/1".
        adapter.notifyDataSetChanged();
        if (pagedHistory.size() > 0)
            mTvIndex.setText("1/" + pagedHistory.size());
        else mTvIndex.setText("0/0");
    }

    //延迟500ms后初始化列表
    public final void setupCourseListDelayed() {
        // A timer emits once after 500 ms, so setupCourseList and both fetches run a single
        // time, unless ON_DESTROY comes first.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        setupCourseList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取组织历史列表
    public final void fetchHistory() {
        // The org id is added as a path segment, so orgId must be set by initView first.
        ApiClient.getApiService().listOrgHistory(ApiPaths.imgHost + ApiPaths.demoOrgHistoryPath + "/" + orgId)
                .retryWhen(new RetryWithDelay(5, 1500))//错误重试5次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<OrgHistoryInfo>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<OrgHistoryInfo> data) {
                        // Cleared before refilling so a repeated success does not append
                        // duplicates; null data leaves the list empty and yields one empty page.
                        historyList.clear();
                        if (data != null) historyList.addAll(data);
                        rebuildPages();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }
                });
    }

    //获取组织名称和简介
    public final void fetchIntro() {
        // Runs alongside fetchHistory; the two results touch different views, so their order does
        // not matter.
        ApiClient.getApiService().getOrgIntro(ApiPaths.imgHost + ApiPaths.topDemoOrgPath + "/" + orgId)
                .retryWhen(new RetryWithDelay(5, 1500))//错误重试5次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrgIntroInfo>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(OrgIntroInfo data) {
                        // Null data leaves the title and intro as they were; failures are ignored
                        // silently.
                        if (data != null) {
                            mTvBranchTitle.setText(data.getName());
                            mTvBranchIntro.setText(data.getIntroduction());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onException(Throwable e) {

                    }
                });
    }

    //上报当前查看的详情
    public final void submitDetail(String detailId) {
        // Without a token no request is made, so details are reported only while a token is held.
        String token = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(token)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("detailId", detailId);
        // detailType is fixed at 1 for the entries of this screen.
        params.put("detailType", 1);
        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operDetailPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))//错误重试2次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    @Override
                    public void onFinish() {

                    }

                    // After the token is cleared, both report methods return early until a new one
                    // is set.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        //清空token
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        // The refresh happens only when this fragment is hosted inside an
                        // OnlineReportFragment; otherwise just the toast and the cleared token
                        // remain.
                        if (fragment != null && fragment instanceof OnlineReportFragment)
                            ((OnlineReportFragment) fragment).refreshScanState();
                    }

                    @Override
                    public void onException(Throwable e) {

                    }
                });
    }

    //上报当前页码
    public final void loadPage(int pageNum) {
        // Reads the same shared token as submitDetail, so clearing it in either failure handler
        // stops both.
        String token = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(token)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // pageNum is the zero-based page index passed from onPageSelected; num comes from the
        // PlanModule.
        params.put("pageNum", pageNum);
        params.put("num", planModule.getNum());
        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operPagePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))//错误重试2次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        //清空token
                        StringHolder.getInstance().setValue("");
                        // Same handling as submitDetail: a rejected page report also clears the
                        // shared token, which stops detail reports too.
                        Fragment fragment = getParentFragment();
                        if (fragment != null && fragment instanceof OnlineReportFragment)
                            ((OnlineReportFragment) fragment).refreshScanState();
                    }

                    @Override
                    public void onException(Throwable e) {
                    }
                });
    }

    /**
     * Builds the adapter before the two fetches so the history callback can notify it; each
     * adapter item is one page of up to five entries.
     */
    public final void setupCourseList() {

        adapter = new OrgHistoryAdapter(pagedHistory);
        // These five ids are the image slots of one page; their order maps to entry indexes 0 to 4
        // in onItemChildClick.
        adapter.addChildClickViewIds(R.id.iv_material_1, R.id.iv_material_2,
                R.id.iv_material_3, R.id.iv_material_4, R.id.iv_material_5);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mRvCourse.setAdapter(adapter);

        //获取简介
        fetchIntro();

        //获取历史列表
        fetchHistory();
    }

    //子项点击事件
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the page index in the adapter, and the tapped slot picks the entry within
        // that page.
        List<OrgHistoryInfo> pagedHistoryInfo = pagedHistory.get(position);
        switch (view.getId()) {
            case R.id.iv_material_1:
                showItemMenu(pagedHistoryInfo, 0);
                break;
            case R.id.iv_material_2:
                showItemMenu(pagedHistoryInfo, 1);
                break;
            case R.id.iv_material_3:
                showItemMenu(pagedHistoryInfo, 2);
                break;
            case R.id.iv_material_4:
                showItemMenu(pagedHistoryInfo, 3);
                break;
            case R.id.iv_material_5:
                showItemMenu(pagedHistoryInfo, 4);
                break;
            default:
                break;
        }
    }

    //上报详情并弹出详情弹窗
    public final void showItemMenu(List<OrgHistoryInfo> historyInfo, int position) {
        // The last page can hold fewer than five entries, so a slot past its size does nothing: on
        // a page of 2, slot index 4 is ignored.
        if (historyInfo.size() > position) {
            final OrgHistoryInfo detailInfo = historyInfo.get(position);
            // The detail is reported before the dialog opens, and the dismiss listener reports
            // again with an empty id when it closes.
            submitDetail(detailInfo.getId());

            HistoryDetailDialog dialog = new HistoryDetailDialog(_mActivity);
            dialog.showHistory(detailInfo);
            dialog.setOnDismissListener(this::onDialogDismiss);
            dialog.show();
        }
    }

    //弹窗关闭后清空上报的详情
    private void onDialogDismiss(DialogInterface dialog) {
        // Goes through the same token check, so nothing is sent once the token is cleared.
        submitDetail("");
    }
}
