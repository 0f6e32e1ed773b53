/*
 * Shows a list of meeting material items and opens MettingFileFragment for a tapped item. Setup
 * and the first request run in onLazyInitView, after which loadData fetches a single page from a
 * fixed host path and replaces materialList, the list the adapter was built from. The show*
 * methods switch between the loading, error/empty and data views, and the refresh button calls
 * loadData again.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MeetingMaterialData;
import com.gartaro.entity.gson.MeetingMaterialInfo;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.MeetingMaterialAdapter;
import com.app.widget.decoration.DividerDecoration;
import app.net.request.RequestParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import androidx.lifecycle.Lifecycle;

public class MettingDirFragment extends BackPressFragment{

    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;

    @BindView(R.id.rv_data)
    public RecyclerView mRvData;

    @BindView(R.id.rl_data)
    public RelativeLayout mRlData;

    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;

    public MeetingMaterialAdapter adapter;
    public List<MeetingMaterialInfo> materialList = new ArrayList<>();

    /**
     * Left empty; all view setup is in onLazyInitView below.
     */
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_metting_dir;
    }

    /**
     * Sets up the list and starts the first load; mRvData and adapter can only be used after this
     * runs, which the click and load callbacks rely on.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));

        //添加分割线
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.line_color));
        builder.setSize(getResources().getDimensionPixelSize(R.dimen.line_height));
        DividerDecoration decoration = builder.build();
        mRvData.addItemDecoration(decoration);

        adapter = new MeetingMaterialAdapter(materialList);
        // A tap opens MettingFileFragment for that row's MeetingMaterialInfo through start, not
        // for a result, so nothing reloads on return.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        mRvData.setAdapter(adapter);
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MeetingMaterialInfo info = materialList.get(position);
        start(MettingFileFragment.newInstance(info));
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;

            case R.id.tv_refresh:
                loadData();
                break;
        }
    }

    /**
     * Asks for page 1 with 10000 rows, so one response holds the whole list and there is no
     * load-more; isPublishedNo and orderType are sent as the strings 0 and desc. The URL is
     * ApiPaths.imgHost plus meetingContentPath, not a domain from MMKV.
     */
    public final void loadData() {
        RequestParams params = new RequestParams();

        params.put("pageNo", 1);
        params.put("rows", 10000);
        params.put("isPublishedNo", "0");
        params.put("orderType", "desc");

        ApiClient.getApiService().
                fetchMeetingMaterial(ApiPaths.imgHost + ApiPaths.meetingContentPath, params)
                .retryWhen(new RetryWithDelay(3, 3 * 500))
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<MeetingMaterialData>() {
                    @Override
                    public void onStart() {
                        // Always switches to the loading view, even over a list already shown,
                        // since a reload replaces the whole list.
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        // A failure shows the error text whether or not rows were loaded before;
                        // materialList is left as it was.
                        showEmptyOrError(false);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        showEmptyOrError(false);
                    }

                    @Override
                    public void onSuccess(MeetingMaterialData data) {
                        // Cleared first so a reload replaces rather than appends; a null body or
                        // row list leaves it empty and leads to the empty message.
                        materialList.clear();
                        if (data != null) {
                            List<MeetingMaterialInfo> list = data.getRows();
                            if ((list != null) && !list.isEmpty()) {
                                materialList.addAll(list);
                            }
                        }

                        if (materialList.size() > 0) {
                            // notifyDataSetChanged runs only when rows exist; on the empty path
                            // the view holding the list is hidden instead.
                            adapter.notifyDataSetChanged();
                            showContent();
                        } else {
                            showEmptyOrError(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public final void showContent() {
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRlData.setVisibility(View.VISIBLE);
    }

    /**
     * Empty and error share one layout; isEmpty only picks the text, true from an empty success
     * and false from a failure.
     */
    public final void showEmptyOrError(boolean isEmpty) {
        if (isEmpty) {
            mTvEmptyInfo.setText("无相关的会议素材");
        } else {
            mTvEmptyInfo.setText("加载失败，请重试");
        }

        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRlData.setVisibility(View.GONE);
    }

    public final void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRlData.setVisibility(View.GONE);
    }
}
