/*
 * Hosts the main screen: a side menu that swaps pages inside the fl_menu child container, opens
 * web pages, or pushes full-screen fragments. Device state flows through refreshDevInfo. A stored
 * DEV_IP in MMKV is used directly; otherwise a device scan saves the first device found.
 * requestOrgInfo then fetches org info, and every stage is broadcast as an OrgStatus on the
 * activity-scoped EventBus, carrying LOAD_ING, LOAD_SUC or LOAD_FAIL. A refresh runs one second
 * after lazy init, on network reconnect while orgInfo is null, and on DevIpChangedEvent. The
 * current menu selection is marked by a disabled button.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.entity.gson.OrgInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.ui.dialog.ConfirmDialog;
import app.core.event.DevIpChangedEvent;
import app.core.event.InformationChangedEvent;
import app.core.event.MainPopEvent;
import app.data.OrgStatus;
import app.web.listener.DeviceListCallback;
import app.model.LoadState;
import app.ui.base.BaseFragment;
import app.user.UserInfoManager;
import app.util.DeviceScanner;

/**
 * Registered as a network listener in initView and unregistered in onDestroyView, so reconnect
 * refreshes only happen while the view exists.
 */
public class XxMainFragment extends BaseFragment implements NetworkUtils.OnNetworkStatusChangedListener {

	@BindView(R.id.tv_title)
	public TextView mTvTitle;

	@BindView(R.id.btn_menu_1)
	public AppCompatButton mBtnMenu1;

	@BindView(R.id.btn_menu_2)
	public AppCompatButton mBtnMenu2;

	@BindView(R.id.btn_menu_5)
	public AppCompatButton mBtnMenu5;

	@BindView(R.id.btn_menu_8)
	public AppCompatButton mBtnMenu8;

	@BindView(R.id.btn_menu_9)
	public AppCompatButton mBtnMenu9;

