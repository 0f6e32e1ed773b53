/*
 * Shows one organisation's party-member age breakdown as an 11-bar chart with a list of statistics
 * beneath it. Loading runs in a chain: onReady calls loadTopStatistics, or calls it after a 500 ms
 * timer if mLoadView is not yet bound. The first request returns name/value counts and passes them
 * to refreshChart. refreshChart fetches the statistics list, and only a non-empty second response
 * draws the chart from the first result and refills the adapter. Both requests send orgId, which
 * initView sets, and both are disposed at ON_DESTROY.
 */
package com.gartaro.aiparty.s;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.entity.gson.StatisticsInfo;
import com.gartaro.entity.gson.TopStatisticInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.gartaro.aiparty.R;
import app.util.DimenUtils;
import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.HookableFragment;
import app.ui.adapter.AgeStatAdapter;
import app.user.UserInfoManager;
import androidx.lifecycle.Lifecycle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

public class PartyMemberAgeFragment extends HookableFragment {

    @BindView(R.id.fl_content)
    public View mFlContent;
    @BindView(R.id.chart1)
    public BarChart mBarChart;
    @BindView(R.id.rv_info)
    public RecyclerView mRvInfo;
    @BindView(R.id.load_view)
    public View mLoadView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Backs statisticsAdapter, so it is refilled in place with clear and addAll rather than
     * reassigned, which would detach it from the adapter.
     */
    public List<StatisticsInfo> statisticsList = new ArrayList<>();
    public AgeStatAdapter statisticsAdapter;
    /**
     * Stays empty until initView reads it from the arguments, so neither request should start
     * before initView.
     */
    public String orgId = "";

    /**
     * Index 0 is blank because the bars sit at x = 1 to 11 and IndexAxisValueFormatter uses the x
     * value as the array index; for example x = 2 shows "26~30岁" and x = 11 shows "71岁及以上".
     */
    public String[] ageLabels = {"","25岁及以下","26~30岁", "31~35岁",  "36~40岁",  "41~45岁", "46~50岁", "51~55岁", "56~60岁",
            "61~65岁", "66~70岁","71岁及以上"};

    /**
     * initView reads the two argument keys written here, so the fragment must be built through
     * this method or getArguments() has nothing to read.
     */
    public static PartyMemberAgeFragment newInstance(String title, String orgId) {
        PartyMemberAgeFragment fragment = new PartyMemberAgeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_ORGID", orgId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.s_fragment_partymemberage_layout;
    }

