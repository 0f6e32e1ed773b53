/*
 * Shows a fixed set of matters as pages of five in a vertically paging RecyclerView, with an
 * "n/total" counter. initView reads the PlanModule argument, splits its custom param into typeIds
 * and a column count, and installs a PagerLayoutManager. That manager's page-selected callback
 * updates the counter and reports the page through loadPage. onReady runs bindAdapter at once, or
 * 500 ms later if the views are not bound yet; bindAdapter gives the pages list to a new adapter
 * and starts loadMatterList, whose result fills matters and is regrouped by buildPages. A rejected
 * loadPage clears the stored token and, under an OnlineReportFragment parent, asks it to refresh
 * its scan state.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.MatterListData;
import com.gartaro.entity.gson.MatterListInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.pager.PagerLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.MatterFiveAdapter;
import app.ui.base.HookableFragment;
import app.user.StringHolder;
import app.user.UserInfoManager;
import com.gartaro.aiparty.R;
import androidx.lifecycle.Lifecycle;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import app.util.ToastUtils;
import com.gartaro.widget.pager.OnViewPagerListener;
import app.net.request.RequestParams;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Description:事项列表
 */
public class MatterListFragment extends HookableFragment {

    @BindView(R.id.fragment_online_tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.fragment_plan_6_rvList)
    public RecyclerView mRvList;
    @BindView(R.id.fragment_plan_6_tvIndex)
    public TextView mTvIndex;
    @BindView(R.id.view_loading)
    public View mLoadView;
    //一页五个
    public MatterFiveAdapter matterAdapter;
    /**
     * Read from the arguments in initView; loadPage sends its num with every page report.
     */
    public PlanModule planModule;
    /**
     * Column count from the second part of the custom param; stays 0 when the param does not split
     * into exactly two parts or that part is not a number.
     */
    public int columns;
    /**
     * Every matter from the last non-empty load, in response order; buildPages slices it into
     * pages.
     */
    public List<MatterListInfo> matters = new ArrayList<>();
    /**
     * Groups of at most five matters, rebuilt in place by buildPages; this same list object is
     * what bindAdapter passes to the adapter.
     */
    public List<List<MatterListInfo>> pages = new ArrayList<>();
    //事项项编号
    public String typeIds = "";

    /**
     * Stores the module under KEY_PLAN_MODULE, the key initView reads back, so the fragment has to
     * be created here for initView to find its arguments.
     */
    public static MatterListFragment newInstance(PlanModule planModule) {
        MatterListFragment fragment = new MatterListFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_PLAN_MODULE", planModule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_6;
    }

    @Override
    public void initView() {
        planModule = getArguments().getParcelable("KEY_PLAN_MODULE");
        String title = planModule.getTitle();
        mTvTitle.setText(title);
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        }
        // The param is expected as "typeIds,columns": "12,3" gives typeIds "12" and columns 3,
        // while "12" or "1,2,3" leave typeIds empty and columns 0.
        String param = planModule.getCustomParam();
        String[] options = param.split(",");
        if (options.length == 2) {
            typeIds = options[0];
            try {
                // For "12,x" typeIds is still set to "12" but columns keeps 0, since the parse
                // failure is only printed.
                columns = Integer.valueOf(options[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        PagerLayoutManager manager = new PagerLayoutManager(_mActivity, RecyclerView.VERTICAL);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The shown page comes from the first attached child's layout position, not from
                // the callback's position argument; it is zero-based, so the third of seven pages
                // displays "3/7" and sends pageNum 2.
                int index = ((RecyclerView.LayoutParams) mRvList.getChildAt(0).getLayoutParams()).getViewLayoutPosition();
                mTvIndex.setText((index + 1) + "/" + pages.size());
                loadPage(index);
            }
        });
        mRvList.setLayoutManager(manager);
    }

    @Override
    public void onReady() {
        super.onReady();
        // A null mRvList means the views are not bound yet, so binding is tried again once after a
        // delay.
        if (mRvList != null) {
            bindAdapter();
        } else {
            bindAfterDelay();
        }
    }

