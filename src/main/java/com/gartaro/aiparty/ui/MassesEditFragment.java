package com.gartaro.aiparty.ui;

import android.app.Activity;
import android.os.Bundle;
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
import com.gartaro.entity.gson.MassesInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import okhttp3.RequestBody;

/**
 * Desc : 群众编辑
 */
public class MassesEditFragment extends BackPressFragment {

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

    /**
     * Bundle key for the record being edited; newInstance writes it and initView reads it.
     */
    private static final String KEY_INFO = "KEY_INFO";

    public MassesInfo massesInfo;

    /**
     * Always create this screen through here: initView reads the record from the arguments and
     * throws if it is missing.
     */
    public static MassesEditFragment newInstance(MassesInfo info) {
        MassesEditFragment fragment = new MassesEditFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_masses_edit;
    }

    @Override
    public void initView() {
        // Assumes newInstance put a non-null record; a fragment built another way fails here.
        massesInfo = getArguments().getParcelable(KEY_INFO);

        mEtName.setText(massesInfo.getName());
        mEtPhone.setText(massesInfo.getPhone());
        mEtIdcard.setText(massesInfo.getIdCard());

        MMKV mmkv = MMKV.defaultMMKV();
        String devIp = mmkv.getString("DEV_IP", "");
        // Same device address rule as in submit. In a debug build with nothing stored, the address
        // stays empty and the image URL is built without it.
        if (TextUtils.isEmpty(devIp) && !AppConfig.isDebug) {  //release版
            devIp = getContext().getResources().getString(R.string.dev_ip);
        }

        // The current face comes from the device at load time; the placeholder and error images
        // both show ic_no_face when it cannot be loaded.
        Glide.with(getContext())
                .load(ApiPaths.buildServiceUrl(devIp, massesInfo.getFaceImgPath()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_no_face)
                        .error(R.mipmap.ic_no_face))
                .into(mIvPortail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.unbind(unbinder);
    }

    /**
     * The id list must match the listeners set in MassesEditFragment_ViewBinding. This screen has
     * no list link.
     */
    @OnClick({R.id.iv_portail, R.id.btn_upload, R.id.btn_submit, R.id.btn_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_portail:
            case R.id.btn_upload:
                //选择照片
                ImagePicker.pickImage(this, imagePath -> showPortrait(imagePath));
                break;
            case R.id.btn_submit:
                //提交修改
                submit();
                break;
            case R.id.btn_back:
                goBack();
                break;
        }
    }

    /**
     * 显示所选的照片
     *
     * @param imagePath 图片地址
     */
    private void showPortrait(String imagePath) {
        mBtnUpload.setVisibility(View.GONE);
        this.imagePath = imagePath;
        Glide.with(this).load(this.imagePath).into(mIvPortail);
    }


    /**
     * The same checks as the add screen, except that a photo is optional: with none picked, the
     * record keeps its existing face.
     */
    public final void submit() {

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


        Map<String, RequestBody> params = new HashMap<>();
        // The photo goes in as a form part only when one was picked.
        if (!TextUtils.isEmpty(imagePath)) {  //图片
            File file = new File(imagePath);
            // The part is labelled image/png, while the add screen labels its upload image/jpg.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // This key embeds the file name inside the part name, so the part is sent as a file
            // named after the picked image under the field "file".
            params.put("file\";filename=\"" + file.getName(), requestBody);
        }

        // The record id tells the server which person to update; it comes from the record passed
        // to newInstance, not from the form.
        ApiClient.putParam(params, "id", massesInfo.getId());
        ApiClient.putParam(params, "name", name);
        ApiClient.putParam(params, "phone", phone);
        ApiClient.putParam(params, "idCard", idCard);

        MMKV mmkv = MMKV.defaultMMKV();
        String devIp = mmkv.getString("DEV_IP", "");
        if (TextUtils.isEmpty(devIp) && !AppConfig.isDebug) {  //release版
            devIp = getResources().getString(R.string.dev_ip);
        }

        // The device address is checked only after the form is valid, so an unbound device is
        // reported last.
        if (TextUtils.isEmpty(devIp)) {
            ToastUtils.show("请先绑定党建机");
            return;
        }

        ApiClient.getApiService().postForm(ApiPaths.updateMassesInfoUrl(devIp), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<EmptyData>() {

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("编辑失败，请稍后再试");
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
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.show("编辑成功");
                        // RESULT_OK lets the caller refresh its list; failure paths set no result.
                        setFragmentResult(Activity.RESULT_OK, null);
                        goBack();
                    }
                });
    }

}
