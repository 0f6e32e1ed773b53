/*
 * Shows the current account's saved wall designs in a four-column grid and opens a chosen design
 * in an editor screen. initView sets up the grid around the shared records list and calls
 * loadRecords once to fill it. A tap on a grid item, or an ID confirmed in the option dialog, goes
 * through loadDetail, which fetches the full design and hands it to openDesignDetail. Both
 * requests run on the io scheduler, deliver on the main thread and are disposed at ON_DESTROY.
 * showRecordList and showEmptyTip switch between the grid and the tip text.
 */
package com.gartaro.aiparty.ui.design;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DesignWallInfo;
import com.gartaro.entity.gson.WallRecord;
import com.gartaro.entity.gson.WallRecordData;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.WallRecordAdapter;
import app.ui.base.BackPressFragment;
import app.ui.dialog.SearchHistoryDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserManager;
import com.app.widget.decoration.SpaceItemDecoration;
import app.net.request.RequestParams;
import app.util.ToastUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class DesignRecordFragment extends BackPressFragment {


    /**
     * Set by DesignRecordFragment_ViewBinding, which needs these fields non-private; they stay
     * null until that binding has run.
     */
    @BindView(R.id.rv_code)
    public RecyclerView mRvCode;
    @BindView(R.id.tv_empty_tip)
    public TextView mTvEmptyTip;

    /**
     * Handed to the adapter, then appended to in onSuccess before notifyDataSetChanged; click
     * positions are looked up here, so it must match the adapter's items.
     */
    public List<WallRecord> records = new ArrayList<>();

    public WallRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_design_record;
    }

    @Override
    public void initView() {

        // Four cells per row, so for example the fifth record starts the second row.
        mRvCode.setLayoutManager(new GridLayoutManager(_mActivity, 4));

        // White spacing of the space_10 dimension is drawn between cells, both across and down.
        SpaceItemDecoration.Builder builder = new SpaceItemDecoration.Builder(getContext());
        builder.color(getContext().getResources().getColor(R.color.colorWhite));
        builder.horizontalSpace(getContext().getResources().getDimensionPixelSize(R.dimen.space_10));
        builder.verticalSpace(getContext().getResources().getDimensionPixelSize(R.dimen.space_10));
        SpaceItemDecoration decoration = builder.build();
        mRvCode.addItemDecoration(decoration);

        // The second argument is the space_84 dimension already converted to pixels.
        adapter = new WallRecordAdapter(records, getResources().getDimensionPixelSize(R.dimen.space_84));
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            onRecordItemClick(itemAdapter, view, position);
        });
        mRvCode.setAdapter(adapter);

        loadRecords();
    }

    private void onRecordItemClick(com.chad.library.adapter.base.BaseQuickAdapter itemAdapter, View view, int position) {
        // The position indexes records directly, so tapping the third cell loads the design whose
        // id is records.get(2).getId().
        loadDetail(records.get(position).getId());
    }

    /**
     * Both views route to this one handler, and the binding class wraps each listener in a
     * debounced click listener.
     */
    @OnClick({R.id.iv_back,R.id.ll_option})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            pop();
        } else if (id == R.id.ll_option) {
            showOptionPicker();
        }
    }

    public final void loadRecords() {
        // Asks for page 1 with a row limit of 10000, so a single request is meant to fill the grid
        // and no further pages are fetched.
        RequestParams params = new RequestParams();
        params.put("userNo", UserManager.getInstance().getAccount2());
        params.putInt("pageNo", 1);
        params.putInt("rows", 10000);
        ApiClient.getApiService()
                .fetchWallRecord(ApiPaths.imgHost + ApiPaths.wallRecordListPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(DesignRecordFragment.this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WallRecordData>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onException(Throwable t) {
                        // A thrown error shows the same fixed message in a toast and in the tip
                        // text, and the grid is hidden.
                        ToastUtils.showToast("查询失败，请稍后再试");
                        mTvEmptyTip.setText("查询失败，请稍后再试");
                        showEmptyTip();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // A server-reported failure shows its errorMsg in both places instead.
                        ToastUtils.showToast(errorMsg);
                        mTvEmptyTip.setText(errorMsg);
                        showEmptyTip();
                    }

                    @Override
                    public void onSuccess(WallRecordData response) {
                        List<WallRecord> rows = response.getRows();
                        // A null or empty row list both lead to the tip, whose text is not set
                        // here.
                        if (rows != null && rows.size() > 0) {
                            showRecordList();
                            // Rows are appended to whatever records already holds, not swapped in.
                            records.addAll(response.getRows());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmptyTip();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void loadDetail(String id) {
        // The id becomes the last path segment, for example id 42 gives imgHost + wallDetailsPath
        // + "/42".
        ApiClient.getApiService()
                .getDesignWall(ApiPaths.imgHost + ApiPaths.wallDetailsPath + "/" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(DesignRecordFragment.this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<DesignWallInfo>() {

                    @Override
                    public void onStart() {
                        // The loading indicator shown here is dismissed in onFinish.
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable t) {
                        ToastUtils.showToast("查询失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(DesignWallInfo response) {
                        openDesignDetail(response);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    public final void showRecordList() {
        mRvCode.setVisibility(View.VISIBLE);
        mTvEmptyTip.setVisibility(View.GONE);
    }

    public final void showEmptyTip() {
        mRvCode.setVisibility(View.GONE);
        mTvEmptyTip.setVisibility(View.VISIBLE);
    }

    public final void showOptionPicker() {
        // The string the dialog confirms is passed to loadDetail as a design id.
        SearchHistoryDialog dialog = new SearchHistoryDialog(getActivity());
        dialog.setConfirmListener(result -> {
            onOptionPicked(result);
        });
        dialog.show();
    }

    private void onOptionPicked(String result) {
        loadDetail(result);
    }

    public final void openDesignDetail(DesignWallInfo data) {
        // Only type 1 opens the single-picture editor; every other type value goes to the
        // multi-region editor.
        if (data.getType() == 1) {
            //单画面
            BackPressFragment fragment = SingleWallDesignFragment.newInstance(data);
            start(fragment);
        } else {
            //多画面
            start(RegionalSpaceDesignFragment.createWithWallInfo(data));
        }

    }
}
