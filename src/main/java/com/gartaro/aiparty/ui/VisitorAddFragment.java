/*
 * Collects a visitor record (a face photo plus name, phone, visited person, reason and visit
 * times) and uploads it as one multipart request. The photo path comes back from ImagePicker into
 * imagePath. Each time row opens a dialog picker that writes minute-precision text into its
 * TextView. submitVisitor checks the fields in order and reads the device IP from MMKV. It then
 * posts to a URL built from that IP, handles results on the main thread until the fragment is
 * destroyed, and pops this screen on success.
 */
package com.gartaro.aiparty.ui;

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
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.util.ImagePicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.ui.base.BackPressFragment;

public class VisitorAddFragment extends BackPressFragment {

    @BindView(R.id.iv_portrait)
    public QMUIRadiusImageView mIvPortail;

    @BindView(R.id.rb_1)
    public RadioButton mRb1;

    @BindView(R.id.rb_2)
    public RadioButton mRb2;

    @BindView(R.id.et_name)
    public EditText mEtName;

    @BindView(R.id.et_phone)
    public EditText mEtPhone;

    @BindView(R.id.et_visitor)
    public EditText mEtVisitor;

    @BindView(R.id.et_reason)
    public EditText mEtReason;

    @BindView(R.id.tv_visit_time)
    public TextView mTvVisitTime;

    @BindView(R.id.tv_level_time)
    public TextView mTvLevelTime;

    @BindView(R.id.btn_upload)
    public View mBtnUpload;

    /**
     * Null until a photo is picked; submitVisitor refuses to send while it is empty.
     */
    public String imagePath;

    @OnClick({R.id.iv_portrait, R.id.btn_upload,  R.id.btn_add, R.id.iv_back,
            R.id.ll_visit_time, R.id.ll_level_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.iv_portrait:
            case R.id.btn_upload:
                // Both the portrait and the upload button open the picker, and setPortrait
                // receives the chosen path.
                ImagePicker.pickImage(this, this::setPortrait);
                break;
            case R.id.btn_add:
                submitVisitor();
                break;
            case R.id.ll_visit_time:
                showTimePicker(mTvVisitTime);
                break;
            case R.id.ll_level_time:
                showTimePicker(mTvLevelTime);
                break;
        }
    }

    private void setPortrait(String path) {
        // The upload button is hidden after a pick, while the portrait stays clickable for picking
        // again.
        mBtnUpload.setVisibility(View.GONE);
        imagePath = path;
        Glide.with(this).load(imagePath).into(mIvPortail);
    }

    @Override
    public void initView() {
        mRb1.setChecked(true);
        // The visit time starts at the current minute, in the same pattern the picker writes, so
        // that ":00" can later be appended to it.
        mTvVisitTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
    }

