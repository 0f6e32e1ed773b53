/*
 * Shows a month calendar with a reminder list beneath it. Each time the displayed month changes,
 * loadMonthPlans clears the marks, sets the header and fetches that month's plans, and
 * markSchemeDates marks the days that have plans. Clicking a marked day scrolls the reminder list
 * to that date, and coming back from the work list with RESULT_OK reloads both the marks and the
 * list. The item height is recomputed from the calendar's measured height so that six rows fill
 * it.
 */
package com.gartaro.aiparty.s;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.CalendarPlanInfo;
import com.gartaro.entity.gson.WorkPlanInfo;
import com.gartaro.http.observer.BaseSucListObserver;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.user.UserInfoManager;
import app.util.ScreenUtil;

import app.util.DateUtils;
import app.util.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import app.net.request.RequestParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PartyCalendarFragment extends BackPressFragment {

    @OnClick({R.id.mLayoutDate, R.id.mTvPreMonth, R.id.mTvNextMonth, R.id.btn_work_list})
    public void onClick(View view) {
        // mLayoutDate closes this page. The month arrows only scroll the calendar; the reload
        // follows from the month-change listener set in onLazyInitView.
        switch (view.getId()) {
            case R.id.mLayoutDate:
                pop();
                break;
            case R.id.mTvPreMonth:
                mCalendarView.scrollToPre();
                break;
            case R.id.mTvNextMonth:
                mCalendarView.scrollToNext();
                break;
            case R.id.btn_work_list:
                openWorkList();
                break;
        }
    }

    @BindView(R.id.mRootView)
    public View mRootView;
    @BindView(R.id.mTvDate)
    public TextView mTvDate;
    @BindView(R.id.mCalendarView)
    public CalendarView mCalendarView;
    /**
     * Created in onLazyInitView; the select listener and onFragmentResult call into it, so neither
     * may run before lazy init.
     */
    private WorkRemindFragment workRemindFragment;
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        workRemindFragment = new WorkRemindFragment();
        // The reminder list goes into fl_bottom and is created before the listeners that use it
        // are installed.
        loadRootFragment(R.id.fl_bottom, workRemindFragment);

        mCalendarView.setOnMonthChangeListener((year, month) -> onMonthChanged(year,month));
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks on marked days react; programmatic selections and unmarked days
                // are ignored.
                if (isClick && calendar.hasScheme()) {
                    String scheme = calendar.getScheme();
                    int year = calendar.getYear();
                    int month = calendar.getMonth();
                    int day = calendar.getDay();
                    // A non-empty scheme scrolls the reminder list to the date. An empty one shows
                    // a toast naming the date with month and day zero-padded, so month 3 day 5
                    // becomes 03月05日.
                    if (!TextUtils.isEmpty(scheme)) {
                        workRemindFragment.scrollToDate(year,month,day);
                    }else{
                        StringBuilder sb = new StringBuilder();
                        sb.append(year).append("年");
                        if(month < 10){
                            sb.append("0");
                        }
                        sb.append(month).append("月");
                        if(day < 10){
                            sb.append("0");
                        }
                        sb.append(day).append("日，无提醒");
                        ToastUtils.show(sb.toString());
                    }
                }
            }
        });


        String yearMonth = DateUtils.getCurrentYearMonth();
        // Characters 0-3 of the year-month string are read as the year and 5-6 as the month, so it
        // must have a four-digit year, one separator and a two-digit month.
        int year = Integer.valueOf(yearMonth.substring(0,4));
        int month = Integer.valueOf(yearMonth.substring(5,7));
        loadMonthPlans(year,month);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 34952 is the request code passed by openWorkList; only that code with RESULT_OK reloads
        // the displayed month and the reminder list.
        if(requestCode == 34952 && resultCode == Activity.RESULT_OK){
            int year = mCalendarView.getCurYear();
            int month = mCalendarView.getCurMonth();
            loadMonthPlans(year,month);
            workRemindFragment.refresh();
        }
    }

    @Override
    public void initView() {
        // Offline, the item height is adjusted once after 500 ms; online, it is adjusted each time
        // the keyboard shows or hides.
        if(!NetworkUtils.isConnected()){
            mCalendarView.postDelayed(() -> adjustCalendarItemHeightLater(),500);
        }else{
            ScreenUtil.observeKeyboard(mRootView, new ScreenUtil.KeyboardListener() {
                @Override
                public void hide() {
                    adjustCalendarItemHeight();
                }

                @Override
                public void show() {
                    adjustCalendarItemHeight();
                }
            });
        }
    }

    private void adjustCalendarItemHeightLater(){
        adjustCalendarItemHeight();
    }

    private void adjustCalendarItemHeight(){
        int calendarHeight = mCalendarView.getHeight();
        float dimension = getResources().getDimension(R.dimen._35dp);
        // Subtracts _35dp from the current height and splits the rest into six rows: a 935 px
        // calendar with _35dp at 35 px gives (935 - 35) / 6 = 150 px per item. The height is read
        // at call time, so the view must already be measured.
        int itemHeight = (int)((calendarHeight - dimension) / 6.0F);
        mCalendarView.setCalendarItemHeight(itemHeight);
    }

    private void onMonthChanged(int year,int month){
        loadMonthPlans(year,month);
    }

    /**
     * Marks are cleared before the request, so the previous month's marks vanish even if this
     * request fails, and the header pads the month to two digits, for example 7 as 07.
     */
    private void loadMonthPlans(final int year,final int month){
        //先清除之前设置的日期标记
        mCalendarView.clearSchemeDate();
        //设置当前年月
        if(month < 10){
            mTvDate.setText(year + "年0" + month +"月");
        }else{
            mTvDate.setText(year + "年" + month +"月");
        }
        RequestParams params = new RequestParams();
        params.put("year",year);
        params.put("month",month);
        params.put("userId", UserInfoManager.getInstance().getUserId2());
        // Sends year, month and the user id. The empty error and failure callbacks leave the
        // calendar unmarked, and AutoDispose ends the request at ON_DESTROY.
        ApiClient.getApiService().listCalendarPlans(ApiPaths.imgHost + ApiPaths.calendarPlanPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(100, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<CalendarPlanInfo>() {
                    @Override
                    public void onSuccess(List<CalendarPlanInfo> calendarPlanInfos) {
                        markSchemeDates(calendarPlanInfos);
                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 重新加载当月提醒排版
     */
    public void onWorkPlanChanged(WorkPlanInfo planInfo){
        // Reloads only when the changed plan falls in the month shown now; plans for other months
        // are fetched when that month is scrolled to.
        if(planInfo.getYear().intValue() == mCalendarView.getCurYear() && planInfo.getMonth().intValue() == mCalendarView.getCurMonth()){
            loadMonthPlans(planInfo.getYear(),planInfo.getMonth());
        }
    }

    /**
     * 根据服务器返回的当月提醒，标记日历Scheme日期
     */
    private void markSchemeDates(List<CalendarPlanInfo> planInfos){
        // A null or empty list leaves no marks, since loadMonthPlans has already cleared them.
        if(planInfos == null || planInfos.size() == 0){
            return;
        }
        CalendarPlanInfo plan = planInfos.get(0);
        // A late response for a month the user has already left is dropped. The check uses only
        // the first plan's year and month, so all plans in the list are taken to share one month.
        if(mCalendarView.getCurYear() != plan.getYear().intValue() || mCalendarView.getCurMonth() != plan.getMonth()){
            return;//月份改变了，过滤掉数据
        }
        Map<String,Calendar> datePlans = new HashMap<>();
        for(CalendarPlanInfo planInfo:planInfos){
            Integer year = planInfo.getYear();
            Integer month = planInfo.getMonth();
            Integer day = planInfo.getDate();
            // Plans are grouped by a year-month-day key. A second plan on the same day appends its
            // work type after the __,__ separator, so types A then B give the scheme A__,__B.
            String tempKey = year + "-" + month + "-" + day;
            Calendar calendarDay = null;
            if(datePlans.containsKey(tempKey)){//该日期已有提醒事件，继续叠加事件状态
                calendarDay = datePlans.get(tempKey);
                calendarDay.setScheme(calendarDay.getScheme() + "__,__" + planInfo.getWorkTypeNm());
            }else{
                calendarDay = new Calendar();
                calendarDay.setYear(year);
                calendarDay.setMonth(month);
                calendarDay.setDay(day);
                calendarDay.setScheme(planInfo.getWorkTypeNm());
            }
            datePlans.put(tempKey,calendarDay);
        }
        //设置提醒日历
        Map<String,Calendar> calendarPlans = new HashMap<>();
        Set<String> keySet = datePlans.keySet();
        for(String key:keySet){
            Calendar calendarDay = datePlans.get(key);
            // setSchemeDate takes a map keyed by each Calendar's toString(), so the map keyed by
            // day is re-keyed that way.
            calendarPlans.put(calendarDay.toString(), calendarDay);
        }
        mCalendarView.setSchemeDate(calendarPlans);
    }

    public void openWorkList(){
        // This request code must match the one checked in onFragmentResult.
        startForResult(new WorkListFragment(), 34952);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_calendar;
    }

    /**
     * Called by the work panel's cancel button; the panel fills this page, so closing it leaves
     * the calendar the same way the date header does.
     */
    public void hideWorkPanel() {
        pop();
    }
}
