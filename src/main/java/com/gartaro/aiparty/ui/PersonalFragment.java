/*
 * Shows the signed-in user's avatar, name, phone and creation time from UserManager, refreshes
 * them from the account API, and offers logout behind a confirmation dialog. initView registers on
 * the activity-scoped event bus and onDestroyView unregisters, so login events update the views
 * only while the view exists. The fragment closes itself when it becomes visible with no logged-in
 * user. Every call to this class's pop posts a PersonalExitEvent.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;
import com.gartaro.aiparty.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.entity.gson.UserInfo;
import com.gartaro.http.observer.BaseObserver;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.api.client.ApiClient;
import app.ui.base.BackPressFragment;
import app.ui.base.BaseFragment;
import app.ui.dialog.ConfirmDialog;
import app.core.event.LoginEvent;
import app.core.event.PersonalExitEvent;
import app.user.UserManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.lifecycle.Lifecycle;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 个人信息
 */
public class PersonalFragment extends BackPressFragment {

    @BindView(R.id.iv_avatar)
    public QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_mobile)
    public TextView mTvMobile;
    @BindView(R.id.tv_create_time)
    public TextView mTvCreateTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Only one callback is given, logout; the other callback slot is null.
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContent("确定立即退出该账号？",
                "暂不退出",
                "立即退出",
                this::logout,
                null);
        dialog.show();
    }

    private void logout(View view) {
        // Clears the session first, then asks the parent fragment to open LoginFragment. The
        // parent must be a BaseFragment, or the cast fails.
        UserManager.getInstance().logout();
        ((BaseFragment) getParentFragment()).start(new LoginFragment());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so event callbacks stop touching views once
        // they are destroyed.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        updateUserViews();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Handles coming back to this screen after the session has ended elsewhere.
        if (!UserManager.getInstance().isLoggedIn()) {
            pop();
        }
    }

    @Override
    public void pop() {
        super.pop();
        // Posted after super.pop, so listeners are told once the fragment is leaving, including
        // the pop triggered from onSupportVisible.
        EventBusActivityScope.getDefault(_mActivity).post(new PersonalExitEvent());
    }

    @Override
    public void initView() {
        EventBusActivityScope.getDefault(_mActivity).register(this);
        // Cached values are shown first, and loadUserInfo replaces them when the server answers.
        updateUserViews();
        loadUserInfo();
    }

    public final void loadUserInfo() {
        ApiClient.getApiService()
                .getAccountInfo()
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.bind(
                        RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(UserInfo info) {
                        // The account response is saved with the token UserManager already holds,
                        // so the stored record carries that token.
                        info.setToken(UserManager.getInstance().getToken2());
                        UserManager.getInstance().saveUserInfo(info);
                        updateUserViews();
                    }

                    // On failure or exception the cached values stay on screen.
                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public final void updateUserViews() {

        // The default avatar is used both while the image loads and when the load fails.
        Glide.with(this)
                .load(UserManager.getInstance().getAvatar2())
                .apply(new RequestOptions().placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default))
                .into(mIvAvatar);
        mTvName.setText(UserManager.getInstance().getUserName2());
        mTvMobile.setText(UserManager.getInstance().getPhoneNumber());
        mTvCreateTime.setText(UserManager.getInstance().getCreateTime2());
    }
}
