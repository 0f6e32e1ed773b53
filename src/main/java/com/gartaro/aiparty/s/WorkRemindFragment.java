/*
 * Shows a yearly list of work reminders grouped under date headers, and lets the user act on
 * single reminders through dialogs and network requests. Loading starts in reloadCurrentYear,
 * which fetches the current year's plans into workPlans. applyItems sorts them and buildItems
 * turns them into header and plan rows. Those rows either replace items, or go before or after the
 * existing rows when the header or footer link loads the previous or next year. Row taps open
 * detail, push-status, push-recipient and completion-registration flows; their requests update the
 * shared models and then redraw one row or rebuild the whole list through refreshList. The
 * fragment casts its parent to PartyCalendarFragment to close the panel and to report saved
 * reminder changes.
 */
package com.gartaro.aiparty.s;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityType;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.UserInfo;
import com.gartaro.entity.gson.UserInfoData;
import com.gartaro.entity.gson.WorkInfo;
import com.gartaro.entity.gson.WorkPlanInfo;
import com.gartaro.entity.gson.WorkPlanInfoData;
import com.gartaro.entity.gson.WorkPushDetail;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.DateUtils;
import app.util.DimenUtils;
import app.util.ToastUtils;

import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.TextListDialog;
import app.ui.dialog.UserSelectView;
import app.ui.dialog.WorkInfoDialog;
import app.ui.dialog.WorkPushView;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.WorkPlanAdapter;
import app.adapter.model.WorkPlanItem;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkRemindFragment extends BaseFragment {
    /**
     * The views bound here come from fragment_work_remind; the list, loading and error views are
     * shown one at a time by the three show*Layout methods.
     */
    @BindView(R.id.rv_list)
    public RecyclerView mRvList;
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.iv_clear)
    public View mIvClear;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.layout_error)
    public View mLayoutError;
    @BindView(R.id.layout_loading)
    public View mLayoutLoading;

    /**
     * Built over items in initView. The previous-year link sits above the rows as a header, so the
     * code converts an index into items to a list position by adding getHeaderLayoutCount.
     */
    public WorkPlanAdapter adapter;
    /**
     * Kept in a field because the recipient, date and save flows dismiss this view and later call
     * show on it again.
     */
    public WorkPushView workPushView;
    /**
     * True only until the first applyItems call; it allows the one-time jump to today's date.
     */
    public boolean isFirstLoad = true;
    /**
     * An empty string stands for all types, matching the 全部类型 entry at index 0 of the type dialog;
     * it is sent as the workTypeId request parameter.
     */
    public String workTypeId = "";

    /**
     * Holds the plans of the most recent fetch, not of every loaded year, until refreshList
     * rebuilds it from all the rows in items.
     */
    public List<WorkPlanInfo> workPlans = new ArrayList<>();
    /**
     * Rows behind the adapter: a header row for each date label, followed by its plans; prepended
     * and appended years share this one list.
     */
    public List<WorkPlanItem> items = new ArrayList<>();
    /**
     * Filled lazily by loadActivityTypes on the first filter tap; while it is empty, a filter tap
     * fetches instead of opening the dialog.
     */
    public List<DemoActivityType> activityTypes = new ArrayList<>();

    /**
     * Today's year, month and day, parsed once in initView; used for header labels without a year
     * and for the first-load jump.
     */
    public int currentYear = 0;
    public int currentMonth = 0;
    public int currentDay = 0;
    /**
     * selectedYear is the year sent with the next request; prevYear and nextYear are the years the
     * header and footer links offer. Example: after a full load with selectedYear Y, the links
     * offer Y-1 and Y+1; loading Y+1 then moves the footer link to Y+2, while the header link
     * stays at Y-1.
     */
    public int prevYear = 0;
    public int selectedYear = 0;
    public int nextYear = 0;
    /**
     * Parts of the footer (next year) and header (previous year) rows; each has a clickable
     * content part and a loading part, which are swapped while that year loads.
     */
    public View nextYearContent;
    public TextView nextYearText;
    public View nextYearLoading;
    public View prevYearContent;
    public TextView prevYearText;
    public View prevYearLoading;
    /**
     * Kept so the date wheel and failed registrations can reopen the same dialog instance.
     */
    public DatePickerDialog datePickerDialog;
    public TimePickerView timePickerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_remind;
    }

    @Override
    public void initView() {
        // Expects a yyyy-MM-dd style string: characters 0-3 are the year, 5-6 the month and 8-9
        // the day; Integer.valueOf drops a leading zero such as the one in 07.
        String currentDate = DateUtils.getCurrentDate();
        currentYear = Integer.valueOf(currentDate.substring(0, 4));
        currentMonth = Integer.valueOf(currentDate.substring(5, 7));
        currentDay = Integer.valueOf(currentDate.substring(8, 10));
        selectedYear = currentYear;
        prevYear = selectedYear - 1;
        nextYear = selectedYear + 1;

        // Turning off change animations stops the notifyItemChanged call in updateRecordStatus
        // from cross-fading the row; the cast holds for RecyclerView's default item animator.
        mRvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Adds a gap between rows, in the view_divider_2 colour and the margin_10 height.
        DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
        builder.setColor(getResources().getColor(R.color.view_divider_2));
        builder.setHeight(getResources().getDimensionPixelSize(R.dimen.margin_10));
        DividerDecoration decoration = builder.build();
        mRvList.addItemDecoration(decoration);

        adapter = new WorkPlanAdapter(items);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // Only these three child views report through onChildClick, and each maps to one reminder
        // action.
        adapter.addChildClickViewIds(R.id.cb_child, R.id.tv_doing, R.id.tv_push);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        // The previous-year link goes above all rows and the next-year link below them. Both must
        // exist before reloadCurrentYear, because showLoadingLayout and the load callbacks change
        // their visibility.
        adapter.addHeaderView(createPrevYearHeader());
        adapter.addFooterView(createNextYearHeader());
        mRvList.setAdapter(adapter);
        reloadCurrentYear();
    }

    /**
     * Used after a full load. It also re-centres both year links on selectedYear, undoing any
     * moves from earlier prepends or appends, because a full load replaces every row. The link
     * text reads: tap to view the work reminders of that year.
     */
    public final void showContentLayout() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mRvList.setVisibility(View.VISIBLE);

        prevYear = selectedYear - 1;
        prevYearText.setText("点击查看" + prevYear + "年度的工作提醒>>");
        nextYear = selectedYear + 1;
        nextYearText.setText("点击查看" + nextYear + "年度的工作提醒>>");
    }

    /**
     * Hides the list for a full load and resets both year links to their clickable state, in case
     * a partial load was still showing its spinner.
     */
    public final void showLoadingLayout() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mRvList.setVisibility(View.GONE);

        nextYearLoading.setVisibility(View.GONE);
        nextYearContent.setVisibility(View.VISIBLE);
        prevYearLoading.setVisibility(View.GONE);
        prevYearContent.setVisibility(View.VISIBLE);
    }

    /**
     * Used only when a full load fails; a failed partial load restores its link instead.
     */
    public final void showErrorLayout() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.GONE);
    }

    /**
     * The tv_cancel case requires the parent fragment to be a PartyCalendarFragment; with any
     * other parent the cast throws.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_filter, R.id.iv_clear, R.id.ll_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ((PartyCalendarFragment) getParentFragment()).hideWorkPanel();
                break;
            case R.id.iv_filter:
                onFilterClick();
                break;
            case R.id.iv_clear:
                // Clearing the text fires onKeywordChanged, which hides this button and reloads
                // the list.
                mEtKeyword.setText("");
                break;
            case R.id.ll_refresh:
                reloadCurrentYear();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every text change, so each keystroke starts a new full reload of the current year
     * with the keyword, dropping any other years that were loaded.
     */
    @OnTextChanged(R.id.et_keyword)
    public void onKeywordChanged(CharSequence text) {
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            mIvClear.setVisibility(View.GONE);
        } else {
            mIvClear.setVisibility(View.VISIBLE);
        }
        reloadCurrentYear();
    }

    /**
     * Public entry point for a full reload from the current year.
     */
    public void refresh() {
        reloadCurrentYear();
    }

    /**
     * Scrolls so the header row for the given date sits at the top. It parses each header label. A
     * label without 年 is a current-year date: yearIndex is -1, so the month substring starts at 0
     * and the year defaults to currentYear. Example: the label 3月7日 followed by the weekday gives
     * month 3 and day 7. If no header matches, nothing scrolls.
     */
    public void scrollToDate(int year, int month, int day) {
        for (int i = 0; i < items.size(); i++) {
            WorkPlanItem item = items.get(i);
            if (item.isHeader()) {
                String url = item.getUrl();
                int yearIndex = url.indexOf("年");
                int monthIndex = url.indexOf("月");
                int dayIndex = url.indexOf("日");
                String monthStr = url.substring(yearIndex + 1, monthIndex);
                String dayStr = url.substring(monthIndex + 1, dayIndex);
                int yearValue = yearIndex == -1 ? currentYear : Integer.valueOf(url.substring(0, yearIndex));
                if (year == yearValue && month == Integer.valueOf(monthStr) && day == Integer.valueOf(dayStr)) {
                    // i indexes items, and the header count turns it into a list position.
                    // scrollToPositionWithOffset with offset 0 pins the row to the top, which
                    // scrollToPosition alone only brings into view.
                    int position = adapter.getHeaderLayoutCount() + i;
                    mRvList.scrollToPosition(position);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                    return;
                }
            }
        }
    }

    /**
     * Fetches every plan of selectedYear in one page (pageSize 10000000), filtered by type, user
     * and keyword. isLoadNext and isLoadPrev choose which spinner the callbacks drive and whether
     * rows are appended or prepended. When both are false it is a full load: it uses the
     * page-level loading and error views and replaces all rows.
     */
    public final void loadWorkPlans(boolean isAppend, boolean isLoadNext, boolean isLoadPrev) {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 10000000);
        params.addProperty("workTypeId", workTypeId);
        params.addProperty("year", selectedYear);
        params.addProperty("userId", UserInfoManager.getInstance().getUserId2());
        params.addProperty("keyword", mEtKeyword.getText().toString());
        // The request runs on the io scheduler and results arrive on the main thread. Errors are
        // resubscribed through RetryWithDelay, and the subscription is disposed when the fragment
        // reaches ON_DESTROY.
        ApiClient.getApiService().fetchWorkPlanInfo(ApiPaths.imgHost + ApiPaths.remindInfoListPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WorkPlanInfoData>() {

                    @Override
                    public void onFinish() {

                    }

                    // A failed partial load only restores its link, so rows already on screen
                    // stay; a failed full load shows the error view instead.
                    @Override
                    public void onException(Throwable e) {
                        if (isLoadNext) {
                            nextYearLoading.setVisibility(View.GONE);
                            nextYearContent.setVisibility(View.VISIBLE);
                        } else if (isLoadPrev) {
                            prevYearLoading.setVisibility(View.GONE);
                            prevYearContent.setVisibility(View.VISIBLE);
                        } else {
                            showErrorLayout();
                        }
                    }

                    // Same recovery as onException, plus a toast with the server's message.
                    @Override
                    public void onFail(String code, String message) {
                        if (isLoadNext) {
                            nextYearLoading.setVisibility(View.GONE);
                            nextYearContent.setVisibility(View.VISIBLE);
                        } else if (isLoadPrev) {
                            prevYearLoading.setVisibility(View.GONE);
                            prevYearContent.setVisibility(View.VISIBLE);
                        } else {
                            showErrorLayout();
                        }
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onStart() {
                        if (isLoadNext) {
                            nextYearLoading.setVisibility(View.VISIBLE);
                            nextYearContent.setVisibility(View.GONE);
                        } else if (isLoadPrev) {
                            prevYearLoading.setVisibility(View.VISIBLE);
                            prevYearContent.setVisibility(View.GONE);
                        } else {
                            showLoadingLayout();
                        }
                    }

                    // workPlans is replaced by this batch alone, so applyItems builds rows for
                    // this one year. After an append, nextYear moves one year further, since
                    // selectedYear was the old nextYear; after a prepend, prevYear moves one year
                    // back. Neither link moves on failure.
                    @Override
                    public void onSuccess(WorkPlanInfoData data) {
                        workPlans.clear();
                        List<WorkPlanInfo> list = data.getRows();
                        if (list != null && list.size() > 0) {
                            workPlans.addAll(list);
                        }
                        applyItems(isLoadNext, isLoadPrev);
                        if (isLoadNext) {
                            nextYearLoading.setVisibility(View.GONE);
                            nextYearContent.setVisibility(View.VISIBLE);
                            nextYear++;
                            nextYearText.setText("点击查看" + nextYear + "年度的工作提醒>>");
                        } else if (isLoadPrev) {
                            prevYearLoading.setVisibility(View.GONE);
                            prevYearContent.setVisibility(View.VISIBLE);
                            prevYear--;
                            prevYearText.setText("点击查看" + prevYear + "年度的工作提醒>>");
                        } else {
                            showContentLayout();
                        }
                    }
                });
    }

    /**
     * Called with (isLoadNext, isLoadPrev): next-year rows are added after the current rows,
     * previous-year rows go before them, and otherwise the new rows replace items.
     */
    public final void applyItems(boolean isAppend, boolean isFront) {
        sortWorkPlans();
        List<WorkPlanItem> list = buildItems(workPlans);
        if (isAppend) {
            adapter.resetSelection();
            adapter.addData(items.size(), list);
        } else if (isFront) {
            adapter.resetSelection();
            adapter.addData(0, list);
        } else {
            // A full load replaces the rows in place in items.
            items.clear();
            items.addAll(list);
            int jumpIndex = -1;
            // Example of the jump: today is month 5, day 10, and the headers are 5月8日 and 5月12日.
            // 5月8日 fails both tests; 5月12日 has the same month and a day of 12, which is at least
            // 10, so the list scrolls there. If every date is earlier, jumpIndex stays -1 and the
            // list does not scroll.
            if (isFirstLoad && selectedYear == currentYear) {
                // jump to the first date that is not before today
                for (int i = 0; i < items.size(); i++) {
                    WorkPlanItem item = items.get(i);
                    if (item.isHeader()) {
                        String url = item.getUrl();
                        int yearIndex = url.indexOf("年");
                        int monthIndex = url.indexOf("月");
                        int dayIndex = url.indexOf("日");
                        String monthStr = url.substring(yearIndex + 1, monthIndex);
                        String dayStr = url.substring(monthIndex + 1, dayIndex);
                        int monthValue = Integer.valueOf(monthStr);
                        if (monthValue > currentMonth
                                || (monthValue == currentMonth && Integer.valueOf(dayStr) >= currentDay)) {
                            jumpIndex = adapter.getHeaderLayoutCount() + i;
                            break;
                        }
                    }
                }
            }
            if (jumpIndex >= 0) {
                mRvList.scrollToPosition(jumpIndex);
            }
            adapter.clearSelection();
        }
        // Cleared after any load, including partial ones, so the jump never runs again.
        isFirstLoad = false;
    }

    /**
     * Orders plans by month and day only, ignoring the year, by comparing zero-padded MMDD
     * strings. Padding keeps string order equal to date order: month 3 day 7 becomes 0307 and
     * month 11 day 2 becomes 1102, so 0307 sorts first, while unpadded, 37 would sort after 112.
     * Month and day are unboxed, so a null value throws.
     */
    public final void sortWorkPlans() {
        Collections.sort(workPlans, (o1, o2) -> {
            Integer month1 = o1.getMonth();
            Integer month2 = o2.getMonth();
            Integer day1 = o1.getDate();
            Integer day2 = o2.getDate();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            if (month1 < 10) {
                sb1.append("0");
            }
            sb1.append(month1);
            if (day1 < 10) {
                sb1.append("0");
            }
            sb1.append(day1);

            if (month2 < 10) {
                sb2.append("0");
            }
            sb2.append(month2);
            if (day2 < 10) {
                sb2.append("0");
            }
            sb2.append(day2);

            return sb1.toString().compareTo(sb2.toString());
        });
    }

    /**
     * Expects plans sorted by date. Each plan becomes a row, preceded by a header row the first
     * time its label appears, so plans on the same date share one header. For currentYear dates
     * the label has no year: month 3 day 7 gives 3月7日 followed by the weekday in full-width
     * brackets. Other years give Y年3月7日 with the weekday.
     */
    public final List<WorkPlanItem> buildItems(List<WorkPlanInfo> list) {
        List<String> dateStrList = new ArrayList<>();
        List<WorkPlanItem> listItems = new ArrayList<>();
        for (WorkPlanInfo info : list) {
            Integer year = info.getYear();
            Integer month = info.getMonth();
            Integer day = info.getDate();
            // Builds a zero-padded yyyy-MM-dd string to match the format handed to getWeekdayText;
            // the returned weekday has 周 replaced with 星期.
            StringBuilder sb = new StringBuilder();
            sb.append(year);
            sb.append("-");
            if (month < 10) {
                sb.append("0");
            }
            sb.append(month);
            sb.append("-");
            if (day < 10) {
                sb.append("0");
            }
            sb.append(day);
            String dateStr = sb.toString();
            String weekStr = DateUtils.getWeekdayText(dateStr, DateUtils.getDateFormat("yyyy-MM-dd"))
                    .replaceAll("周", "星期");
            String text;
            if (currentYear == year) {
                text = month + "月" + day + "日";
            } else {
                text = year + "年" + month + "月" + day + "日";
            }
            text += "（" + weekStr + "）";

            // Checks every earlier label, so a date already seen in the list gets no second
            // header, even when its plans are not adjacent.
            if (!dateStrList.contains(text)) {
                dateStrList.add(text);
                listItems.add(new WorkPlanItem(text));
            }
            listItems.add(new WorkPlanItem(info));
        }
        return listItems;
    }

    /**
     * Full load: returns to the current year and replaces all rows, discarding any previous or
     * next years that were loaded.
     */
    public final void reloadCurrentYear() {
        selectedYear = currentYear;
        loadWorkPlans(true, false, false);
    }

    /**
     * Callback of the date wheel. It writes the picked day as yyyy-MM-dd into the registration
     * dialog and shows that dialog again, since onReset dismissed it when the wheel opened.
     */
    private void onDatePicked(Date date, View v) {
        String dateStr = DateUtils.format(date, "yyyy-MM-dd");
        datePickerDialog.setDate(dateStr);
        datePickerDialog.show();
    }

    /**
     * Wires the buttons of the custom datepicker_done layout: cancel closes the wheel without a
     * result, and reset reports the date currently on the wheel.
     */
    private void bindPickerButtons(View pickerView) {
        pickerView.findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancelClicked(v));
        pickerView.findViewById(R.id.btn_reset).setOnClickListener(v -> onResetClicked(v));
    }

    private void onCancelClicked(View v) {
        timePickerView.dismiss();
    }

    /**
     * returnData hands the wheel's date to the select listener, onDatePicked, before the wheel
     * closes.
     */
    private void onResetClicked(View v) {
        timePickerView.returnData();
        timePickerView.dismiss();
    }

    /**
     * selectedYear must be set first, because loadWorkPlans sends it as the year parameter; the
     * same holds for onPrevYearClick.
     */
    private void onNextYearClick(View v) {
        selectedYear = nextYear;
        loadNextYear();
    }

    private void onPrevYearClick(View v) {
        selectedYear = prevYear;
        loadPrevYear();
    }

    public final void loadNextYear() {
        loadWorkPlans(false, true, false);
    }

    public final void loadPrevYear() {
        loadWorkPlans(false, false, true);
    }

    /**
     * Added as the list footer despite its name; its text link asks for the year after the last
     * one loaded.
     */
    public final View createNextYearHeader() {
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.header_nextyear, mRvList, false);
        nextYearContent = header.findViewById(R.id.ll_next_year);
        nextYearText = header.findViewById(R.id.tv_next_year);
        nextYearLoading = header.findViewById(R.id.ll_next_loading);
        nextYearText.setText("点击查看" + nextYear + "年度的工作提醒>>");
        nextYearText.setOnClickListener(v -> onNextYearClick(v));
        return header;
    }

    /**
     * Added as the list header; its text link asks for the year before the earliest one loaded.
     */
    public final View createPrevYearHeader() {
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.header_prevyear, mRvList, false);
        prevYearContent = header.findViewById(R.id.ll_prev_year);
        prevYearText = header.findViewById(R.id.tv_prev_year);
        prevYearLoading = header.findViewById(R.id.ll_prev_loading);
        prevYearText.setText("点击查看" + prevYear + "年度的工作提醒>>");
        prevYearText.setOnClickListener(v -> onPrevYearClick(v));
        return header;
    }

    /**
     * position indexes items without the header row. Tapping a header row does nothing; tapping a
     * plan row drops any selection and opens the plan's details.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WorkPlanItem item = items.get(position);
        if (!item.isHeader()) {
            this.adapter.resetSelection();
            showWorkPlanInfo(item.getWorkPlan());
        }
    }

    /**
     * Only plans whose isSelf is not 2 can be selected; adding the header count turns the item
     * index into the adapter position that toggleSelection receives. Returning true consumes the
     * long press, so no click follows.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        WorkPlanItem item = items.get(position);
        if (!item.isHeader() && item.getWorkPlan().getIsSelf() != 2) {
            this.adapter.toggleSelection(position + this.adapter.getHeaderLayoutCount());
        }
        return true;
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cb_child:
                showRegisterDialog(position);
                break;
            case R.id.tv_doing:
                toggleRecordStatus(position);
                break;
            case R.id.tv_push:
                loadPushDetail(position);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the plan data already held in memory, without a request.
     */
    public final void showWorkPlanInfo(WorkPlanInfo workPlanInfo) {
        WorkInfoDialog dialog = new WorkInfoDialog(_mActivity);
        dialog.bindWorkPlanInfo(workPlanInfo);
        dialog.show();
    }

    /**
     * recordStr 0 means that day's message push is off, so the dialog offers to turn it on and
     * sends 1; any other value offers to turn it off and sends 0. Only the confirm action has a
     * listener; the other is passed null.
     */
    public final void toggleRecordStatus(int position) {
        String title, desc1, desc2;
        int status;
        Integer recordStr = items.get(position).getWorkPlan().getRecordStr();
        if (recordStr == 0) {
            status = 1;
            title = "是否开启当天的消息推送？";
            desc1 = "开启";
            desc2 = "暂不" + desc1;
        } else {
            status = 0;
            title = "是否关闭当天的消息推送？";
            desc1 = "关闭";
            desc2 = "暂不" + desc1;
        }
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent(title, desc2, "立即" + desc1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRecordStatus(position, status);
            }
        }, null);
        dialog.show();
    }

    /**
     * On success, only the changed plan's recordStr is updated and its row redrawn, with no
     * reload. position is the item index captured when the dialog opened.
     */
    public final void updateRecordStatus(int position, int recordStrValue) {
        JsonObject params = new JsonObject();
        String workMonthDateId = items.get(position).getWorkPlan().getWorkMonthDateId();
        params.addProperty("workMonthDateId", workMonthDateId);
        params.addProperty("recordStr", recordStrValue);
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.updateRemindRecordPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        WorkPlanInfo workPlanInfo = items.get(position).getWorkPlan();
                        workPlanInfo.setRecordStr(recordStrValue);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("保存失败,请稍后再试");
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }
                });
    }

    /**
     * Fetches the push details for the plan, with its workMonthDateId as the last path segment,
     * and then opens the push dialog.
     */
    public final void loadPushDetail(int position) {
        ApiClient.getApiService()
                .getWorkPushDetail(ApiPaths.imgHost + ApiPaths.workMonthDatePath + "/" + items.get(position).getWorkPlan().getWorkMonthDateId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WorkPushDetail>() {

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("提醒详情失败,请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(WorkPushDetail detail) {
                        showPushDialog(position, detail);
                    }
                });
    }

    /**
     * Each callback hides the push view before opening a follow-up step. The date list, the user
     * picker and a failed save show this same workPushView again.
     */
    public final void showPushDialog(int position, WorkPushDetail detail) {
        workPushView = new WorkPushView(_mActivity);
        workPushView.showDetail(detail, new WorkPushView.Callback() {
            @Override
            public void onAddUsers() {
                showReminderDateDialog(detail);
                workPushView.dismiss();
            }

            @Override
            public void onConfirm(String date, List<String> list) {
                saveRemindUsers(position, date, list);
                workPushView.dismiss();
            }

            @Override
            public void onRemoveUsers(List<String> list) {
                loadUsersAndShow(list);
                workPushView.dismiss();
            }
        });
        workPushView.show();
    }

    /**
     * Fetches up to 10000 users of the company org in one page, so all names fit in the picker;
     * selectedIds are the recipients already chosen. If no users come back, no picker opens.
     */
    public final void loadUsersAndShow(List<String> selectedIds) {
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("pageNo", 1);
        params.addProperty("rows", 10000);
        ApiClient.getApiService().fetchUserInfoData(ApiPaths.imgHost + ApiPaths.userListPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<UserInfoData>() {
                    @Override
                    public void onSuccess(UserInfoData data) {
                        List<UserInfo> users = data.getRows();
                        if (users != null && users.size() > 0) {
                            showUserSelect(users, selectedIds);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询人员信息失败，请稍后再试");
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }
                });
    }

    /**
     * The picker works on index strings, so the chosen ids are turned into the indexes of the
     * matching users. Example: if selectedUserIds holds the id of the user at index 2, the picker
     * gets 2 preselected.
     */
    public final void showUserSelect(List<UserInfo> list, List<String> selectedUserIds) {
        List<String> selected = new ArrayList<>();
        List<String> userNamesList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            userNamesList.add(list.get(i).getUserNm());
            if (selectedUserIds.contains(list.get(i).getId())) {
                selected.add(i + "");
            }
        }

        UserSelectView dialog = new UserSelectView(_mActivity);
        dialog.showOptions("提醒对象", userNamesList, selected, selectedIndexes -> updateSelectedUsers(list, selectedIndexes));
        dialog.show();
    }

    /**
     * Maps the returned index strings back to users, collects their ids and joins their names with
     * 、. The trailing 、 is cut off: names A and B give A、B、 and then A、B.
     */
    private void updateSelectedUsers(List<UserInfo> list, List<String> selectedIndexes) {
        StringBuilder sb = new StringBuilder();
        List<String> idsList = new ArrayList<>();
        for (String selectedIndex : selectedIndexes) {
            UserInfo userInfo = list.get(Integer.valueOf(selectedIndex));
            idsList.add(userInfo.getId());
            sb.append(userInfo.getUserNm());
            sb.append("、");
        }
        String userNames = sb.toString();
        workPushView.updateUsers(userNames.substring(0, userNames.length() - 1), idsList);
        workPushView.show();
    }

    /**
     * Lists every day of the detail's month as yyyy-MM-dd. Calendar months are zero-based, hence
     * month - 1. Setting day 1 and rolling DAY_OF_MONTH back by one wraps to the last day of the
     * same month without changing the month: 30 for month 4, or 29 for February of a leap year.
     */
    public final void showReminderDateDialog(WorkPushDetail detail) {
        Integer year = detail.getYear();
        Integer month = detail.getMonth();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, detail.getYear());
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        List<String> dateList = new ArrayList<>();
        for (int date = 1; date <= maxDate; date++) {
            StringBuilder sb = new StringBuilder();
            sb.append(year);
            sb.append("-");
            if (month < 10) {
                sb.append("0");
            }
            sb.append(month);
            sb.append("-");
            if (date < 10) {
                sb.append("0");
            }
            sb.append(date);
            dateList.add(sb.toString());
        }
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("提醒时间", dateList, (position, text) -> onReminderDateSelected(position, text));
        dialog.show();
    }

    /**
     * Shows the chosen date in the push view and reopens it.
     */
    private void onReminderDateSelected(int position, String text) {
        workPushView.setDateText(text);
        workPushView.show();
    }

    /**
     * Sends only the day of month from the chosen yyyy-MM-dd string (characters 8-9, so 09 becomes
     * 9), together with the recipient ids. Failures reopen the push view so the user can try
     * again.
     */
    public final void saveRemindUsers(int position, String dateStr, List<String> list) {
        String workMonthDateId = items.get(position).getWorkPlan().getWorkMonthDateId();
        String dateValue = dateStr.substring(8, 10);
        Integer date = Integer.valueOf(dateValue);
        JsonObject params = new JsonObject();
        params.addProperty("workMonthDateId", workMonthDateId);
        params.addProperty("date", date);
        JsonArray idList = new JsonArray();
        for (String id : list) {
            idList.add(id);
        }
        params.add("remindUserIds", idList);
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.updateRemindInfoPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("保存失败,请稍后再试");
                        workPushView.show();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                        workPushView.show();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        // The parent calendar is told about the saved plan. If the day moved, the
                        // plan with the same workMonthDateId in workPlans gets the new day. The
                        // list is then rebuilt so the row moves under its new date header, keeping
                        // the first visible position.
                        ToastUtils.show("保存成功");
                        WorkPlanInfo workPlanInfo = items.get(position).getWorkPlan();
                        ((PartyCalendarFragment) getParentFragment()).onWorkPlanChanged(workPlanInfo);
                        if (workPlanInfo.getDate() != date) {
                            for (int i = 0; i < workPlans.size(); i++) {
                                if (workPlans.get(i).getWorkMonthDateId().equals(workMonthDateId)) {
                                    workPlans.get(i).setDate(date);
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
                                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                    refreshList(firstPosition);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds every row from the plans of all loaded years and re-sorts them by year, then by
     * month and day. Any selection is cleared, and the view
     * returns to the given adapter position. A value of -1 means there was no visible row and the
     * list is not scrolled.
     */
    public final void refreshList(int firstVisible) {
        // Collects the plans from items, not from the last fetch, so rows of every loaded year
        // survive the rebuild.
        workPlans.clear();
        for (WorkPlanItem item : items) {
            if (!item.isHeader()) {
                workPlans.add(item.getWorkPlan());
            }
        }
        sortWorkPlans();
        // Stable sort, so the month and day order is kept within each year.
        Collections.sort(workPlans, (o1, o2) -> o1.getYear().compareTo(o2.getYear()));
        List<WorkPlanItem> list = buildItems(workPlans);
        items.clear();
        items.addAll(list);
        adapter.toggleSelection(-1);
        // The rows were replaced wholesale, so the whole adapter is redrawn.
        adapter.notifyDataSetChanged();
        if (firstVisible != -1) {
            mRvList.scrollToPosition(firstVisible);
        }
    }

    /**
     * Index 0 is the 全部类型 entry, so type i in activityTypes appears at position i + 1. With no
     * types, the method only shows a toast.
     */
    public final void showActivityTypeDialog() {
        if (activityTypes.size() == 0) {
            ToastUtils.show("暂无可选择类型");
            return;
        }
        List<String> typeList = new ArrayList<>();
        typeList.add("全部类型");
        for (DemoActivityType type : activityTypes) {
            typeList.add(type.getName());
        }
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("类型", typeList, (position, text) -> onActivityTypeSelected(position, text));
        dialog.show();
    }

    /**
     * Position 0 maps to the empty id for all types. Only a changed id reloads the list, so
     * picking the current type again just updates the label.
     */
    private void onActivityTypeSelected(int position, String text) {
        mTvType.setText(text);
        String id = position == 0 ? "" : activityTypes.get(position - 1).getId();
        if (!id.equals(workTypeId)) {
            workTypeId = id;
            reloadCurrentYear();
        }
    }

    /**
     * Types are fetched on the first tap and then cached; if the fetch returns none, later taps
     * fetch again.
     */
    public final void onFilterClick() {
        if (activityTypes.size() == 0) {
            loadActivityTypes();
        } else {
            showActivityTypeDialog();
        }
    }

    /**
     * The org id is the last path segment. On success the cached types are replaced and the dialog
     * opens at once.
     */
    public final void loadActivityTypes() {
        ApiClient.getApiService().listDemoActivityTypes(ApiPaths.imgHost + ApiPaths.downActivityTypePath + "/" + UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<DemoActivityType>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询类型信息失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String msg, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<DemoActivityType> list) {
                        activityTypes.clear();
                        if (list != null) {
                            activityTypes.addAll(list);
                        }
                        showActivityTypeDialog();
                    }
                });
    }

    /**
     * completeFlag 2 marks a registered plan, which registerWorkMonth also sets locally; such
     * plans show their registration record instead of the form. Otherwise a new registration
     * dialog is built each time, and its reset action swaps it for the date wheel.
     */
    public final void showRegisterDialog(int position) {
        Integer completeFlag = items.get(position).getWorkPlan().getCompleteFlag();
        if (completeFlag == 2) {
            showWorkInfo(items.get(position).getWorkPlan().getWorkMonthId());
            return;
        }

        datePickerDialog = new DatePickerDialog(_mActivity);
        datePickerDialog.setListener(new DatePickerDialog.DateConfirmListener() {
            @Override
            public void onConfirm(String finishDate, String remark) {
                registerWorkMonth(position, finishDate, remark);
                datePickerDialog.dismiss();
            }

            @Override
            public void onReset() {
                showDatePicker();
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.show();
    }

    /**
     * Builds the wheel as a dialog with the custom datepicker_done layout, converting the
     * datepicker_offset dimension from pixels to dp for the text size.
     */
    public final void showDatePicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(_mActivity, (date, v) -> {
            onDatePicked(date, v);
        });
        pickerBuilder.setLayoutRes(R.layout.datepicker_done, v -> bindPickerButtons(v));
        pickerBuilder.setContentTextSize(DimenUtils.pxToDp(getResources().getDimension(R.dimen.datepicker_offset)));
        pickerBuilder.isDialog(true);
        timePickerView = pickerBuilder.build();
        timePickerView.show();
    }

    /**
     * Registers completion of the plan's workMonthId with the chosen date and remark. Failures
     * reopen the registration dialog so the entry can be sent again.
     */
    public final void registerWorkMonth(int position, String date, String remark) {
        String workMonthId = items.get(position).getWorkPlan().getWorkMonthId();
        JsonObject params = new JsonObject();
        params.addProperty("completeTime", date);
        params.addProperty("remarks", remark);
        params.addProperty("userId", UserInfoManager.getInstance().getUserId2());
        params.addProperty("workMonthId", workMonthId);
        ApiClient.getApiService().updateStatus(ApiPaths.imgHost + ApiPaths.registerPerformancePath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("登记失败，请稍后再试");
                        datePickerDialog.show();
                    }

                    @Override
                    public void onFail(String msg, String message) {
                        ToastUtils.show(message);
                        datePickerDialog.show();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    // Every plan in workPlans with the same workMonthId is marked 2, not just the
                    // tapped one. The list is then rebuilt around the first visible position so
                    // the rows pick up the new state.
                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.show("登记成功");
                        for (int i = 0; i < workPlans.size(); i++) {
                            if (workPlans.get(i).getWorkMonthId().equals(workMonthId)) {
                                workPlans.get(i).setCompleteFlag(2);
                            }
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        refreshList(firstPosition);
                    }
                });
    }

    /**
     * Fetches the completion record of a registered work month and shows it in a WorkInfoDialog.
     */
    public final void showWorkInfo(String workMonthId) {
        ApiClient.getApiService().getWorkInfo(ApiPaths.imgHost + ApiPaths.monthCompleteInfoPath + "/" + workMonthId)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WorkInfo>() {
                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("查询登记信息失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(WorkInfo workInfo) {
                        WorkInfoDialog dialog = new WorkInfoDialog(_mActivity);
                        dialog.bindWorkInfo(workInfo);
                        dialog.show();
                    }

                });
    }
}
