/*
 * Loads one organization's party member status figures and shows them as a pie chart, six count
 * and percentage labels, and a list. onReady starts loadTopStatistics, which fetches the summary
 * counts; only when that succeeds does loadMemberStatistics fetch the detail rows, and only when
 * those are non-empty does updatePieChart draw the summary and the adapter receive the rows. Both
 * requests send the same orgId and type, and are disposed when the fragment reaches ON_DESTROY.
 * They switch mLoadView, mFlContent and mTvTitle between a loading state and a content state.
 */
package com.gartaro.aiparty.s;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.HookableFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.StatusStatAdapter;
import app.user.UserInfoManager;
import com.blankj.utilcode.util.SizeUtils;
import app.util.ToastUtils;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.StatisticsInfo;
import com.gartaro.entity.gson.TopStatisticInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 功能：党员状态子模块
 */
public class PartyMemberStatusFragment extends HookableFragment {

    /**
     * Loading view, shown from the summary request's onStart until any outcome of either request
     * hides it. Whether it is null also decides in onReady between loading at once and loading
     * after a delay.
     */
    @BindView(R.id.view_load)
    public View mLoadView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * Content container, hidden while loading and shown only once non-empty detail rows arrive.
     */
    @BindView(R.id.fl_content)
    public View mFlContent;
    @BindView(R.id.pie_chart)
    public PieChart mPieChart;
    /**
     * Total count label; the five labels below each show one status as "count(percent%)", filled
     * by updatePieChart.
     */
    @BindView(R.id.tv_dyzs)
    public TextView mTvDyzs;
    @BindView(R.id.tv_zsdy)
    public TextView mTvZsdy;
    @BindView(R.id.tv_ybdz)
    public TextView mTvYbdz;
    @BindView(R.id.tv_fzdx)
    public TextView mTvFzdx;
    @BindView(R.id.tv_jjfz)
    public TextView mTvJjfz;
    @BindView(R.id.tv_rdsqr)
    public TextView mTvRdsqr;
    @BindView(R.id.rv_info)
    public RecyclerView mRvInfo;

    /**
     * Empty until initView reads it from the arguments; both requests send it as their orgId
     * parameter.
     */
    public String orgId = "";
    public StatusStatAdapter adapter;
    /**
     * The list object given to the adapter in initView; loadMemberStatistics refills it in place
     * rather than replacing the field.
     */
    public List<StatisticsInfo> statisticsList = new ArrayList<>();

    /**
     * Stores title and orgId under KEY_TITLE and KEY_ORGID, which initView reads back.
     */
    public static PartyMemberStatusFragment newInstance(String title, String orgId) {
        PartyMemberStatusFragment fragment=new PartyMemberStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_ORGID", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_status;
    }

    @Override
    public void initView() {
        // Bundle.getString returns the default when the key is absent or holds null, so
        // newInstance with a null orgId falls back to the company org id from UserInfoManager.
        orgId = getArguments().getString("KEY_ORGID", UserInfoManager.getInstance().getCompanyOrgId2());
        mTvTitle.setText(getArguments().getString("KEY_TITLE", ""));

        mRvInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new StatusStatAdapter(statisticsList);
        mRvInfo.setAdapter(adapter);

        //饼状图
        mPieChart.setUsePercentValues(true);
        // With percent values enabled just above, each slice shows its share of the sum of the
        // entries drawn. No hole, description, rotation or no-data text, so the chart stays blank
        // until data is set.
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setNoDataText("");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setRotationEnabled(false);
        mPieChart.setEntryLabelColor(Color.WHITE);
        // The dimension is in pixels and the chart expects dp, so it is converted back to dp.
        mPieChart.setEntryLabelTextSize(SizeUtils.px2dp(getResources().getDimension(R.dimen.dp_10)));
        // The same conversion applies to the chart padding on all four sides.
        int padding = SizeUtils.px2dp(getResources().getDimension(R.dimen.dp_30));
        // Extra room around the pie for the labels and lines that the data set places outside the
        // slices.
        mPieChart.setExtraOffsets(padding, padding, padding, padding);
    }

    @Override
    public void onReady() {
        super.onReady();
        // A null mLoadView means the views are not bound yet, so loading waits 500 ms instead of
        // starting now.
        if (mLoadView != null) {
            loadTopStatistics();
        } else {
            //延时500毫秒后加载
            scheduleLoad();
        }
    }

