/*
 * Shows a searchable, paged list of MassesInfo entries with pull-to-refresh, load-more, edit and
 * delete. initView wires the adapter and refresh layout and calls loadData, which fetches a page
 * of 20 from a domain resolved through MMKV and either replaces or appends to massesList, the list
 * the adapter was built from. pageNum and keyword are shared state: search stores the keyword and
 * refreshData restarts at page 1, while load-more advances pageNum and rolls it back on failure.
 * Edits come back through onFragmentResult and deletes through deleteMass, and both end in
 * refreshData. The show* methods switch which of the content, loading and error views is visible.
 */
package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.MassesInfo;
import com.gartaro.entity.gson.MassesResult;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.CommonRefreshLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BackPressFragment;
import app.config.AppConfig;
import app.ui.dialog.ConfirmDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.adapter.MassesInfoAdapter;
import com.app.widget.decoration.DividerDecoration;
import app.api.params.ParamList;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.FragmentHelper;
import app.util.ToastUtils;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import androidx.lifecycle.Lifecycle;

public class MassesListFragment extends BackPressFragment{

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;

    @BindView(R.id.ll_title)
    public View mLlTitle;

    @BindView(R.id.rv_data)
    public RecyclerView mRvData;

    @BindView(R.id.refresh_layout)
    public CommonRefreshLayout mRefreshLayout;

    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;

    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    public MassesInfoAdapter adapter;
    public String keyword = "";
    /**
     * Filled only by loadData's success callback and cleared by it or refreshData; adapter click
     * positions index into it, so it must stay in step with what the adapter displays.
     */
    public List<MassesInfo> massesList = new ArrayList<>();

