/*
 * Handles list responses that report their outcome through a boolean success flag rather than a
 * code. When the flag is set, the list goes to onSuccess. Otherwise codes "1" and "100003" first
 * trigger BaseSucObserver.xxTick, and onFail is then called in every failure case, with the code
 * replaced by "-1". onStart runs from the constructor, and onFinish follows onError or onComplete.
 */
package com.gartaro.http.observer;

import android.text.TextUtils;

import com.gartaro.http.result.ApiSucListResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseSucListObserver<T> implements Observer<ApiSucListResult<T>> {

    public BaseSucListObserver() {
        this.onStart();//网络请求开始
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ApiSucListResult<T> result) {
        if(result.getSuccess()){
            onSuccess(result.getData());
        }else{
            String code = result.getCode();

            // An empty or null code skips the expiry check but still reaches onFail below.
            if(!TextUtils.isEmpty(code)){
                if(code.equals("1") || code.equals("100003")){
                    ///登录失效
                    BaseSucObserver.xxTick();
                }
            }
            onFail("-1", result.getMsg());
        }
    }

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
    public abstract void onSuccess(List<T> t);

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
