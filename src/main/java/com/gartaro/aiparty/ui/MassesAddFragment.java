/*
 * Collects a face photo, name, phone and ID number for a new person record and posts them as one
 * multipart request to an address built from a device IP. A tap on the portrait or the upload
 * button opens the image picker, and its callback stores the chosen path in imagePath and shows a
 * preview. submit then checks each field in order, works out the device IP, and sends the request
 * on an IO thread with results handled on the main thread. The same onClick can also open the list
 * screen or pop back.
 */
package com.gartaro.aiparty.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.ui.base.BackPressFragment;
import app.util.ImagePicker;
import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Desc : 群众添加
 */
public class MassesAddFragment extends BackPressFragment {

    @BindView(R.id.iv_portail)
    public QMUIRadiusImageView mIvPortail;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;
    @BindView(R.id.btn_upload)
    public View mBtnUpload;

    /**
     * 待上传的人脸图片地址
     */
    public String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_masses_add;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.unbind(unbinder);
    }

    /**
     * The id list here and the listeners set up in MassesAddFragment_ViewBinding send all five of
     * these views into this one switch.
     */
    @OnClick({R.id.iv_portail, R.id.btn_upload, R.id.tv_masses_list, R.id.btn_submit, R.id.btn_back})
    public void onClick(View view) {

        switch (view.getId()) {
            // The portrait and the upload button share one case, so either of them opens the
            // picker.
            case R.id.iv_portail:
            case R.id.btn_upload:
                //选择照片
                ImagePicker.pickImage(this, imagePath -> showPortrait(imagePath));
                break;
            case R.id.tv_masses_list:
                //前往群众列表
                start(new MassesListFragment());
                break;
            case R.id.btn_submit:
                //添加群众
                submit();
                break;
            case R.id.btn_back:
                pop();
                break;
        }
    }

    /**
     * 显示所选的照片
     *
     * @param imagePath 图片地址
     */
    private void showPortrait(String imagePath) {
        // Hiding the upload button leaves the portrait as the only way to pick again. The path is
        // stored before Glide loads it, so submit uses the same file that is shown.
        mBtnUpload.setVisibility(View.GONE);
        this.imagePath = imagePath;
        Glide.with(this).load(this.imagePath).into(mIvPortail);
    }


    public final void submit() {

        // The photo is checked first, so if every field is empty the user is asked for the face
        // image before anything else. Each check shows one toast and returns, so a tap reports
        // only the first problem.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.show("请点击添加人脸头像");
            return;
        }
        //姓名
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
            return;
        }

        //电话
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return;
        }

        // RegexUtils.isPhone is reached only for non-empty input, and its rule decides what counts
        // as valid.
        if (!RegexUtils.isPhone(phone)) {
            ToastUtils.show("请填写正确的手机");
            return;
        }

        //身份证
        String idCard = mEtIdcard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请填写身份证号");
            return;
        }

        if (!RegexUtils.isIdCard(idCard)) {
            ToastUtils.show("请填写正确的身份证号");
            return;
        }


        //图片
        File file = new File(imagePath);
        // The part is named file and keeps the file's own name, so a path ending in face.jpg is
        // sent with filename face.jpg, labelled image/jpg.
        String mineType = "image/jpg";
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse(mineType), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                requestBodyFile);

        // Text fields go into a separate map keyed by form name, which is passed to uploadDocument
        // alongside the file part.
        Map<String, RequestBody> params = new HashMap<>();
        ApiClient.addTextPart(params, "name", name);
        ApiClient.addTextPart(params, "phone", phone);
        ApiClient.addTextPart(params, "idCard", idCard);

        MMKV mmkv = MMKV.defaultMMKV();
        String devIp = mmkv.getString("DEV_IP", "");
        // A DEV_IP value saved in MMKV takes priority. Only when it is empty in a non-debug build
        // does the packaged dev_ip string fill in. In a debug build an empty saved value stays
        // empty, so the next check stops with the bind-device toast and nothing is sent.
        if (TextUtils.isEmpty(devIp) && !AppConfig.isDebug) {  //release版
            devIp = getResources().getString(R.string.dev_ip);
        }

        if (TextUtils.isEmpty(devIp)) {
            ToastUtils.show("请先绑定党建机");
            return;
        }

        // Work runs on the IO scheduler and callbacks run on the main thread. AutoDispose drops
        // the subscription when this fragment reaches ON_DESTROY, so no toast or pop runs after
        // that point.
        ApiClient.getApiService().uploadDocument(ApiPaths.addMassesInfoUrl(devIp), part, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Shows the message supplied by the server as it is; the code argument is
                        // not used.
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.show("添加成功");
                        // After a successful add the screen closes back to the previous fragment.
                        pop();
                    }
                });
    }
}
