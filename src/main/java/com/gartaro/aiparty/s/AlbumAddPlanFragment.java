/*
 * Creates a demo report plan for an album in two chained server calls: createPlan posts the
 * organization, a plan name and a page count, and on success addReportModule attaches a
 * photo-album module pointing at the album passed to newInstance, then swaps in a completion
 * screen. The loading indicator is shown at the start of each call. The first call hides it only
 * on failure, so on success it stays up until the second call's onFinish. Both calls are disposed
 * on ON_DESTROY.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AlbumInfo;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.PlanInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.gartaro.widget.AddSubView;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import androidx.lifecycle.Lifecycle;

import app.util.DateUtils;
import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BaseFragment;
import app.user.UserInfoManager;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

/**
 * 新增汇报方案Fragment
 */
public class AlbumAddPlanFragment extends BaseFragment {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.as_pager)
    public AddSubView mAsPager;

    /**
     * Read from the arguments in initView and sent as the module's customParam, so the fragment
     * must be built with newInstance.
     */
    public AlbumInfo albumInfo;

    public static AlbumAddPlanFragment newInstance(AlbumInfo albumInfo) {
        AlbumAddPlanFragment fragment = new AlbumAddPlanFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_INFO", albumInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album_addplan;
    }

    /**
     * No ids are given here; the binding class attaches this handler to bt_conform only.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_conform:
                createPlan();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        albumInfo = getArguments().getParcelable("KEY_INFO");
    }

    //新建方案
    public final void createPlan() {
        String planName = mEtName.getText().toString();
        String pageNum = mAsPager.getText();
        // An empty name becomes the fixed prefix followed by today's date as formatted by
        // DateUtils, and an empty page count becomes "1".
        if (TextUtils.isEmpty(planName)) {
            planName = "演示汇报方案" + DateUtils.formatDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        }
        if (TextUtils.isEmpty(pageNum)) pageNum = "1";

        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("name", planName);
        // The page count is sent as the raw text from the AddSubView.
        params.put("ranks", pageNum);

        ApiClient.getApiService()
                .fetchPlanInfo(ApiPaths.imgHost + ApiPaths.addDemoPlanPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))//错误重试2次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<PlanInfo>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(PlanInfo data) {
                        // The second request starts only after the plan id comes back; its onStart
                        // calls showLoading again.
                        addReportModule(data.getId());
                    }

                    // Empty, so the loading indicator stays visible while addReportModule runs.
                    @Override
                    public void onFinish() {

                    }

                    // Failure paths of this first request must hide the loading themselves, since
                    // onFinish does nothing.
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("新增汇报方案失败，请稍后再试");
                        dismissLoading();
                    }
                });
    }

    //添加党建相册模块
    public final void addReportModule(String planId) {

        RequestParams params = new RequestParams();
        params.put("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.put("planId", planId);
        params.put("name", "党建相册");
        params.put("title", "");
        params.put("type", "photo-album");
        params.put("customParam", albumInfo.getId());
        // num goes in as an integer while the other fields are strings.
        params.putInt("num", 1);

        ApiClient.getApiService()
                .updateStatus(ApiPaths.imgHost + ApiPaths.addModulePath, params)
                .retryWhen(new RetryWithDelay(2, 1500))//错误重试2次 间隔1500ms
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        replaceFragment(PdfToPlanCompleteFragment.newInstance("已完成方案创建！"), false);
                    }

                    // Loading is hidden here only; onFail and onException below just show a toast.
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // Shares the create-plan error text, so a module failure looks the same to
                        // the user as a plan failure.
                        ToastUtils.showToast("新增汇报方案失败，请稍后再试");
                    }
                });

    }
}
