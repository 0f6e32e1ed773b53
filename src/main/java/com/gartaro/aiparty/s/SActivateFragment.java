/*
 * Runs the device activation screen, which shows the version, the device serial and the stored
 * activation status, and lets the user submit a code that is typed in or scanned from a QR code.
 * Each step waits on a runtime permission request whose callback continues the flow, and every
 * subscription is disposed at ON_DESTROY. Submission encrypts a JSON payload, posts it, saves the
 * returned result in ActivateStore and re-renders. refreshStatus reads the status from that store
 * on every call, not from fields.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gartaro.entity.gson.ActivateInfo;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.widget.YellowGradientTextView;
import app.api.client.ApiClient;
import app.ui.base.BackPressFragment;
import app.config.AppConfig;
import app.core.event.ActivateEvent;
import app.core.event.SettingBackEvent;
import app.web.listener.LifecycleCallback;
import app.util.ActivateStore;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.util.UpdateChecker;
import com.gartaro.aiparty.R;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;


public class SActivateFragment extends BackPressFragment {
	@BindView(R.id.et_code)
	public EditText mEtCode;
	@BindView(R.id.layout_all)
	public ConstraintLayout mLayoutAll;
	@BindView(R.id.tv_about)
	public TextView mTvAbout;
	@BindView(R.id.tv_status)
	public TextView mTvStatus;
	@BindView(R.id.tv_num)
	public TextView mTvNum;
	@BindView(R.id.tv_serial)
	public TextView mTvSerial;
	@BindView(R.id.tv_version)
	public TextView mTvVersion;
	@BindView(R.id.btn_update)
	public View mBtnUpdate;
	@BindView(R.id.btn_sure)
	public View mBtnSure;
	@BindView(R.id.btn_scan)
	public View mBtnScan;
	@BindView(R.id.ll_activate)
	public View mLlActivate;
	@BindView(R.id.tv_common_4)
	public YellowGradientTextView mTvTitle;
	@BindView(R.id.tv_ysxy)
	public TextView mTvYsxy;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_s_activate;
	}

	@Override
	public void initView() {
		mTvYsxy.setVisibility(View.GONE);
		mLayoutAll.setBackgroundResource(R.mipmap.bg_activate);
		mBtnUpdate.setVisibility(View.VISIBLE);

		mTvAbout.setText("©2020 示例企业 版权所有");


		String versionName = AppUtils.getAppVersionName();
		mTvVersion.setText("版本号：" + versionName);

		// The serial and status stay blank until this prompt is answered; onPhoneStatePermission
		// fills them in.
		ObservableSubscribeProxy<Boolean> apiCall = new RxPermissions(this)
			.request(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
			.to(AutoDispose.autoDisposable(
				AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
		Consumer<Boolean> consumer = this::onPhoneStatePermission;
		apiCall.subscribe(consumer);
	}

	private void onPhoneStatePermission(Boolean isSuccess) throws Throwable {
		// A denial only shows a warning, and the serial and status are rendered in both cases.
		if (!isSuccess) {
			ToastUtils.showShort("部分权限未获取到，可能会激活失败");
		}
		String deviceSerial = ActivateStore.getDeviceSerial();
		mTvSerial.setText("系列号：" + deviceSerial);

		refreshStatus();
	}

	public final void showPrivacyAgreement() {
		LifecycleCallback callback = new LifecycleCallback() {
			@Override
			public void onStart() {
				showLoading();
			}

			@Override
			public void onStop() {
				dismissLoading();
			}
		};
		// The cast needs the hosting activity to be an AppCompatActivity. The callback shows the
		// loading dialog when the update check starts and hides it when the check stops.
		UpdateChecker.checkUpdateWithCallback((androidx.appcompat.app.AppCompatActivity) _mActivity, false, callback);
	}

	/**
	 * 设置激活相关View的可见性
	 *
	 * @param isVisible
	 */
	public final void setActivateViewsVisible(boolean isVisible) {
		// The input row and both buttons are switched together. GONE is used rather than
		// INVISIBLE, so the layout closes the gap.
		if (isVisible) {
			mLlActivate.setVisibility(View.VISIBLE);
			mBtnScan.setVisibility(View.VISIBLE);
			mBtnSure.setVisibility(View.VISIBLE);
		} else {
			mLlActivate.setVisibility(View.GONE);
			mBtnScan.setVisibility(View.GONE);
			mBtnSure.setVisibility(View.GONE);
		}
	}


	@OnClick
	public void onClick(View v) {
		// The keyboard is hidden on every click, including ids that fall through to default.
		KeyboardUtils.hideSoftInput(_mActivity);
		switch (v.getId()) {
			case R.id.btn_scan:
				requestCameraPermission();
				break;
			case R.id.btn_sure:
				validateAndSubmit();
				break;
			case R.id.btn_update:
				showPrivacyAgreement();
				break;
			default:
				break;
		}
	}

	public final void requestCameraPermission() {
		ObservableSubscribeProxy<Boolean> apiCall = new RxPermissions(this)
			.request(Manifest.permission.CAMERA,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
			.to(AutoDispose.autoDisposable(
				AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
		Consumer<Boolean> consumer = this::onCameraPermission;
		apiCall.subscribe(consumer);
	}

	private void onCameraPermission(Boolean isSuccess) throws Throwable {
		if (isSuccess) {
			Intent intent = new Intent(_mActivity, CaptureActivity.class);
			// onActivityResult matches request code 0x888 to recognise the scanner's result.
			startActivityForResult(intent, 0x888);
		} else {
			ToastUtils.showShort("你未授予权限");
		}
	}

	@Override
	public void pop() {
		super.pop();
		// The event is posted only after super.pop() has run.
		EventBusActivityScope.getDefault(_mActivity).post(new SettingBackEvent());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for the scan request that carries data is used. The decoded
		// 'codedContent' text replaces the field and is submitted right away, which goes through
		// the storage permission check again.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0x888) {
				if (null != data) {
					String result = data.getStringExtra("codedContent");
					mEtCode.setText(result);

					validateAndSubmit();
				}
			}
		}
	}

	/**
	 * 刷新当前激活状态
	 */
	public final void refreshStatus() {
		ActivateResult result = ActivateStore.getActivateResult();
		// Type 546 takes this branch and hides the inputs. Any other non-null type except 273 is
		// shown as a trial with a countdown. A null result or type 273 shows the not-activated
		// text in white.
		if(null != result && result.getActivateType() == 546){
			mTvStatus.setText("永久授权");
			mTvStatus.setTextColor(getResources().getColor(R.color.activate_text_green));
			showProductCode(result);
			setActivateViewsVisible(false);
		}else{
			setActivateViewsVisible(true);
			if (null != result && result.getActivateType() != 273) {
				showProductCode(result);

				mTvStatus.setTextColor(getResources().getColor(R.color.activate_text_orange));
				// The period is treated as seconds and shown in the largest unit it strictly
				// exceeds, rounded down. For example, 90000 gives 1 day, 86400 gives 24 hours,
				// 7200 gives 2 hours and 0 gives 0 seconds, while a negative value shows the
				// expired text.
				long left = result.getPeriodValidity();

				if (left < 0) {
					mTvStatus.setText("试用版(已过期)");
				} else {
					LogUtil.debug(tag, "periodValidity " + left);
					if (left > 24 * 60 * 60) {
						long day = left / (24 * 60 * 60);
						mTvStatus.setText("试用剩余" + day + "天");
					} else if (left > 60 * 60) {
						long hour = left / (60 * 60);
						mTvStatus.setText("试用剩余" + hour + "小时");
					} else if (left > 60) {
						long night = left / (60);
						mTvStatus.setText("试用剩余" + night + "分钟");
					}else{
						mTvStatus.setText("试用剩余" + left + "秒");
					}
				}
			} else {
				mTvStatus.setText("未激活");
				mTvStatus.setTextColor(getResources().getColor(R.color.white));
			}
		}
	}

	public final void showProductCode(ActivateResult result) {
		// The number line is left untouched when the result has no product code name.
		if (!TextUtils.isEmpty(result.getProduct_code_name())) {
			mTvNum.setText("编号：" + result.getProduct_code_name());
			mTvNum.setVisibility(View.VISIBLE);
		}
	}

	public final void submitActivation() {
		try {
			// The payload carries the entered code, the device serial and the current local time
			// as a formatted string.
			JSONObject json = new JSONObject();
			json.put("number", mEtCode.getText().toString());
			json.put("device_uuid", ActivateStore.getDeviceSerial());
			String activationTime = TimeUtils.getNowString();
			json.put("activation_time", activationTime);
			String plain = json.toString();

			RequestParams params = new RequestParams();
			// The JSON text is RSA-encrypted with the bundled public key file and sent as the
			// single 'content' parameter.
			String encrypted = RsaUtil.encrypt("rsa_app_public_key.pem", "RSA_KEY_PASSWORD_PLACEHOLDER", plain);
			params.put("content", encrypted);

			// The request runs on the IO scheduler and its result is delivered on the main thread,
			// so the observer can update views. The subscription is disposed at ON_DESTROY.
			ObservableSubscribeProxy call = ApiClient.getApiService().activateApp(AppConfig.serverId, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.to(AutoDispose.autoDisposable(
					AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
			call.subscribe(new BaseObserver<ActivateInfo>() {
				@Override
				public void onSuccess(ActivateInfo info) {
					ActivateResult result = new ActivateResult();
					result.setProduct_code_name(info.getProduct_code_name());
					// A positive validity is stored as type 819 together with its period. Zero or
					// a negative value becomes type 546, which refreshStatus renders in its first
					// branch.
					if (info.getPeriod_validity() > 0) {
						result.setActivateType(819);
						result.setPeriodValidity(info.getPeriod_validity());
					} else {
						result.setActivateType(546);
					}
					result.setCode(mEtCode.getText().toString());

					// The result is saved before the refresh below, so that refreshStatus reads
					// the new result from the store.
					ActivateStore.saveActivateResult(result);

					EventBusActivityScope.getDefault(_mActivity).post(new ActivateEvent());
					refreshStatus();
				}

				@Override
				public void onFail(String code, String message) {
					ToastUtils.showShort(message);
				}

				@Override
				public void onException(Throwable e) {
					ToastUtils.showShort("激活失败，请检查网络连接");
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
		} catch (Exception exception) {
			// Any exception thrown while building, encrypting or starting the request is only
			// printed, so no request is sent and the user sees no message.
			exception.printStackTrace();
		}
	}

	public final void validateAndSubmit() {
		String input = mEtCode.getText().toString();
		// An empty field stops here with a toast, before any permission prompt appears.
		if (TextUtils.isEmpty(input)) {
			ToastUtils.showShort("请输入激活码");
			return;
		}

		ObservableSubscribeProxy<Boolean> apiCall = new RxPermissions(this)
			.request(
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
			)
			.to(AutoDispose.autoDisposable(
				AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
		Consumer<Boolean> consumer = this::onStoragePermission;
		apiCall.subscribe(consumer);
	}

	private void onStoragePermission(Boolean isSuccess) throws Throwable {
		// Submission goes ahead only when both storage permissions are granted.
		if (isSuccess) {
			submitActivation();
		} else {
			ToastUtils.showShort("你未授予权限");
		}
	}
}