    /**
     * 1-based index of the last page requested; loadData sets it to 1 on refresh and
     * pre-increments it for load-more.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_masses_list;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Makes the same cancelRequests call that loadData makes before each new request, here
        // when the fragment becomes invisible.
        FragmentHelper.cancelRequests(_mActivity);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // 2184 is the request code passed to startForResult for the edit screen; only an OK result
        // from it reloads the list from page 1.
        if (requestCode == 2184 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void initView() {
        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));

        //添加分割线
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.line_color_light));
        builder.setSize(_mActivity.getResources().getDimensionPixelSize(R.dimen.line_height));
        DividerDecoration decoration = builder.build();
        mRvData.addItemDecoration(decoration);

        adapter = new MassesInfoAdapter(massesList);
        // Only taps on the delete text and the edit icon reach onItemChildClick; the load-more
        // listener asks loadData for the next page.
        adapter.addChildClickViewIds(R.id.tv_delete, R.id.iv_edit);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                onItemChildClick(baseQuickAdapter, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadMore());

        mRvData.setAdapter(adapter);
        // Only onRefresh does anything; a pull reloads page 1 without clearing massesList first,
        // so the current rows stay on screen until the response arrives.
        mRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // First fetch: massesList is still empty, so onStart shows the full loading view.
        loadData(true);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_delete:
                showDeleteDialog(position);
                break;

            case R.id.iv_edit:
                // Opens the edit screen for the tapped entry; its OK result returns to
                // onFragmentResult with the same 2184 code.
                startForResult(MassesEditFragment.newInstance(massesList.get(position)), 2184);
                break;
        }
    }

    private void onLoadMore() {
        loadData(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;

            case R.id.iv_search:
                // The keyword is read only when search is tapped, so typed but unsearched text is
                // not sent; it then stays in use for later refreshes and load-more requests.
                keyword = mEtKeyword.getText().toString();
                refreshData();
                break;

            case R.id.tv_refresh:
                refreshData();
                break;
        }
    }

    public final void showDeleteDialog(int position) {
        MassesInfo massesInfo = massesList.get(position);
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        String message = "立即删除'" + massesInfo.getName() + "'的相关信息吗？";
        dialog.setContent(message, "取消", "确定",
                view -> onDeleteConfirmed(massesInfo, view), null);
        dialog.show();
    }

    private void onDeleteConfirmed(MassesInfo massesInfo, View view) {
        deleteMass(massesInfo);
    }

    /**
     * Requests one page of 20 and applies it to massesList: refresh asks for page 1 and replaces
     * the rows, otherwise it asks for pageNum + 1 and appends. The callbacks pick the view state
     * from whether massesList already has rows, so a failed first load shows the error screen
     * while a failed refresh or load-more keeps the rows visible.
     */
    public final void loadData(boolean refresh) {
        FragmentHelper.cancelRequests(_mActivity);

        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        params.put("name", keyword);

        // The pageNum value sent is decided here. Example: with pages 1 and 2 loaded pageNum is 2,
        // so load-more sends 3; a refresh sends 1 and sets pageNum back to 1.
        if (refresh) {
            pageNum = 1;
            params.put("pageNum", 1);
        } else {
            params.put("pageNum", ++pageNum);
        }

        // A non-empty value stored under DEV_IP in the default MMKV wins; if it is empty and
        // AppConfig.useDefaultIp is false, the api_domain string resource is used, otherwise the
        // stored value is passed on unchanged. deleteMass repeats these steps.
        MMKV kv = MMKV.defaultMMKV();
        String domain = kv.getString("DEV_IP", "");
        if (TextUtils.isEmpty(domain) && !AppConfig.useDefaultIp) {
            domain = getResources().getString(R.string.api_domain);
        }

        // The request runs on the io scheduler and callbacks arrive on the main thread because
        // they touch views; the subscription is disposed at ON_DESTROY so no callback reaches a
        // destroyed fragment.
        ApiClient.getApiService().
                fetchMassesResult(ApiPaths.massesInfoListUrl(domain), params)
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MassesResult>() {
                    @Override
                    public void onStart() {
                        // The loading view appears only when nothing is listed, on the first load
                        // or after refreshData cleared the list; pull-to-refresh and load-more
                        // keep the list visible.
                        if (massesList.size() == 0) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // With rows on screen a refresh failure only shows a toast, while a
                        // load-more failure undoes the pageNum increment so the next attempt asks
                        // for the same page again, then marks load-more as failed.
                        if (massesList.size() == 0) {
                            showError();
                        } else {
                            if (refresh) {
                                ToastUtils.showToast("网络似乎出了点问题");
                            } else {
                                pageNum--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Same branching as onException, with the server's message in the toast.
                        if (massesList.size() == 0) {
                            showError();
                        } else {
                            if (refresh) {
                                ToastUtils.showToast(message);
                            } else {
                                pageNum--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(MassesResult data) {
                        // Cleared here as well because pull-to-refresh does not go through
                        // refreshData.
                        if (refresh) {
                            massesList.clear();
                        }

                        List<MassesInfo> list = data.getRows();
                        int total = data.getTotal();
                        if (list != null) {
                            massesList.addAll(list);
                        }
                        //本地已经加载了所有数据
                        if (massesList.size() >= total) {
                            if (massesList.size() < 20) {
                                adapter.getLoadMoreModule().setEnableLoadMore(false);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            // Fewer rows than total but an empty page means nothing more came
                            // back, so loading is ended here too.
                            if ((list == null) || (list.size() == 0)) {
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }

                        // One full repaint covers both replaced and appended rows.
                        adapter.notifyDataSetChanged();

                        // View state changes only on refresh; a load-more response keeps the
                        // content view already shown.
                        if (refresh) {
                            if (massesList.size() == 0) {
                                showEmpty();
                            } else {
                                showContent();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops the pull-to-refresh indicator once the observer reports
                        // completion.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Emptying massesList before loadData(true) makes onStart show the full loading view and makes
     * a failure show the error screen instead of a toast.
     */
    public final void refreshData() {
        pageNum = 1;
        massesList.clear();

        loadData(true);
    }

    /**
     * Sends the entry's id in a ParamList to the delete URL, with the domain resolved as in
     * loadData. While it runs the loading view replaces the list; a failure brings the list back
     * with a toast, and success reloads from page 1 through refreshData.
     */
    public final void deleteMass(MassesInfo massesInfo) {
        ParamList params = new ParamList();
        params.add(massesInfo.getId());

        MMKV kv = MMKV.defaultMMKV();
        String domain = kv.getString("DEV_IP", "");
        if (TextUtils.isEmpty(domain) && !AppConfig.useDefaultIp) {
            domain = getResources().getString(R.string.api_domain);
        }

        ApiClient.getApiService().
                updateStatus(ApiPaths.deleteMassesInfoUrl(domain), params)
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("网络异常，请重试");
                        showContent();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.showToast(message);
                        showContent();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        ToastUtils.showToast("删除成功");
                        refreshData();
                    }

                    @Override
                    public void onFinish() {
                        // dismissLoading is inherited and differs from showLoading here, which
                        // only toggles mLoadingView.
                        dismissLoading();
                    }
                });
    }

    /**
     * Content state: title bar and refresh layout visible, loading and error views hidden.
     */
    public final void showContent() {
        mLlTitle.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * The empty state reuses the error layout; its text names the keyword when one was searched.
     */
    public final void showEmpty() {
        mLlTitle.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);

        String info;
        if (!TextUtils.isEmpty(keyword)) {
            info = "暂无'" + keyword + "'相关的群众数据";
        } else {
            info = "暂无群众数据";
        }
        mTvEmptyInfo.setText(info);
    }

    /**
     * Same layout as showEmpty with a failure text; loadData uses it only when a request fails
     * while massesList is empty.
     */
    public final void showError() {
        mLlTitle.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);

        mTvEmptyInfo.setText("加载失败,请重试~");
    }

    /**
     * Also hides the title bar, so the search field cannot be reached while loading.
     */
    public final void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mLlTitle.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
    }
}
