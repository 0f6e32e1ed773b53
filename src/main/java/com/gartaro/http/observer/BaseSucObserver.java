/*
 * Base observer for ApiSucResult responses, which report their outcome through a boolean success
 * flag. It also owns xxTick, the expiry handler both Suc observers use. A true flag sends the data
 * to onSuccess. On failure, codes "1" and "100003" run xxTick instead of onFail, while any other
 * code, including empty or null, reaches onFail with the code replaced by "-1". onStart runs from
 * the constructor, and onFinish follows onError or onComplete.
 */
package com.gartaro.http.observer;

import android.text.TextUtils;

import com.gartaro.aiparty.ui.XxLoginFragment;
import com.gartaro.base.BaseActivity;
import com.gartaro.http.result.ApiSucResult;

import me.yokeyword.fragmentation.SupportActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.ui.dialog.ActionButtonDialog;
import app.user.UserInfoManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseSucObserver<T> implements Observer<ApiSucResult<T>> {

    public BaseSucObserver() {
        this.onStart();//网络请求开始
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ApiSucResult<T> result) {
        if(result.getSuccess()){
            onSuccess(result.getData());
        }else{
            String code = result.getCode();

            if(!TextUtils.isEmpty(code)){
                // Unlike BaseSucListObserver, these two codes skip onFail, so the subscriber
                // learns nothing of the failure beyond the redirect to login.
                if(code.equals("1") || code.equals("100003")){
                    ///登录失效
                    xxTick();
                }else {
                    onFail("-1", result.getMsg());
                }
            }else{
                onFail("-1", result.getMsg());
            }
        }
    }

    /**
     * Clears UserInfoManager on every call, then throttles the UI the same way BaseObserver.tick
     * does: within 3000 ms of tickTime it returns. Otherwise it casts the top activity to
     * BaseActivity, opens XxLoginFragment unless one is already on top, and shows the dialog.
     */
    public static void xxTick() {
        UserInfoManager.getInstance().clear();
        if (System.currentTimeMillis() - tickTime < 3000) {
            return;
        }
        tickTime = System.currentTimeMillis();
        SupportActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
        ISupportFragment topFragment = activity.getTopFragment();
        if (topFragment != null && topFragment instanceof XxLoginFragment) {
            return;
        }
        activity.start(new XxLoginFragment());
        ActionButtonDialog dialog = new ActionButtonDialog(ActivityUtils.getTopActivity());
        dialog.setContent("账号已过期，请重新登录", "知道了", null);
        dialog.show();
    }

    /**
     * This field is separate from BaseObserver.tickTime, so tick and xxTick throttle
     * independently. It starts at 0, so the first call always gets through.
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
