/*
 * Collects a party member's details on a form, checks the few required ones, and uploads them with
 * a face photo to a device address read from MMKV. Tapping a form row goes through onClick to a
 * list dialog or a date picker, which writes the choice into that row's TextView. submitForm later
 * reads those TextViews back and turns list choices into their positions in the arrays below. The
 * picked photo path is kept in mPhotoPath and sent as a multipart file part next to the text
 * parts. The open date picker is held in mTimePicker so its own Cancel and Confirm buttons can
 * close it or hand back its date.
 */
package com.gartaro.aiparty.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.bumptech.glide.Glide;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.config.AppConfig;
import app.util.ImagePicker;
import app.ui.dialog.TextListDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PartyMemberAddFragment extends BackPressFragment {

    // 性别 民族列表
    public static final String[] GENDERS = new String[]{"男", "女"};
    /**
     * The order of these arrays is part of the request. submitForm sends the position of the
     * chosen entry, not its text, for education, politics status, belong, party post and going
     * flag. Reordering or inserting entries therefore changes the codes sent. GENDERS is mapped to
     * 2 or 1 instead, and NATIONS goes out as text.
     */
    public static final String[] NATIONS = new String[]{"汉族", "少数民族"};

    // 学历列表
    public static final String[] EDUCATIONS = new String[]{"本科",
            "博士",
            "研究生",
            "大专",
            "中专",
            "高中",
            "中技",
            "初中及以下"
    };

    // 政治面貌列表
    public static final String[] POLITICS_STATUSES = new String[]{"正式党员", "预备党员", "发展对象", "入党积极分子"};

    // 在岗情况列表
    public static final String[] GOING_FLAGS = new String[]{"在职", "退休", "离休", "离职", "其他"};

    // 属地关系列表
    public static final String[] BELONG_TYPES = new String[]{"属地人员", "流动人员"};

    // 党内职务列表
    public static final String[] PARTY_POSTS = new String[]{"支部党员",
            "党支部书记",
            "党支部副书记",
            "统战工作委员",
            "组织委员",
            "宣传委员",
            "纪律检查委员",
            "保密委员",
            "保卫委员",
            "青年委员",
            "支部委员"};

    /**
     * The binding class assigns these fields directly, so they must stay non-private and keep the
     * same ids and types as the layout.
     */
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
    @BindView(R.id.iv_portail)
    public QMUIRadiusImageView mIvPortail;
    @BindView(R.id.btn_upload)
    public View mBtnUpload;

    /**
     * Null until an image is picked; submitForm refuses to send while it is empty.
     */
    public String mPhotoPath; // 人脸图片地址

    /**
     * Replaced on every showDatePicker call; the custom Cancel and Confirm buttons act on
     * whichever picker was built last.
     */
    public TimePickerView mTimePicker;

    @Override
    public void initView() {
        // Preselects the first status, so politicsStatus is sent as 0 unless the user picks
        // another one.
        mTvPolitics.setText(POLITICS_STATUSES[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_party_member_add;
    }

    /**
     * One dispatcher serves all these ids, keyed on the clicked view's id; an id added here must
     * also be wired in the binding class.
     */
    @OnClick({
            R.id.btn_submit,
            R.id.btn_cancel,
            R.id.iv_portail,
            R.id.btn_upload,
            R.id.ll_sex,
            R.id.ll_nation,
            R.id.ll_birthday,
            R.id.ll_edu,
            R.id.ll_work_date,
            R.id.ll_politics,
            R.id.ll_belong,
            R.id.ll_party_post,
            R.id.ll_going_flag,
            R.id.ll_party_date,
            R.id.ll_zz_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                pop();
                break;
            }

            case R.id.btn_submit: {
                submitForm();
                break;
            }

            // The upload button and the portrait image both open the image picker, whose result
            // path goes to showPortrait.
            case R.id.btn_upload:
            case R.id.iv_portail: {
                ImagePicker.pickImage(this, this::showPortrait);
                break;
            }

            case R.id.ll_sex: {
                showSexPicker();
                break;
            }

            case R.id.ll_nation: {
                showNationPicker();
                break;
            }

            case R.id.ll_birthday: {
                showDatePicker(mTvBirthday);
                break;
            }

            case R.id.ll_edu: {
                showEducationPicker();
                break;
            }

            case R.id.ll_work_date: {
                showDatePicker(mTvWorkDate);
                break;
            }

            case R.id.ll_politics: {
                showPoliticsPicker();
                break;
            }

            case R.id.ll_party_date: {
                showDatePicker(mTvPartyDate);
                break;
            }

            case R.id.ll_zz_date: {
                showDatePicker(mTvZzDate);
                break;
            }

            case R.id.ll_party_post: {
                showPartyPostPicker();
                break;
            }

            case R.id.ll_going_flag: {
                showGoingFlagPicker();
                break;
            }

            case R.id.ll_belong: {
                showBelongPicker();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Closes the soft keyboard when the fragment leaves the screen, for example on pop or when
        // the picker covers it.
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    /**
     * 展示属地关系选择对话框
     */
    public final void showBelongPicker() {
        // Each list dialog passes back both the position and the text, but only the text is stored
        // in the row; submitForm turns it back into a position with indexOf.
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("属地关系", Arrays.asList(BELONG_TYPES),
                (pos, text) -> {
                    showBelong(pos, text);
                });
        dialog.show();
    }

    /**
     * 展示属地关系选择结果
     *
     * @param position 位置
     * @param text     字符串文本
     */
    private void showBelong(int position, String text) {
        // position is unused; the TextView text is the only record of the choice.
        mTvBelong.setText(text);
    }

    /**
     * 展示学历选择对话框
     */
    public final void showEducationPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("学历", Arrays.asList(EDUCATIONS), (pos, text) -> {
            showEducation(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示学历选择结果
     *
     * @param pos        位置
     * @param educations 学历
     */
    private void showEducation(int pos, String educations) {
        mTvEdu.setText(educations);
    }

    /**
     * 展示在岗情况选择对话框
     */
    public final void showGoingFlagPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("在岗情况", Arrays.asList(GOING_FLAGS), (pos, text) -> {
            showGoingFlag(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示在岗情况选择结果
     *
     * @param pos   位置
     * @param going 在岗情况
     */
    private void showGoingFlag(int pos, String going) {
        mTvGoingFlag.setText(going);
    }

    /**
     * 展示性别选择对话框
     */
    public final void showSexPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("性别", Arrays.asList(GENDERS), (pos, text) -> {
            showSex(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示性别选择结果
     *
     * @param pos    位置
     * @param gender 性别
     */
    private void showSex(int pos, String gender) {
        mTvSex.setText(gender);
    }

    /**
     * 展示民族选择对话框
     */
    public final void showNationPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("民族", Arrays.asList(NATIONS), (pos, text) -> {
            showNation(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示民族选择结果
     *
     * @param pos    位置
     * @param nation 民族
     */
    private void showNation(int pos, String nation) {
        mTvNation.setText(nation);
    }

    /**
     * 展示党内职务选择对话框
     */
    public final void showPartyPostPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("党内职务", Arrays.asList(PARTY_POSTS), (pos, text) -> {
            showPartyPost(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示党内职务选择结果
     *
     * @param pos  位置
     * @param post 党内职务值
     */
    private void showPartyPost(int pos, String post) {
        mTvPartyPost.setText(post);
    }

    /**
     * 展示政治面貌选择对话框
     */
    public final void showPoliticsPicker() {
        TextListDialog dialog = new TextListDialog(_mActivity);
        dialog.setItems("党员状态", Arrays.asList(POLITICS_STATUSES), (pos, text) -> {
            showPoliticsStatus(pos, text);
        });
        dialog.show();
    }

    /**
     * 展示政治面貌
     *
     * @param pos           位置
     * @param politicsValue 政治面貌值
     */
    private void showPoliticsStatus(int pos, String politicsValue) {
        mTvPolitics.setText(politicsValue);
    }

    /**
     * 展示头像
     *
     * @param path 头像文件地址
     */
    private void showPortrait(String path) {
        // Hides the upload button so the portrait itself remains the tap target for picking again.
        mBtnUpload.setVisibility(View.GONE);
        // The path is kept for submitForm, which builds the file part from it.
        mPhotoPath = path;
        Glide.with(this).load(mPhotoPath).into(mIvPortail);
    }

    public final void submitForm() {

        // The photo is checked first, so an empty form with no photo only ever shows the photo
        // toast.
        if (TextUtils.isEmpty(mPhotoPath)) {
            ToastUtils.showShort("请点击添加人脸头像");
            return;
        }

        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        }

        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号");
            return;
        }

        // Empty phone was already rejected, so this only checks the format of a non-empty number.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请填写正确的手机");
            return;
        }

        String idCard = mEtIdcard.getText().toString();
        // The ID card is optional: an empty value passes and is still sent as an empty idCard
        // part, while a non-empty one must pass the 18-digit check.
        if (!TextUtils.isEmpty(idCard)) {
            if (!RegexUtils.isIDCard18(idCard)) {
                ToastUtils.showShort("请填写正确的身份证号");
                return;
            }
        }

        // Sex is the last required field; education, dates, belong and the rest may stay empty.
        String sex = mTvSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.showShort("请选择性别");
            return;
        }

        // The file is read from the picked path when the request body is written, with part name
        // "file" and the file's own name.
        File photo = new File(mPhotoPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), photo);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file",
                photo.getName(), fileBody);

        HashMap<String, RequestBody> map = new HashMap<>();
        ApiClient.addTextPart(map, "name", name);
        ApiClient.addTextPart(map, "phone", phone);
        // Sex goes out as a number: "男" is index 0 and sends 2, and "女" is index 1 and sends 1.
        ApiClient.addTextPart(map, "sex", Arrays.asList(GENDERS).indexOf(sex) == 0 ? 2 : 1);
        ApiClient.addTextPart(map, "workUnit", mEtUnit.getText().toString());

        String edu = mTvEdu.getText().toString();
        if (!TextUtils.isEmpty(edu)) {
            // Sends the array position, so "本科" sends 0 and "初中及以下" sends 7; an unchosen education
            // sends no part at all.
            ApiClient.addTextPart(map, "educationBackground", Arrays.asList(EDUCATIONS).indexOf(edu));
        }

        // Date rows are sent as their "yyyy-MM-dd" text, or as an empty string when no date was
        // chosen.
        ApiClient.addTextPart(map, "partyDate", mTvPartyDate.getText().toString());

        String politics = mTvPolitics.getText().toString();
        if (!TextUtils.isEmpty(politics)) {
            ApiClient.addTextPart(map, "politicsStatus", Arrays.asList(POLITICS_STATUSES).indexOf(politics));
        }

        ApiClient.addTextPart(map, "birthday", mTvBirthday.getText().toString());
        ApiClient.addTextPart(map, "idCard", idCard);
        ApiClient.addTextPart(map, "nation", mTvNation.getText().toString());
        ApiClient.addTextPart(map, "department", mEtDepartment.getText().toString());
        ApiClient.addTextPart(map, "jobTitle", mEtJob.getText().toString());
        ApiClient.addTextPart(map, "administrativePost", mEtPost.getText().toString());

        String belong = mTvBelong.getText().toString();
        if (!TextUtils.isEmpty(belong)) {
            ApiClient.addTextPart(map, "belong", Arrays.asList(BELONG_TYPES).indexOf(belong));
        }

        String partyPost = mTvPartyPost.getText().toString();
        if (!TextUtils.isEmpty(partyPost)) {
            ApiClient.addTextPart(map, "partyJob", Arrays.asList(PARTY_POSTS).indexOf(partyPost));
        }

        String goingFlag = mTvGoingFlag.getText().toString();
        if (!TextUtils.isEmpty(goingFlag)) {
            ApiClient.addTextPart(map, "goingFlag", Arrays.asList(GOING_FLAGS).indexOf(goingFlag));
        }

        ApiClient.addTextPart(map, "workTime", mTvWorkDate.getText().toString());
        ApiClient.addTextPart(map, "zhuanzhengTime", mTvZzDate.getText().toString());

        // 获取 ip
        String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        // Without a stored address, only non-release builds fall back to the mock_ip resource.
        if (TextUtils.isEmpty(ip) && !AppConfig.isRelease) {
            ip = getResources().getString(R.string.mock_ip);
        }

        // 校验 IP
        if (TextUtils.isEmpty(ip)) {
            // Reached when no address is available in a release build; the parts built above are
            // dropped and no request is made.
            ToastUtils.showShort("请先绑定党建机");
            return;
        }

        String url = ApiPaths.addPersonInfoUrl(ip);
        // The upload runs on the io scheduler and reports back on the main thread; AutoDispose
        // cancels it at ON_DESTROY, so its callbacks cannot touch views after the fragment is
        // destroyed.
        ApiClient.getApiService().uploadDocument(url, imagePart, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    @Override
                    public void onException(Throwable e) {
                        // Covers errors with no server reply to show, so a fixed message is used.
                        ToastUtils.showShort("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the message from the failed response as it is.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Paired with onStart so the loading indicator shown for the request is
                        // removed again.
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.showShort("添加成功");
                        // Closes the form only after the server accepts it; on failure the user
                        // stays with the entered data.
                        pop();
                    }
                });
    }

    /**
     * 展示时间选择器
     *
     * @param tv 文本控件
     */
    public final void showDatePicker(final TextView tv) {

        // 获取当前时间作为默认值
        Calendar selectedDate = Calendar.getInstance();
        // Starts the picker on the row's current date. " 00:00:00" is appended because string2Date
        // with no pattern expects "yyyy-MM-dd HH:mm:ss", so "1980-05-01" becomes "1980-05-01
        // 00:00:00".
        String timeStr = tv.getText().toString();
        if (!TextUtils.isEmpty(timeStr)) {
            selectedDate.setTime(TimeUtils.string2Date(timeStr + " 00:00:00"));
        }

        // 开始时间
        Calendar startDate = Calendar.getInstance();
        // Selectable range runs from 1900-01-01 to the moment the picker opens. Future dates
        // cannot be chosen.
        startDate.setTime(TimeUtils.string2Date("1900-01-01 00:00:00"));

        // 结束时间
        Calendar endDate = Calendar.getInstance();

        // 构建选择器
        TimePickerBuilder builder = new TimePickerBuilder(_mActivity, (Date date, View v) -> {
            // Writes "yyyy-MM-dd", the same shape that is parsed when the picker is opened again,
            // for example 1980-05-01.
            tv.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        });
        // Uses a custom layout whose Cancel and Confirm views are wired by bindPickerButtons.
        builder.setLayoutRes(R.layout.layout_time_picker, this::bindPickerButtons);
        builder.setRangDate(startDate, endDate);
        builder.setDate(selectedDate);
        // The dimension resource is in pixels, and the picker takes its text size in sp, so it is
        // converted first.
        builder.setContentTextSize(SizeUtils.px2sp(getResources().getDimension(R.dimen.time_picker_text_size)));
        builder.isDialog(true);

        // The buttons read this field when tapped, not when bound, so they reach this picker even
        // though they are bound during build().
        mTimePicker = builder.build();
        mTimePicker.show();
    }

    /**
     * 绑定 picker 按钮
     *
     * @param view 引用
     */
    private void bindPickerButtons(View view) {
        // Replaces the picker's own buttons with listeners that go through mTimePicker.
        view.findViewById(R.id.tv_cancel).setOnClickListener(
                (vv) -> onPickerCancel(vv)
        );

        view.findViewById(R.id.tv_confirm).setOnClickListener(
                (vv) -> onPickerConfirm(vv)
        );
    }

    /**
     * 取消 picker
     *
     * @param v 引用
     */
    private void onPickerCancel(View v) {
        // Closes without returning data, so the row keeps its previous text.
        mTimePicker.dismiss();
    }

    /**
     * 确定 picker
     *
     * @param v 引用
     */
    private void onPickerConfirm(View v) {
        // returnData must come first: it sends the selected date to the select callback that
        // writes the row, and dismissing before that would leave the row unchanged.
        mTimePicker.returnData();
        mTimePicker.dismiss();
    }
}