    /**
     * Checks run in this order: photo, name, phone present, phone format by
     * RegexUtils.isMobileExact, then visited person. The first failure shows a toast and returns
     * before any request is built. The reason field may be empty.
     */
    public final void submitVisitor() {
        if(TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("请点击添加人脸头像");
            return;
        }
        String name = mEtName.getText().toString();
        if(TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        String strPhone = mEtPhone.getText().toString();
        if(TextUtils.isEmpty(strPhone)) {
            ToastUtils.showShort("请填写手机号");
            return;
        }
        if(!RegexUtils.isMobileExact(strPhone)) {
            ToastUtils.showShort("请填写正确的手机");
            return;
        }
        String visitor = mEtVisitor.getText().toString();
        if(TextUtils.isEmpty(visitor)) {
            ToastUtils.showShort("请填写受访人");
            return;
        }

        File faceFile = new File(imagePath);
        // The photo goes under form field "file" with type image/jpg, whatever the picked file's
        // format.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), faceFile);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", faceFile.getName(), requestBody);

        HashMap<String, RequestBody> paramMap = new HashMap<>();
        ApiClient.addTextPart(paramMap, "visitUserName", name);
        ApiClient.addTextPart(paramMap, "visitUserPhone", strPhone);
        ApiClient.addTextPart(paramMap, "visitReason", mEtReason.getText().toString());
        ApiClient.addTextPart(paramMap, "intervieweeName", visitor);
        // Seconds are appended to the minute text, so 2024-05-01 09:30 is sent as
        // 2024-05-01 09:30:00.
        ApiClient.addTextPart(paramMap, "visitStartTime", mTvVisitTime.getText().toString() + ":00");
        String levelTimeStr = mTvLevelTime.getText().toString();
        // An empty end time is still sent, as an empty text part rather than omitted, while a set
        // one gets ":00" like the start time.
        if(!TextUtils.isEmpty(levelTimeStr)) {
            ApiClient.addTextPart(paramMap, "visitEndTime", levelTimeStr + ":00");
        } else {
            ApiClient.addTextPart(paramMap, "visitEndTime", "");
        }

        // When AppConfig.xxEdition is false, an unset DEV_IP falls back to the zero_ip string
        // resource. If the IP is still empty, submission stops with a toast.
        String ipStr = MMKV.defaultMMKV().getString("DEV_IP", "");
        if (TextUtils.isEmpty(ipStr) && !AppConfig.xxEdition) {
            ipStr = getResources().getString(R.string.zero_ip);
        }

        if(TextUtils.isEmpty(ipStr)) {
            ToastUtils.showShort("请先绑定党建机");
            return;
        }

        String url = ApiPaths.addVisitLogUrl(ipStr);

        // The upload runs on an io thread with callbacks on the main thread. AutoDispose drops the
        // subscription at ON_DESTROY, so a late response does not reach a destroyed fragment.
        ApiClient.getApiService()
                .uploadDocument(url, filePart, paramMap)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(this, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String httpCode, String bizCode) {
                        // The business code itself is shown as the toast text.
                        ToastUtils.showShort(bizCode);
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
                    public void onSuccess(EmptyData data) {
                        ToastUtils.showShort("添加成功");
                        pop();
                    }

                });
    }

    /**
     * Seeds the picker with the TextView's current value: text ending in 09:30 gains ":00" and is
     * parsed with TimeUtils' default pattern that includes seconds. Empty text leaves the calendar
     * at the current time. The chosen date is written back at minute precision.
     */
    public final void showTimePicker(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        String timeStr = textView.getText().toString();
        if(!TextUtils.isEmpty(timeStr)) {
            Date date = TimeUtils.string2Date(timeStr + ":00");
            calendar.setTime(date);
        }
        com.bigkoo.pickerview.builder.TimePickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.TimePickerBuilder(_mActivity, (date, v) -> {
            textView.setText(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
        });
        pickerBuilder.setLayoutRes(R.layout.uikit_date_picker_ymdhm, this::bindPickerButtons);
        // The flags show year, month, day, hour and minute and hide seconds, matching the
        // minute-precision text.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        pickerBuilder.setDate(calendar);
        // The dimension is read in pixels and converted to sp for the picker's text size.
        pickerBuilder.setContentTextSize(SizeUtils.px2sp(getResources().getDimension(R.dimen.picker_dimen)));
        pickerBuilder.isDialog(true);
        // Kept in pickerView so the custom cancel and confirm handlers can reach it; each call
        // replaces the previous picker.
        pickerView = pickerBuilder.build();
        pickerView.show();
    }

    private void bindPickerButtons(View view) {
        View cancel = view.findViewById(R.id.uikit_pick_cancel);
        cancel.setOnClickListener(this::onPickerCancel);
        View confirm = view.findViewById(R.id.uikit_pick_confirm);
        confirm.setOnClickListener(this::onPickerConfirm);
    }

    public TimePickerView pickerView;

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    private void onPickerConfirm(View v) {
        // returnData fires the select callback, which writes the text, before the dialog closes;
        // cancel only dismisses.
        pickerView.returnData();
        pickerView.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_add;
    }
}