    /**
     * Must run after bindAdapter because it notifies matterAdapter; it keeps the order of matters
     * and resets the counter to the first page.
     */
    public final void buildPages() {
        pages.clear();
        int size = matters.size();
        int index = 0;
        // five matters per page, rounded up
        int row = (size + 4) / 5;
        // For 12 matters row is (12 + 4) / 5 = 3, giving pages of 5, 5 and 2; for 0 matters no
        // page is made and the counter shows "0/0".
        for (int i = 0; i < row; i++) {
            List<MatterListInfo> items = new ArrayList<>();
            int c = 0;
            for (int j = 0; j < 5; j++) {
                if (c < 5) {
                    if (index < size) {
                        items.add(matters.get(index));
                        index++;
                        c++;
                    }
                }
            }
            pages.add(items);
        }
        matterAdapter.notifyDataSetChanged();
        if (pages.size() > 0) {
            mTvIndex.setText("1/" + pages.size());
        } else {
            mTvIndex.setText("0/0");
        }
    }

    /**
     * A single 500 ms timer tick delivered on the main thread, tied to the fragment lifecycle up
     * to ON_DESTROY, then one bindAdapter call.
     */
    public final void bindAfterDelay() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.converter(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        bindAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports the selected page to the server; with no stored token it returns without a request,
     * which is also the state after any rejected report.
     */
    public final void loadPage(int pageNum) {
        String token = StringHolder.getInstance().getValue();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", token);
        maps.put("pageNum", pageNum);
        maps.put("num", planModule.getNum());
        String url = ApiPaths.imgHost + ApiPaths.operPagePath;
        ApiClient.getApiService().updateSettings(url, maps)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.converter(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData result) {

                    }

                    // On a rejected report the message is shown and the token is cleared, so later
                    // page changes send nothing until a token is stored again.
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtils.show(msg);
                        StringHolder.getInstance().setValue("");
                        Fragment parentFragment = getParentFragment();
                        // Only an OnlineReportFragment parent is told to refresh its scan state;
                        // under any other parent the token is just cleared.
                        if (parentFragment != null && parentFragment instanceof OnlineReportFragment) {
                            OnlineReportFragment fragment = (OnlineReportFragment) parentFragment;
                            fragment.refreshScanState();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {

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
     * Uses the company org id from UserInfoManager and the typeIds parsed in initView; an empty
     * typeIds is still sent.
     */
    public final void loadMatterList() {
        //全部数据一次性加载完
        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("pageNum", 1);
        params.put("pageSize", 100000);
        params.put("typeIds", typeIds);
        String url = ApiPaths.imgHost + ApiPaths.matterListPath;
        ApiClient.getApiService().fetchMatterList(url, params)
                .retryWhen(new RetryWithDelay(1000, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.converter(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MatterListData>() {
                    @Override
                    public void onStart() {
                        mLoadView.setVisibility(View.VISIBLE);
                        mRvList.setVisibility(View.GONE);
                        mTvIndex.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(MatterListData result) {
                        // matters is cleared before the emptiness check, so an empty result leaves
                        // matters empty while pages keeps its old groups and the list and counter
                        // stay hidden from onStart.
                        matters.clear();
                        List<MatterListInfo> list = result.getRows();
                        mLoadView.setVisibility(View.GONE);
                        if (list == null || list.size() == 0) {
                            ToastUtils.show("暂无数据");
                            return;
                        }
                        if (list != null) {
                            matters.addAll(list);
                        }
                        // Pages are built before the list and counter are shown, so the counter is
                        // already correct when it appears.
                        buildPages();
                        mRvList.setVisibility(View.VISIBLE);
                        mTvIndex.setVisibility(View.VISIBLE);
                    }

                    // On a failure or an exception only the loader is hidden; the list and counter
                    // stay hidden from onStart.
                    @Override
                    public void onFail(String errCode, String msg) {
                        ToastUtils.show(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.show("查询数据失败，请稍后再试");
                    }
                });
    }

    /**
     * Needs columns from initView, so it must run after it; the adapter exists before
     * loadMatterList so buildPages has one to notify, and each call makes a new adapter and
     * reloads everything.
     */
    public final void bindAdapter() {
        matterAdapter = new MatterFiveAdapter(columns, pages);
        mRvList.setAdapter(matterAdapter);
        loadMatterList();
    }

}
