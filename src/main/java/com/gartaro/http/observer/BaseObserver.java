/*
 * Base RxJava observer for ApiResult responses and the home of the session-expiry handler tick,
 * which the two list observers also call. onNext sends the data for code "0" to onSuccess and
 * every other code to onFail, first calling tick for "1000" or "2005". onStart is called from the
 * constructor, and onFinish follows onError or onComplete.
 */
package com.gartaro.http.observer;

import com.gartaro.aiparty.ui.LoginFragment;
import com.gartaro.base.BaseActivity;
import com.gartaro.http.result.ApiResult;

import me.yokeyword.fragmentation.SupportActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.ui.dialog.ActionButtonDialog;
import app.user.UserManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseObserver<T> implements Observer<ApiResult<T>> {

    public BaseObserver() {
        this.onStart();//网络请求开始
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ApiResult<T> result) {
        if (result.getCode().equals("0")) {
            onSuccess(result.getData());
        } else {
            if (result.getCode().equals("1000") || result.getCode().equals("2005")) {
                tick();
            }
            onFail(result.getCode(), result.getMsg());
        }
    }

    /**
     * Logs the user out on every call, but throttles the UI part: it returns if less than 3000 ms
     * have passed since tickTime. For example, a call at t=10000 sets tickTime, one at 11500 is
     * skipped after logout, and one at 13500 proceeds. It then casts the top activity to
     * BaseActivity, opens LoginFragment unless one is already on top, and shows a one-button
     * dialog.
     */
    public static void tick() {
        UserManager.getInstance().logout();
        if (System.currentTimeMillis() - tickTime < 3000) {
            return;
        }
        tickTime = System.currentTimeMillis();
        SupportActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
        ISupportFragment topFragment = activity.getTopFragment();
        if (topFragment != null && topFragment instanceof LoginFragment) {
            return;
        }
        activity.start(new LoginFragment());
        ActionButtonDialog dialog = new ActionButtonDialog(ActivityUtils.getTopActivity());
        dialog.setContent("账号已过期，请重新登录", "知道了", null);
        dialog.show();
    }

    /**
     * Holds the time in ms of the last call that got past the throttle. It starts at 0, so the
     * first call always proceeds. It is shared by every caller of tick, including the list
     * observers.
     */
    public static long tickTime;

    @Override
    public void onError(Throwable e) {
        this.onException(e);
        this.onFinish();
    }

    @Override
    public void onComplete() {
        this.onFinish();
    }

    /**
     * 开始请求
     */
    public abstract void onStart();

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败
     */
    public abstract void onFail(String code, String msg);

    /**
     * 请求异常
     */
    public abstract void onException(Throwable e);

    /**
     * 请求完成
     */
    public abstract void onFinish();
}
