/*
 * Shows an organization tree two levels deep: a title from the arguments, the root unit's name,
 * and beneath it one column per child unit, each column listing that unit's own children as rows.
 * onReady starts the load, and defers it by 500 ms when mLoadView is not bound yet. requestOrgInfo
 * fetches the tree for the user's company org id and switches between the loading view and the
 * content view around the call. showOrgInfo then rebuilds mLayoutOrg from scratch with generated
 * view ids, so each column, its vertical connector and the single horizontal bar are placed only
 * by ConstraintLayout constraints.
 */
package com.gartaro.aiparty.s;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.OrgStrucInfo;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.base.HookableFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import app.util.ToastUtils;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 组织结构树状图
 */
public class OrgStructureFragment extends HookableFragment {

    /**
     * Stores the title under KEY_TITLE, which initView reads back; initView needs these arguments,
     * so create the fragment through this factory.
     */
    public static OrgStructureFragment newInstance(String title) {
        OrgStructureFragment fragment = new OrgStructureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_organization;
    }

    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mLayoutOrg)
    public ConstraintLayout mLayoutOrg;
    @BindView(R.id.mTvOrg)
    public TextView mTvOrg;
    @BindView(R.id.mLoadView)
    public View mLoadView;
    @BindView(R.id.mLayoutContent)
    public View mLayoutContent;

    @Override
    public void initView() {
        // An absent KEY_TITLE gives an empty title.
        mTvTitle.setText(getArguments().getString("KEY_TITLE", ""));
    }

    @Override
    public void onReady() {
        super.onReady();
        // A null mLoadView means the bound views are not available yet, and every callback in
        // requestOrgInfo writes to mLoadView, so the request is postponed instead.
        if (mLoadView != null) {
            requestOrgInfo();
        } else {
            delayRequestOrgInfo();
        }
    }

    //延时后再请求组织结构数据
    private void delayRequestOrgInfo() {
        // Emits one tick on the main thread after 500 ms and then calls requestOrgInfo once. The
        // empty callbacks ignore any timer error, and AutoDispose drops the tick if the fragment
        // reaches ON_DESTROY first.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long t) {
                        requestOrgInfo();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestOrgInfo() {
        // The URL is imgHost + demoOrgStrucPath + "/" + the company org id from UserInfoManager.
        // The fetch runs on an IO thread, results arrive on the main thread, and AutoDispose ends
        // the subscription at ON_DESTROY, so callbacks stop once the fragment is destroyed.
        ApiClient.getApiService()
                .getOrgStructure(ApiPaths.imgHost + ApiPaths.demoOrgStrucPath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<OrgStrucInfo>() {
                    @Override
                    public void onSuccess(OrgStrucInfo orgStrucInfo) {
                        // A null body counts as no data: the loading view is hidden and a toast
                        // shown, while mLayoutContent stays GONE as onStart left it.
                        if (orgStrucInfo != null) {
                            showOrgInfo(orgStrucInfo);
                            mLayoutContent.setVisibility(View.VISIBLE);
                            mLoadView.setVisibility(View.GONE);
                        } else {
                            mLoadView.setVisibility(View.GONE);
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        // onException ends the load with a fixed failure toast, and the content
                        // stays hidden from onStart; onFail shows the message supplied with the
                        // failure instead.
                        mLoadView.setVisibility(View.GONE);
                        ToastUtils.show("查询数据失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        // Shows the loading view and hides the content; onSuccess reverses both
                        // when a tree arrives.
                        mLoadView.setVisibility(View.VISIBLE);
                        mLayoutContent.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Lays out the children left to right as a constraint chain: column i attaches its left edge
     * to column i-1's right and its right edge to column i+1's left, and the two outer ends are
     * pinned to the parent, which spreads the columns across the width.
     */
    private void showOrgInfo(OrgStrucInfo info) {
        mTvOrg.setText(info.getName());
        // Clearing first means a second successful load replaces the previous columns instead of
        // adding to them.
        mLayoutOrg.removeAllViews();
        List<OrgStrucInfo> children = info.getChildren();
        // With no children only the root name is shown and mLayoutOrg stays empty.
        if (children != null && children.size() > 0) {
            int size = children.size();
            List<Integer> hLineAnchorIds = new ArrayList<>();
            List<Integer> vLineIds = new ArrayList<>();
            // Ids for every column are generated before any view is built, because column i must
            // constrain itself against column i+1's anchor id before that view exists.
            for (int i = 0; i < size; i++) {
                vLineIds.add(View.generateViewId());//每个竖线都有一个ID
                hLineAnchorIds.add(View.generateViewId());//每个子项视图的ID，作为竖线的定位锚点
            }
            int id_first = 0;
            int id_last = 0;
            for (int i = 0; i < size; i++) {
                // Inflating with a null parent drops the XML layout params of the layout root, so
                // explicit ConstraintLayout params are set further down.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_inside_org2, null);
                view.setId(hLineAnchorIds.get(i));
                View vLine = new View(getContext());//添加垂直线条
                vLine.setBackgroundResource(R.color.txt_blue);
                vLine.setId(vLineIds.get(i));
                // The connector is _50px wide and _200px tall. It is pinned to the parent's top
                // and centered over its column by attaching both its left and its right side to
                // that column's anchor id.
                ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen._50px), getResources().getDimensionPixelSize(R.dimen._200px));
                layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams1.leftToLeft = hLineAnchorIds.get(i);
                layoutParams1.rightToRight = hLineAnchorIds.get(i);
                vLine.setLayoutParams(layoutParams1);
                mLayoutOrg.addView(vLine);

                TextView textView = view.findViewById(R.id.mTvOrgName);
                String name = children.get(i).getName();
                int nameLength = name.length();
                // (len + 5) / 6 is len / 6 rounded up. A 14-character name gives 19 / 6 = 3 lines,
                // cut at 0-6, 6-12 and 12-14, with newlines between the lines but none after the
                // last; an empty name gives 0 lines and empty text.
                int line = (nameLength + 5) / 6;//每行显示6个字符
                StringBuilder sb = new StringBuilder();
                for (int p = 0; p < line; p++) {
                    int start = p * 6;
                    int end = start + 6;
                    if (end > nameLength) {
                        end = nameLength;
                    }
                    sb.append(name.substring(start, end));
                    if (p != (line - 1)) {
                        sb.append("\n");
                    }
                }
                textView.setText(sb.toString());

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Each column hangs directly beneath its own vertical connector.
                layoutParams.topToBottom = vLineIds.get(i);
                // A lone child is pinned to both sides of the parent and is therefore centered.
                // Otherwise the first child starts at the parent's left edge and ends at the next
                // anchor.
                if (i == 0) {
                    id_first = vLineIds.get(i);
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    if (i != size - 1) {
                        layoutParams.rightToLeft = hLineAnchorIds.get(i + 1);
                    } else {
                        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                } else if (i == size - 1) {
                    // id_last is set only in this branch, so it stays 0 for a single child; that
                    // case never draws the horizontal bar, which is the only reader.
                    id_last = vLineIds.get(i);
                    layoutParams.leftToRight = hLineAnchorIds.get(i - 1);
                    layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    layoutParams.leftToRight = hLineAnchorIds.get(i - 1);
                    layoutParams.rightToLeft = hLineAnchorIds.get(i + 1);
                }
                view.setLayoutParams(layoutParams);

                LinearLayout mLayoutChildren = view.findViewById(R.id.mLayoutChildren);
                mLayoutChildren.removeAllViews();
                List<OrgStrucInfo> subList = children.get(i).getChildren();
                // A null member list leaves the column with its name only.
                if (subList != null) {
                    for (int k = 0; k < subList.size(); k++) {
                        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_inside_org_member, null);
                        TextView textView1 = view1.findViewById(R.id.mTvMember);
                        textView1.setText(subList.get(k).getName());
                        View divider = view1.findViewById(R.id.mViewDivider);
                        // Hiding the last row's divider leaves separators only between member
                        // rows.
                        if (k == subList.size() - 1) {
                            divider.setVisibility(View.GONE);
                        }
                        // Member rows fill the column's width and wrap their own height.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        mLayoutChildren.addView(view1, layoutParams2);
                    }
                }
                mLayoutOrg.addView(view);
            }
            // The bar runs from the left edge of the first connector to the right edge of the last
            // one and shares their top, joining all connectors into one bracket; width 0 lets
            // those two constraints set its length.
            if (size > 1) {//根据第一根线和最后一根线确定水平线的高度和左右边界
                View hLine = new View(getContext());//添加水平线条
                hLine.setBackgroundResource(R.color.txt_blue);
                ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen._50px));
                layoutParams2.topToTop = id_first;
                layoutParams2.leftToLeft = id_first;
                layoutParams2.rightToRight = id_last;
                hLine.setLayoutParams(layoutParams2);
                mLayoutOrg.addView(hLine);
            }
        }
    }
}
