/*
 * Shows the cases of one space and industry one at a time. initView reads both ids from the
 * arguments, sets up the function list and the effect-picture list, then calls loadCases, which
 * fetches every case in one request and hands off to showCase. showCase fills the header for the
 * case at caseIndex and loads that case's detail silently. Previous and next load a neighbour's
 * detail and move caseIndex only once that detail arrives, so the header, function list and
 * buttons describe the same case. updateFunctionState and showFunction then decide which empty
 * tips, lists and buttons are visible. The use and custom actions open RegionalSpaceDesignFragment
 * for the industry, passing the current functions when there are any.
 */
package com.gartaro.aiparty.ui.design;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.CaseData;
import com.gartaro.entity.gson.CaseDetail;
import com.gartaro.entity.gson.CaseFunction;
import com.gartaro.entity.gson.CaseInfo;
import com.gartaro.entity.gson.ReferencePicture;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;
import app.ui.adapter.CaseFunctionAdapter2;
import app.ui.adapter.ReferencePictureAdapter2;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.net.request.RequestParams;
import app.ui.base.BackPressFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * @description 案例列表
 */
public class CaseListFragment extends BackPressFragment {

    /**
     * Argument keys written by newInstance and read back in initView; the two places must use the
     * same keys.
     */
    private static final String KEY_SPACE_ID = "KEY_SPACE_ID";
    private static final String KEY_INDUSTRY_ID = "KEY_INDUSTRY_ID";

    @BindView(R.id.tv_case_name)
    public TextView mTvCaseName;
    @BindView(R.id.tv_case_intro)
    public TextView mTvCaseIntro;
    @BindView(R.id.rv_function)
    public RecyclerView mRvFunction;
    @BindView(R.id.tv_case_num)
    public TextView mTvCaseNum;
    @BindView(R.id.ll_previous)
    public View mLlPrevious;
    @BindView(R.id.ll_next)
    public View mLlNext;
    @BindView(R.id.ll_use)
    public View mLlUse;
    @BindView(R.id.ll_custom)
    public View mLlCustom;
    @BindView(R.id.tv_empty_tip_1)
    public TextView mTvEmptyTip1;
    @BindView(R.id.tv_empty_tip_2)
    public TextView mTvEmptyTip2;
    @BindView(R.id.tv_function)
    public TextView mTvFunctionName;
    @BindView(R.id.rv_effect)
    public RecyclerView mRvEffect;
    @BindView(R.id.v_line)
    public View mLine;

    /**
     * Filters for the case list request, read from the arguments in initView; industryId is also
     * handed to RegionalSpaceDesignFragment.
     */
    public String spaceId;
    public String industryId;
    public CaseFunctionAdapter2 caseFunctionAdapter;
    public ReferencePictureAdapter2 effectAdapter;


