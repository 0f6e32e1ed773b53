/*
 * Lets the user type, test and save the device IP. The saved address lives in MMKV under DEV_IP
 * and is written back into the text field every time the fragment becomes visible, including on
 * return from SearchDevFragment. Testing checks the format, fetches the device status off the main
 * thread and accepts the device only if its app_type is in the list built in initView. Saving
 * stores the IP, clears DEV_INFO and posts DevIpChangedEvent, then either closes the screen or,
 * under SysSettingFragment or PersonalCenterFragment, stays and shows a toast.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.PersonalCenterFragment;
import com.gartaro.entity.gson.DevInfo;
import com.gartaro.http.observer.BaseObserver;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.util.FragmentHelper;
import app.util.RegexUtils;
import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.user.Constants;
import app.core.event.DevIpChangedEvent;
import app.core.event.SettingBackEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConnectSettingFragment extends BackPressFragment {
    @BindView(R.id.btn_back)
    public View mBtnBack;
    @BindView(R.id.et_ip)
    public EditText mEtIp;
    @BindView(R.id.tv_ip_example)
    public TextView mTvExample;

    /**
     * Filled in initView with "updatesrv" followed by each entry of Constants.codes;
     * testDeviceConnection accepts a device only on an exact match.
     */
    public List<String> allowedAppTypes = new ArrayList<>();

    /**
     * Create the fragment through this factory, because initView reads the arguments without a
     * null check; a missing KEY_SHOW falls back to showing the back button.
     */
    public static ConnectSettingFragment newInstance(boolean showBack) {
        ConnectSettingFragment fragment = new ConnectSettingFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_SHOW", showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
            case R.id.btn_research:
                start(new SearchDevFragment());
                break;
            case R.id.tv_detect:
                testDeviceConnection();
                break;
            case R.id.tv_ip_example:
                mEtIp.setText(getResources().getString(R.string.hint_ip));
                break;
            case R.id.tv_ok:
                saveIpAndNavigate();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentHelper.release(_mActivity);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloading on every visibility change replaces whatever is in the field with the last
        // saved IP, so unsaved edits are lost when another fragment is shown on top and then
        // popped.
        loadSavedIp();
    }

    @Override
    public void pop() {
        super.pop();
        EventBusActivityScope.getDefault(_mActivity).post(new SettingBackEvent());
    }

    @Override
    public void initView() {
        for (String ext : Constants.codes) {
            allowedAppTypes.add("updatesrv" + ext);
        }
        mTvExample.setText("样例：" + getResources().getString(R.string.hint_ip));
        Bundle args = getArguments();
        boolean showBack = args.getBoolean("KEY_SHOW", true);
        if (showBack) {
            mBtnBack.setVisibility(View.VISIBLE);
        } else {
            mBtnBack.setVisibility(View.GONE);
        }
    }

    public final void loadSavedIp() {
        MMKV mmkv = MMKV.defaultMMKV();
        String ip = mmkv.getString("DEV_IP", "");
        mEtIp.setText(ip);
    }

    public final void saveIpAndNavigate() {
        FragmentHelper.hideSoftInput(mEtIp);
        String input = mEtIp.getText().toString();
        // Invalid text only shows a toast: nothing is stored and no event is posted.
        if (!RegexUtils.isIpAddress(input)) {
            ToastUtils.show("IP格式不对");
            return;
        }
        MMKV.defaultMMKV().putString("DEV_IP", input);
        // DEV_INFO is reset so that details recorded for the previous address are not kept with
        // the new one.
        MMKV.defaultMMKV().putString("DEV_INFO", "");
        EventBusActivityScope.getDefault(_mActivity).post(new DevIpChangedEvent());
        // As a child of either settings host the screen stays open and confirms with a toast;
        // anywhere else it closes through pop, which also posts SettingBackEvent.
        if (!(getParentFragment() instanceof SysSettingFragment) && !(getParentFragment() instanceof PersonalCenterFragment)) {
            pop();
        } else {
            ToastUtils.show("保存成功");
        }
    }

    public final void testDeviceConnection() {
        FragmentHelper.hideSoftInput(mEtIp);
        String ip = mEtIp.getText().toString();
        if (!RegexUtils.isIpAddress(ip)) {
            ToastUtils.show("IP格式不对");
            return;
        }
        String url = ApiPaths.statusUrl(ip);
        // The request runs on the io scheduler and results arrive on the main thread. AutoDispose
        // cancels the subscription when the fragment reaches ON_DESTROY, so no callback touches a
        // destroyed view.
        ApiClient.getApiService().getDevInfo(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<DevInfo>() {
            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(DevInfo devInfo) {
                if (allowedAppTypes.contains(devInfo.getApp_type())) {
                    ToastUtils.show("设备连接正常");
                } else {
                    ToastUtils.show("此设备非党建机");
                }
            }

            @Override
            public void onFail(String errCode, String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onException(Throwable throwable) {
                // Any exception gets a fixed hint about the Wi-Fi and the IP, while onFail above
                // shows the message it is given.
                ToastUtils.show("连接失败，请确保连接正确的WIFI，并输入正确的IP地址");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect_setting;
    }
}
