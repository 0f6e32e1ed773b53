/*
 * Collects an account and password, checks that both are non-empty, and sends a login request with
 * the device serial and activation code. On success the user is saved, a LoginEvent is posted on
 * the activity-scoped bus and the socket connects. The screen then either pops or, when a code was
 * passed, is replaced by EditSceneFragment for that code. The request is disposed when the
 * fragment reaches ON_DESTROY.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ActivateResult;
import com.gartaro.entity.gson.UserInfo;
import com.gartaro.http.observer.BaseObserver;

import dispose.android.lifecycle.RxLifecycleUtils;
import scope.AutoDisposeHelper;

import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.api.client.ApiClient;
import app.core.event.LoginEvent;
import app.user.SocketManager;
import app.user.UserManager;
import app.util.ActivateStore;
import app.net.request.RequestParams;
import app.ui.base.BackPressFragment;

import rx.reactive.core.schedulers.SchedulerHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class LoginFragment extends BackPressFragment {

    @BindView(R.id.etAccount)
    public EditText mEtAccount;
    @BindView(R.id.etPwd)
    public EditText mEtPwd;

    /**
     * Passed through to EditSceneFragment; stays true when no arguments are given.
     */
    public boolean single = true;

    /**
     * Null unless set from arguments; null and empty both make a successful login simply pop.
     */
    public String code;

    public static LoginFragment newInstance(final boolean single, final String code) {
        final Bundle args = new Bundle();
        args.putBoolean("KEY_SINGLE", single);
        args.putString("KEY_CODE", code);
        final LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.btnBack, R.id.btnLogin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                pop();
                break;
            case R.id.btnLogin:
                login();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {
        // Most callers start it with new LoginFragment(), without arguments: the defaults above stay.
        if (getArguments() == null) return;
        single = getArguments().getBoolean("KEY_SINGLE", true);
        // The empty default makes a missing code behave like no code at all.
        code = getArguments().getString("KEY_CODE", "");

    }

    public final void login() {

        final String userName = mEtAccount.getText().toString();
        final String password = mEtPwd.getText().toString();

        // The account is checked first, so when both fields are empty only the account prompt
        // shows.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }

        final RequestParams params = new RequestParams();
        params.put("user_name", userName);
        params.put("pwd", password);
        params.put("device_uuid", ActivateStore.getDeviceSerial());
        final ActivateResult result = ActivateStore.getActivateResult();
        // Without an activation result, the device_number key is still sent, as an empty string.
        if (result!=null) {
            params.put("device_number", result.getCode());
        }
        else {
            params.put("device_number", "");
        }

        ApiClient.getApiService().login(params)
                .compose(SchedulerHelper.getTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("登录失败,请检查网络连接");
                    }

                    @Override
                    public void onFail(String errorCode, String reason) {
                        // The reason string is shown exactly as it arrives.
                        ToastUtils.show(reason);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading indicator shown in onStart.
                        dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        // Saved before the event is posted, so subscribers that read UserManager
                        // see the new user.
                        UserManager.getInstance().saveUserInfo(userInfo);

                        EventBusActivityScope.getDefault(_mActivity).post(new LoginEvent());

                        SocketManager.getInstance().connect();

                        if (TextUtils.isEmpty(code)) {
                            LoginFragment.this.pop();
                        }
                        else {
                            // startWithPop replaces this screen, so back from the editor skips the
                            // login page.
                            startWithPop(EditSceneFragment.newInstanceWithCode(single, code));
                        }

                    }
                });

    }

}
