/*
 * Shows a module's honors as swipeable pages of up to five entries each, with a title and an intro
 * text, and reports page views and opened honor details to the server while a token is held.
 * initView reads the PlanModule argument and sets up the pager. onReady, either at once or 500 ms
 * later if the views are not yet bound, builds the adapter over honorPages and starts the intro
 * and honor requests. The honor response fills honors, which paginateHonors cuts into honorPages,
 * the same list the adapter shows and the click handler reads. Each report sends the token from
 * StringHolder; on a server failure it clears the token and asks an OnlineReportFragment parent to
 * refresh.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.OrgHonorData;
import com.gartaro.entity.gson.OrgHonorInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.pager.PagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.base.HookableFragment;
import app.ui.dialog.HonorDetailDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.OrgHonorAdapter;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.gartaro.widget.pager.OnViewPagerListener;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrgHonorFragment extends HookableFragment {
    /**
     * Created in setupList; paginateHonors notifies it, so the honor list must not arrive before
     * this is set.
     */
    public OrgHonorAdapter adapter;
    /**
     * Honor type filter taken from the module's custom parameter in initView and sent with both
     * the intro request and the honor list request.
     */
    public String typeIds="";
    /**
     * Flat honor list from the last successful response, replaced as a whole each time.
     */
    public List<OrgHonorInfo> honors = new ArrayList<>();
    /**
     * Pages of at most five honors built from honors. The adapter holds this same list, so it is
     * cleared and refilled in place rather than reassigned.
     */
    public List<List<OrgHonorInfo>> honorPages = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_v2_org_intro;
    }

    private static final String KEY_PLAN_MODULE = "KEY_PLAN_MODULE";
    /**
     * Set from the arguments in initView; its num is also sent with each page report.
     */
    public PlanModule planModule;

    /**
     * initView reads the module back from these arguments and assumes both the arguments and the
     * module are present.
     */
    public static OrgHonorFragment newInstance(PlanModule planModule) {
        OrgHonorFragment fragment = new OrgHonorFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PLAN_MODULE, planModule);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_branch_title)
    public TextView mTvBranchTitle;
    @BindView(R.id.tv_branch_intro)
    public TextView mTvBranchIntro;
    @BindView(R.id.rv_course)
    public RecyclerView mRvCourse;
    @BindView(R.id.tv_index)
    public TextView mTvIndex;

    @Override
    public void initView() {
        planModule = getArguments().getParcelable(KEY_PLAN_MODULE);
        typeIds=planModule.getCustomParam();
        String title = planModule.getTitle();
        // TextUtils.isEmpty covers both null and "", so either one hides the title view rather
        // than leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            mTvBranchTitle.setVisibility(View.GONE);
        } else {
            mTvBranchTitle.setVisibility(View.VISIBLE);
            mTvBranchTitle.setText(title);
        }

        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(_mActivity, 1);
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean b, int i) {

            }

            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageSelected(int i, boolean b) {
                // The position comes from the list's first attached child, not from the callback's
                // arguments. With 3 pages and the second one shown, index is 1, the counter reads
                // "2/3" and page 1 is reported.
                int index = ((RecyclerView.LayoutParams) mRvCourse.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                mTvIndex.setText((index + 1) + "/" + honorPages.size());
                // The report uses the zero-based position, while the counter shows it one-based.
                requestPage(index);
            }
        });
        mRvCourse.setLayoutManager(pagerLayoutManager);
    }

    @Override
    public void onReady() {
        super.onReady();
        // A non-null mRvCourse means the views have been bound.
        if (null != mRvCourse) {
            setupList();
        } else {
            setupListDelayed();
        }
    }

    // Views are not bound yet; set the list up after a short delay
    public final void setupListDelayed() {
        // The timer emits once, on the main thread, and is dropped if the fragment reaches
        // ON_DESTROY first; errors are ignored.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        setupList();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Cuts honors, in order, into consecutive groups of five, replaces honorPages with them and
     * resets the counter to the first page. For 12 honors the page count is (12 - 1) / 5 + 1 = 3,
     * with 5, 5 and 2 entries; for 10 honors it is 9 / 5 + 1 = 2.
     */
    public final void paginateHonors() {
        honorPages.clear();
        int cell = 5;
        int size = honors.size();
        int i = 0;

        // Five honors per page; an empty list still gives one empty page
        for (int j = 0; j < (size - 1) / cell + 1; j++) {
            List<OrgHonorInfo> pageList = new ArrayList<>();
            int added = 0;
            for (int k = 0; k < cell; k++) {
                // i carries across pages, so each page starts where the previous one stopped, and
                // the last page stops early once i reaches size.
                if (added < cell && i < size) {
                    pageList.add(honors.get(i));
                    added++;
                    i++;
                }
            }
            honorPages.add(pageList);
        }
        // Needs adapter to be set. This holds because only the honor response calls this method,
        // and that request is made after setupList creates the adapter.
        adapter.notifyDataSetChanged();
        if (honorPages.size() > 0) {
            mTvIndex.setText("1/" + honorPages.size());
        } else {
            mTvIndex.setText("0/0");
        }
    }

    public final void setupList() {
        // The adapter is given honorPages itself, so later changes to that list show once it is
        // notified.
        adapter = new OrgHonorAdapter(honorPages);
        // The five child ids are the five honor slots of a page, in order.
        adapter.addChildClickViewIds(R.id.cl_item_one, R.id.cl_item_two, R.id.cl_item_three, R.id.cl_item_four, R.id.cl_item_five);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes honorPages because the adapter was built on that list; the switch
            // maps each slot id to its index, 0 to 4, within the page.
            List<OrgHonorInfo> pageData = honorPages.get(position);
            switch (view.getId()) {
                case R.id.cl_item_one:
                    showHonorDialog(pageData, 0);
                    break;
                case R.id.cl_item_two:
                    showHonorDialog(pageData, 1);
                    break;
                case R.id.cl_item_three:
                    showHonorDialog(pageData, 2);
                    break;
                case R.id.cl_item_four:
                    showHonorDialog(pageData, 3);
                    break;
                case R.id.cl_item_five:
                    showHonorDialog(pageData, 4);
                    break;
            }
        });
        mRvCourse.setAdapter(adapter);


        // Both requests start only after the adapter exists, since the honor response ends in
        // paginateHonors, which notifies the adapter.
        loadBranchIntro();
        loadHonorList();
    }

    /**
     * Opens the honor at one slot of a page and reports it as viewed. A slot past the end of a
     * short last page is ignored: on a page of 2 honors, tapping slot index 3 does nothing.
     */
    public final void showHonorDialog(List<OrgHonorInfo> pageData, int index) {
        if (pageData.size() > index) {
            OrgHonorInfo orgHonorInfo = pageData.get(index);
            reportDetail(orgHonorInfo.getId());

            HonorDetailDialog honorDetailDialog = new HonorDetailDialog(_mActivity);
            honorDetailDialog.showHonor(orgHonorInfo);
            // Dismissing sends a second report with an empty detail id, which marks the dialog as
            // closed.
            honorDetailDialog.setOnDismissListener(dialog -> {
                reportDetail("");
            });
            honorDetailDialog.show();
        }
    }

    /**
     * Reports which honor detail is open, or an empty id when none is. Nothing is sent without a
     * token, so these reports stop once a failure has cleared it.
     */
    public final void reportDetail(String detailId){
        String tokenId = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(tokenId)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", tokenId);
        paramMap.put("detailId", detailId);
        paramMap.put("detailType", 2);

        // Failed attempts go through RetryWithDelay(2, 1500) before reaching the observer, and
        // AutoDispose drops the result if the fragment is destroyed first.
        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operDetailPath, paramMap)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A server-side failure shows its message and clears the shared token so
                        // no further reports go out. It also lets an OnlineReportFragment parent
                        // refresh its scan state; other parents are left alone.
                        ToastUtils.showShort(msg);
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment!=null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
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
     * Reports the zero-based page now shown, along with the module's num. It is skipped without a
     * token, and a failure is handled as in reportDetail.
     */
    public final void requestPage(int pageNum){
        String tokenId = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(tokenId)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", tokenId);
        paramMap.put("pageNum", pageNum);
        paramMap.put("num", planModule.getNum());

        ApiClient.getApiService().updateSettings(ApiPaths.imgHost + ApiPaths.operPagePath, paramMap)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData data) {

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                        StringHolder.getInstance().setValue("");
                        Fragment fragment = getParentFragment();
                        if (fragment!=null && fragment instanceof OnlineReportFragment) {
                            ((OnlineReportFragment) fragment).refreshScanState();
                        }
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
     * Fetches the honors of the user's org for this module's type ids in a single request, asking
     * for page 1 with a page size of 100000. Failures and exceptions are ignored, so the pages
     * stay as they were.
     */
    public final void loadHonorList() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        requestParams.put("pageNum", 1);
        requestParams.put("pageSize", 100000);
        requestParams.put("typeIds", typeIds);
        ApiClient.getApiService().fetchOrgHonor(ApiPaths.imgHost + ApiPaths.orgHonorPath, requestParams)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrgHonorData>() {
                    @Override
                    public void onSuccess(OrgHonorData data) {
                        // The old list is cleared even when rows is null, so a response without
                        // rows gives a single empty page.
                        honors.clear();
                        List<OrgHonorInfo> rows = data.getRows();
                        if (rows != null) {
                            honors.addAll(rows);
                        }
                        paginateHonors();
                    }

                    @Override
                    public void onFail(String code, String msg) {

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
     * Fetches the intro text for the same org and type ids. A null result leaves the intro view
     * unchanged, and failures are ignored.
     */
    public final void loadBranchIntro() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        requestParams.put("typeIds", typeIds);
        ApiClient.getApiService().fetchTextValue(ApiPaths.imgHost + ApiPaths.orgHonorSurveyPath, requestParams)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (null != s) {
                            mTvBranchIntro.setText(s);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {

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
}
