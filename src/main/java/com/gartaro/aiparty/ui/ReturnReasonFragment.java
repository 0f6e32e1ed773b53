/*
 * Shows why a case scene was rejected or suspended and offers the matching next step. Each
 * newInstance overload puts one of two parcelables into the arguments, and initView reads both
 * keys and builds TitleInfo rows from whichever is present, giving audioResult priority. The
 * operation button opens the editor directly for a rejection, or, for a suspension, opens an
 * InputDialog whose text is sent to restartProject, which opens the editor on success.
 * navigateToEdit asks the parent fragment to start EditSceneFragment and refreshes the parent's
 * counts one second later.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AudioResult;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.SuspendInfo;
import com.gartaro.entity.gson.WallAuditResult;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.result.ApiResult;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.ui.dialog.InputDialog;
import app.model.TitleInfo;
import app.api.client.ApiClient;
import app.api.client.RetryWithDelay;
import app.ui.adapter.ItemInfoAdapter;
import app.util.ToastUtils;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReturnReasonFragment extends BackPressFragment {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.btn_operation)
    public AppCompatButton mBtnOperation;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;

    /**
     * Only KEY_RESULT is set here, so suspendInfo reads as null in initView and the screen takes
     * the rejection branch.
     */
    public static ReturnReasonFragment newInstance(AudioResult audioResult) {

        Bundle args = new Bundle();
        args.putParcelable("KEY_RESULT", audioResult);
        ReturnReasonFragment fragment = new ReturnReasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ReturnReasonFragment newInstance(SuspendInfo suspendInfo) {

        Bundle args = new Bundle();
        args.putParcelable("KEY_SUSPEND", suspendInfo);
        ReturnReasonFragment fragment = new ReturnReasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both are filled in initView; with either newInstance overload only one is non-null, and
     * onClick and navigateToEdit check audioResult first.
     */
    public AudioResult audioResult;
    public SuspendInfo suspendInfo;
    /**
     * Filled once in initView before being handed to reasonAdapter, so the list is complete when
     * the adapter is created.
     */
    public List<TitleInfo> reasons = new ArrayList<>();
    public ItemInfoAdapter reasonAdapter;

    @OnClick({R.id.iv_back, R.id.btn_operation})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            pop();
        } else if (id == R.id.btn_operation) {
            // If neither object is present, the button does nothing.
            if (audioResult != null) {
                navigateToEdit();
            } else if (suspendInfo != null) {
                InputDialog dialog = new InputDialog(_mActivity);
                // The dialog passes the text the user entered to onReasonInput, which forwards it
                // as the restart remark.
                dialog.setContent("项目重启", "请简要说明重启原因", content -> onReasonInput(content));
                dialog.show();
            }
        }
    }

    @Override
    public void initView() {
        audioResult = getArguments().getParcelable("KEY_RESULT");
        suspendInfo = getArguments().getParcelable("KEY_SUSPEND");
        mRvData.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Rows are added in a fixed order: one per wall remark in list order, then the
        // requirement, project and general remarks, skipping each remark that is null or empty.
        // For example, two wall entries where one has an empty remark, plus only a general remark,
        // give two rows.
        if (audioResult != null) {//被驳回了
            mTvTitle.setText("驳回原因");
            mBtnOperation.setText("前往修改");
            List<WallAuditResult> rows = audioResult.getWall_remarks();
            if (rows != null) {
                for (WallAuditResult wallRemark : rows) {
                    if (TextUtils.isEmpty(wallRemark.getRemark())) {
                        continue;
                    }
                    TitleInfo titleInfo = new TitleInfo();
                    titleInfo.setTitle(wallRemark.getCase_scene_wall_name());
                    titleInfo.setSubtitle(wallRemark.getRemark());
                    reasons.add(titleInfo);
                }
            }

            String requireRemark = audioResult.getRequire_remark();
            if (!TextUtils.isEmpty(requireRemark)) {
                TitleInfo titleInfo = new TitleInfo();
                titleInfo.setTitle("需求信息");
                titleInfo.setSubtitle(requireRemark);
                reasons.add(titleInfo);
            }

            String projectRemark = audioResult.getProject_remark();
            if (!TextUtils.isEmpty(projectRemark)) {
                TitleInfo titleInfo = new TitleInfo();
                titleInfo.setTitle("项目信息");
                titleInfo.setSubtitle(projectRemark);
                reasons.add(titleInfo);
            }

            String remark = audioResult.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                TitleInfo titleInfo = new TitleInfo();
                titleInfo.setTitle("备注");
                titleInfo.setSubtitle(remark);
                reasons.add(titleInfo);
            }

        } else if (suspendInfo != null) {//中止了
            mTvTitle.setText("中止原因");
            mBtnOperation.setText("项目重启");
            // Unlike the rejection branch, this row is added even when the suspension remark is
            // empty.
            TitleInfo titleInfo = new TitleInfo();
            titleInfo.setTitle("中止说明");
            titleInfo.setSubtitle(suspendInfo.getRemark());
            reasons.add(titleInfo);
        }

        // If neither object was present, the adapter starts with an empty list.
        reasonAdapter = new ItemInfoAdapter(reasons);
        mRvData.setAdapter(reasonAdapter);
    }

    private void onReasonInput(String reason) {
        restartProject(reason);
    }

    /**
     * Requires a non-null suspendInfo for the case scene id; onClick reaches this only in the
     * suspension branch. The reason is sent under the key "remark".
     */
    public final void restartProject(String reason) {
        RequestParams params = new RequestParams();
        params.put("remark", reason);

        Observable<ApiResult<EmptyData>> observable = ApiClient.getApiService().restartCaseScene(suspendInfo.getCase_scene_id(), params);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 500))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onStart() {
                        // showLoading here is paired with dismissLoading in onFinish.
                        showLoading("重启中");
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("重启失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        // After a successful restart the user is sent straight to the editor for
                        // the same case scene.
                        ToastUtils.show("重启成功，请重新编辑提交");
                        navigateToEdit();
                    }
                });
    }

    /**
     * 跳转到编辑页面
     */
    public final void navigateToEdit() {
        // Stays 0 when neither object is present.
        int caseSceneId = 0;
        if (audioResult != null) {
            caseSceneId = audioResult.getCase_scene_id();
        } else if (suspendInfo != null) {
            caseSceneId = suspendInfo.getCase_scene_id();
        }

        // The parent fragment must be a BaseFragment that is also a MySceneFragment; otherwise one
        // of the two casts throws.
        BaseFragment baseFragment = (BaseFragment) getParentFragment();
        baseFragment.start(EditSceneFragment.newInstance(caseSceneId, true));

        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread for both callers, and it runs refreshCounts on the parent 1000 ms after the
        // editor is started.
        new Handler().postDelayed(() -> ((MySceneFragment) baseFragment).refreshCounts(), 1000);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain tv_title, btn_operation, rv_data and iv_back for the binding
        // class to succeed.
        return R.layout.fragment_return_reason;
    }
}
