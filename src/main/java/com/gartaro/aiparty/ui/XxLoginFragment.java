/*
 * Collects an account and password and posts them as userNo and password to the login path on
 * imgHost. On success it stores the returned user through UserInfoManager, saves the entered
 * account and password in MMKV and closes itself. A loading indicator covers the request, and
 * failures appear as toasts.
 */
package com.gartaro.aiparty.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.XxUserInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.tencent.mmkv.MMKV;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.user.UserInfoManager;
import app.util.ToastUtils;
import app.net.request.RequestParams;
import androidx.lifecycle.Lifecycle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

public class XxLoginFragment extends BackPressFragment {
    @BindView(R.id.etAccount)
    public EditText mEtAccount;
    @BindView(R.id.etPwd)
    public EditText mEtPwd;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_xx_login;
    }

    @Override
    public void initView() {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEnter:
                login();
                break;
            case R.id.btnBack:
                pop();
                break;
        }
    }

    public final void login() {
        String account = mEtAccount.getText().toString();
        String pwd = mEtPwd.getText().toString();
        // Empty fields are rejected locally before any request; whitespace-only input still
        // passes, because only length zero counts as empty.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(pwd)){
            ToastUtils.show("请输入密码");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userNo", account);
        params.put("password", pwd);

        // The subscription ends at ON_DESTROY, so a reply arriving after the fragment is destroyed
        // neither saves the user nor pops.
        ApiClient.getApiService()
                .fetchXxUserInfo(ApiPaths.imgHost + ApiPaths.loginPath, params)
                .subscribeOn(SchedulerHelper.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<XxUserInfo>() {
                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("登录失败,请检查网络连接");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the server's own failure message unchanged.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFinish() {
                        XxLoginFragment.this.dismissLoading();
                    }

                    @Override
                    public void onStart() {
                        XxLoginFragment.this.showLoading();
                    }

                    @Override
                    public void onSuccess(XxUserInfo userInfo) {
                        UserInfoManager.getInstance().saveUserInfo(userInfo);
                        // ACCOUNT and PASSWORD are written only after a successful login, so a
                        // failed attempt never replaces values stored earlier.
                        MMKV.defaultMMKV().putString("ACCOUNT", account);
                        MMKV.defaultMMKV().putString("PASSWORD", pwd);
                        XxLoginFragment.this.pop();
                    }
                });
    }
}
