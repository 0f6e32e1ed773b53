/*
 * Adapts an RxJava observer to ApiListTotalResult responses, which carry a page of items plus a
 * total count. A code of "0" unpacks the ListResult for onSuccess. Other codes go to onFail, after
 * BaseObserver.tick for "1000" or "2005". onStart is called from the constructor, and onFinish
 * follows onError or onComplete.
 */
package com.gartaro.http.observer;

import com.gartaro.http.result.ApiListTotalResult;
import com.gartaro.http.result.ListResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseListTotalObserver<T> implements Observer<ApiListTotalResult<T>> {

    public BaseListTotalObserver() {
        this.onStart();//网络请求开始
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ApiListTotalResult<T> result) {
        if (result.getCode().equals("0")) {
            // The wrapper's ListResult is split so onSuccess receives the list and the total count
            // as separate arguments.
            ListResult<T> data = result.getData();
            onSuccess(data.getList(), data.getTotal());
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
    public abstract void onSuccess(List<T> list, int total);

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
