/*
 * Shows an organisation's basic membership statistics: a bar chart and a list of people counts per
 * sub-organisation, plus a header of totals and percentages. newInstance stores a title and an org
 * id in the arguments, and initView reads them and sets up the list and chart. onReady then starts
 * two independent requests, loadStatistics and loadTopStatistics, either at once or after a 500 ms
 * delay when the load view is not yet bound. loadStatistics feeds both drawBarChart and the
 * infoList it shares with the adapter, while loadTopStatistics fills the header text views; each
 * request is tied to the fragment's ON_DESTROY event.
 */
package com.gartaro.aiparty.s;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartaro.aiparty.R;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.base.HookableFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import rx.reactive.core.schedulers.SchedulerHelper;
import app.util.DimenUtils;
import app.util.ToastUtils;
import app.ui.adapter.StaffStatAdapter;
import app.user.UserInfoManager;

public class PartyMemberBaseFragment extends HookableFragment {
    /**
     * Org id sent with both requests; it stays empty until initView replaces it from the
     * arguments, so the loads must run after initView.
     */
    public String orgId = "";
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.load_view)
    public View mLoadView;
    @BindView(R.id.fl_content)
    public View mFlContent;
    @BindView(R.id.barChart)
    public BarChart mBarChart;
    @BindView(R.id.tv_dzz)
    public TextView mTvDzz;
    @BindView(R.id.tv_dzb)
    public TextView mTvDzb;
    @BindView(R.id.tv_dyzs)
    public TextView mTvDyzs;
    @BindView(R.id.tv_ygb)
    public TextView mTvYgb;
    @BindView(R.id.tv_ygzs)
    public TextView mTvYgzs;
    @BindView(R.id.tv_gbb)
    public TextView mTvGbb;
    @BindView(R.id.tv_ssb)
    public TextView mTvSsb;
    @BindView(R.id.tv_sj)
    public TextView mTvSj;

    @BindView(R.id.rv_info)
    public RecyclerView mRvInfo;

    /**
     * Same list instance handed to the adapter in initView; loadStatistics refills it in place
     * rather than replacing it, so the adapter keeps seeing the current rows.
     */
    public List<StatisticsInfo> infoList = new ArrayList<>();
    public StaffStatAdapter adapter;

    /**
     * Only stores arguments and touches no views, because views are bound later. Bundle.getString
     * with a default returns that default when the key is absent or maps to null, so a null orgId
     * falls back to the user's company org id in initView.
     */
    public static PartyMemberBaseFragment newInstance(String name,String orgId) {
        PartyMemberBaseFragment fragment = new PartyMemberBaseFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE",name);
        args.putString("KEY_ORGID",orgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        orgId = getArguments().getString("KEY_ORGID", UserInfoManager.getInstance().getCompanyOrgId2());
        mTvTitle.setText(getArguments().getString("KEY_TITLE", ""));
        mRvInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new StaffStatAdapter(infoList);
        mRvInfo.setAdapter(adapter);
        /**
         * set chart
         */
        mBarChart.setNoDataText("");
        // With empty no-data text the chart stays blank until drawBarChart sets data; pinch and
        // scale gestures are off, so only the programmatic zoom in drawBarChart changes the
        // visible range.
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setScaleEnabled(false);
        mBarChart.getLegend().setEnabled(false);
        /**
         * y axis
         */
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);//右侧y轴
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_member_base;
    }

    @Override
    public void onReady() {
        super.onReady();
        // mLoadView is null while views are not bound; in that case scheduleRefresh runs both
        // loads once after 500 ms and does not check the binding again.
        if(mLoadView!=null){
            loadStatistics();
            loadTopStatistics();
        }else{
            scheduleRefresh();
        }
    }

    /**
     * Emits a single tick after 500 ms, delivered on the main thread, and then starts both loads;
     * the subscription is bound to the fragment's ON_DESTROY event like the requests themselves.
     */
    public final void scheduleRefresh() {
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bindUntil(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(Long s) {
                        loadStatistics();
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
     * Only called by loadStatistics with a non-empty list. Each bar's x is its index plus one and
     * its height is the people count; the label strings come from strGroup, whose leading empty
     * string sits at x = 0, so label i+1 names bar i+1.
     */
    public final void drawBarChart(List<StatisticsInfo> list) {
        XAxis xAxis = mBarChart.getXAxis();//顶部/底部的x轴
        xAxis.setDrawGridLines(false);//设置网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(0xFFFFFFFF);//字颜色
        xAxis.setTextSize(DimenUtils.toSp(getResources().getDimensionPixelSize(R.dimen.textsize_sp10)));
        xAxis.setAxisLineColor(0xFFFFFFFF);//x轴颜色

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);//设置网格线
        axisLeft.setAxisMinimum(0);

        axisLeft.setTextColor(0xFFFFFFFF);//字颜色
        axisLeft.setTextSize(DimenUtils.toSp(getResources().getDimensionPixelSize(R.dimen.textsize_sp10)));
        axisLeft.setAxisLineColor(0xFFFFFFFF);//y轴颜色


        List<BarEntry> values = new ArrayList<>();//y轴的数据
        List<String> strGroup = new ArrayList<>();
        strGroup.add("");
        // Largest count, used to pick a y-axis top that splits into a few whole-number labels.
        int max = 0;
        for (int i = 0; i < list.size(); i++) {
            StatisticsInfo info = list.get(i);
            int value = info.getPeopleNum();
            strGroup.add(info.getDemoOrgNm());
            max =  value>max? value : max;
            values.add(new BarEntry(i + 1, value));//x从1开始，与标签列表首位的空串错开
        }
        // Small maxima get one label per unit, e.g. max 4 gives top 4 with 4 labels.
        if (max <= 5) {
            axisLeft.setAxisMaximum(max);
            axisLeft.setLabelCount(max, false);
        }else if(max % 5 !=0){
            out:for (int i = 0;i<5;i++){
                int newNum = max+i;
                if(newNum%5 == 0){
                    axisLeft.setAxisMaximum(newNum);
                    axisLeft.setLabelCount(5, false);
                    break out;
                }else if(newNum%4 == 0){
                    axisLeft.setAxisMaximum(newNum);
                    axisLeft.setLabelCount(4, false);
                    break out;
                }else if(newNum%3 == 0){
                    axisLeft.setAxisMaximum(newNum);
                    axisLeft.setLabelCount(3, false);
                    break out;
                }
            }

        }else{
            // A multiple of 5 keeps max as the top with 5 labels, e.g. 20 gives steps of 4.
            axisLeft.setAxisMaximum(max);
            axisLeft.setLabelCount(5, false);
        }
        // One more label slot than strings, which covers the leading empty label; force is false,
        // so the library may draw fewer.
        mBarChart.getXAxis().setLabelCount(strGroup.size() + 1, false);

        // Granularity 1 keeps labels on whole x values, so IndexAxisValueFormatter puts each name
        // under its own bar.
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(strGroup));

        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setColor(Color.rgb(254, 200, 57));
        // Drops the fraction from the number drawn above each bar, since the counts are whole
        // people.
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        BarData barData = new BarData(barDataSet);
        barData.setValueTextColor(0xFFFFFFFF);//顶部数据字的颜色
        barData.setValueTextSize(DimenUtils.toSp(getResources().getDimensionPixelSize(R.dimen.textsize_sp10)));
        barData.setBarWidth(0.2f);//设置柱状图的宽度
        mBarChart.setData(barData);
        mBarChart.animateXY(500, 500, Easing.EaseInOutQuad, Easing.EaseInOutQuad);//动画效果
        mBarChart.invalidate();

        // Zooms the x axis so about six bars fill the view, e.g. 12 bars give an x scale of 2,
        // while the y scale stays 1.
        if (list.size() > 6) {
            mBarChart.zoom(Float.valueOf(list.size()).floatValue() / 6, 1, 0f, 0);
        }

    }
    /**
     * Fetches the per-sub-organisation counts for orgId with type basic, wrapped in
     * RetryWithDelay(2, 1500); the request runs on the io scheduler and results are handled on the
     * main thread.
     */
    public final void loadStatistics(){
        Map<String, Object> params = new HashMap();
        params.put("orgId", orgId);
        params.put("type", "basic");

        ApiClient
                .getApiService()
                .listStatistics(ApiPaths.imgHost+ApiPaths.demoStatisticsPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bindUntil(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<StatisticsInfo>() {
                    @Override
                    public void onSuccess(List<StatisticsInfo> statisticsInfos) {
                        // Only a non-empty list brings back the content and title hidden in
                        // onStart; a null or empty list hides the loader but leaves the content
                        // hidden.
                        if (statisticsInfos != null && statisticsInfos.size() != 0) {
                            mLoadView.setVisibility(View.GONE);
                            mFlContent.setVisibility(View.VISIBLE);
                            mTvTitle.setVisibility(View.VISIBLE);
                            drawBarChart(statisticsInfos);

                            // Cleared before adding, so a repeated load replaces rows instead of
                            // appending them.
                            infoList.clear();
                            infoList.addAll(statisticsInfos);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort("暂无党员数据");
                            mLoadView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.showShort("查询数据失败，请稍后再试");
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    // Shows the loader and hides content and title until a result arrives; the
                    // success, exception and fail callbacks each hide the loader again.
                    @Override
                    public void onStart() {
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Fetches the header totals as name/value pairs from a separate path with the same params;
     * exceptions and failures are ignored, so the header keeps its previous text.
     */
    public final void loadTopStatistics(){
        Map<String, Object> params = new HashMap();
        params.put("orgId", orgId);
        params.put("type", "basic");

        ApiClient
                .getApiService()
                .listTopStatistics(ApiPaths.imgHost+ApiPaths.topStatisticsPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bindUntil(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<TopStatisticInfo>() {
                    @Override
                    public void onSuccess(List<TopStatisticInfo> topStatisticInfos) {
                        // A null list leaves every header view unchanged.
                        if(topStatisticInfos==null){
                            return;
                        }
                        String value;
                        int demoOrgType3 = 0;
                        int demoOrgType4 = 0;
                        //"党员总数";
                        int peopleNum = 0;
                        //"干部";
                        int partyJobNum = 0;
                        //"员工";
                        int staffNum = 0;
                        //"少数族";
                        int nationNum = 0;
                        //"组建时间";
                        String createTime = "";
                        // Each pair is matched by name; unknown names are skipped, a name that
                        // never appears keeps its 0 or empty default, and a repeated name
                        // overwrites the earlier value.
                        for (TopStatisticInfo info : topStatisticInfos) {
                            value = info.getValue();
                            switch (info.getName()) {
                                case "demoOrgType3":
                                    demoOrgType3 = Integer.valueOf(value);
                                    break;
                                case "demoOrgType4":
                                    demoOrgType4 = Integer.valueOf(value);
                                    break;
                                case "createTime":
                                    createTime = value;
                                    break;
                                case "peopleNum":
                                    peopleNum = Integer.valueOf(value);
                                    break;
                                case "staffNum":
                                    staffNum = Integer.valueOf(value);
                                    break;
                                case "partyJobNum":
                                    partyJobNum = Integer.valueOf(value);
                                    break;
                                case "nationNum":
                                    nationNum = Integer.valueOf(value);
                                    break;
                            }
                        }
                        mTvDzz.setText(demoOrgType3+"");
                        mTvDzb.setText(demoOrgType4+"");
                        mTvDyzs.setText(peopleNum+"");
                        // The zero checks avoid dividing by zero and show 0%. Otherwise
                        // partyJobNum*100/peopleNum is computed in float and formatted with
                        // grouping and exactly one decimal: 3 of 40 gives 7.5%, 1 of 3 gives
                        // 33.3%.
                        if(peopleNum==0||partyJobNum==0){
                            mTvGbb.setText("0%");
                        }else{
                            DecimalFormat decimalFormat=new DecimalFormat("###,###,##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
                            String p=decimalFormat.format(Float.valueOf(partyJobNum*100).floatValue() / Float.valueOf(peopleNum).floatValue());//format 返回的是字符串

                            mTvGbb.setText(p+"%");
                        }

                        //员工（百分比);" ygb
                        //"员工总数" ygzs
                        if(peopleNum==0||staffNum==0){
                            // Same calculation for staffNum, e.g. 30 of 40 gives 75.0%.
                            mTvYgb.setText("0%");
                        }else{
                            DecimalFormat decimalFormat=new DecimalFormat("###,###,##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
                            String p=decimalFormat.format(Float.valueOf(staffNum*100).floatValue() / Float.valueOf(peopleNum).floatValue());//format 返回的是字符串

                            mTvYgb.setText(p+"%");
                        }
                        mTvYgzs.setText(staffNum+"");

                        //"少数族占比 个数";  ssb
                        if(peopleNum==0||nationNum==0){
                            // Shows the count followed by its share in brackets, e.g. 2 of 40
                            // gives 2(5.0%).
                            mTvSsb.setText("0(0%)");
                        }else{
                            DecimalFormat decimalFormat=new DecimalFormat("###,###,##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
                            String p=decimalFormat.format(Float.valueOf(nationNum*100).floatValue() / Float.valueOf(peopleNum).floatValue());//format 返回的是字符串

                            mTvSsb.setText(""+nationNum+"("+p+"%)");
                        }
                        // createTime is shown as received, except "0", which is treated as no date
                        // and blanked.
                        if(createTime.equals("0")){
                            mTvSj.setText("");
                        }else{
                            mTvSj.setText(createTime);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
