/*
 * Shows the shop screen: a vertical list of product plates, a horizontal list of the selected
 * plate's products, and a child ProductDetailFragment for the selected product. The first lazy
 * init loads the plates. On success it builds the plate list and loads the selected plate's
 * products, which are sorted, put in the product adapter and passed to the detail fragment. The
 * cart badge refreshes whenever the fragment becomes visible. The plates and products lists are
 * given to the adapters, and the show methods keep exactly one of the content, loading and error
 * layouts visible.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartaro.aiparty.R;

import com.gartaro.entity.gson.CartInfo;
import com.gartaro.entity.gson.MallProductInfo;
import com.gartaro.entity.gson.ProductPlateInfo;
import com.gartaro.http.observer.BaseSucListObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;

import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.app.widget.decoration.DividerDecoration;
import app.util.FragmentHelper;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.api.client.RetryWithDelay;
import app.ui.adapter.MallProductAdapter;
import app.ui.adapter.PlateAdapter;
import app.ui.base.BackPressFragment;
import app.user.UserInfoManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class MallFragment extends BackPressFragment {

    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;
    @BindView(R.id.btn_cart)
    public AppCompatButton mBtnCart;
    @BindView(R.id.tv_cart_count)
    public TextView mTvCartCount;
    @BindView(R.id.btn_order)
    public AppCompatButton mBtnOrder;
    @BindView(R.id.tv_order_count)
    public TextView mTvOrderCount;
    @BindView(R.id.rv_product)
    public RecyclerView mRvProduct;
    @BindView(R.id.layout_content)
    public View mLayoutContent;
    @BindView(R.id.layout_loading)
    public View mLayoutLoading;
    @BindView(R.id.layout_error)
    public View mLayoutError;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    /**
     * Given to PlateAdapter. classifyAdapter's selected index indexes into this list, and
     * loadProducts uses it to pick the plate id.
     */
    public List<ProductPlateInfo> plates = new ArrayList<>();
    /**
     * Refilled in place on each product load and given to MallProductAdapter, so the adapter's
     * selected position indexes directly into it.
     */
    public List<MallProductInfo> products = new ArrayList<>();

    public PlateAdapter classifyAdapter;
    public MallProductAdapter productAdapter;

    /**
     * Created in initView. showSelectedProduct hands it the chosen product, so it must exist
     * before any product load completes.
     */
    public ProductDetailFragment productDetail;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding that BaseFragment keeps.
        FragmentHelper.unbind(unbinder);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Plates are loaded once, on the first lazy init, not on every visibility change.
        loadPlates();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so coming back from CartFragment refreshes the badge.
        loadCartCount();
    }

    @Override
    public void initView() {
        productDetail = new ProductDetailFragment();
        // The detail fragment becomes the root child of fl_container_detail.
        loadRootFragment(R.id.fl_container_detail, productDetail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cart:
                start(new CartFragment());
                break;
            case R.id.btn_order:
                start(new OrderFragment());
                break;
            case R.id.btn_share:
                start(MallShareFragment.newInstance("14"));
                break;
            case R.id.btn_back_mall:
                pop();
                break;
            case R.id.btn_load_retry:
                // Retry repeats the step that failed: the plate request when no plates are loaded,
                // otherwise the product request for the selected plate.
                if (plates.size() == 0) {
                    loadPlates();
                } else {
                    loadProducts();
                }
                break;
            case R.id.btn_prev:
                int position1;
                // Moves the selection back one step and stops at the first product; from position
                // 0 nothing happens.
                if ((position1 = productAdapter.getSelectedPosition()) > 0) {
                    productAdapter.setSelectedPosition(position1 - 1);
                    showSelectedProduct();
                }
                break;
            case R.id.btn_next:
                int position2;
                // With 3 products the last index is 2, so from position 1 the selection moves to
                // 2, and from position 2 nothing happens.
                if ((position2 = productAdapter.getSelectedPosition()) < products.size() - 1) {
                    productAdapter.setSelectedPosition(position2 + 1);
                    showSelectedProduct();
                }
                break;
        }
    }

    /**
     * Fetches the current user's cart from imgHost plus the trolley list path and the user id,
     * then shows the item count in the badge. The start, failure and exception callbacks are
     * empty, so after an error the badge keeps its previous value.
     */
    public void loadCartCount() {
        //获取购物车数量
        ApiClient.getApiService().listCart(ApiPaths.imgHost + ApiPaths.trolleyListPath + "/" + UserInfoManager.getInstance().getUserId2())
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1000, 1000))
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<CartInfo>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onException(Throwable e) {
                    }

                    @Override
                    public void onSuccess(List<CartInfo> cartItems) {
                        // A null list counts as 0. For example, 3 items shows "3", and 0 hides the
                        // badge.
                        int count = cartItems != null ? cartItems.size() : 0;

                        mTvCartCount.setText(String.valueOf(count));
                        if (count > 0)
                            mTvCartCount.setVisibility(View.VISIBLE);
                        else
                            mTvCartCount.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 加载商品
     */
    public final void loadProducts() {
        // Needs initClassifyList to have run with a non-empty plates list, so that the selected
        // index picks a valid plate. Each caller shown reaches this only after a successful plate
        // load.
        int selectedPlate = classifyAdapter.getSelectedIndex();
        String plateId = plates.get(selectedPlate).getId();

        ApiClient.getApiService().listMallProducts(ApiPaths.imgHost + ApiPaths.commodityByPlatePath + "/" + plateId)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<MallProductInfo>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onSuccess(List<MallProductInfo> mallProductInfos) {
                        // The list is cleared before the empty check, so an empty answer also
                        // drops the previous plate's products.
                        products.clear();
                        if (mallProductInfos == null || mallProductInfos.size() == 0) {
                            showEmpty();
                        } else {
                            products.addAll(mallProductInfos);
                            // Sorts by recommend status in descending order; for example, statuses
                            // 0, 2, 1 become 2, 1, 0. Collections.sort is stable, so equal
                            // statuses keep the server's order.
                            Collections.sort(products, (o1, o2) -> o2.getRecommendStatus() - o1.getRecommendStatus());

                            // The adapter must exist before showSelectedProduct reads its selected
                            // position.
                            initProductList();

                            showSelectedProduct();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showLoadError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 加载种类
     */
    public final void loadPlates() {
        //获取分类
        ApiClient.getApiService().listProductPlates(ApiPaths.imgHost + ApiPaths.allPlateVOPath)
                .subscribeOn(SchedulerHelper.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucListObserver<ProductPlateInfo>() {

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onSuccess(List<ProductPlateInfo> productPlateInfos) {
                        // A null or empty answer keeps any plates loaded earlier and shows the
                        // empty message.
                        if (productPlateInfos == null || productPlateInfos.size() == 0) {
                            showEmpty();
                        } else {
                            plates.clear();
                            plates.addAll(productPlateInfos);
                            // The plate list must be built before loadProducts, which reads the
                            // selected index from classifyAdapter.
                            initClassifyList();
                            loadProducts();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showLoadError();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Each call creates a new PlateAdapter. Tapping an item's btn_classify selects that plate and
     * reloads its products.
     */
    public final void initClassifyList() {
        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity));
        classifyAdapter = new PlateAdapter(plates);
        classifyAdapter.addChildClickViewIds(R.id.btn_classify);
        classifyAdapter.setOnItemChildClickListener(this::onClassifyItemClick);
        mRvClassify.setAdapter(classifyAdapter);
    }

    private void onClassifyItemClick(BaseQuickAdapter abstractItemAdapter, View view, int i) {
        classifyAdapter.setSelectedIndex(i);

        loadProducts();
    }

    /**
     * The first call sets up a horizontal list with a gray divider of dp5 size and creates the
     * adapter. Later calls reuse the adapter: they scroll back to the start, refresh the rows and
     * select position 0, so a newly chosen plate opens on its first product.
     */
    public final void initProductList() {
        if (productAdapter == null) {
            mRvProduct.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
            DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
            builder.setColor(getResources().getColor(R.color.bgGray));
            builder.setDividerSize(getResources().getDimensionPixelSize(R.dimen.dp5));
            DividerDecoration dividerDecoration = builder.build();
            mRvProduct.addItemDecoration(dividerDecoration);

            productAdapter = new MallProductAdapter(products);
            productAdapter.setOnItemClickListener(this::onProductItemClick);
            mRvProduct.setAdapter(productAdapter);
        } else {
            mRvProduct.scrollToPosition(0);
            productAdapter.notifyDataSetChanged();
            productAdapter.setSelectedPosition(0);
        }
    }

    private void onProductItemClick(BaseQuickAdapter abstractItemAdapter, View view, int i) {
        // Tapping the product that is already selected does nothing, so the detail view is not
        // updated again with the same product.
        if (productAdapter.getSelectedPosition() == i) {
            return;
        }
        productAdapter.setSelectedPosition(i);
        showSelectedProduct();
    }

    public final void showSelectedProduct() {
        // Uses the adapter's selected position as an index into products, so the two must stay in
        // step; it then switches to the content layout.
        MallProductInfo product = products.get(productAdapter.getSelectedPosition());
        productDetail.setProductInfo(product);

        showContent();
    }

    /**
     * showContent, showEmpty, showLoadError and showLoading each make exactly one of the three
     * layouts visible.
     */
    public final void showContent() {
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    /**
     * The empty and load-error states share the error layout and differ only in the message text.
     */
    public final void showEmpty() {
        mLayoutContent.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("暂无商品信息");
    }

    public final void showLoadError() {
        mLayoutContent.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("加载失败，请刷新");
    }

    public final void showLoading() {
        mLayoutContent.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
    }

}
