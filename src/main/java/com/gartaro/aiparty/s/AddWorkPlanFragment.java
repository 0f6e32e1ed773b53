/*
 * Runs the screen for creating a work plan. The user picks a year, a type and one or more months,
 * can turn on reminder days and reminder people, and the form is then posted as JSON. initView
 * fills the year, month and day lists before wiring the month grid, and the reminder switch shows
 * or hides the reminder rows. Types and users are fetched on the first click, kept in
 * activityTypes and users, and later clicks open the picker from that cache. Pickers return index
 * strings, which the callbacks map onto selectedDates, selectedUserIds, workTypeId and the labels
 * that save() then checks and sends.
 */
package com.gartaro.aiparty.s;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DemoActivityType;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.entity.gson.UserInfo;
import com.gartaro.entity.gson.UserInfoData;
import com.gartaro.http.observer.BaseSucListObserver;
import com.gartaro.http.observer.BaseSucObserver;
import app.ui.base.BackPressFragment;
import app.ui.dialog.TextListDialog;
import app.ui.dialog.UserSelectView;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.SelectableStringAdapter;
import app.user.UserInfoManager;
import com.app.widget.decoration.DividerDecoration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddWorkPlanFragment extends BackPressFragment {

    @BindView(R.id.tv_month_check)
    public TextView mTvMonthCheck;
    @BindView(R.id.tv_year)
    public TextView mTvYear;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.tv_type)
    public TextView mTvType;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.rv_month)
    public RecyclerView mRvMonth;

    /**
     * Month labels in calendar order, so position 0 is January. Its length, 12, is the count that
     * updateMonthCheckText treats as all selected.
     */
    public static final String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};

    //选择年份 选择类型 选择月份
    public List<String> yearList = new ArrayList<>();
    /**
     * Position in yearList that the year dialog opens on. initData sets it to the current year's
     * slot, and picking a year does not change it, so the dialog always reopens on the current
     * year.
     */
    public int selectedYearIndex = 0;
    /**
     * Created in initView over monthList. onClick and save both use it, so initView must have run
     * before either.
     */
    public SelectableStringAdapter monthAdapter;
    /**
     * Id of the chosen activity type, written by onTypeSelected together with the type label. It
     * is null until a type is picked.
     */
    public String workTypeId;
    @BindView(R.id.sw_remind)
    public SwitchButton mSwRemind;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_people)
    public TextView mTvPeople;
    @BindView(R.id.tv_time_des)
    public View mTvTimeDes;
    @BindView(R.id.ll_time)
    public View mLlTime;
    @BindView(R.id.tv_time_x)
    public View mTvTimeX;
    @BindView(R.id.ll_people)
    public View mLlPeople;
    @BindView(R.id.tv_people_des)
    public View mTvPeopleDes;
    @BindView(R.id.tv_people_x)
    public View mTvPeopleX;

    /**
     * Types fetched from the server. An empty list means they are not loaded, so onTypeClick
     * fetches again.
     */
    public List<DemoActivityType> activityTypes = new ArrayList<>();
    /**
     * Backing list passed to monthAdapter. initData fills it with the twelve month labels before
     * the adapter is created.
     */
    public List<String> monthList = new ArrayList<>();
    /**
     * Thirty-one reminder-day labels, where position i stands for day i + 1.
     */
    public List<String> dayList = new ArrayList<>();
    /**
     * Chosen reminder days, stored 1-based and sorted. For example, picker indices 4 and 0 are
     * kept as [1, 5].
     */
    public List<Integer> selectedDates = new ArrayList<>();

    /**
     * Users from loadUsers. Picker indices point into this list, so its order must not change
     * between opening the picker and handling its result.
     */
    public List<UserInfo> users = new ArrayList<>();
    /**
     * Ids of the chosen reminder users. They preselect rows in the people picker and are sent as
     * userIds.
     */
    public List<String> selectedUserIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fm_addworkplan;
    }

    /**
     * Shared click handler for all eight bound views. Both back controls leave with pop and do not
     * save.
     */
    @OnClick({R.id.tv_month_check, R.id.ll_year, R.id.ll_type, R.id.iv_back, R.id.tv_save, R.id.ll_time, R.id.ll_people, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month_check:
                monthAdapter.selectAll();
                break;
            case R.id.ll_year:
                showYearPicker();
                break;
            case R.id.ll_type:
                onTypeClick();
                break;
            case R.id.ll_time:
                showTimePicker();
                break;
            case R.id.ll_people:
                onPeopleClick();
                break;
            case R.id.iv_back:
            case R.id.tv_back: {
                pop();
                break;
            }
            case R.id.tv_save: {
                save();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the views are torn down, in case the content field still has
        // focus.
        KeyboardUtils.hideSoftInput(mEtContent);
    }

    @Override
    public void initView() {
        // Has to run before the adapter is built, because it fills monthList and also sets the
        // year label.
        initData();
        // Three columns lay the twelve months out in four rows.
        mRvMonth.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        DividerDecoration.Builder builder = new DividerDecoration.Builder(_mActivity);
        builder.setColor(_mActivity.getResources().getColor(R.color.cl_dd));
        builder.setMarginStart(_mActivity.getResources().getDimensionPixelSize(R.dimen.d_15));
        builder.setMarginEnd(_mActivity.getResources().getDimensionPixelSize(R.dimen.d_15));

        DividerDecoration divider = builder.build();
        mRvMonth.addItemDecoration(divider);

        monthAdapter = new SelectableStringAdapter(monthList);
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            monthAdapter.toggleSelection(position);
        });
        mRvMonth.setAdapter(monthAdapter);
        // Refreshes the select-all label whenever the adapter reports a selection change.
        monthAdapter.setSelectionListener(()->{
            updateMonthCheckText();
        });

        // The reminder rows follow the switch. save() checks and sends days and users only while
        // the switch is on.
        mSwRemind.setOnCheckedChangeListener((button, isChecked)->{
            onRemindChanged(button, isChecked);
        });
    }

    private void onRemindChanged(SwitchButton view, boolean isChecked) {
        if(isChecked){
            setRemindVisibility(View.VISIBLE);
        }else{
            setRemindVisibility(View.GONE);
        }
    }

    /**
     * Shows the cancel label only when all twelve months are selected. Any smaller selection shows
     * the select-all label.
     */
    private void updateMonthCheckText() {
        if (monthAdapter.getSelectedItems().size() == months.length) {
            mTvMonthCheck.setText("取消全选");
        } else {
            mTvMonthCheck.setText("全选");
        }
    }

    //初始化数据
    public final void initData() {
        //设置年份
        String date = TimeUtils.getNowString();
        // TimeUtils.getNowString uses a pattern that starts with the four-digit year, so the first
        // four characters are the year.
        int currYear = Integer.valueOf( date.substring(0,4));
        mTvYear.setText(currYear+"年");
        // Builds 130 labels, index i holding year 1970 + i, and records the current year's index.
        // If the current year is outside that span, selectedYearIndex stays 0.
        for (int i = 0; i < 130; i++) {
            int year = 1970 + i;
            yearList.add(year+"年");
            if (year == currYear) {
                selectedYearIndex = i;
            }
        }
        monthList.addAll(Arrays.asList(months));
        // Offers days 1 to 31 for every month, whatever that month's length.
        for (int i = 1; i < 32; i++) {
            dayList.add("每个工作月份的"+i+"号");
        }
    }

    /**
     * Ignores the index and keeps only the picked label. save() later reads the label's first four
     * characters as the year.
     */
    private void onYearSelected(int item, String picked) {
        mTvYear.setText(picked);
    }

    //保存
    public final void save() {
        //构建bean
        String year = mTvYear.getText().toString();
        // initData always sets the year label, so this check normally passes.
        if (TextUtils.isEmpty(year)) {
            ToastUtils.showShort("请选择所属年度");
            return;
        }
        String title = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请填写标题");
            return;
        }
        String typeName = mTvType.getText().toString();
        if (TextUtils.isEmpty(typeName)) {
            ToastUtils.showShort( "请选择类型");
            return;
        }
        // An empty month selection stops the save before any request is built.
        List<String> selectMonths = monthAdapter.getSelectedItems();
        if (selectMonths.size() == 0) {
            ToastUtils.showShort("请选择工作月份");
            return;
        }

        //如果勾选
        if(mSwRemind.isChecked()){
            // Time and people are required only while the reminder switch is on. When it is off,
            // their labels are not checked.
            String times = mTvTime.getText().toString();
            if (TextUtils.isEmpty(times)) {
                ToastUtils.showShort("请选择提醒时间");
                return;
            }
            String peoples = mTvPeople.getText().toString();
            if (TextUtils.isEmpty(peoples)) {
                ToastUtils.showShort("请选择提醒对象");
                return;
            }
        }

        // Built only after every check above has passed. The request then runs on the io
        // scheduler, its callbacks arrive on the main thread, and AutoDispose drops it at
        // ON_DESTROY so no callback touches a destroyed view.
        JsonObject params = new JsonObject();
        // The label's first four characters are the year digits, so a label of 1970 plus the
        // suffix sends 1970.
        params.addProperty("year", Integer.valueOf(year.substring(0,4)));
        params.addProperty("title", title);
        params.addProperty("workTypeId", workTypeId);
        params.addProperty("workContent", mEtContent.getText().toString());
        //处理月份
        JsonArray list = new JsonArray();
        List<Integer> selectMonthInts = new ArrayList<>();
        for (String s : selectMonths) {//数字下标要 +1
            // Each selected entry is parsed as a number and raised by one, so entry 0 is sent as
            // month 1 and entry 11 as month 12.
            selectMonthInts.add(Integer.valueOf(s)+1);
        }
        for (Integer selectMonthInt : selectMonthInts) {
            list.add(selectMonthInt);
        }
        params.add("months", list);

        //选择了提醒
        int isOpenRemind = 0;
        if(mSwRemind.isChecked()){
            isOpenRemind = 1;
        }
        // Sent as 1 when the switch is on and 0 otherwise.
        params.addProperty("remindFlag", isOpenRemind);
        // dates and userIds are added only when the reminder is on, so the request leaves out both
        // keys when it is off.
        if(mSwRemind.isChecked()){
            //日期
            JsonArray list2 = new JsonArray();
            for (Integer selectedDateInt : selectedDates) {//不用加1，已经加了
                list2.add(selectedDateInt);
            }
            params.add("dates", list2);
            //用户id
            JsonArray list3 = new JsonArray();
            for (String selectedUserId : selectedUserIds) {
                list3.add(selectedUserId);
            }
            params.add("userIds", list3);
        }

        //用户id
        params.addProperty("userId", UserInfoManager.getInstance().getUserId2());
        //单位id
        params.addProperty("companyOrgId", UserInfoManager.getInstance().getCompanyOrgId2());

        ((ObservableSubscribeProxy)ApiClient.getApiService().updateStatus(ApiPaths.imgHost+ ApiPaths.addPlanPath, params)
                        .retryWhen(new RetryWithDelay(2, 1500))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                        .subscribe(new BaseSucObserver<EmptyData>() {
                            // The loading indicator shows when the request starts and is removed
                            // in onFinish.
                            @Override
                            public void onStart() {
                                showLoading();
                            }

                            @Override
                            public void onException(Throwable e) {
                                // A thrown error gets a fixed retry-later message, while onFail
                                // shows the message text that comes with the failure code.
                                ToastUtils.showShort("保存失败，请稍后再试");
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onFinish() {
                                dismissLoading();
                            }

            @Override
                            public void onSuccess(EmptyData bean) {
                                //保存成功
                                ToastUtils.showShort("保存成功");
                                // Sets an OK result with no data, then pops this screen off the
                                // stack.
                                setFragmentResult(Activity.RESULT_OK, null);
                                pop();
                            }
                        });
    }

    //选择类型
    public final void onTypeClick() {
       // An empty cache starts a fetch whose success opens the picker; otherwise the cached types
       // are used at once.
       if(activityTypes.size()==0){
           //去接口查询类型
           loadActivityTypes();
       }else{
           //直接选择
           showTypePicker();
       }
    }

    //选择提醒时间
    public final void showTimePicker() {
        // Turns the stored 1-based days back into 0-based picker indices, so day 5 becomes "4" and
        // earlier choices open checked.
        List<String> options = new ArrayList<>();
        for (Integer selectedDate : selectedDates) {
            options.add(selectedDate - 1 + "");
        }
        UserSelectView selectView = new UserSelectView(_mActivity);
        selectView.showOptions("提醒时间",
                dayList, options, (List<String> list)-> {
                    onTimeSelected(list);
                });
        selectView.show();
    }

    /**
     * Replaces the stored days with the picked ones and rebuilds the time label from them.
     */
    private void onTimeSelected(List<String> list) {
        StringBuilder builder = new StringBuilder("每个工作月份的");
        selectedDates.clear();
        for (String s : list) {
            Integer integer = Integer.valueOf(s);
            // Picker index 0 stands for day 1.
            selectedDates.add(integer+1);
        }
        // Sorting keeps both the label and the sent dates in ascending day order, whatever order
        // the days were tapped in.
        Collections.sort(selectedDates);
        for (Integer integer : selectedDates) {
            builder.append(integer).append("号、");
        }
        String string = builder.toString();
        // Drops the trailing separator left after the last day, so days 1 and 5 read as the prefix
        // followed by 1号、5号.
        mTvTime.setText(string.substring(0, string.length() - 1));
    }

    //提醒对象 列表
    public final void onPeopleClick() {
        // Users are fetched only while the cache is empty. An empty result leaves it empty, so the
        // next click fetches again.
        if(users.size()==0){
            //去接口查询人员
            loadUsers();
        }else{
            //直接选择
            showPeoplePicker();
        }
    }

    //请求接口 根据顶层组织id 查询 组织id下的 所有人
    public final void loadUsers() {
        // Requests the company's users, with the same io-to-main threading and ON_DESTROY disposal
        // as save().
        JsonObject params = new JsonObject();
        params.addProperty("orgId", UserInfoManager.getInstance().getCompanyOrgId2());
        params.addProperty("pageNo", 1);
        // Asks for page 1 with up to 10000 rows in one page; no further pages are requested.
        params.addProperty("rows", 10000);
        ((ObservableSubscribeProxy)ApiClient.getApiService().fetchUserInfoData(ApiPaths.imgHost + ApiPaths.userListPath, params)
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseSucObserver<UserInfoData>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.showShort("查询人员信息失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(UserInfoData userInfoData) {
                // Clears the cache first so a reload replaces the old entries instead of appending
                // to them. A null or empty rows list leaves the cache empty.
                users.clear();
                List<UserInfo> rows = userInfoData.getRows();
                if(rows!=null&&rows.size()>0){
                    users.addAll(rows);
                }
                // The picker opens even when no users came back.
                showPeoplePicker();
            }
        });
    }

    public final void showPeoplePicker() {
        List<String> options = new ArrayList<>();
        List<String> options2 = new ArrayList<>();
        // Labels are user names in list order. Users whose id is already selected are passed by
        // index so they open checked.
        for (int i = 0; i < users.size(); i++) {
            options2.add(users.get(i).getUserNm());
            if(selectedUserIds.contains(users.get(i).getId())){
                options.add(i+"");
            }
        }
        UserSelectView selectView = new UserSelectView(_mActivity);
        selectView.showOptions("提醒对象", options2, options, (List<String> list)-> {
                    onPeopleSelected(list);
        });
        selectView.show();
    }

    /**
     * Each returned string is an index into users, so "2" selects the third user.
     */
    private void onPeopleSelected(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        // Clearing first makes the new choice replace the earlier set rather than add to it.
        selectedUserIds.clear();
        for (String s : list) {
            Integer index = Integer.valueOf(s);
            UserInfo userInfo = users.get(index);
            selectedUserIds.add(userInfo.getId());
            stringBuilder.append(userInfo.getUserNm()).append("、");
        }
        String text = stringBuilder.toString();
        // Removes the separator left after the last name.
        mTvPeople.setText(text.substring(0,text.length()-1));
    }

    /**
     * Applies one visibility to all six reminder views: the time row and the people row, each with
     * its two labels.
     */
    public final void setRemindVisibility(int visibility) {
        mTvTimeDes.setVisibility(visibility);
        mLlTime.setVisibility(visibility);
        mTvTimeX.setVisibility(visibility);

        mLlPeople.setVisibility(visibility);
        mTvPeopleDes.setVisibility(visibility);
        mTvPeopleX.setVisibility(visibility);
    }

    //请求接口 查询 计划活动类型
    public final void loadActivityTypes() {
        ((ObservableSubscribeProxy)ApiClient.getApiService().listDemoActivityTypes(ApiPaths.imgHost + ApiPaths.downActivityTypePath +"/"+ UserInfoManager.getInstance().getCompanyOrgId2())
                .retryWhen(new RetryWithDelay(2, 1500))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                        .subscribe(new BaseSucListObserver<DemoActivityType>() {
            // Loading covers the type request, whose URL ends with the company org id added as a
            // path segment.
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onException(Throwable e) {
                ToastUtils.showShort("查询类型信息失败，请稍后再试");
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showShort(msg);;
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onSuccess(List<DemoActivityType> watPlanBeans) {
                // Treats a null list as empty. showTypePicker then reports that no types are
                // available instead of opening a dialog.
                activityTypes.clear();
                if(watPlanBeans!=null){
                    activityTypes.addAll(watPlanBeans);
                }
                showTypePicker();
            }
        });
    }

    public final void showTypePicker() {
        // Covers both the cached path and the freshly loaded path: with no types, a toast shows
        // and no dialog opens.
        if(activityTypes.size()==0){
            ToastUtils.showShort("暂无可选择类型");
            return;
        }
        List<String> options = new ArrayList<>();
        for (DemoActivityType activityType : activityTypes) {
            options.add(activityType.getName());
        }
        TextListDialog dialog = new TextListDialog(_mActivity);
        // Names are listed in activityTypes order, so the index the dialog returns matches the
        // type at that position.
        dialog.setItems("类型", options, (int index, String picked)-> {
                    onTypeSelected(index, picked);
        });
        dialog.show();
    }

    private void onTypeSelected(int index, String picked) {
        mTvType.setText(picked);
        // Takes the id from the same position as the picked name, keeping the label and workTypeId
        // in step.
        workTypeId = activityTypes.get(index).getId();
    }

    public final void showYearPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        // Opens on selectedYearIndex, which is the current year's slot.
        dialog.setData("所属年度", yearList, selectedYearIndex, (int item, String picked)-> {
                    onYearSelected(item, picked);
        });
        dialog.show();
    }
}
