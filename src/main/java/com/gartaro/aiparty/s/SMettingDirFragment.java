/*
 * Shows a list of meeting materials fetched from the server and opens a detail screen for the
 * tapped item. Setup and the first load happen in onLazyInitView, and the reload button can run
 * loadData again. The screen has three exclusive states: loading, data, and error or empty. Each
 * state is set by one show method that makes exactly one of the loading bar, error layout and data
 * area visible. The request observer reaches the fragment's list, adapter and state methods
 * through the static accessors.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import app.ui.adapter.MeetingMaterialAdapter;
import com.app.widget.decoration.DividerDecoration;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.MettingFileFragment;
import com.gartaro.entity.gson.MeetingMaterialData;
import com.gartaro.entity.gson.MeetingMaterialInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;

import java.util.ArrayList;
import java.util.List;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SMettingDirFragment extends BaseFragment {

    @BindView(R.id.loading_view)
    public ProgressBar mLoadingView;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;
    @BindView(R.id.layout_error)
    public ConstraintLayout mLayoutError;
    @BindView(R.id.rl_data)
    public RelativeLayout mRlData;

    /**
     * Source for the adapter and for item taps; each successful load clears and refills it.
     */
    public List<MeetingMaterialInfo> materials = new ArrayList<>();
    public MeetingMaterialAdapter adapter;

    //region 生命周期
    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_metting_dir;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The list is vertical with a divider between rows, its color and thickness taken from the
        // divider resources.
        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));
        DividerDecoration.DividerDecorationBuilder dividerBuilder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        dividerBuilder.setColor(getResources().getColor(R.color.divider));
        dividerBuilder.setSize(getResources().getDimensionPixelSize(R.dimen.divider));
        DividerDecoration divider = dividerBuilder.build();
        mRvData.addItemDecoration(divider);
        adapter = new MeetingMaterialAdapter(materials);
        // A row tap passes its position to onItemClick.
        adapter.setOnItemClickListener((quickAdapter, v, i) -> onItemClick(quickAdapter, v, i));
        mRvData.setAdapter(adapter);

        loadData();
    }

    //endregion

    //region 静态访问
    public static void showLoading(SMettingDirFragment f) {
        f.showLoadingView();
    }

    public static List getMaterials(SMettingDirFragment f) {
        return f.materials;
    }

    public static MeetingMaterialAdapter getAdapter(SMettingDirFragment f) {
        return f.adapter;
    }

    public static void showData(SMettingDirFragment f) {
        f.showContent();
    }

    public static void setErrorState(SMettingDirFragment f, boolean isEmpty) {
        f.showErrorState(isEmpty);
    }
    //endregion

    //region 业务
    public final void loadData() {
        // One request for page 1 with rows 10000, isPublishedNo "0" and descending order; no other
        // page is ever requested.
        final RequestParams params = new RequestParams();
        params.put("pageNo", 1);
        params.put("rows", 10000);
        params.put("isPublishedNo", "0");
        params.put("orderType", "desc");

        final String url = ApiPaths.imgHost + ApiPaths.meetingContentPath;
        ((ObservableSubscribeProxy) ApiClient.getApiService()
                .fetchMeetingMaterial(url, params)
                .retryWhen(new RetryWithDelay(3, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseSucObserver<MeetingMaterialData>() {
                    // The loading bar replaces the data and error views before the request starts.
                    // Only errors that RetryWithDelay(3, 1500) lets through reach onException, and
                    // the subscription is disposed at ON_DESTROY.
                    @Override
                    public void onStart() {
                        showLoading(SMettingDirFragment.this);
                    }

                    @Override
                    public void onSuccess(MeetingMaterialData meetingMaterialData) {
                        // The list is cleared first so a reload replaces rather than appends; a
                        // null response or null or empty rows leaves it empty. For example, 3 rows
                        // give 3 items and the data view, while 0 rows give the empty message.
                        getMaterials(SMettingDirFragment.this).clear();
                        if (null != meetingMaterialData) {
                            final List<MeetingMaterialInfo> rows = meetingMaterialData.getRows();
                            if (null != rows && !rows.isEmpty()) {
                                getMaterials(SMettingDirFragment.this).addAll(rows);
                            }
                        }
                        if (getMaterials(SMettingDirFragment.this).size() > 0) {
                            getAdapter(SMettingDirFragment.this).notifyDataSetChanged();
                            showData(SMettingDirFragment.this);
                        } else {
                            setErrorState(SMettingDirFragment.this, true);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A server failure and a thrown error both show the load-failed text,
                        // which differs from the empty text, and reload can run loadData again.
                        setErrorState(SMettingDirFragment.this, false);
                    }

                    @Override
                    public void onException(Throwable e) {
                        setErrorState(SMettingDirFragment.this, false);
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
     * isEmpty true means the load succeeded with no rows and shows the no-materials text; false
     * means it failed and shows a retry prompt.
     */
    public final void showErrorState(boolean isEmpty) {
        if (isEmpty) {
            mTvEmptyInfo.setText("无相关的会议素材");
        } else {
            mTvEmptyInfo.setText("加载失败，请重试");
        }
        mLoadingView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRlData.setVisibility(View.GONE);
    }

    public final void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRlData.setVisibility(View.GONE);
    }
    //endregion

    //region View交互
    @OnClick({R.id.btn_reload})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reload) {
            loadData();
        }

    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int i) {
        //打开子页面
        MeetingMaterialInfo info = materials.get(i);
        start(MettingFileFragment.newInstance(info));
    }

    //endregion


}
