/*
 * Collects a visitor record (face photo, name, phone, person visited, visit and leave times,
 * reason) and uploads it as a multipart request to a device chosen by a stored IP. imagePath is
 * the state shared across this flow. showPortrait sets it after ImagePicker returns, submitVisitor
 * refuses to send without it, and clearForm empties it after a successful upload. timePicker is
 * shared the same way: showTimePicker builds and stores each new dialog, and the custom picker
 * buttons act on whichever dialog is stored.
 */
package com.gartaro.aiparty.s;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;

import app.util.DateUtils;
import app.util.DimenUtils;
import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.ToastUtils;
import app.ui.base.BaseFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.util.ImagePicker;
import com.bumptech.glide.Glide;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 添加访客
 */
public class SVisitorAddFragment extends BaseFragment {

    @BindView(R.id.iv_portail)
    public QMUIRadiusImageView mIvPortail;
    @BindView(R.id.rb1)
    public RadioButton mRb1;
    @BindView(R.id.rb2)
    public RadioButton mRb2;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_visitor)
    public EditText mEtVisitor;
    @BindView(R.id.tv_visitTime)
    public TextView mTvVisitTime;
    @BindView(R.id.et_reason)
    public EditText mEtReason;
    @BindView(R.id.btn_upload)
    public View mBtnUpload;
    @BindView(R.id.tv_levelTime)
    public TextView mTvLevelTime;

    /**
     * Holds only the most recently built picker. Each showTimePicker call replaces it, and the
     * picker buttons read it at click time.
     */
    public TimePickerView timePicker;
    /**
     * Null before any pick and empty after clearForm; TextUtils.isEmpty treats both the same way,
     * as no photo.
     */
    public String imagePath;
    @OnClick({R.id.btn_commit,R.id.btn_upload,R.id.ll_visitTime,R.id.ll_levelTime,R.id.iv_portail})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_commit:
                submitVisitor();
                break;
            case R.id.btn_upload:
            case R.id.iv_portail:
                // The upload button and the portrait itself both open the picker, and the callback
                // replaces any earlier photo.
                ImagePicker.pickImage(this, (path) -> showPortrait(path));
                break;
            case R.id.ll_visitTime:
                // One picker routine serves both time fields, and the TextView passed in decides
                // where the chosen time is written.
                showTimePicker(mTvVisitTime);
                break;
            case R.id.ll_levelTime:
                showTimePicker(mTvLevelTime);
                break;
            case R.id.iv_back:
                pop();
                break;
        }
    }

    /**
     * Hiding the upload button leaves the portrait in its place, and Glide then loads the image
     * from the local path asynchronously.
     */
    private void showPortrait(String path){
        mBtnUpload.setVisibility(View.GONE);
        imagePath = path;

        Glide.with(this).load(imagePath).into(mIvPortail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.release(_mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_visitor_add;
    }

    @Override
    public void initView() {
        mRb1.setChecked(true);
        // The visit time starts prefilled while the leave time starts empty, and submitVisitor
        // treats the leave time as optional.
        mTvVisitTime.setText(DateUtils.format(DateUtils.currentTime("yyyy-MM-dd HH:mm")));
    }

    /**
     * Returns the form to its initial state after a successful submit, except that the radio
     * buttons are left as they are. The empty imagePath forces a new photo before the next submit.
     */
    public final void clearForm(){
        imagePath = "";
        mBtnUpload.setVisibility(View.VISIBLE);
        mIvPortail.setImageResource(R.mipmap.default_portail);
        mEtName.setText("");
        mEtPhone.setText("");
        mEtVisitor.setText("");
        mTvVisitTime.setText(DateUtils.format(DateUtils.currentTime("yyyy-MM-dd HH:mm")));
        mTvLevelTime.setText("");
        mEtReason.setText("");
    }

    /**
     * Validates in a fixed order (photo, name, non-empty phone, phone format via
     * RegexUtils.isMobile, person visited) and stops with one toast at the first failure. The
     * reason and leave time may be blank. The parts are built before the device IP is resolved,
     * but a missing IP still aborts before any network call.
     */
    public final void submitVisitor() {
        if(TextUtils.isEmpty(imagePath)){
            ToastUtils.show("请点击添加人脸头像");
            return;
        }
        String visitUserName = mEtName.getText().toString();
        if(TextUtils.isEmpty(visitUserName)){
            ToastUtils.show("请填写姓名");
            return;
        }
        String visitUserPhone = mEtPhone.getText().toString();
        if(TextUtils.isEmpty(visitUserPhone)){
            ToastUtils.show("请填写手机号");
            return;
        }
        if(!RegexUtils.isMobile(visitUserPhone)){
            ToastUtils.show("请填写正确的手机");
            return;
        }
        String intervieweeName = mEtVisitor.getText().toString();
        if(TextUtils.isEmpty(intervieweeName)){
            ToastUtils.show("请填写受访人");
            return;
        }

        File file = new File(imagePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
       MultipartBody.Part headImgFile = MultipartBody.Part.createFormData("file", file.getName(), imageBody);

        HashMap<String, RequestBody> params = new HashMap<>();
        ApiClient.addTextPart(params,"visitUserName",visitUserName);
        ApiClient.addTextPart(params,"visitUserPhone",visitUserPhone);
        ApiClient.addTextPart(params,"visitReason",mEtReason.getText().toString());
        ApiClient.addTextPart(params,"intervieweeName",intervieweeName);
        // Times are shown as yyyy-MM-dd HH:mm, so appending ":00" sends them with seconds. For
        // example, a shown time of 09:30 goes out as 09:30:00.
        ApiClient.addTextPart(params,"visitStartTime",mTvVisitTime.getText().toString()+":00");
        String levelTime = mTvLevelTime.getText().toString();
        // visitEndTime is always present in the request, as an empty text part when no leave time
        // was picked.
        if(!TextUtils.isEmpty(levelTime)){
            ApiClient.addTextPart(params,"visitEndTime",levelTime+":00");
        }else {
            ApiClient.addTextPart(params,"visitEndTime","");
        }

        String authIp = MMKV.defaultMMKV().getString("DEV_IP", "");
        //未保存IP时使用资源中的默认IP
        if (TextUtils.isEmpty(authIp) && !AppConfig.debugMode) {
            authIp = getResources().getString(R.string.test_bind_ip);
        }
        if (TextUtils.isEmpty(authIp)) {
            ToastUtils.show("请先绑定党建机");
            return;
        }

        String url = ApiPaths.addVisitLogUrl(authIp);
        // On success the form is cleared for the next visitor. Server rejections toast the
        // server's message, transport errors toast a retry hint, and the loading indicator covers
        // the request until it finishes. The subscription is disposed at ON_DESTROY.
        ApiClient.getApiService().uploadDocument(url,headImgFile, params)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.show("添加成功");

                        //清空编辑栏信息
                        clearForm();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("添加失败，请稍后再试");
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Opens a date-time dialog preset to the target field's current value, or to the current time
     * when the field is empty. Existing text gets ":00" appended before DateUtils.parse, matching
     * the yyyy-MM-dd HH:mm text that the selection callback writes back, so reopening a field
     * shows its last choice.
     */
    public final void showTimePicker(TextView tv) {
        Calendar calendar = Calendar.getInstance();
        String oldTime = tv.getText().toString();
        if(!TextUtils.isEmpty(oldTime)){
            Date date = DateUtils.parse(oldTime + ":00");
            calendar.setTime(date);
        }

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(_mActivity, (date, v) -> {
                    tv.setText(DateUtils.formatDate(date,"yyyy-MM-dd HH:mm"));
                })
                .setLayoutRes(R.layout.layout_visitor_time_picker,(v) -> bindPickerButtons(v))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(calendar)
                .setContentTextSize(DimenUtils.convert(getResources().getDimension(R.dimen.timepicker_height)))
                .isDialog(true);
        timePicker = pickerBuilder.build();

        timePicker.show();
    }

    /**
     * Both views are looked up inside the custom picker layout. They act on the timePicker field
     * at click time, so they always target the dialog stored last.
     */
    private void bindPickerButtons(View v){
        View btnConfirm = v.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener((v1) -> {
            onPickerConfirm(v1);
        });

        View btnRefresh = v.findViewById(R.id.iv_refresh);
        btnRefresh.setOnClickListener((v1) -> {
            onPickerRefresh(v1);
        });
    }

    /**
     * returnData passes the wheels' current selection to the listener given to TimePickerBuilder,
     * which writes it into the target field, and the dialog then closes.
     */
    private void onPickerRefresh(View v) {
        timePicker.returnData();
        timePicker.dismiss();
    }

    /**
     * Closes the dialog without calling returnData, so the target field keeps its previous text.
     */
    private void onPickerConfirm(View v) {
        timePicker.dismiss();
    }
}
