/*
 * Adapts an RxJava observer to ApiListResult responses. A code of "0" passes the data list to
 * onSuccess. Any other code goes to onFail, and codes "1000" and "2005" first run
 * BaseObserver.tick. onStart is called from the constructor, and onFinish follows either onError
 * or onComplete.
 */
package com.gartaro.http.observer;

import com.gartaro.http.result.ApiListResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseListObserver<T> implements Observer<ApiListResult<T>> {

    /**
     * Because onStart runs inside the constructor, it runs before the subclass's own field
     * initializers and must not rely on them.
     */
    public BaseListObserver() {
        this.onStart();//网络请求开始
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ApiListResult<T> result) {
        if (result.getCode().equals("0")) {
            onSuccess(result.getData());
        } else {
            if (result.getCode().equals("1000") || result.getCode().equals("2005")) {
                BaseObserver.tick();
            }
            onFail(result.getCode(), result.getMsg());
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
