/*
 * Shows one status's case scenes as a paged list, loading 20 per page from listCaseScenes and
 * switching among loading, content, empty and error views. initView reads the title and status
 * that newInstance put in the arguments, wires the adapter and pull-to-refresh, registers with
 * SocketManager and starts the first load; onDestroyView unregisters. Pull-to-refresh, the
 * tv_refresh button and scene-count pushes all reload from page 1, while the adapter's load-more
 * fetches the next page, and all of these share page and sceneList. Tapping an item's edit or
 * progress button may clear its unread count, then opens an editor, a design view or a reason
 * query, chosen by the scene's progress value.
 */
package com.gartaro.aiparty.ui;
import com.gartaro.aiparty.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.AudioResult;
import com.gartaro.entity.gson.CaseSceneInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.SuspendInfo;
import com.gartaro.http.observer.BaseListTotalObserver;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.widget.CommonRefreshLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.util.ToastUtils;
import app.ui.adapter.CaseSceneAdapter;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.user.SocketManager;
import app.web.listener.SceneCountListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.widget.decoration.DividerDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SceneListFragment extends BaseFragment implements SceneCountListener {

    @BindView(R.id.ll_error)
    public ConstraintLayout mLayoutError;
    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;
    @BindView(R.id.rl_data)
    public View mRlData;
    @BindView(R.id.refresh_layout)
    public CommonRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Progress filter sent as client_statu_progress with every list request; set once in initView
     * from KEY_STATUS.
     */
    private int status;

    private CaseSceneAdapter adapter;
    /**
     * Page that was last requested. A refresh resets it to 1, and each load-more raises it before
     * the request is sent and lowers it again if the request fails.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter in initView, so it is only changed in place
     * (clear, addAll) and each change is followed by a notify call.
     */
    private List<CaseSceneInfo> sceneList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_list;
    }

    @Override
    public void initView() {
        // Registration here is matched by removeListener in onDestroyView, so each view lifetime
        // adds this fragment once.
        SocketManager.getInstance().addListener(this);

        Bundle arguments = getArguments();
        // The arguments come from newInstance; a fragment created another way has no Bundle, and
        // this line would throw a NullPointerException.
        String title = arguments.getString("KEY_TITLE");
        status = arguments.getInt("KEY_STATUS");
        mTvTitle.setText(title);

        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder builder=new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.line_color));
        builder.setWidth(getResources().getDimensionPixelSize(R.dimen.dl_1));
        DividerDecoration decoration = builder.build();
        mRvData.addItemDecoration(decoration);
        adapter = new CaseSceneAdapter(sceneList);
        // Only these two child ids deliver clicks to onItemChildClick; a click elsewhere on the
        // row does nothing.
        adapter.addChildClickViewIds(R.id.tv_edit,R.id.tv_progress);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter,view,position));

        // Load-more always means the next page: loadScenes(false) raises page before sending.
        adapter.getLoadMoreModule().setOnLoadMoreListener(()-> loadMoreScenes());
        mRvData.setAdapter(adapter);

        // Only onRefresh acts; the two offset callbacks are empty.
        mRefreshLayout.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                loadScenes(true);
            }
        });
        // The list is still empty here, so onStart of the first request shows the full-screen
        // loading view rather than relying on the pull indicator.
        loadScenes(true);
    }

    @OnClick({R.id.tv_refresh})
    public void onClick() {
        loadScenes(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onSceneCountUpdated() {
        // Posted to the UI thread because loadScenes and its callbacks touch views and the
        // adapter, whatever thread SocketManager calls from.
        _mActivity.runOnUiThread(this::refreshScenes);
    }

    /**
     * The KEY_TITLE and KEY_STATUS keys must match the ones initView reads.
     */
    public static SceneListFragment newInstance(String title, int status) {
        SceneListFragment fragment=new SceneListFragment();
        Bundle args=new Bundle();
        args.putString("KEY_TITLE",title);
        args.putInt("KEY_STATUS",status);
        fragment.setArguments(args);
        return fragment;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Unread state is cleared only for progress 1 with a non-zero read_count. The row is
        // zeroed and redrawn before the server call, so the badge goes at once, and since
        // updateReadStatus ignores its result, a failed call leaves it zeroed locally.
        if(sceneList.get(position).getClient_statu_progress()==1&&sceneList.get(position).getRead_count()!=0){
            sceneList.get(position).setRead_count(0);
            this.adapter.notifyItemChanged(position);
            updateReadStatus(sceneList.get(position).getCase_scene_id());
        }
        switch (view.getId()){
            case R.id.tv_edit:
                //编辑案场
                openEditScene(position);
                break;
            case R.id.tv_progress:
                //查看进度
                CaseSceneInfo caseSceneInfo = sceneList.get(position);
                int progress =caseSceneInfo.getClient_statu_progress();
                // Progress 2 or 4 opens the design view and returns; 1 queries the return reason,
                // 3 the suspend info, and any other value does nothing.
                if(progress==2||progress==4){
                    ((BaseFragment)getParentFragment()).start(DesignInfoFragment.newInstance(caseSceneInfo));
                    return;
                }
                if(caseSceneInfo.getClient_statu_progress()==1){
                    queryReturnReason(position);
                }else if(caseSceneInfo.getClient_statu_progress()==3){
                    querySuspendInfo(position);
                }
                break;
        }
    }

    private void queryReturnReason(int position) {
        CaseSceneInfo sceneInfo = sceneList.get(position);
        // The subscription is disposed at ON_DESTROY of this fragment, so a late reply does not
        // start a fragment on a destroyed host. The onStart/onFinish pair shows and hides the
        // "querying" dialog.
        ApiClient.getApiService().getSceneAuditInfo(sceneInfo.getCase_scene_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<AudioResult>() {
                    @Override
                    public void onException(Throwable t) {
                        ToastUtils.show("查询失败,请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading("查询中");
                    }

                    @Override
                    public void onSuccess(AudioResult dataInfo) {
                        // Started on this fragment itself, unlike the edit and design screens,
                        // which go through the parent.
                        start(ReturnReasonFragment.newInstance(dataInfo));
                    }
                });
    }


    private void loadMoreScenes() {
        loadScenes(false);
    }

    private void refreshScenes() {
        loadScenes(true);
    }

    /**
     * Page handling example: a refresh sets page to 1 and sends 1; a load-more sends 2, and if
     * that fails page drops back to 1, so the next attempt sends 2 again.
     */
    private void loadScenes(boolean isRefresh) {
        Map<String,Object> params=new HashMap<>();
        params.put("client_statu_progress",status);
        // The page size of 20 must match the 20 tested in onSuccess to decide whether load-more
        // stays enabled.
        params.put("size",20);
        if(isRefresh){
            page=1;
            params.put("page",1);
        }else{
            params.put("page",++page);
        }

        ApiClient.getApiService().listCaseScenes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseListTotalObserver<CaseSceneInfo>() {
                    @Override
                    public void onException(Throwable t) {
                        // With nothing shown yet, any failure becomes the error view, whether it
                        // was a refresh or not; page is not lowered on this path.
                        if(sceneList.size()==0){
                            showErrorState();
                            return;
                        }
                        if(isRefresh){
                            ToastUtils.show("网络似乎出了点问题");
                        }else{
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(sceneList.size()==0){
                            showErrorState();
                            return;
                        }
                        if(isRefresh){
                            ToastUtils.show(msg);
                        }else{
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends the pull-to-refresh indicator for load-more requests as well as
                        // refreshes.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onStart() {
                        // The full-screen loader appears only when the list is empty, so
                        // refreshing a filled list keeps its rows visible.
                        if(sceneList.size()==0){
                            showLoadingView();
                        }
                    }

                    @Override
                    public void onSuccess(List<CaseSceneInfo> dataList, int total) {
                        if(isRefresh){
                            // Only a refresh replaces the rows; a load-more appends to them.
                            sceneList.clear();
                        }
                        if(dataList!=null)sceneList.addAll(dataList);
                        // If all rows are present, a list under 20 disables load-more (e.g. total
                        // 15, size 15), while a longer one stays enabled but marked ended (e.g.
                        // total 40, size 40). An empty page before reaching total also ends it.
                        // Otherwise (e.g. total 45, size 20) the page is marked complete, so
                        // scrolling down requests page 2.
                        if(sceneList.size()>=total){
                            if(sceneList.size()<20){
                                adapter.getLoadMoreModule().setEnableLoadMore(false);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }else{
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }else if(dataList==null||dataList.size()==0){
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }else{
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }


                        // Redraws the whole list, since a refresh may have replaced every row.
                        adapter.notifyDataSetChanged();
                        // Only a refresh switches the view state; a load-more leaves the visible
                        // layout as it is.
                        if(isRefresh){
                            if(sceneList.size()==0){
                                showEmpty();
                            }else{
                                showContent();
                            }
                        }
                    }
                });
    }

    private void querySuspendInfo(int position) {
        CaseSceneInfo sceneInfo = sceneList.get(position);
        ApiClient.getApiService().getSuspendInfo(sceneInfo.getCase_scene_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SuspendInfo>() {
                    @Override
                    public void onException(Throwable t) {
                        ToastUtils.show("查询失败,请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading("查询中");
                    }

                    @Override
                    public void onSuccess(SuspendInfo dataInfo) {
                        // Suspend info opens the same ReturnReasonFragment as the audit result,
                        // through its SuspendInfo overload.
                        start(ReturnReasonFragment.newInstance(dataInfo));
                    }
                });
    }

    /**
     * Unlike the other requests, this one is not tied to the fragment lifecycle, and every
     * callback is empty, so its outcome, including failure, never reaches the UI.
     */
    @SuppressLint("AutoDispose")
    private void updateReadStatus(int case_scene_id) {
        //修改已读状态
        ApiClient.getApiService().markCaseSceneRead(case_scene_id,-1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,1000))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onException(Throwable t) {

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(EmptyData dataInfo) {

                    }
                });
    }

    private void showContent() {
        mLoadingView.setVisibility(View.GONE);
        mRlData.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * Empty and error share the ll_error layout and differ only in the text set on tv_empty_info.
     */
    private void showEmpty() {
        mLoadingView.setVisibility(View.GONE);
        mRlData.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("你暂无该类型的案场");
    }

    private void showErrorState() {
        mLoadingView.setVisibility(View.GONE);
        mRlData.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("获取失败，请刷新");
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mRlData.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    private void openEditScene(int position) {
        CaseSceneInfo caseScene = sceneList.get(position);
        int case_scene_id = caseScene.getCase_scene_id();
        // The editor receives isEdit true only for progress 1; every other progress passes false.
        boolean isEdit=caseScene.getClient_statu_progress()==1;
        ((BaseFragment) getParentFragment()).start(EditSceneFragment.newInstance(case_scene_id, isEdit));
    }
}
