/*
 * Shows an organisation's members grouped into levels by their hierarchy value, either as a
 * vertical list of levels or as a horizontal one. initView reads the title and a custom param
 * "orgId,viewType", falling back to the company org id and view type 1, and attaches only the
 * adapter for the chosen view type to the shared levels list. onReady calls loadMembers at once,
 * or after 500 ms when the views are not bound yet. A non-empty response is regrouped by
 * groupByHierarchy, which notifies whichever adapter exists.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.entity.gson.PersonStrucInfo;
import com.gartaro.http.observer.BaseSucListObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.PersonGridFiveAdapter;
import app.ui.adapter.PersonGridSixAdapter;
import app.ui.base.HookableFragment;
import app.user.UserInfoManager;
import com.gartaro.aiparty.R;
import androidx.lifecycle.Lifecycle;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import app.util.ToastUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Description:党员组织架构
 * 使用hierarchy字段进行分组
 */
public class MemberStructureFragment extends HookableFragment {

    @BindView(R.id.fragment_online_tvTitle)
    public TextView mTvTitle;
    @BindView(R.id.fragment_member_rvMember)
    public RecyclerView mRvMember;
    @BindView(R.id.fragment_member_rvMemberPortait)
    public RecyclerView mRvMemberPortait;
    @BindView(R.id.view_loading)
    public View mLoadView;
    @BindView(R.id.fragment_online_layoutContent)
    public View mLayoutContent;
    /**
     * One list per hierarchy value found, in ascending value order; both adapters are built on
     * this same list object.
     */
    public List<List<PersonStrucInfo>> levels = new ArrayList<>();
    /**
     * 1 selects the vertical PersonGridSixAdapter layout; any other parsed value selects the
     * horizontal PersonGridFiveAdapter.
     */
    public int viewType = 1;
    public PersonGridSixAdapter portraitAdapter;
    public PersonGridFiveAdapter horizontalAdapter;
    /**
     * Org whose structure is fetched; it becomes the last path segment of the request URL.
     */
    public String orgId = "";

    public static MemberStructureFragment newInstance(String title, String customParam) {
        MemberStructureFragment fragment = new MemberStructureFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_CUSTOMPARAM", customParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void initView() {
        String title = getArguments().getString("KEY_TITLE", "");
        mTvTitle.setText(title);
        String param = getArguments().getString("KEY_CUSTOMPARAM", "");
        // With no param the company org id is used and viewType stays 1.
        if (TextUtils.isEmpty(param)) {
            orgId = UserInfoManager.getInstance().getCompanyOrgId2();
        } else {
            String[] options = param.split(",");
            // The first part is present after any split: "55" gives orgId "55" and keeps viewType
            // 1, and "55,2" switches to the horizontal list.
            orgId = options[0];
            if (options.length > 1) {
                try {
                    // A non-numeric second part, as in "55,x", only prints the error and keeps
                    // viewType 1.
                    viewType = Integer.valueOf(options[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only one adapter is created and the other stays null, which is why groupByHierarchy
        // checks each for null.
        if (viewType == 1) {
            mRvMember.setVisibility(View.GONE);
            mRvMemberPortait.setLayoutManager(new LinearLayoutManager(_mActivity));
            portraitAdapter = new PersonGridSixAdapter(levels);
            mRvMemberPortait.setAdapter(portraitAdapter);
        } else {
            mRvMemberPortait.setVisibility(View.GONE);
            mRvMember.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
            horizontalAdapter = new PersonGridFiveAdapter(levels);
            mRvMember.setAdapter(horizontalAdapter);
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // mLoadView is bound along with the other views, so null means binding has not run yet and
        // the load is deferred.
        if (mLoadView != null) {
            loadMembers();
        } else {
            scheduleLoad();
        }
    }

    public final void scheduleLoad() {
        // A single 500 ms timer tick on the main thread, tied to the lifecycle up to ON_DESTROY,
        // then one loadMembers call.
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
                        loadMembers();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void loadMembers() {
        // For orgId "55" the URL ends in "/55"; an empty orgId leaves a trailing slash.
        String url = ApiPaths.imgHost + ApiPaths.demoPersonStrucPath + "/" + orgId;
        ApiClient.getApiService().listPersonStructure(url)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.converter(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<PersonStrucInfo>() {
                    @Override
                    public void onStart() {
                        // Content is hidden while loading and shown again only after a non-empty
                        // result has been grouped.
                        mLoadView.setVisibility(View.VISIBLE);
                        mLayoutContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<PersonStrucInfo> resultList) {
                        // A null or empty list only hides the loader, leaving content hidden and
                        // levels unchanged.
                        if (resultList == null || resultList.size() == 0) {
                            mLoadView.setVisibility(View.GONE);
                            ToastUtils.show("暂无数据");
                            return;
                        }
                        groupByHierarchy(resultList);
                        mLayoutContent.setVisibility(View.VISIBLE);
                        mLoadView.setVisibility(View.GONE);
                    }

                    // Failures and exceptions hide the loader but leave content hidden.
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
     * Scans hierarchy values 1 to 99 in order, one pass over the list each, keeping response order
     * within a value; values outside that range are left out and values with no members make no
     * level, so hierarchies 1, 3, 3 give two levels, [1] and [3, 3].
     */
    public final void groupByHierarchy(List<PersonStrucInfo> resultList) {
        levels.clear();
        for (int i = 1; i < 100; i++) {
            List<PersonStrucInfo> subs = new ArrayList<>();
            for (PersonStrucInfo info : resultList) {
                if (info.getHierarchy().intValue() == i) {
                    subs.add(info);
                }
            }
            if (subs.size() > 0) {
                levels.add(subs);
            }
        }
        // The one adapter created in initView is the one notified here.
        if (portraitAdapter != null) {
            portraitAdapter.notifyDataSetChanged();
        }
        if (horizontalAdapter != null) {
            horizontalAdapter.notifyDataSetChanged();
        }
    }

}
