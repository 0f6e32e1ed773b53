/*
 * Collects a person's face photo, name, mobile number and ID card number, and uploads them as one
 * multipart request to a device address. Taps on the list, upload, portrait and submit views all
 * arrive at onClick, which opens the list screen, starts the image picker or runs submitForm.
 * showPhoto stores the picked photo's path in imagePath and submitForm reads it back. After a
 * successful upload, clearForm empties imagePath and every field so the next entry starts fresh.
 */
package com.gartaro.aiparty.s;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BaseFragment;
import app.config.AppConfig;
import app.util.ImagePicker;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.MassesListFragment;
import com.gartaro.entity.gson.EmptyData;
import com.gartaro.http.observer.BaseSucObserver;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SMassesAddFragment extends BaseFragment {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_idcard)
    public EditText mEtIdcard;
    @BindView(R.id.iv_portail)
    public QMUIRadiusImageView mIvPortail;
    @BindView(R.id.btn_upload)
    public View mBtnUpload;

    /**
     * Local path of the chosen face photo; submitForm rejects a null or empty value as no photo
     * picked.
     */
    public String imagePath;

    //region 生命周期
    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_masses_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the host activity's soft keyboard so it does not stay open once this view is gone.
        KeyboardUtils.hideSoftInput(_mActivity);
    }
    //endregion

    //region 静态访问
    public static void resetForm(SMassesAddFragment fragment) {
        // Static wrapper that the upload observer's success callback uses to clear this fragment's
        // form.
        fragment.clearForm();
    }

    //endregion

    //region 业务
    public final void clearForm() {
        // Emptying imagePath makes the next submit require a new photo; the upload button comes
        // back because showPhoto hid it.
        imagePath = "";
        mEtName.setText("");
        mEtPhone.setText("");
        mEtIdcard.setText("");
        mBtnUpload.setVisibility(View.VISIBLE);
        mIvPortail.setImageResource(R.drawable.icon_face_default);
    }

    private void showPhoto(String path) {
        // The upload button hides once a photo exists, but the portrait still routes to the picker
        // through onClick, so the photo can be replaced.
        mBtnUpload.setVisibility(View.GONE);
        imagePath = path;
        Glide.with(this).load(imagePath).into(mIvPortail);
    }

    public final void submitForm() {
        // Checks run in a fixed order and the first failure shows a toast and returns without
        // sending: photo, name, phone (non-empty, then an exact mobile match), then ID card
        // (non-empty, then the 18-digit format).
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showShort("请点击添加人脸头像");
            return;
        }
        final String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        final String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请填写正确的手机");
            return;
        }
        final String idCard = mEtIdcard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请填写身份证号");
            return;
        }
        if (!RegexUtils.isIDCard18(idCard)) {
            ToastUtils.showShort("请填写正确的身份证号");
            return;
        }

        //表单数据
        final File file = new File(imagePath);
        // The photo is sent as the multipart field named file under its own file name, with media
        // type image/jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // 组装表单
        HashMap params = new HashMap<>();
        ApiClient.addTextPart(params, "name", name);
        ApiClient.addTextPart(params, "phone", phone);
        ApiClient.addTextPart(params, "idCard", idCard);

        //获取地址
        String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
        // The address comes from DEV_IP in default MMKV; if that is empty outside debug mode, the
        // DEV_IP string resource is used. In debug mode an empty stored value leads to the bind
        // prompt below and no request.
        if (TextUtils.isEmpty(ip) && !AppConfig.debugMode) {
            ip = getResources().getString(R.string.DEV_IP);
        }
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showShort("请先绑定党建机");
            return;
        }
        final String url = ApiPaths.addMassesInfoUrl(ip);

        ((ObservableSubscribeProxy) ApiClient.getApiService()
                .uploadDocument(url, part, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseSucObserver<EmptyData>() {
                    // The request runs on the io scheduler, its callbacks run on the main thread,
                    // and it is disposed at ON_DESTROY. A thrown error shows a generic failure
                    // toast, while a server failure shows the returned message.
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.showShort("添加失败，请稍后再试");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(EmptyData emptyData) {
                        ToastUtils.showShort("添加成功");
                        // The form is cleared only on success, so the entered data stays for
                        // another try after a failure.
                        resetForm(SMassesAddFragment.this);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }
                });
    }
    //endregion

    //region View交互
    @OnClick({R.id.btn_list, R.id.btn_upload, R.id.iv_portail, R.id.btn_submit})
    public void onClick(View v) {
        // The list button opens MassesListFragment, the upload button and the portrait both open
        // the image picker, and submit runs submitForm.
        int id = v.getId();
        if (id == R.id.btn_back) {
            pop();
        } else if (id == R.id.btn_list) {
            //群众列表
            start(new MassesListFragment());
        } else if (id == R.id.btn_upload || id == R.id.iv_portail) {
            //添加人脸
            ImagePicker.pickImage(SMassesAddFragment.this, path -> showPhoto(path));
        } else if (id == R.id.btn_submit) {
            //提交
            submitForm();
        }

    }
    //endregion

}