	/**
	 * Starts as LOAD_ING and is overwritten by refreshDevInfo and the request or scan callbacks.
	 * It is readable through getLoadState, in addition to the posted OrgStatus events.
	 */
	public LoadState loadState = LoadState.LOAD_ING;
	/**
	 * Null until a request succeeds, and never reset on failure. onConnected uses null to decide
	 * whether to refresh again.
	 */
	public OrgInfo orgInfo;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_xx_main;
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);

		// Delays the first refresh by one second. Binding to ON_DESTROY keeps refreshDevInfo from
		// running after the fragment is destroyed. Timer errors are ignored.
		Observable.timer(1000, TimeUnit.MILLISECONDS)
				    .subscribeOn(Schedulers.io())
				    .observeOn(AndroidSchedulers.mainThread())
				    .to(AutoDispose.autoDisposable(
						    AndroidLifecycleScopeProvider.from(XxMainFragment.this, Lifecycle.Event.ON_DESTROY)
				    ))
				    .subscribe(new Observer<Long>() {
					    @Override
					    public void onSubscribe(Disposable d) {

					    }

					    @Override
					    public void onNext(Long aLong) {
						    refreshDevInfo();
					    }

					    @Override
					    public void onError(Throwable e) {

					    }

					    @Override
					    public void onComplete() {

					    }
				    });
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		NetworkUtils.isRegisteredNetworkStatusChangedListener(this);
		NetworkUtils.unregisterNetworkStatusChangedListener(this);
		// Pairs with the register call in initView, so each view lifetime holds exactly one
		// subscription.
		EventBusActivityScope.getDefault(_mActivity).unregister(this);
	}

	@Override
	public void initView() {
		EventBusActivityScope.getDefault(_mActivity).register(this);

		// Skips adding a second XiAnaFragment when the child was restored with the view.
		// XiAnaFragment is the root that menu navigation pops back to.
		if (findFragment(XiAnaFragment.class) == null) {
			loadRootFragment(R.id.fl_menu, new XiAnaFragment());
		}

		NetworkUtils.registerNetworkStatusChangedListener(this);

		updateInformationMenu();

		// In demo mode menu 8 is shown, and the title is disabled so it cannot switch to
		// YxMainFragment.
		if (AppConfig.isDemo) {
			mBtnMenu8.setVisibility(View.VISIBLE);

			mTvTitle.setEnabled(false);
		}
	}

	/**
	 * Re-enables all four selectable buttons, then disables the one for index: 1 maps to menu1, 2
	 * to menu2, 3 to menu5, 4 to menu9. Any other index leaves all four enabled.
	 */
	public final void updateMenuState(int index) {
		mBtnMenu1.setEnabled(true);
		mBtnMenu2.setEnabled(true);
		mBtnMenu5.setEnabled(true);
		mBtnMenu9.setEnabled(true);

		switch (index) {
			case 1:
				mBtnMenu1.setEnabled(false);
				break;
			case 2:
				mBtnMenu2.setEnabled(false);
				break;
			case 3:
				mBtnMenu5.setEnabled(false);
				break;
			case 4:
				mBtnMenu9.setEnabled(false);
				break;
		}
	}

	/**
	 * Returns the saved DEV_IP if non-empty, otherwise the default_dev_ip resource. In demo mode
	 * it returns an empty string after showing the connect dialog instead, and callers treat empty
	 * as "do nothing".
	 */
	public final String getDevIp() {
		String devIp = MMKV.defaultMMKV().getString("DEV_IP", "");
		if (TextUtils.isEmpty(devIp)) {
			if (AppConfig.isDemo) {
				showConnectDialog();
				return "";
			}

			devIp = getResources().getString(R.string.default_dev_ip);
		}
		return devIp;
	}

	public LoadState getLoadState() {
		return loadState;
	}

	/**
	 * Callbacks run on the main thread. Success stores the info and posts it with LOAD_SUC. Both
	 * fail paths post LOAD_FAIL with null and leave any earlier orgInfo untouched.
	 */
	public final void requestOrgInfo(String devIp) {
		String orgUrl = ApiPaths.uniqueOrgUrl(devIp);
		ApiClient.getApiService()
			.getOrgInfo(orgUrl)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(
				AndroidLifecycleScopeProvider.from(XxMainFragment.this, Lifecycle.Event.ON_DESTROY)
			))
			.subscribe(new BaseSucObserver<OrgInfo>() {
				@Override
				public void onStart() {

				}

				@Override
				public void onFinish() {

				}

				@Override
				public void onSuccess(OrgInfo orgInfo) {
					loadState = LoadState.LOAD_SUC;
					XxMainFragment.this.orgInfo = orgInfo;

					EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState, XxMainFragment.this.orgInfo));
				}

				@Override
				public void onFail(String code, String msg) {
					loadState = LoadState.LOAD_FAIL;
					EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState, null));
				}

				@Override
				public void onException(Throwable t) {
					loadState = LoadState.LOAD_FAIL;
					EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState, null));
				}
			});
	}

	public OrgInfo getOrgInfo() {
		return orgInfo;
	}

	// Without a saved device IP, a device is scanned for first
	public void refreshDevInfo() {
		// Posting LOAD_ING first lets subscribers show loading before the scan or request starts.
		loadState = LoadState.LOAD_ING;
		EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState, null));

		String ip = MMKV.defaultMMKV().getString("DEV_IP", "");
		if (TextUtils.isEmpty(ip)) {
			DeviceScanner.startScan(this, new DeviceListCallback() {
				@Override
				public void onStart() {

				}

				@Override
				public void onDevicesLoaded(List<DevInfo> devList) {
					// With an empty list nothing is posted or stored, so loadState stays LOAD_ING.
					if (devList.size() > 0) {
						String ip = devList.get(0).getIp();
						// Persisting the IP makes the next refresh skip the scan and take the else
						// branch.
						MMKV.defaultMMKV().putString("DEV_IP", ip);

						MMKV.defaultMMKV().encode("DEV_INFO", devList.get(0));
						requestOrgInfo(ip);
					}
				}

				@Override
				public void onFailed(String message) {
					loadState = LoadState.LOAD_FAIL;
					EventBusActivityScope.getDefault(_mActivity).post(new OrgStatus(loadState, null));
				}
			});
		} else {
			// A known IP bypasses scanning, so the scanner is reset before requesting directly.
			DeviceScanner.reset();
			requestOrgInfo(ip);
		}
	}

	/**
	 * Menu 9 is visible only when INFORMATION is true and at least one of INFORMATION1 to
	 * INFORMATION3 is true (those three default to true). For example, INFORMATION true with all
	 * three false hides it.
	 */
	public final void updateInformationMenu() {
		boolean isTest = MMKV.defaultMMKV().getBoolean("INFORMATION", false);
		boolean isShowing1 = MMKV.defaultMMKV().getBoolean("INFORMATION1", true);
		boolean isShowing2 = MMKV.defaultMMKV().getBoolean("INFORMATION2", true);
		boolean isShowing3 = MMKV.defaultMMKV().getBoolean("INFORMATION3", true);
		if (isTest && (isShowing1 || isShowing2 || isShowing3)) {
			mBtnMenu9.setVisibility(View.VISIBLE);
		} else {
			// A disabled menu 9 means its page is showing, so hiding it first pops back to
			// XiAnaFragment and selects menu 1.
			if (!mBtnMenu9.isEnabled()) {
				((BaseFragment) getTopChildFragment()).popTo(XiAnaFragment.class, false);
				updateMenuState(1);
			}
			mBtnMenu9.setVisibility(View.GONE);
		}
	}

	public final void showConnectDialog() {
		ConfirmDialog dialog = new ConfirmDialog(_mActivity);
		dialog.setContent(
			"\u6682\u65e0\u8fde\u63a5\u5230\u515a\u5efa\u673a\uff0c\u8bf7\u8fde\u63a5",
			"\u7a0d\u540e\u8fde\u63a5", "\u7acb\u5373\u8fde\u63a5",
			this::startConnectSetting,
			null
		);
		dialog.show();
	}

	/**
	 * Opens nothing when getDevIp returns empty, which in demo mode happens after the connect
	 * dialog is shown.
	 */
	public final void openWebPage(String taskType, boolean needFireware) {
		String devIp = getDevIp();
		if (!TextUtils.isEmpty(devIp)) {
			String webUrl = ApiPaths.buildWebPageUrl(devIp, taskType);
			start(WebFragment.newInstance(webUrl, needFireware));
		}
	}

	public final void openQuickPublish() {
		String devIp = getDevIp();
		if (!TextUtils.isEmpty(devIp)) {
			start(new QucikPublishFragment());
		}
	}

	/**
	 * Refetches only when no org info has been loaded yet. A reconnect after a success does
	 * nothing.
	 */
	@Override
	public void onConnected(NetworkUtils.NetworkType networkType) {
		if (orgInfo == null) {
			refreshDevInfo();
		}
	}

	@Override
	public void onDisconnected() {

	}

	/**
	 * Pushes onto the top child fragment's stack, not this fragment's own stack.
	 */
	private void startConnectSetting(View view) {
		((BaseFragment) getTopChildFragment())
			.start(ConnectSettingFragment.newInstance(true));
	}

	@OnClick
	public void onClick(View view) {
		// Menus 1, 2, 5 and 9 change the child container. Menu 1 pops back to XiAnaFragment; the
		// others use startWithPopTo, so at most one page sits above XiAnaFragment. The remaining
		// ids start fragments over this one.
		switch (view.getId()) {
			case R.id.btn_menu_1:
				((BaseFragment) getTopChildFragment()).popTo(XiAnaFragment.class, false);

				updateMenuState(1);
				break;
			case R.id.btn_menu_6:
				start(RedGameFragment.newInstance("\u7cbe\u9009\u670d\u52a1", "AIDJ"));
				break;
			case R.id.btn_menu_2:
				updateMenuState(2);
				((BaseFragment) getTopChildFragment())
					.startWithPopTo(new IntroduceFragment(), XiAnaFragment.class, false);
				break;
			case R.id.btn_menu_3:
				openWebPage("hori", true);
				break;
			case R.id.btn_menu_4:
				openQuickPublish();
				break;
			case R.id.btn_menu_5:
				updateMenuState(3);
				((BaseFragment) getTopChildFragment())
					.startWithPopTo(new StudyFragment(), XiAnaFragment.class, false);
				break;
			case R.id.tv_title:
				if (!AppConfig.isDemo) {
					// Replaces this whole fragment, unless in demo mode.
					replaceFragment(new YxMainFragment(), false);
				}
				break;
			case R.id.btn_menu_7:
				start(new SysSettingFragment());
				break;
			case R.id.btn_menu_9:
				// Requires a device IP, matching openWebPage and openQuickPublish.
				if (!TextUtils.isEmpty(getDevIp())) {
					updateMenuState(4);
					((BaseFragment) getTopChildFragment())
						.startWithPopTo(new InformationInputFragment(), XiAnaFragment.class, false);
				}
				break;
			case R.id.btn_menu_8:
				// Sends users who are not logged in to the login screen instead of the mall.
				if (UserInfoManager.getInstance().isLoggedIn()) {
					start(new MallFragment());
				} else {
					start(new XxLoginFragment());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Only resets the selection to menu 1; no navigation is done here.
	 */
	@Subscribe
	public void onMainPopEvent(MainPopEvent event) {
		updateMenuState(1);
	}

	@Subscribe
	public void onInformationEvent(InformationChangedEvent event) {
		updateInformationMenu();
	}

	@Subscribe
	public void onDevSaveEvent(DevIpChangedEvent event) {
		refreshDevInfo();
	}

}