    /**
     * All cases from loadCases. caseIndex points into this list and is changed only in the success
     * callback of loadCaseDetail, so it stays 0 until a previous or next load succeeds.
     */
    public List<CaseInfo> caseList = new ArrayList<>();
    public int caseIndex = 0;
    /**
     * Backing lists given to the two adapters in initView. They are cleared and refilled in place,
     * and the matching adapter is then told that its data changed.
     */
    public List<CaseFunction> functionList = new ArrayList<>();
    public List<ReferencePicture> effectList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.f_case_list;
    }

    /**
     * Puts both ids into the fragment's arguments; initView falls back to an empty string for
     * either one that is missing.
     */
    public static CaseListFragment newInstance(String spaceId, String industryId) {

        CaseListFragment fragment = new CaseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SPACE_ID, spaceId);
        bundle.putString(KEY_INDUSTRY_ID, industryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Routes the bound clicks. ll_custom opens the design screen with only the industry id,
     * whichever case is shown.
     */
    @OnClick({R.id.iv_back, R.id.ll_previous, R.id.ll_next, R.id.ll_use, R.id.ll_custom})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                pop();
                break;
            case R.id.ll_previous:
                previousCase();
                break;
            case R.id.ll_next:
                nextCase();
                break;
            case R.id.ll_use:
                useCase();
                break;
            case R.id.ll_custom:
                start(RegionalSpaceDesignFragment.createWithId(industryId));
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        spaceId = getArguments().getString(KEY_SPACE_ID, "");
        if (null == (industryId = getArguments().getString(KEY_INDUSTRY_ID, ""))) {
            pop();
            return;
        }
        // The adapters are created before loadCases, so the network callbacks that follow find
        // them set.
        mRvFunction.setLayoutManager(new LinearLayoutManager(getActivity()));
        caseFunctionAdapter = new CaseFunctionAdapter2(functionList);
        caseFunctionAdapter.addChildClickViewIds(R.id.view_common_2);
        // A tap on an item's view_common_2 child selects that function and shows its effect
        // pictures.
        caseFunctionAdapter.setOnItemChildClickListener((adapter, view, position) -> onFunctionItemClick(adapter, view, position));
        mRvFunction.setAdapter(caseFunctionAdapter);

        mRvEffect.setLayoutManager(new LinearLayoutManager(getActivity()));
        effectAdapter = new ReferencePictureAdapter2(effectList);
        mRvEffect.setAdapter(effectAdapter);

        loadCases();
    }

    /**
     * Reloads the given case's detail without moving caseIndex. Because silent is true, no loading
     * indicator is shown and the header text is left as it is.
     */
    public final void loadCase(CaseInfo item, boolean silent) {
        loadCaseDetail(item, silent, false, false);
    }

    /**
     * 加载
     */
    public final void loadCaseDetail(CaseInfo item, boolean silent, boolean isPrevious, boolean isNext) {
        // Requests the detail at imgHost + caseDetailsPath + "/" + id on the io scheduler and
        // passes errors through RetryWithDelay(3, 2000). Results arrive on the main thread, where
        // the views are updated, and the subscription is dropped when the fragment reaches
        // ON_DESTROY.
        ApiClient.getApiService().getCaseDetail(ApiPaths.imgHost + ApiPaths.caseDetailsPath + "/" + item.getId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<CaseDetail>() {
                    @Override
                    public void onStart() {
                        if (!silent) {
                            showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(CaseDetail caseDetail) {
                        // Silent or not, the function list is replaced, and its first entry is
                        // selected and scrolled to.
                        functionList.clear();
                        if (caseDetail.getAreaAndFunctionVOS() != null) {
                            functionList.addAll(caseDetail.getAreaAndFunctionVOS());
                        }
                        caseFunctionAdapter.setSelectedPosition(0);
                        caseFunctionAdapter.notifyDataSetChanged();//默认选中第一条
                        mRvFunction.scrollToPosition(0);

                        // Only user-driven loads move caseIndex, and only here after success, so a
                        // failed previous or next leaves the index and header on the old case.
                        // Example: with 5 cases at index 2, next loads case 3 and the index
                        // becomes 3, so the counter shows 4 of 5.
                        if (!silent) {
                            if (isPrevious) {
                                caseIndex--;
                            } else if (isNext) {
                                caseIndex++;
                            }
                            mTvCaseName.setText(caseList.get(caseIndex).getCaseNm());
                            if (TextUtils.isEmpty(caseList.get(caseIndex).getIntroduction())) {
                                mTvCaseIntro.setVisibility(View.GONE);
                            } else {
                                mTvCaseIntro.setVisibility(View.VISIBLE);
                                mTvCaseIntro.setText("简介：" + caseList.get(caseIndex).getIntroduction());
                            }
                            mTvCaseNum.setText("共" + caseList.size() + "个主题，当前第" + (caseIndex + 1) + "个");
                        }
                        // Also runs for silent loads, so the buttons and empty tips follow the new
                        // function list.
                        updateFunctionState();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("加载失败,请稍后再试");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        if (!silent) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Asks for page 1 with a row limit of 100000, so the full case list for this space and
     * industry comes back in one response; the list then goes to showCase.
     */
    public final void loadCases() {
        RequestParams params = new RequestParams();
        params.put("spaceId", spaceId);
        params.put("industryId", industryId);
        params.put("pageNo", 1);
        params.put("rows", 100000);
        params.put("isPublishedNo", "0");

        ApiClient.getApiService().fetchCaseData(ApiPaths.imgHost + ApiPaths.caseListPath, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2000))
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<CaseData>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CaseData caseData) {
                        // A null rows field leaves the list empty, which showCase renders as the
                        // no-case state.
                        caseList.clear();
                        if (caseData.getRows() != null) {
                            caseList.addAll(caseData.getRows());
                        }
                        showCase();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("加载失败,请稍后再试");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Runs after loadCases. With no cases it shows both empty tips, hides the lists and disables
     * previous, next and use. Otherwise it fills the header for caseIndex and starts a silent
     * detail load, and that load sets the final button state through updateFunctionState.
     */
    public final void showCase() {
        mTvCaseName.setVisibility(View.VISIBLE);
        if (caseList.size() == 0) {
            mTvCaseName.setText("暂无案例");
            mTvCaseIntro.setVisibility(View.GONE);
            mRvFunction.setVisibility(View.GONE);
            mTvCaseNum.setText("共0个案例，当前第0个");
            mLlPrevious.setEnabled(false);
            mLlNext.setEnabled(false);
            mLlUse.setEnabled(false);
            mTvEmptyTip1.setVisibility(View.VISIBLE);
            mTvEmptyTip2.setVisibility(View.VISIBLE);
            mTvFunctionName.setVisibility(View.GONE);
            mRvEffect.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            CaseInfo caseInfo = caseList.get(caseIndex);
            mTvCaseName.setText(caseInfo.getCaseNm());
            if (TextUtils.isEmpty(caseInfo.getIntroduction())) {
                mTvCaseIntro.setVisibility(View.GONE);
            } else {
                mTvCaseIntro.setVisibility(View.VISIBLE);
                mTvCaseIntro.setText("简介：" + caseList.get(caseIndex).getIntroduction());
            }
            mTvCaseNum.setText("共" + caseList.size() + "个案例，当前第" + (caseIndex + 1) + "个");
            // These buttons stay enabled only until the silent detail load finishes and
            // updateFunctionState narrows them by position and content.
            mLlPrevious.setEnabled(true);
            mLlNext.setEnabled(true);
            mLlUse.setEnabled(true);
            loadCase(caseList.get(caseIndex), true);
        }
    }

    private void onFunctionItemClick(BaseQuickAdapter adapter, View view, int position) {
        showFunction(position);
    }

    /**
     * Runs after every detail load. With no functions it hides the function and picture lists,
     * shows both empty tips and disables use; otherwise it shows the list and selects entry 0.
     * Previous is disabled on the first case and next on the last, so with a single case both end
     * up disabled.
     */
    public final void updateFunctionState() {
        if (functionList.size() == 0) {
            mTvEmptyTip1.setText("该案例暂无数据");
            mTvEmptyTip1.setVisibility(View.VISIBLE);
            mRvFunction.setVisibility(View.GONE);
            mTvFunctionName.setVisibility(View.GONE);
            mTvEmptyTip2.setVisibility(View.VISIBLE);
            mRvEffect.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);

            mLlUse.setEnabled(false);
        } else {
            mTvEmptyTip1.setVisibility(View.GONE);
            mRvFunction.setVisibility(View.VISIBLE);
            showFunction(0);
            mLlUse.setEnabled(true);
        }
        mLlPrevious.setEnabled(caseIndex != 0);
        mLlNext.setEnabled(caseIndex != caseList.size() - 1);
    }

    /**
     * Marks position as selected, shows its function names joined by "、" and replaces the effect
     * pictures; position must lie inside functionList.
     */
    public final void showFunction(int position) {
        caseFunctionAdapter.setSelectedPosition(position);
        caseFunctionAdapter.notifyDataSetChanged();
        CaseFunction caseFunction = functionList.get(position);

        List<String> functionNms = caseFunction.getFunctionNms();
        StringBuffer functionNmSb = new StringBuffer();
        // Each name is followed by the separator, and the last separator is cut off below.
        // Example: [A, B] builds "A、B、" and shows "A、B"; a null or empty list shows an empty
        // label.
        if (functionNms != null && functionNms.size() > 0) {
            for (String functionNm : functionNms) {
                functionNmSb.append(functionNm);
                functionNmSb.append("、");
            }
        }
        String functionNmStr = functionNmSb.toString();
        if (TextUtils.isEmpty(functionNmStr)) {
            mTvFunctionName.setText("");
        } else {
            mTvFunctionName.setText(functionNmStr.substring(0, functionNmStr.length() - 1));
        }
        mTvFunctionName.setVisibility(View.VISIBLE);

        List<ReferencePicture> pictures = caseFunction.getEffectPictureVOS();
        // With no pictures the effect list is hidden and the second empty tip is shown, and
        // effectList is not refilled.
        if (pictures == null || pictures.size() == 0) {
            mTvEmptyTip2.setVisibility(View.VISIBLE);
            mRvEffect.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            // effectList is refilled in place and scrolled back to the top, so a newly selected
            // function starts at its first picture.
            effectList.clear();
            effectList.addAll(pictures);
            effectAdapter.notifyDataSetChanged();
            mRvEffect.scrollToPosition(0);
            mTvEmptyTip2.setVisibility(View.GONE);
            mRvEffect.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the detail of the next case, and caseIndex moves forward only when that load succeeds.
     * On the last case it shows a toast instead. With an empty list neither branch runs, because
     * caseIndex 0 is neither size - 1 (-1) nor below it.
     */
    public final void nextCase() {
        if (caseIndex == caseList.size() - 1) {
            ToastUtils.show("当前为第最后一个案例，无下一个");
        } else if (caseIndex + 1 < caseList.size()) {
            loadCaseDetail(caseList.get(caseIndex + 1), false, false, true);
        }
    }

    /**
     * Mirrors nextCase: on the first case it shows a toast; otherwise it loads the previous case's
     * detail, and caseIndex drops by one only after success.
     */
    public final void previousCase() {
        if (caseIndex == 0) {
            ToastUtils.show("当前为第一个案例，无上一个");
        } else if ((caseIndex - 1 >= 0) && (caseIndex - 1 < caseList.size())) {
            loadCaseDetail(caseList.get(caseIndex - 1), false, true, false);
        }
    }

    /**
     * With no functions loaded, the design screen gets only the industry id; otherwise it also
     * receives the current case's function list.
     */
    public final void useCase() {
        if (functionList.size() == 0) {
            start(RegionalSpaceDesignFragment.createWithId(industryId));
        } else {
            start(RegionalSpaceDesignFragment.createWithCases(industryId, functionList));
        }
    }
}
