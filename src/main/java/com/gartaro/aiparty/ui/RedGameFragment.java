/*
 * Shows a titled screen with a list of categories fetched from the ad host and, below it, the
 * pictures of the advertisement that belongs to the selected category. newInstance stores the
 * title and type in the arguments, and initView reads them back, attaches one adapter to products
 * and one to adPictures, then calls loadProducts. When the category rows arrive they are appended
 * to products, and loadAd fetches the advertisement of the adapter's selected row and replaces
 * adPictures with its pictures. Tapping a category stores the new selection and calls loadAd
 * again, and the return button pops the fragment.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.AdInfo;
import com.gartaro.entity.gson.ChoicenessProduct;
import com.gartaro.entity.gson.ChoicenessProductEntity;
import com.gartaro.http.observer.BaseObserver;
import com.gartaro.http.result.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.base.BackPressFragment;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.ImageAdapter;
import app.ui.adapter.ProductPlateAdapter;
import app.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RedGameFragment extends BackPressFragment {

    /**
     * These public fields are assigned directly by RedGameFragment_ViewBinding from the inflated
     * layout, so they are usable only from initView onward.
     */
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;
    @BindView(R.id.rv_img)
    public RecyclerView mRvImg;
    @BindView(R.id.iv_img)
    public ImageView mIvImg;

    /**
     * Holds the selected category position that loadAd reads to choose which advertisement to
     * fetch.
     */
    public ProductPlateAdapter classifyAdapter;

    /**
     * Both lists are handed to their adapters by reference in initView, so the code mutates them
     * in place and then calls notifyDataSetChanged instead of replacing them.
     */
    public List<ChoicenessProduct> products = new ArrayList<>();//分类数据
    public List<String> adPictures = new ArrayList<>();//图片数据
    public ImageAdapter imgAdapter;

    /**
     * Sent as the last argument of the plate request; it stays empty until initView copies
     * KEY_TYPE from the arguments.
     */
    public String type = "";

    /**
     * The two keys written here must match the keys initView reads, and initView expects the
     * arguments to exist, so the fragment should be created through this method.
     */
    public static RedGameFragment newInstance(String title, String type) {

        Bundle args = new Bundle();
        args.putString("KEY_TITLE", title);
        args.putString("KEY_TYPE", type);
        RedGameFragment fragment = new RedGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_return,})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            pop();
        }
    }

    @Override
    public void initView() {
        mTvTitle.setText(getArguments().getString("KEY_TITLE"));
        type = getArguments().getString("KEY_TYPE");

        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity));
        classifyAdapter = new ProductPlateAdapter(products);
        classifyAdapter.setEmptyView(R.id.tv_common_3);
        // Item clicks go to onClassifySelected, which updates the selection before it reloads the
        // pictures.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> onClassifySelected(adapter, view, position));
        mRvClassify.setAdapter(classifyAdapter);

        mRvImg.setLayoutManager(new LinearLayoutManager(_mActivity));
        imgAdapter = new ImageAdapter(adPictures);
        mRvImg.setAdapter(imgAdapter);

        // The load starts only after both adapters exist, because its callbacks call
        // notifyDataSetChanged on them.
        loadProducts();
    }

    public final void loadProducts() {
        // Requests adHost + "/plate" with the fixed arguments 1 and 1000 and the category type
        // taken from the arguments.
        Observable<ApiResult<ChoicenessProductEntity>> observable = ApiClient.getApiService().listChoicenessProducts(ApiPaths.adHost + "/plate", 1, 1000, type);
        // The work runs on the io scheduler and the callbacks run on the main thread so they can
        // update views, and AutoDispose disposes the subscription at ON_DESTROY.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<ChoicenessProductEntity>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("加载失败，请重试");
                    }

                    @Override
                    public void onSuccess(ChoicenessProductEntity choicenessProductEntity) {
                        // If the entity or its body list is null, nothing is added and loadAd is
                        // not called, so the picture list stays empty.
                        if (choicenessProductEntity != null) {
                            List<ChoicenessProduct> rows = choicenessProductEntity.getBodyList();
                            if (rows != null) {
                                // The rows are appended rather than replacing earlier ones, so
                                // every call adds to whatever products already holds.
                                products.addAll(rows);
                                classifyAdapter.notifyDataSetChanged();

                                // Pictures are requested only after the categories are in place,
                                // because loadAd looks up products by the selected position.
                                loadAd();
                            }
                        }

                    }
                });
    }

    public final void loadAd() {
        // For example, with three products and a selected position of 2, the request uses
        // products.get(2).getAdId(); a position of -1 or 3 returns with no request, and the
        // pictures keep their current content.
        int position = classifyAdapter.getSelectedPosition();
        // nothing to load when there is no selectable category
        if (position < 0 || position >= products.size()) {
            return;
        }
        int adId = products.get(position).getAdId();
        // The advertisement id is appended to the path, so an adId of 15 requests adHost +
        // "/advertisement/15".
        Observable<ApiResult<AdInfo>> observable = ApiClient.getApiService().getAdInfo(ApiPaths.adHost + "/advertisement/" + adId);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 1000))
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<AdInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onException(Throwable e) {
                        ToastUtils.show("加载失败，请重试");
                    }

                    @Override
                    public void onSuccess(AdInfo adInfo) {
                        // The list is cleared before the null checks, so a null response or an
                        // empty picture list empties the view instead of leaving the previous
                        // category's pictures.
                        adPictures.clear();
                        if (adInfo != null) {
                            List<String> imgList = adInfo.getAdPictures();
                            if (imgList != null && imgList.size() > 0) {
                                adPictures.addAll(imgList);
                            }
                        }
                        // The adapter is notified in every case, including when the list was only
                        // cleared.
                        imgAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void onClassifySelected(BaseQuickAdapter adapter, View view, int position) {
        // The selection must be stored first because loadAd reads it from the adapter.
        classifyAdapter.setSelectedPosition(position);
        loadAd();
    }

    @Override
    public int getLayoutId() {
        // This layout has to contain every id that the binding class looks up, or binding fails.
        return R.layout.fragment_redgame;
    }
}
