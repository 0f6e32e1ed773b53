/*
 * Shows one ad image. newInstance stores an ad id in the arguments, initView reads it back, and
 * loadAd fetches that ad and draws its first picture into mIvAd. The loading layout stays visible
 * until a successful response arrives; failures only show a toast.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.AdInfo;
import com.gartaro.http.observer.BaseObserver;

import java.util.List;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import androidx.lifecycle.Lifecycle;

import app.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.base.BackPressFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class MallShareFragment extends BackPressFragment {

    @BindView(R.id.iv_ad)
    public ImageView mIvAd;
    @BindView(R.id.layout_loading)
    public View mLayoutLoading;

    public static MallShareFragment newInstance(String id) {
        
        // The id travels in the argument bundle, so it is still there when the system recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putString("KEY_ID", id);
        MallShareFragment fragment = new MallShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        // The fragment must be created through newInstance, because the arguments are read without
        // a null check.
        String adId = getArguments().getString("KEY_ID");

        loadAd(adId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_share;
    }

    @OnClick
    public void onClick(View view) {
        // Only the back button is handled; it pops this fragment off the stack.
        switch (view.getId()) {
            case R.id.btn_back:
                pop();
                break;
        }
    }

    public final void loadAd(String id) {
        // Fetches from the shop ad host, not passHost. On failure it retries twice, 1000 ms
        // apart.
        ApiClient.getApiService().getAdInfo(ApiPaths.shopAdHost + "/advertisement/" + id)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<AdInfo>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onException(Throwable e) {
                        // A network error shows a generic retry toast and leaves the loading
                        // layout up; onFail shows the server's message instead.
                        ToastUtils.showToast("加载失败，请重试");
                    }

                    @Override
                    public void onSuccess(AdInfo adInfo) {
                        // The loading layout is hidden on any successful response. If the response
                        // has no pictures, the image view stays empty.
                        mLayoutLoading.setVisibility(View.GONE);
                        if (adInfo != null) {
                            List<String> urls = adInfo.getAdPictures();
                            if (urls != null && urls.size() > 0) {
                                // Only the first picture is shown; ApiPaths.imageUrl maps the
                                // returned entry to the URL given to Glide.
                                String url = ApiPaths.imageUrl(urls.get(0));
                                // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so
                                // the image is loaded at its full size. Gray is shown while it
                                // loads and if it fails.
                                Glide.with(getContext()).load(url)
                                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .apply(new RequestOptions().placeholder(R.color.bgGray).error(R.color.bgGray))
                                        .into(mIvAd);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