    @Override
    public void initView() {
        // Bundle.getString falls back to the company org id only when the stored value is missing
        // or null, for example newInstance("t", null).
        orgId = getArguments().getString("KEY_ORGID", UserInfoManager.getInstance().getCompanyOrgId2());
        mTvTitle.setText(getArguments().getString("KEY_TITLE", ""));

        mRvInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter receives the same list instance that onSuccess later refills.
        statisticsAdapter = new AgeStatAdapter(statisticsList);
        mRvInfo.setAdapter(statisticsAdapter);

        mBarChart.setNoDataText("");
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放。默认是否
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setScaleEnabled(false);//设置是否可以缩放
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawGridLines(false);//设置不显示表格
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
        // A granularity of 1 keeps axis labels on whole x values, so each label lines up with
        // exactly one ageLabels index.
        xAxis.setGranularity(1f);//设置X轴间隔1，防止出现重复值
        xAxis.setValueFormatter(new IndexAxisValueFormatter(ageLabels));//设置x轴坐标
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(DimenUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.s_textsize_small)));
        xAxis.setAxisLineColor(Color.WHITE);

        YAxis mAxisLeft = mBarChart.getAxisLeft();//获取左侧坐标轴
        mAxisLeft.setDrawGridLines(false);//隐藏网格线
        // Pinning the minimum at 0 makes bars rise from zero even when all counts are similar.
        mAxisLeft.setAxisMinimum(0f);//设置Y轴最小值
        mAxisLeft.setTextColor(Color.WHITE);
        mAxisLeft.setTextSize(DimenUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.s_textsize_small)));
        mAxisLeft.setAxisLineColor(Color.WHITE);
        mBarChart.getLegend().setEnabled(false);//是否画显示图例

        // Eleven labels match the eleven bars; false lets the chart adjust the count rather than
        // forcing exactly eleven.
        mBarChart.getXAxis().setLabelCount(11,false);//不强制
        mBarChart.getAxisRight().setEnabled(false);//隐藏右侧坐标轴
    }

    @Override
    public void onReady() {
        super.onReady();
        // A bound mLoadView means the views are ready and loading can start now. Otherwise the
        // load is deferred once through scheduleLoad.
        if (this.mLoadView != null) {
            loadTopStatistics();
        } else {
            scheduleLoad();
        }
    }

    public final void scheduleLoad() {
        // The timer emits a single value after 500 ms. Only onNext acts, and it starts
        // loadTopStatistics without checking the views again. The auto-dispose binding drops the
        // timer if the fragment is destroyed first.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long o) {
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

    public final void drawChart(List<TopStatisticInfo> topList, StatisticsInfo statisticsInfo) {
        // A null list leaves the chart as it was. An empty list still draws eleven zero-height
        // bars.
        if (topList == null) {
            return;
        }
        // Each bucket defaults to 0 when its name is missing. Unknown names are ignored, and a
        // repeated name keeps its last value; for example "age30"→"12" then "age30"→"5" gives a
        // bar of 5. Each value must parse as a decimal integer for Integer.valueOf to succeed.
        int age25=0,age30=0,age35=0,age40=0,age45=0,age50=0,age55=0,age60=0,age65=0,age70=0,age71=0;
        //string到int的转换
        for (TopStatisticInfo topInfo : topList) {
            String value = topInfo.getValue();
            String name = topInfo.getName();
            switch (name){
                case "age25":
                    age25 = Integer.valueOf(value);
                    break;
                case "age30":
                    age30 = Integer.valueOf(value);
                    break;
                case "age35":
                    age35 = Integer.valueOf(value);
                    break;
                case "age40":
                    age40 = Integer.valueOf(value);
                    break;
                case "age45":
                    age45 = Integer.valueOf(value);
                    break;
                case "age50":
                    age50 = Integer.valueOf(value);
                    break;
                case "age55":
                    age55 = Integer.valueOf(value);
                    break;
                case "age60":
                    age60 = Integer.valueOf(value);
                    break;
                case "age65":
                    age65 = Integer.valueOf(value);
                    break;
                case "age70":
                    age70 = Integer.valueOf(value);
                    break;
                case "age71":
                    age71 = Integer.valueOf(value);
                    break;
            }
        }

        ArrayList<BarEntry> values = new ArrayList<>();
        // Bucket n is placed at x = n so it picks ageLabels[n] as its label.
        values.add(new BarEntry(1, age25));
        values.add(new BarEntry(2, age30));
        values.add(new BarEntry(3, age35));
        values.add(new BarEntry(4, age40));
        values.add(new BarEntry(5, age45));
        values.add(new BarEntry(6, age50));
        values.add(new BarEntry(7, age55));
        values.add(new BarEntry(8, age60));
        values.add(new BarEntry(9, age65));
        values.add(new BarEntry(10, age70));
        values.add(new BarEntry(11, age71));


        BarDataSet barDataSet;
        barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.rgb(0xfe, 0xc8, 0x39));//要画额颜色
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the float to an int so counts appear as "12" rather than "12.0".
                return String.valueOf(((int)value));
            }
        });

        BarData barData = new BarData(barDataSet);
        barData.setValueTextColor(Color.WHITE);//设置数值文字的颜色
        barData.setValueTextSize(DimenUtils.px2sp(getResources().getDimensionPixelSize(R.dimen.s_textsize_small)));
        // Each bar is 0.2 of the one-unit x spacing, which leaves wide gaps between bars.
        barData.setBarWidth(0.2f);//设置宽度
        mBarChart.setData(barData);
        // Animation runs 500 ms on both axes, and invalidate forces a redraw with the new data.
        mBarChart.animateXY(500, 500, Easing.EaseInOutQuad, Easing.EaseInOutQuad);
        mBarChart.invalidate(); //重新绘制
    }



    /**
     * topList is the first request's result, held by the observer until this second response
     * arrives, so the chart is drawn only after both requests succeed.
     */
    public final void refreshChart(List<TopStatisticInfo> topList) {
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("type", "age");

        ApiClient.getApiService().listStatistics(ApiPaths.imgHost + ApiPaths.demoStatisticsPath, map)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<StatisticsInfo>() {
                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.showToast("查询数据失败，请稍后再试");
                        // Only the loading view is hidden here. The content and title stay hidden
                        // from onStart, so a failure leaves a blank area.
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String error) {
                        ToastUtils.showToast(error);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        // Shows the spinner and hides the content while the request runs,
                        // replacing whatever the previous load displayed.
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<StatisticsInfo> list) {
                        // With no rows the content stays hidden, and the chart is not drawn even
                        // if topList held counts.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast("暂无党员年龄情况数据");
                            mLoadView.setVisibility(View.GONE);
                            return;
                        }
                        mLoadView.setVisibility(View.GONE);
                        mFlContent.setVisibility(View.VISIBLE);
                        mTvTitle.setVisibility(View.VISIBLE);
                        // The chart draws from topList, and the first row is passed along with it.
                        drawChart(topList, list.get(0));
                        // Clears before adding so a reload replaces the rows instead of appending
                        // to them, and then notifies the adapter of the change.
                        statisticsList.clear();
                        statisticsList.addAll(list);
                        statisticsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends the same orgId and "age" type as refreshChart, retrying through RetryWithDelay(2,
     * 1500) before any error reaches onException.
     */
    public final void loadTopStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        map.put("type", "age");

        ApiClient.getApiService().listTopStatistics(ApiPaths.imgHost + ApiPaths.topStatisticsPath, map)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<TopStatisticInfo>() {
                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.showToast("查询数据失败，请稍后再试");
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String error) {
                        ToastUtils.showToast(error);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<TopStatisticInfo> list) {
                        // Any result, even null or empty, moves on to the second request.
                        // drawChart later skips drawing only when this list is null.
                        refreshChart(list);
                    }
                });
    }

}
