/*
 * Switches one screen between a login form and a personal-info panel, depending on whether
 * UserInfoManager reports a logged-in user. refreshView is the only place that picks the panel.
 * initView, a successful login and a confirmed logout all call it, and its logged-in branch also
 * starts loadBuyInfo. Both network calls run on the io scheduler, deliver their results on the
 * main thread and are disposed when the fragment reaches ON_DESTROY. The view fields are public
 * because the binding class assigns them directly.
 */
package com.gartaro.aiparty.s;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.ServerBuyInfo;
import com.gartaro.entity.gson.XxUserInfo;
import com.gartaro.http.observer.BaseSucObserver;
import com.tencent.mmkv.MMKV;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.user.UserInfoManager;
import app.net.request.RequestParams;

import rx.reactive.core.schedulers.SchedulerHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 登录或者个人资料
 */
public class SPersonalFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.tv_orgName)
    public TextView mTvOrgName;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.ll_login)
    public View mLlLogin;
    @BindView(R.id.btn_login)
    public View mBtnLogin;
    @BindView(R.id.ll_personal)
    public View mLlPersonal;
    @BindView(R.id.tv_meetingTime)
    public TextView mTvMeetingTime;
    @BindView(R.id.tv_paintcontentTime)
    public TextView mTvPaintcontentTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_s_personal;
    }

    /**
     * Both buttons are wired by the binding class through debouncing listeners, and dispatch here
     * is by view id, so any other id falls through with no effect.
     */
    @OnClick({R.id.btn_login,R.id.btn_logout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    public void initView() {
        refreshView();
    }

    /**
     * Fetches the current user's purchase limits from a URL built as image host + buy-info path +
     * "/" + user id, then writes both status labels through setLimitText. The fail, exception,
     * start and finish callbacks are empty, so on any error the labels keep their previous text
     * and no loading indicator is shown.
     */
    public final void loadBuyInfo(){
        String url = ApiPaths.imgHost + ApiPaths.serverBuyInfoPath + "/" + UserInfoManager.getInstance().getUserId2();
        ApiClient.getApiService().getServerBuyInfo(url)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<ServerBuyInfo>() {
                    @Override
                    public void onSuccess(ServerBuyInfo serverBuyInfo) {
                        // These Integer values are unboxed when passed to setLimitText's int
                        // parameters, so a null limit in the response throws a
                        // NullPointerException there.
                        Integer meetingTimeLimit = serverBuyInfo.getMeetingTimeLimit();
                        Integer meetingTimesLimit = serverBuyInfo.getMeetingTimesLimit();

                        Integer paintcontentTimeLimit = serverBuyInfo.getPaintcontentTimeLimit();
                        Integer paintcontentTimesLimit = serverBuyInfo.getPaintcontentTimesLimit();

                        setLimitText(mTvMeetingTime,meetingTimeLimit,meetingTimesLimit);
                        setLimitText(mTvPaintcontentTime,paintcontentTimeLimit,paintcontentTimesLimit);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onException(Throwable e) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Checks the account and then the password for emptiness, stopping with a toast at the first
     * blank one, then posts both as userNo and password to the login path. Server rejections toast
     * the server's message and transport errors toast a network hint, while the loading indicator
     * spans onStart to onFinish.
     */
    public final void login(){
        String account = mEtAccount.getText().toString();
        String pwd = mEtPwd.getText().toString();
        if(TextUtils.isEmpty(account)){
            ToastUtils.show("请输入账号");
            return;
        }
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.show("请输入密码");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userNo", account);
        params.put("password", pwd);

        String loginUrl = ApiPaths.imgHost + ApiPaths.loginPath;
        ApiClient.getApiService().fetchXxUserInfo(loginUrl, params)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<XxUserInfo>() {
                    @Override
                    public void onSuccess(XxUserInfo user) {
                        UserInfoManager.getInstance().saveUserInfo(user);
                        //保存账号，密码
                        MMKV.defaultMMKV().putString("ACCOUNT", account);
                        MMKV.defaultMMKV().putString("PASSWORD", pwd);
                        // Must run after saveUserInfo, because refreshView reads the login state,
                        // org name and user number back from UserInfoManager.
                        refreshView();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("登录失败,请检查网络连接");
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
    }


    /**
     * Logout runs only through the lambda handed to setContent, after the message and the two
     * button captions, and the final argument is null.
     */
    public final void showLogoutDialog(){
        ConfirmDialog logoutDialog = new ConfirmDialog(_mActivity);
        logoutDialog.setContent("确定立即退出该账号？","暂不退出","立即退出",v -> logout(v),null);
        logoutDialog.show();
    }

    /**
     * Clearing UserInfoManager makes isLoggedIn false, so the following refreshView shows the
     * login form again. The ACCOUNT and PASSWORD entries saved in MMKV are not touched here.
     */
    private void logout(View v){
        UserInfoManager.getInstance().clear();
        refreshView();
    }

    /**
     * Chooses the visible panel from UserInfoManager alone. In the logged-in branch it also fills
     * in the organisation name and user number and calls loadBuyInfo, so every refresh while
     * logged in issues a new buy-info request.
     */
    public final void refreshView(){
        if(!UserInfoManager.getInstance().isLoggedIn()){
            mTvTitle.setText("登录");
            mLlLogin.setVisibility(View.VISIBLE);
            mBtnLogin.setVisibility(View.VISIBLE);
            mLlPersonal.setVisibility(View.GONE);
        }else{
            mTvTitle.setText("个人资料");
            mLlLogin.setVisibility(View.GONE);
            mBtnLogin.setVisibility(View.GONE);
            mLlPersonal.setVisibility(View.VISIBLE);

            mTvOrgName.setText(UserInfoManager.getInstance().getOrgName());
            mTvAccount.setText(UserInfoManager.getInstance().getUserNo2());
            loadBuyInfo();
        }
    }

    /**
     * Maps a day limit and a use-count limit to one label and its colour. A negative day limit
     * means permanent activation. If both limits are zero or below, the label reads not authorised
     * in colorPrimary. Otherwise the day count wins over the use count. For example, (-1, 0) gives
     * the permanent text, (0, 0) gives not authorised, (30, 5) gives 30 days left and (0, 5) gives
     * 5 uses left.
     */
    public final void setLimitText(TextView v, int timeLimit, int timesLimit){
        if(timeLimit < 0){//时长为负数，永久
            v.setTextColor(getResources().getColor(R.color.colorTitle));
            v.setText("永久激活");
            return;
        }
        // Negative day limits have already returned, so this branch is reached only when timeLimit
        // is exactly 0 and timesLimit is 0 or below.
        if(timeLimit <= 0 && timesLimit <= 0){
            v.setTextColor(getResources().getColor(R.color.colorPrimary));
            v.setText("未授权");
        }else{
            v.setTextColor(getResources().getColor(R.color.colorTitle));
            if(timeLimit > 0){
                v.setText("剩余"+timeLimit+"天");
            }else {
                v.setText("剩余"+timesLimit+"次");
            }
        }
    }
}
