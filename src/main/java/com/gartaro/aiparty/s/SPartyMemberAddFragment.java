/*
 * Collects a new person's record on a form and uploads it with a portrait photo as one multipart
 * request. Free-text fields are read from EditTexts. Most choice fields are filled by
 * TextListDialog pickers and sent as the chosen label's index in the matching options array. Date
 * fields come from one shared date picker. The photo path from ImagePicker is kept in imagePath
 * and gates submit, which validates the form, resolves the device address, posts the data and
 * clears the form on success.
 */
package com.gartaro.aiparty.s;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BaseFragment;
import app.config.AppConfig;
import app.ui.dialog.TextListDialog;
import app.util.ImagePicker;
import com.bumptech.glide.Glide;
import app.util.DateUtils;
import app.util.DimenUtils;
import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: 添加党员
 */
public class SPartyMemberAddFragment extends BaseFragment {
    /**
     * Shows the picked portrait once showPortrait loads it; clearForm puts back the ic_default
     * drawable.
     */
    @BindView(R.id.iv_portail)
    public QMUIRadiusImageView mIvPortail;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.tv_sex)
    public TextView mTvSex;
    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;
    @BindView(R.id.tv_nation)
    public TextView mTvNation;
    @BindView(R.id.tv_birthday)
    public TextView mTvBirthday;
    @BindView(R.id.tv_edu)
    public TextView mTvEdu;
    @BindView(R.id.tv_work_date)
    public TextView mTvWorkDate;
    @BindView(R.id.tv_politics)
    public TextView mTvPolitics;
    @BindView(R.id.et_job)
    public EditText mEtJob;
    @BindView(R.id.tv_party_date)
    public TextView mTvPartyDate;
    @BindView(R.id.tv_zz_date)
    public TextView mTvZzDate;
    @BindView(R.id.et_post)
    public EditText mEtPost;
    @BindView(R.id.tv_party_post)
    public TextView mTvPartyPost;
    @BindView(R.id.tv_going_flag)
    public TextView mTvGoingFlag;
    @BindView(R.id.tv_belong)
    public TextView mTvBelong;
    @BindView(R.id.et_unit)
    public EditText mEtUnit;
    @BindView(R.id.et_department)
    public EditText mEtDepartment;
    /**
     * Prompt to pick a photo: visible while none is chosen, hidden by showPortrait and shown again
     * by clearForm; its click opens the same picker as the portrait.
     */
    @BindView(R.id.btn_upload)
    public View mBtnUpload;
    /**
     * Labels for the sex picker; submit sends index 0 as the code 2 and any other label as 1.
     */
    public static final String[] sexOptions = {"男", "女"};
    public static final String[] nationOptions = {"汉族", "少数民族"};
    /**
     * An entry's position is the value sent for educationBackground, so inserting or reordering
     * entries changes what the server receives; the same holds for politicsOptions,
     * goingFlagOptions, belongOptions and partyPostOptions.
     */
    public static final String[] educationOptions = {"本科", "博士", "研究生", "大专", "中专", "高中", "中技", "初中及以下"};
    public static final String[] politicsOptions = {"正式党员", "预备党员", "发展对象", "入党积极分子"};
    public static final String[] goingFlagOptions = {"在职", "退休", "离休", "离职", "其他"};
    public static final String[] belongOptions = {"属地人员", "流动人员"};
    public static final String[] partyPostOptions = {"支部党员", "党支部书记", "党支部副书记", "统战工作委员", "组织委员", "宣传委员", "纪律检查委员", "保密委员", "保卫委员", "青年委员", "支部委员"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_party_member_add;
    }

    /**
     * Runs the base teardown first, then passes the hosting activity to FragmentHelper.release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.release(_mActivity);
    }

    /**
     * Preselects the first status so an untouched form sends politicsStatus 0.
     */
    @Override
    public void initView() {
        mTvPolitics.setText(politicsOptions[0]);
    }

    /**
     * Resets the form after a successful upload. Unlike initView it leaves the status empty, so
     * the next submission omits politicsStatus unless one is picked, and the empty imagePath makes
     * submit ask for a new photo.
     */
    public final void clearForm() {
        imagePath = "";
        mBtnUpload.setVisibility(View.VISIBLE);
        mIvPortail.setImageResource(R.drawable.ic_default);
        mEtName.setText("");
        mEtPhone.setText("");
        mEtIdcard.setText("");
        mTvSex.setText("");
        mEtIdcard.setText("");
        mTvNation.setText("");
        mTvBirthday.setText("");
        mTvEdu.setText("");
        mTvWorkDate.setText("");
        mTvPolitics.setText("");
        mEtJob.setText("");
        mTvPartyDate.setText("");
        mTvZzDate.setText("");
        mEtPost.setText("");
        mTvPartyPost.setText("");
        mTvGoingFlag.setText("");
        mTvBelong.setText("");
        mEtUnit.setText("");
        mEtDepartment.setText("");
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns: photo, name,
     * phone presence and format, ID card format only when one is entered, then sex. Nothing is
     * sent until all pass and a device address is found.
     */
    public final void submit() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.show("请点击添加人脸头像");
            return;
        }
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (!RegexUtils.isMobile(phone)) {
            ToastUtils.show("请填写正确的手机");
            return;
        }
        String idCard = mEtIdcard.getText().toString();
        // The ID card is optional; an empty value skips the format check and is still sent as an
        // empty idCard part.
        if (!TextUtils.isEmpty(idCard)) {
            if (!RegexUtils.isIdCard(idCard)) {
                ToastUtils.show("请填写正确的身份证号");
                return;
            }
        }
        String sex = mTvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.show("请选择性别");
            return;
        }
        // The photo goes out as the part named file, with the file's own name and an image/jpg
        // media type.
        File file = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HashMap<String, RequestBody> map = new HashMap<>();
        ApiClient.addTextPart(map, "name", name);
        ApiClient.addTextPart(map, "phone", phone);
        // Sex is sent as a code, not the label: index 0 gives 2 and the second label (index 1)
        // gives 1; a label not in the list yields -1, which also sends 1.
        ApiClient.addTextPart(map, "sex", Arrays.asList(sexOptions).indexOf(sex) == 0 ? 2 : 1);
        ApiClient.addTextPart(map, "workUnit", mEtUnit.getText().toString());
        // Education, status, belong, party post and going flag are sent only when chosen, as the
        // label's index, so the fourth education label sends 3. Nation goes out as its label text,
        // and it, the text fields and the dates are sent even when empty.
        String edu = mTvEdu.getText().toString();
        if (!TextUtils.isEmpty(edu)) {
            ApiClient.addTextPart(map, "educationBackground", Arrays.asList(educationOptions).indexOf(edu));
        }
        ApiClient.addTextPart(map, "partyDate", mTvPartyDate.getText().toString());
        String politics = mTvPolitics.getText().toString();
        if (!TextUtils.isEmpty(politics)) {
            ApiClient.addTextPart(map, "politicsStatus", Arrays.asList(politicsOptions).indexOf(politics));
        }
        ApiClient.addTextPart(map, "birthday", mTvBirthday.getText().toString());
        ApiClient.addTextPart(map, "idCard", idCard);
        ApiClient.addTextPart(map, "nation", mTvNation.getText().toString());
        ApiClient.addTextPart(map, "department", mEtDepartment.getText().toString());
        ApiClient.addTextPart(map, "jobTitle", mEtJob.getText().toString());
        ApiClient.addTextPart(map, "administrativePost", mEtPost.getText().toString());
        String belong = mTvBelong.getText().toString();
        if (!TextUtils.isEmpty(belong)) {
            ApiClient.addTextPart(map, "belong", Arrays.asList(belongOptions).indexOf(belong));
        }
        String partyPost = mTvPartyPost.getText().toString();
        if (!TextUtils.isEmpty(partyPost)) {
            ApiClient.addTextPart(map, "partyJob", Arrays.asList(partyPostOptions).indexOf(partyPost));
        }
        String goingFlag = mTvGoingFlag.getText().toString();
        if (!TextUtils.isEmpty(goingFlag)) {
            ApiClient.addTextPart(map, "goingFlag", Arrays.asList(goingFlagOptions).indexOf(goingFlag));
        }
        ApiClient.addTextPart(map, "workTime", mTvWorkDate.getText().toString());
        ApiClient.addTextPart(map, "zhuanzhengTime", mTvZzDate.getText().toString());
        // 获取设备IP
        String domain = MMKV.defaultMMKV().getString("DEV_IP", "");
        // The address saved under DEV_IP wins; only outside debug mode does an empty value fall
        // back to the dev_domain string resource. In debug mode with nothing saved, submission
        // stops with a toast before any request is made.
        if (TextUtils.isEmpty(domain) && !AppConfig.debugMode) {
            domain = getResources().getString(R.string.dev_domain);
        }
        if (TextUtils.isEmpty(domain)) {
            ToastUtils.show("请先绑定党建机");
            return;
        }
        // The request is built from the resolved address by ApiPaths.addPersonInfoUrl. It runs on
        // the io scheduler, delivers on the main thread and is disposed when the fragment reaches
        // ON_DESTROY.
        ApiClient.getApiService().uploadDocument(ApiPaths.addPersonInfoUrl(domain), part, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    // Shows the loading indicator that onFinish hides again.
                    @Override
                    public void onStart() {
                        SPartyMemberAddFragment.this.showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData data) {
                        ToastUtils.show("添加成功");
                        // Clearing only on success keeps the entries for a retry after onFail or
                        // onException.
                        SPartyMemberAddFragment.this.clearForm();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {
                        SPartyMemberAddFragment.this.dismissLoading();
                    }
                });
    }

    /**
     * Routes each bound click by view id. The portrait and the upload button share the image
     * picker, each ll_ row opens its picker, and btn_go submits. The four date rows all use
     * showDatePicker, passing the TextView that should receive the result.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_portail, R.id.ll_sex, R.id.ll_nation,
            R.id.ll_birthday, R.id.ll_edu, R.id.ll_work_date, R.id.ll_politics, R.id.ll_party_date,
            R.id.ll_zz_date, R.id.ll_party_post, R.id.ll_going_flag, R.id.ll_belong, R.id.btn_go, R.id.btn_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                pop();
                break;
            case R.id.iv_portail:
            case R.id.btn_upload:
                // showPortrait receives the picked path as the callback.
                ImagePicker.pickImage(this, this::showPortrait);
                break;
            case R.id.ll_sex:
                showSexPicker();
                break;
            case R.id.ll_nation:
                showNationPicker();
                break;
            case R.id.ll_birthday:
                showDatePicker(mTvBirthday);
                break;
            case R.id.ll_edu:
                showEducationPicker();
                break;
            case R.id.ll_work_date:
                showDatePicker(mTvWorkDate);
                break;
            case R.id.ll_politics:
                showPoliticsPicker();
                break;
            case R.id.ll_party_date:
                showDatePicker(mTvPartyDate);
                break;
            case R.id.ll_zz_date:
                showDatePicker(mTvZzDate);
                break;
            case R.id.ll_party_post:
                showPartyPostPicker();
                break;
            case R.id.ll_going_flag:
                showGoingFlagPicker();
                break;
            case R.id.ll_belong:
                showBelongPicker();
                break;
            case R.id.btn_go:
                submit();
                break;
        }
    }

    /**
     * Each show*Picker opens a TextListDialog with a title and its options array, and its setter
     * copies the chosen label into the matching TextView. The position argument goes unused,
     * because submit recomputes the index from the label.
     */
    public final void showSexPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "性别",
                Arrays.asList(sexOptions),
                this::setSexText
        );
        dialog.show();
    }

    private void setSexText(int position, String text) {
        mTvSex.setText(text);
    }

    public final void showNationPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "民族",
                Arrays.asList(nationOptions),
                this::setNationText
        );
        dialog.show();
    }

    private void setNationText(int position, String text) {
        mTvNation.setText(text);
    }

    /**
     * Last date picker built by showDatePicker. The cancel and confirm handlers act on it, so it
     * must be assigned before those buttons can be pressed, which build() followed by show()
     * ensures.
     */
    public TimePickerView picker;

    /**
     * Opens a date picker that writes "yyyy-MM-dd" into textView. An existing value is parsed with
     * " 00:00:00" appended so DateUtils.parse gets a full timestamp, for example "2001-07-01"
     * becomes "2001-07-01 00:00:00". The selectable range runs from 1900-01-01 to now.
     */
    public final void showDatePicker(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        String date = textView.getText().toString();
        if (!TextUtils.isEmpty(date)) {
            selectedDate.setTime(DateUtils.parse(date + " 00:00:00"));
        }
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.parse("1900-01-01 00:00:00"));
        Calendar end = Calendar.getInstance();
        // Fires when onPickerConfirm calls returnData and writes yyyy-MM-dd, the same form the
        // next opening parses back.
        TimePickerBuilder builder = new TimePickerBuilder(_mActivity, (date1, v) -> {
            textView.setText(DateUtils.format(date1, "yyyy-MM-dd"));
        });
        // Swaps in the view_datepicker_time layout; bindPickerButtons attaches its cancel and
        // confirm handlers.
        builder.setLayoutRes(R.layout.view_datepicker_time, this::bindPickerButtons);
        builder.setRangDate(start, end);
        builder.setDate(selectedDate);
        // Converts the px_8 dimension from pixels to dp for the wheel text size.
        builder.setContentTextSize(DimenUtils.pxToDp(getResources().getDimension(R.dimen.px_8)));
        builder.isDialog(true);
        picker = builder.build();
        picker.show();
    }

    public final void showEducationPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "学历",
                Arrays.asList(educationOptions),
                this::setEducationText
        );
        dialog.show();
    }

    private void setEducationText(int position, String text) {
        mTvEdu.setText(text);
    }

    public final void showPoliticsPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "党员状态",
                Arrays.asList(politicsOptions),
                this::setPoliticsText
        );
        dialog.show();
    }

    private void setPoliticsText(int position, String text) {
        mTvPolitics.setText(text);
    }

    public final void showPartyPostPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "党内职务",
                Arrays.asList(partyPostOptions),
                this::setPartyPostText
        );
        dialog.show();
    }

    private void setPartyPostText(int position, String text) {
        mTvPartyPost.setText(text);
    }

    public final void showGoingFlagPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "在岗情况",
                Arrays.asList(goingFlagOptions),
                this::setGoingFlagText
        );
        dialog.show();
    }

    private void setGoingFlagText(int position, String text) {
        mTvGoingFlag.setText(text);
    }

    public final void showBelongPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems(
                "属地关系",
                Arrays.asList(belongOptions),
                this::setBelongText
        );
        dialog.show();
    }

    private void setBelongText(int position, String text) {
        mTvBelong.setText(text);
    }

    // Wires the cancel and confirm buttons of the custom date picker layout
    private void bindPickerButtons(View view) {
        // The lambdas read the picker field at click time, so they see the instance assigned after
        // build() returns.
        view.findViewById(R.id.cancel).setOnClickListener(v -> onPickerCancel(v));
        view.findViewById(R.id.confirm).setOnClickListener(v -> onPickerConfirm(v));
    }

    private void onPickerCancel(View view) {
        // Closes without calling returnData, so the TextView keeps its previous value.
        picker.dismiss();
    }

    private void onPickerConfirm(View view) {
        // returnData hands the selected date to the listener set in showDatePicker before the
        // dialog closes.
        picker.returnData();
        picker.dismiss();
    }

    /**
     * Local path of the chosen portrait: null until a photo is picked and empty after clearForm,
     * and submit treats both as missing.
     */
    public String imagePath;

    /**
     * Stores the path and loads the image from it with Glide, which ties the load to this
     * fragment's lifecycle.
     */
    private void showPortrait(String path) {
        mBtnUpload.setVisibility(View.GONE);

        this.imagePath = path;

        Glide
                .with(this)
                .load(imagePath)
                .into(mIvPortail);
    }

}
