/*
 * Shows education statistics for one organization. It draws a pie chart of counts per level, fills
 * seven text views with each count and its share of a total, and shows a list of detail rows.
 * Loading is a chain: onReady starts loadTopStatistics, either directly or after a 500 ms timer
 * while views are still unbound. Its success passes the summary list into loadStatistics, and a
 * non-empty result there reveals the content, fills the chart and text through updatePieChart, and
 * refills the list. Both requests send the same orgId and type, and both are disposed when the
 * fragment is destroyed.
 */
package com.gartaro.aiparty.s;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.DimenUtils;
import app.util.ToastUtils;
import app.ui.adapter.EducationStatAdapter;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.base.HookableFragment;
import app.api.client.ApiPaths;
import app.api.client.ApiClient;

public class PartyMemberEducationFragment extends HookableFragment {

    /**
     * Organization id sent as orgId in both requests; it stays empty until initView reads it from
     * the arguments.
     */
    public String mOrgId = "";

    @BindView(R.id.mLoadView)
    public View mLoadView;
    @BindView(R.id.mFlContent)
    public View mFlContent;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mPieChart)
    public PieChart mPieChart;
    @BindView(R.id.mTvYjz)
    public TextView mTvYjz;
    @BindView(R.id.mTvBk)
    public TextView mTvBk;
    @BindView(R.id.mTvZz)
    public TextView mTvZz;
    @BindView(R.id.mTvGz)
    public TextView mTvGz;
    @BindView(R.id.mTvDz)
    public TextView mTvDz;
    @BindView(R.id.mTvZj)
    public TextView mTvZj;
    @BindView(R.id.mTvCz)
    public TextView mTvCz;

    @BindView(R.id.mRvInfo)
    public RecyclerView mRvInfo;
    public EducationStatAdapter mAdapter;

    /**
     * Passed to the adapter in initView and afterwards only changed in place (clear, addAll)
     * before notifyDataSetChanged.
     */
    public List<StatisticsInfo> mStatisticsList = new ArrayList<>();

    /**
     * Stores title and orgId under KEY_TITLE and KEY_ORGID, the keys initView reads back.
     */
    public static PartyMemberEducationFragment newInstance(String title, String orgId) {
        PartyMemberEducationFragment fragment = new PartyMemberEducationFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_ORGID", orgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_member_education;
    }

    @Override
    public void initView() {
        // Bundle.getString with a default returns the default when the key is absent or maps to
        // null, so a missing or null orgId falls back to getCompanyOrgId2().
        mOrgId = getArguments().getString("KEY_ORGID", UserInfoManager.getInstance().getCompanyOrgId2());
        mTvTitle.setText(getArguments().getString("KEY_TITLE",""));

        mRvInfo.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new EducationStatAdapter(mStatisticsList);
        mRvInfo.setAdapter(mAdapter);

        // Slices show their share of the sum of all slices, not of peopleNum. The hole,
        // description and touch rotation are off, and an empty chart shows no text.
        mPieChart.setUsePercentValues(true);
        mPieChart.setDrawHoleEnabled(false);
        mPieChart.setNoDataText("");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setRotationEnabled(false);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(DimenUtils.adaptDimen(getResources().getDimensionPixelSize(R.dimen.zzf_info_size)));

        // The same adapted margin on all four sides leaves room for the labels and lines that
        // updatePieChart draws outside the slices.
        int adaptedMargin = DimenUtils.adaptDimen(getResources().getDimensionPixelSize(R.dimen.zzf_edit_margin));
        mPieChart.setExtraOffsets(adaptedMargin,adaptedMargin,adaptedMargin,adaptedMargin);
    }

    @Override
    public void onReady() {
        super.onReady();
        // mLoadView is null while views are not bound yet; in that case loading is deferred by one
        // 500 ms timer instead of touching the views now.
        if (mLoadView != null) {
            loadTopStatistics();
        } else {
            loadTopStatisticsDelayed();
        }
    }

    /**
     * Emits once after 500 ms and calls loadTopStatistics on the main thread, where its callbacks
     * change view visibility. AutoDispose cancels the timer at ON_DESTROY, so no request starts
     * after the fragment is gone, and timer errors are ignored.
     */
    public final void loadTopStatisticsDelayed() {
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        loadTopStatistics();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Tallies the count for each known name, builds one pie slice per positive count, then writes
     * each count with its percentage of peopleNum to its text view. Names not in the switch are
     * skipped, and a value that is not a decimal integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final void updatePieChart(List<TopStatisticInfo> topStatisticInfoList, StatisticsInfo deputy) {
        if (topStatisticInfoList == null) return;
        // Grouped pattern with exactly one decimal place, so 37.5 formats as 37.5 and 100 as
        // 100.0.
        DecimalFormat df = new DecimalFormat("###,###,##0.0");
        int gaoji = 0;
        int daxue = 0;
        int benke = 0;
        int zhongzhuan = 0;
        int gaozhong = 0;
        int zhongji = 0;
        int chuzhong = 0;
        int peopleNum = 0;

        if (topStatisticInfoList != null) {
            // A later item with the same name overwrites the earlier count instead of adding to
            // it.
            for (TopStatisticInfo statisticInfo : topStatisticInfoList) {
                String num = statisticInfo.getValue();
                switch (statisticInfo.getName()) {
                    case "yanjiusheng":
                        gaoji = Integer.valueOf(num);
                        break;
                    case "benke":
                        benke = Integer.valueOf(num);
                        break;
                    case "dazhuan":
                        daxue = Integer.valueOf(num);
                        break;
                    case "zhongzhuan":
                        zhongzhuan = Integer.valueOf(num);
                        break;
                    case "gaozhong":
                        gaozhong = Integer.valueOf(num);
                        break;
                    case "zhongji":
                        zhongji = Integer.valueOf(num);
                        break;
                    case "chuzhong":
                        chuzhong = Integer.valueOf(num);
                        break;
                    // peopleNum is only the denominator for the text percentages; it never becomes
                    // a slice.
                    case "peopleNum":
                        peopleNum = Integer.valueOf(num);
                        break;
                }
            }
        }
        // entries and colors grow together, so color i belongs to slice i. Zero or negative counts
        // add to neither list, which keeps the two aligned and leaves empty categories out of the
        // chart.
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (gaoji > 0) {
            entries.add(new PieEntry(gaoji, "研究生及以上"));
            int color = Color.parseColor("#FF8A00");
            colors.add(color);
        }
        if (benke > 0) {
            entries.add(new PieEntry(benke, "本科"));
            int color = Color.parseColor("#FEC839");
            colors.add(color);
        }
        if (daxue > 0) {
            entries.add(new PieEntry(daxue, "大专"));
            int color = Color.parseColor("#04DCD9");
            colors.add(color);
        }

        if (zhongzhuan > 0) {
            entries.add(new PieEntry(zhongzhuan, "中专"));
            int color = Color.parseColor("#2ABA2C");
            colors.add(color);
        }

        if (gaozhong > 0) {
            entries.add(new PieEntry(gaozhong, "高中"));
            int color = Color.parseColor("#F128F3");
            colors.add(color);
        }

        if (zhongji > 0) {
            entries.add(new PieEntry(zhongji, "中技"));
            int color = Color.parseColor("#99AA55");
            colors.add(color);
        }

        if (chuzhong > 0) {
            entries.add(new PieEntry(chuzhong, "初中及以下"));
            int color = Color.parseColor("#8543E0");
            colors.add(color);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Both the label and the percentage sit outside their slice, joined to it by white
        // two-segment lines with parts of 0.6 each.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // PercentFormatter bound to the chart appends a percent sign to the percentages the chart
        // computed from the slice sum.
        data.setValueFormatter(new PercentFormatter(mPieChart));
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(DimenUtils.adaptDimen(getResources().getDimensionPixelSize(R.dimen.zzf_info_size)));
        mPieChart.setData(data);

        mPieChart.animateXY(500, 500, Easing.EaseInOutQuad, Easing.EaseInOutQuad);
        mPieChart.getLegend().setEnabled(false);
        // Clears any slice selected from earlier data; invalidate then redraws with the new data
        // set.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
        // A zero total writes a fixed 0(0%) for every category, which also keeps the divisions
        // below from dividing by zero.
        if (peopleNum == 0) {
            mTvYjz.setText("0(0%)");
            mTvBk.setText("0(0%)");
            mTvDz.setText("0(0%)");
            mTvZz.setText("0(0%)");
            mTvGz.setText("0(0%)");
            mTvZj.setText("0(0%)");
            mTvCz.setText("0(0%)");
        } else {
            // Text is count(percent%), where percent is count*100/peopleNum in float. For example,
            // 3 of 8 gives 300/8 = 37.5 and the text 3(37.5%). These values can differ from the
            // chart labels when peopleNum is not the sum of the slices.
            mTvYjz.setText(gaoji + "(" + df.format(Float.valueOf(gaoji * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvBk.setText(benke + "(" + df.format(Float.valueOf(benke * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvDz.setText(daxue + "(" + df.format(Float.valueOf(daxue * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvZz.setText(zhongzhuan + "(" + df.format(Float.valueOf(zhongzhuan * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvGz.setText(gaozhong + "(" + df.format(Float.valueOf(gaozhong * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvZj.setText(zhongji + "(" + df.format(Float.valueOf(zhongji * 100) / Float.valueOf(peopleNum)) + "%)");
            mTvCz.setText(chuzhong + "(" + df.format(Float.valueOf(chuzhong * 100) / Float.valueOf(peopleNum)) + "%)");
        }
    }

    /**
     * 统计数据查询
     */
    public final void loadStatistics(List<TopStatisticInfo> topStatisticInfoList) {
        // Same orgId and type as the summary request; only the path differs.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orgId", mOrgId);
        paramsMap.put("type", "education");
        // retryWhen hands upstream errors to RetryWithDelay, which decides whether the request is
        // resubscribed. Subscribing on io and observing on the main thread lets the callbacks
        // touch views, and AutoDispose drops the request at ON_DESTROY.
        ApiClient.getApiService()
                .listStatistics(ApiPaths.imgHost + ApiPaths.demoStatisticsPath,
                        paramsMap)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<StatisticsInfo>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        // Each failure path hides only the loading view; content and title stay
                        // hidden as the onStart of loadTopStatistics left them.
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<StatisticsInfo> list) {
                        // A null or empty list hides only the loading view, so the toast is all
                        // the user sees.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showToast("暂无党员学历情况数据");
                            mLoadView.setVisibility(View.GONE);
                        } else {
                            mLoadView.setVisibility(View.GONE);
                            mFlContent.setVisibility(View.VISIBLE);
                            mTvTitle.setVisibility(View.VISIBLE);
                            // Chart and text come from the summary list of the first request; the
                            // first detail row is passed along as well.
                            updatePieChart(topStatisticInfoList, list.get(0));
                            // Refill the list in place, then notify so the RecyclerView rebinds
                            // all rows.
                            mStatisticsList.clear();
                            mStatisticsList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("查询数据失败，请稍后再试");
                        mLoadView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 顶部统计信息查询
     */
    public final void loadTopStatistics() {
        // Starts the chain. On success its list is handed to loadStatistics, so the content
        // appears only after both requests succeed.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orgId", mOrgId);
        paramsMap.put("type", "education");
        ApiClient.getApiService().listTopStatistics(ApiPaths.imgHost + ApiPaths.topStatisticsPath, paramsMap)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<TopStatisticInfo>() {
                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                        mLoadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        // Shows the loading view and hides content and title until loadStatistics
                        // reveals them.
                        mLoadView.setVisibility(View.VISIBLE);
                        mFlContent.setVisibility(View.GONE);
                        mTvTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(List<TopStatisticInfo> list) {
                        // A null summary list is still passed on; updatePieChart then returns at
                        // once, leaving chart and text unchanged while the content is shown.
                        loadStatistics(list);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showToast("查询数据失败，请稍后再试");
                        mLoadView.setVisibility(View.GONE);
                    }
                });
    }

}