    /**
     * One-shot timer that emits once after 500 ms on the main thread and then calls
     * loadTopStatistics. AutoDispose drops it if ON_DESTROY comes first, so no load starts after
     * that; timer errors are ignored.
     */
    public final void scheduleLoad() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        loadTopStatistics();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads name/value pairs into five status counts and peopleNum. Unknown names are ignored,
     * missing ones stay 0, and a repeated name keeps its last value. Each value must be integer
     * text or Integer.valueOf throws NumberFormatException, and a null name throws
     * NullPointerException in the switch.
     */
    public final void updatePieChart(List<TopStatisticInfo> list, StatisticsInfo info) {
        // A null list returns before the chart or labels change, so they keep their previous
        // content.
        if (list == null) return;

        // One decimal place and at least one integer digit: 75 becomes "75.0" and 0.333 becomes
        // "0.3".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");

        // entries and colors are appended in step, so color i belongs to entry i. A status with
        // count 0 or less gets neither a slice nor a color: with only status0=30 and status2=10,
        // the pie has two slices of 75% and 25%.
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int status0 = 0;
        int status1 = 0;
        int status2 = 0;
        int status3 = 0;
        int status4 = 0;
        int peopleNum = 0;
        if (list != null) {
            for (TopStatisticInfo entity : list) {
                String value = entity.getValue();
                String name = entity.getName();
                switch (name) {
                    case "status0":
                        status0 = Integer.valueOf(value);
                        break;
                    case "status1":
                        status1 = Integer.valueOf(value);
                        break;
                    case "status2":
                        status2 = Integer.valueOf(value);
                        break;
                    case "status3":
                        status3 = Integer.valueOf(value);
                        break;
                    case "status4":
                        status4 = Integer.valueOf(value);
                        break;
                    case "peopleNum":
                        peopleNum = Integer.valueOf(value);
                        break;
                }
            }
        }

        //饼状图
        if (status0 > 0) {
            entries.add(new PieEntry((float) status0, "正式党员"));
            colors.add(Color.parseColor("#FF8A00"));
        }

        if (status1 > 0) {
            entries.add(new PieEntry((float) status1, "预备党员"));
            colors.add(Color.parseColor("#FEC839"));
        }

        if (status2 > 0) {
            entries.add(new PieEntry((float) status2, "发展对象"));
            colors.add(Color.parseColor("#04DCD9"));
        }

        if (status3 > 0) {
            entries.add(new PieEntry((float) status3, "积极分子"));
            colors.add(Color.parseColor("#2ABA2C"));
        }

        if (status4 > 0) {
            entries.add(new PieEntry((float) status4, "入党申请人"));
            colors.add(Color.parseColor("#F128F3"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setColors(colors);
        // Both the label and the value are drawn outside the slice and joined to it by a white
        // line made of two segments, each 0.6 long.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(Color.WHITE);

        PieData pieData = new PieData(dataSet);
        // Since the chart uses percent values, PercentFormatter prints each slice's share, not its
        // raw count.
        pieData.setValueFormatter(new PercentFormatter(mPieChart));
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(SizeUtils.px2dp(getResources().getDimension(R.dimen.dp_10)));
        mPieChart.setData(pieData);

        // Animates both axes over 500 ms each; the legend is off because the labels already name
        // the slices.
        mPieChart.animateXY(500, 500, Easing.EaseInOutQuad, Easing.EaseInOutQuad);
        mPieChart.getLegend().setEnabled(false);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

        // Label percentages divide by peopleNum, not by the sum of the statuses, so they can
        // differ from the slice percentages. A peopleNum of 0 writes fixed zero texts instead of
        // dividing by zero.
        if (peopleNum == 0) {
            mTvDyzs.setText("0");
            mTvZsdy.setText("0(0%)");
            mTvYbdz.setText("0(0%)");
            mTvFzdx.setText("0(0%)");
            mTvJjfz.setText("0(0%)");
            mTvRdsqr.setText("0(0%)");
        } else {
            mTvDyzs.setText(peopleNum + "");
            // For example, status0=30 and peopleNum=40 give 3000/40 = 75.0, shown as "30(75.0%)".
            mTvZsdy.setText(status0 + "(" + decimalFormat.format((float) (status0 * 100) / (float) peopleNum) + "%)");
            mTvYbdz.setText(status1 + "(" + decimalFormat.format((float) (status1 * 100) / (float) peopleNum) + "%)");
            mTvFzdx.setText(status2 + "(" + decimalFormat.format((float) (status2 * 100) / (float) peopleNum) + "%)");
            mTvJjfz.setText(status3 + "(" + decimalFormat.format((float) (status3 * 100) / (float) peopleNum) + "%)");
            mTvRdsqr.setText(status4 + "(" + decimalFormat.format((float) (status4 * 100) / (float) peopleNum) + "%)");
        }
    }

    /**
     * Second step of the load chain: fetches the detail rows and keeps topList from the first
     * request to draw the chart once rows arrive.
     */
    public final void loadMemberStatistics(List<TopStatisticInfo> topList) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("type", "status");

        // The request runs on the io scheduler and its callbacks run on the main thread because
        // they change views. Failures pass through RetryWithDelay before reaching the observer.
        ApiClient.getApiService().listStatistics(ApiPaths.imgHost + ApiPaths.demoStatisticsPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<StatisticsInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询数据失败，请稍后再试");
                        // Only the loading view is hidden here; content and title stay hidden from
                        // the summary request's onStart.
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(List<StatisticsInfo> list) {
                        // With no detail rows the chart is not drawn, even when the summary counts
                        // arrived, and the content stays hidden.
                        if (list == null || list.size() == 0) {
                            ToastUtils.show("暂无党员分布情况数据");
                            mLoadView.setVisibility(View.GONE);
                        } else {
                            mLoadView.setVisibility(View.GONE);
                            mFlContent.setVisibility(View.VISIBLE);
                            mTvTitle.setVisibility(View.VISIBLE);
                            // Only the first detail row is passed along with the summary counts.
                            updatePieChart(topList, list.get(0));
                            // Clearing and refilling keeps the list object the adapter was built
                            // with, then notifies it of the change.
                            statisticsList.clear();
                            statisticsList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Entry point of the load chain, called from onReady or from scheduleLoad.
     */
    public final void loadTopStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("type", "status");

        ApiClient.getApiService().listTopStatistics(ApiPaths.imgHost + ApiPaths.topStatisticsPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<TopStatisticInfo>() {
                    @Override
                    public void onStart() {
                        // Switches to the loading state; the load paths that follow either hide
                        // mLoadView or, on success, show the content.
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询数据失败，请稍后再试");
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(List<TopStatisticInfo> list) {
                        // The summary list goes straight on to the detail request without being
                        // checked; a null list later makes updatePieChart return early.
                        loadMemberStatistics(list);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
