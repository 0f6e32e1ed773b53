/*
 * Shows the device's activation state and lets the user activate it with a typed or scanned code.
 * initView picks the title and background from the parent fragment. Once the phone-state and
 * storage permission request returns, it shows the device serial and calls updateStatusView. A
 * typed code goes through onSureClick, which checks that it is not empty and asks for storage
 * permissions; a scanned code comes back through onActivityResult from CaptureActivity. Both lead
 * to activate, which sends the encrypted code to the server, saves the result with ActivateStore,
 * and then either refreshes this page or moves to HomeFragment.
 */
package com.gartaro.aiparty.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.ApiClient;
import app.ui.base.BaseFragment;
import app.web.listener.LifecycleCallback;
import app.config.AppConfig;
import app.core.event.ActivateEvent;
import app.ui.fragment.HomeFragment;
import app.util.ActivateStore;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.UpdateChecker;
import com.gartaro.entity.gson.ActivateInfo;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.widget.YellowGradientTextView;
import com.gartaro.aiparty.R;
import app.net.request.RequestParams;
import app.util.DateUtils;
import app.util.FragmentHelper;
import app.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;

import org.json.JSONObject;

public class ActivateFragment extends BaseFragment {

    @BindView(R.id.tv_about)
    public TextView mTvAbout;
    /**
     * Bound to tv_about_2; initView underlines it, and clicking it opens the privacy web page.
     */
    @BindView(R.id.tv_about_2)
    public TextView mTvYsxy;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    /**
     * Shown only when this page sits inside SysSettingFragment; otherwise it keeps the layout's
     * own visibility.
     */
    @BindView(R.id.iv_update)
    public View mBtnUpdate;
    @BindView(R.id.tv_serial)
    public TextView mTvSerial;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.ll_activate)
    public View mLlActivate;
    /**
     * Only ever hidden here, in the non-party edition; no code in this class makes it visible.
     */
    @BindView(R.id.ll_activate_info)
    public View mLlActivateInfo;
    @BindView(R.id.btn_scan)
    public View mBtnScan;
    @BindView(R.id.btn_sure)
    public View mBtnSure;
    @BindView(R.id.tv_title)
    public YellowGradientTextView mTvTitle;
    @BindView(R.id.layout_all)
    public ConstraintLayout mLayoutAll;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activate;
    }

    @Override
    public void initView() {
        mTvYsxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        mTvYsxy.getPaint().setAntiAlias(true);//抗锯齿

        // Inside SysSettingFragment the settings background is used, and the title follows the
        // settings page's top child: XxMainFragment gives "党建工具本", and any other child or none
        // gives "红心海星". Outside settings, AppConfig.partyEdition chooses between the same two
        // titles.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof SysSettingFragment) {
            mLayoutAll.setBackgroundResource(R.drawable.bg_sys_setting);
            mBtnUpdate.setVisibility(View.VISIBLE);
            ISupportFragment child = ((SysSettingFragment) parentFragment).getTopChildFragment();
            if (null != child && child instanceof XxMainFragment) {
                mTvTitle.setText("党建工具本");
            } else {
                mTvTitle.setText("红心海星");
            }

        } else {
            if (AppConfig.partyEdition) {
                mTvTitle.setText("党建工具本");
            } else {
                mTvTitle.setText("红心海星");
            }
        }

        mTvAbout.setText(R.string.about_us_text);
        mTvVersion.setText("版本号：" + AppUtils.getAppVersionName());

        // The serial and status are filled only after this request completes, whether or not all
        // three permissions were granted; a refusal only adds a warning toast. AutoDispose ends
        // the subscription at ON_DESTROY.
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((Consumer<Boolean>) granted -> {
                    if (!granted) {
                        ToastUtils.showToast("部分权限未获取到，可能会激活失败");
                    }
                    mTvSerial.setText("系列号：" + ActivateStore.getDeviceSerial());
                    updateStatusView();
                });

    }

    @OnClick({R.id.btn_sure, R.id.iv_update, R.id.btn_scan, R.id.tv_about_2})
    public void onClick(View view) {
        // The keyboard is hidden before every click action, including the scan and update actions.
        FragmentHelper.hideSoftInput(_mActivity);
        switch (view.getId()) {
            case R.id.tv_about_2:
                // Inside the settings page the web page opens over it; on the bare activation root
                // (no parent) it opens over this page.
                Fragment parentFragment = getParentFragment() != null ? getParentFragment() : this;
                ((BaseFragment) parentFragment).start
                        (WebFragment.newInstance("http://www.privacy-site.example/privacy?tab=1"));
                break;

            case R.id.btn_sure:
                onSureClick();
                break;

            case R.id.iv_update:
                checkUpdate();  //检测升级
                break;

            case R.id.btn_scan:
                requestCameraPermission();
                break;
            default:
        }
    }

    /**
     * 检测升级
     */
    public final void checkUpdate() {
        // The loading dialog is shown when the check starts and dismissed when it stops, so it
        // lives only as long as the checker's start and stop callbacks.
        UpdateChecker.checkUpdateWithCallback(_mActivity, false, new LifecycleCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onStop() {
                dismissLoading();
            }
        });
    }

    /**
     * Non-party builds hide every activation view and set no status. In the party edition the
     * stored ActivateResult decides. Type 546 means permanent, with the inputs hidden. Null or
     * type 273 means not activated. Any other type is shown as a trial with its remaining time.
     */
    public final void updateStatusView() {
        if (AppConfig.partyEdition) {
            ActivateResult resultInfo = ActivateStore.getActivateResult();
            if (resultInfo != null && resultInfo.getActivateType() == 546) {
                mTvStatus.setText("永久授权");
                mTvStatus.setTextColor(getResources().getColor(R.color.activate_text_green));
                showProductCode(resultInfo);
                //隐藏激活布局
                setActivateViewsVisible(false);
            } else {

                //显示激活布局
                setActivateViewsVisible(true);
                if (resultInfo != null && (resultInfo.getActivateType() != 273)) {
                    showProductCode(resultInfo);
                    mTvStatus.setTextColor(getResources().getColor(R.color.activate_text_orange));
                    // periodValidity is read as seconds and shown in the largest unit it exceeds,
                    // truncated by integer division. 90000 gives 1 day; 86400 is not above a day
                    // and gives 24 hours; 3600 gives 60 minutes; 0 gives 0 seconds. Negative
                    // values show the expired text.
                    long periodValidity = resultInfo.getPeriodValidity();
                    if (periodValidity < 0) {
                        mTvStatus.setText("试用版(已过期)");
                    } else {
                        LogUtil.logInfo(tag, "periodValidity " + periodValidity);
                        if (periodValidity > 24 * 60 * 60) {
                            mTvStatus.setText("试用剩余" + (periodValidity / (24 * 60 * 60)) + "天");
                        } else if (periodValidity > 60 * 60) {
                            mTvStatus.setText("试用剩余" + (periodValidity / (60 * 60)) + "小时");
                        } else if (periodValidity > 60) {
                            mTvStatus.setText("试用剩余" + periodValidity / 60 + "分钟");
                        } else {
                            mTvStatus.setText("试用剩余" + periodValidity + "秒");
                        }
                    }
                } else {
                    mTvStatus.setText("未激活");
                    mTvStatus.setTextColor(getResources().getColor(R.color.white));
                }

            }

        } else {
            mLlActivate.setVisibility(View.GONE);
            mLlActivateInfo.setVisibility(View.GONE);

            mBtnScan.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.GONE);
        }
    }


    /**
     * Toggles the code input area and both buttons together; mLlActivateInfo is left untouched.
     */
    public final void setActivateViewsVisible(boolean visible) {
        if (visible) {
            mLlActivate.setVisibility(View.VISIBLE);
            mBtnScan.setVisibility(View.VISIBLE);
            mBtnSure.setVisibility(View.VISIBLE);
        } else {
            mLlActivate.setVisibility(View.GONE);

            mBtnScan.setVisibility(View.GONE);
            mBtnSure.setVisibility(View.GONE);
        }
    }

    /**
     * 动态获取相机权限
     */
    public final void requestCameraPermission() {
        // The camera and both storage permissions must all be granted before the scanner opens;
        // the result comes back to onActivityResult under the same request code.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        Intent intent = new Intent(_mActivity, CaptureActivity.class);
                        // 2184: request code of the scan result
                        startActivityForResult(intent, 2184);
                    } else {
                        ToastUtils.showToast("你未授予权限");
                    }
                });
    }

    /**
     * 显示产品编号
     *
     * @param resultInfo 激活结果
     */
    public final void showProductCode(ActivateResult resultInfo) {
        // A null or empty product name leaves mTvNum unchanged, and nothing here ever hides it
        // again, so a number shown once stays visible.
        if (!TextUtils.isEmpty(resultInfo.getProduct_code_name())) {
            mTvNum.setText("编号：" + resultInfo.getProduct_code_name());
            mTvNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with request code 2184 and a result Intent is used. The scanned
        // text from the codedContent extra replaces the input and activate runs at once. This path
        // skips onSureClick's empty-code check and storage permission request.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2184 && data != null) {
                String stringExtra = data.getStringExtra("codedContent");

                mEtCode.setText(stringExtra);
                activate();
            }
        }
    }

    /**
     * 激活操作
     */
    public final void activate() {
        try {
            // The request body holds the code as typed, the device serial and the current time. It
            // is serialized to JSON, encrypted by RsaUtil with the rsa_app_public_key.pem key
            // file, and sent as the single content parameter.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("number", mEtCode.getText().toString());
            jsonObject.put("device_uuid", ActivateStore.getDeviceSerial());
            jsonObject.put("activation_time", DateUtils.getCurrentTime());

            String jsonStr = jsonObject.toString();
            RequestParams params = new RequestParams();
            String encrypt = RsaUtil.encrypt("rsa_app_public_key.pem", "YOUR_RSA_KEY_SECRET", jsonStr);
            params.put("content", encrypt);

            // The request runs on the io scheduler, callbacks arrive on the main thread, and
            // AutoDispose disposes the subscription at ON_DESTROY.
            ApiClient.getApiService().activateApp(AppConfig.serverId, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<ActivateInfo>() {
                        @Override
                        public void onStart() {
                            // Paired with dismissLoading in onFinish.
                            showLoading();
                        }

                        @Override
                        public void onSuccess(ActivateInfo result) {
                            // Converts the server reply into the stored ActivateResult. A positive
                            // period_validity makes a trial of type 819 carrying that period; zero
                            // or negative makes a permanent type 546. The code saved is the
                            // input's text at the moment the reply arrives.
                            ActivateResult result1 = new ActivateResult();
                            result1.setProduct_code_name(result.getProduct_code_name());

                            if (result.getPeriod_validity() > 0) {
                                //time 有效期
                                //试用版本
                                result1.setActivateType(819);
                                result1.setPeriodValidity(result.getPeriod_validity());
                            } else {
                                //正式授权
                                result1.setActivateType(546); //永久授权
                            }
                            result1.setCode(mEtCode.getText().toString());
                            ActivateStore.saveActivateResult(result1);

                            // Inside settings, an ActivateEvent goes out on the activity-scoped
                            // bus and this page refreshes in place; otherwise the app moves on to
                            // HomeFragment.
                            Fragment parentFragment = getParentFragment();
                            if (parentFragment != null && parentFragment instanceof SysSettingFragment) {
                                EventBusActivityScope.getDefault(_mActivity).post(new ActivateEvent());
                                updateStatusView();
                            } else {
                                HomeFragment homeFragment = new HomeFragment();
                                start(homeFragment);
                            }
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            // Server-reported failures show the server's own message.
                            ToastUtils.showToast(msg);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoading();
                        }

                        @Override
                        public void onException(Throwable e) {
                            // Errors thrown by the call itself get a generic network message
                            // instead.
                            ToastUtils.showToast("激活失败，请检查网络连接");
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the body are only printed, so no request is
            // sent and the user sees no message.
            e.printStackTrace();
        }

    }


    public final void onSureClick() {
        // An empty code stops here before any permission prompt; a non-empty one still needs both
        // storage permissions before activate runs.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            ToastUtils.showToast("请输入激活码");
            return;
        }

        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        activate();
                    } else {
                        ToastUtils.showToast("你未授予权限");
                    }
                });

    }


}
