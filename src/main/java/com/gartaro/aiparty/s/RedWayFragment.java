/*
 * Lists red-way products for a chosen plate beside a detail pane. initView attaches the detail
 * fragment and asks for coarse location; a granted permission starts a one-shot location lookup.
 * The received coordinates trigger the plate request, which prepends a local hot plate and then
 * loads products for the selected plate. Each product result resets the selection and pushes the
 * selected product into the detail fragment. plates, products and the two adapters are shared
 * state, and the adapters exist only after their first successful load; loading, error and content
 * layouts are switched so that one is shown at a time.
 */
package com.gartaro.aiparty.s;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.gartaro.aiparty.App;
import com.gartaro.aiparty.ui.MallShareFragment;
import com.gartaro.entity.gson.RedWay;
import com.gartaro.entity.gson.RedWayData;
import com.gartaro.entity.gson.WayPlate;
import com.gartaro.entity.gson.WayPlateData;
import com.gartaro.http.observer.BaseSucObserver;

import java.util.ArrayList;
import java.util.List;
import com.gartaro.aiparty.R;
import app.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.ui.base.BackPressFragment;
import app.ui.adapter.RedWayAdapter;
import app.ui.adapter.WayPlateAdapter;
import com.app.widget.decoration.DividerDecoration;
import app.net.request.RequestParams;
import com.tbruyelle.rxpermissions3.RxPermissions;
import androidx.lifecycle.Lifecycle;
import scope.AutoDisposeHelper;
import dispose.android.lifecycle.RxLifecycleUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rx.reactive.core.schedulers.SchedulerHelper;

public class RedWayFragment extends BackPressFragment {

    @BindView(R.id.rv_classify)
    public RecyclerView mRvClassify;
    @BindView(R.id.recycler_view)
    public RecyclerView mRvProduct;
    @BindView(R.id.layout_plan_select_1)
    public View mLayoutContent;
    @BindView(R.id.view_red_way_1)
    public View mLayoutError;
    @BindView(R.id.load_view)
    public View mLayoutLoading;
    @BindView(R.id.tv_empty_info)
    public TextView mTvEmptyInfo;

    /**
     * Coordinates sent with each product request; they stay 0 until a location arrives.
     */
    private double longitude;
    private double latitude;
    private AMapLocationClient locationClient;

    private List<WayPlate> plates = new ArrayList<>();
    @Nullable
    private WayPlateAdapter classifyAdapter;

    private List<RedWay> products = new ArrayList<>();
    @Nullable
    private RedWayAdapter productAdapter;

    /**
     * Child pane created in initView; every selection change reaches it through setRedWay.
     */
    private RedWayDetailFragment detailFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_way;
    }

    @OnClick({R.id.tv_common_9, R.id.loading_view, R.id.btn_red_way_1, R.id.btn_red_way_2, R.id.btn_common_1})
    public void onClick(View v) {
        // The two step buttons move the selected product by one and refresh the detail pane; they
        // rely on productAdapter having been created by a successful product load.
        switch (v.getId()) {
            case R.id.loading_view: {
                int position = productAdapter.getSelectedPosition();
                // Stops at the first product; position 0 is left unchanged.
                if (position > 0) {
                    productAdapter.setSelectedPosition(--position);
                    updateDetailFragment();
                }
            }
            break;
            case R.id.btn_red_way_1: {
                int position = productAdapter.getSelectedPosition();
                // Stops at the last product, so with 5 products position 4 is not advanced.
                if (position < products.size() - 1) {
                    productAdapter.setSelectedPosition(++position);
                    updateDetailFragment();
                }
            }
            break;
            case R.id.tv_common_9:
                // Retry: with no plates yet the whole chain restarts from the plate request,
                // otherwise only the selected plate's products are fetched again.
                if (plates.size() == 0) {
                    loadPlates();
                } else {
                    loadProductList();
                }

                break;
            case R.id.btn_common_1:
                pop();
                break;
            case R.id.btn_red_way_2: {
                // Opens the share screen with a fixed "13" argument.
                start(MallShareFragment.newInstance("13"));
            }
            break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only once location has started, that is after the permission was
        // granted.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void initView() {
        detailFragment = new RedWayDetailFragment();
        // The detail pane is attached before any data arrives and filled later.
        loadRootFragment(R.id.fl_red_way_1, detailFragment);
        // The permission subscription is disposed at ON_DESTROY, so an answer arriving later is
        // not delivered.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.scopeFrom(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(permission -> onLocationPermission(permission));

    }

    private void onLocationPermission(Boolean permission) throws Throwable {

        // A denied permission only shows a toast; no location or plate request is made.
        if (permission) {
            //获取定位
            startLocation();
        } else {
            ToastUtils.show("无定位权限，无法使用该功能");
        }
    }

    private void loadProductList() {
        // Requires classifyAdapter and at least one plate; the selected plate's id decides the
        // filter.
        int selection = classifyAdapter.getSelectedPosition();
        String classifyId = plates.get(selection).getId();

        RequestParams params = new RequestParams();
        params.putInt("pageNo", 1);
        // One page of up to 10000 rows fetches the whole list in a single request.
        params.putInt("rows", 10000);
        params.putInt("isPublishedNo", 0);
        // Sent as "longitude,latitude"; for example 12.5 and 41.9 become "12.5,41.9".
        params.putString("longitudeLatitude", longitude + "," + latitude);
        // "-1" is the locally added hot plate
        if (classifyId.equals("-1")) {
            // The hot plate is requested as a hot-only filter with no plateId.
            params.putInt("isHot", 1);
        } else {
            params.putString("plateId", classifyId);
        }

        // The request runs on a background scheduler, results come back on the main thread, and
        // the subscription ends at ON_DESTROY.
        ApiClient.getApiService().fetchRedWayData(ApiPaths.imgHost + ApiPaths.heartRouteListPath, params)
                .subscribeOn(SchedulerHelper.background())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.scopeFrom(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<RedWayData>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showLoadError();
                    }

                    @Override
                    public void onSuccess(RedWayData productAppData) {
                        // Old products are dropped first, so an empty result leaves the list empty
                        // and shows the empty message.
                        products.clear();
                        if (productAppData != null && productAppData.getRows() != null &&
                                productAppData.getRows().size() != 0) {
                            products.addAll(productAppData.getRows());
                            // On a reused adapter, setup resets the selection to 0 before the
                            // detail pane reads the selected product.
                            setupProductRecycler();
                            updateDetailFragment();
                        }else {
                            showEmpty();
                        }
                    }
                });
    }

    /**
     * Uses the error layout with the no-products message; load errors share that layout with a
     * different text.
     */
    private void showEmpty() {
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("暂无商品信息");

        mLayoutLoading.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
    }

    private void showLoadError() {
        mLayoutError.setVisibility(View.VISIBLE);
        mTvEmptyInfo.setText("加载失败，请刷新");
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);

    }


    private void loadPlates() {

        RequestParams params = new RequestParams();
        params.putInt("pageNo", 1);
        params.putInt("rows", 10000);
        params.putString("keyword", "");
        params.putInt("recordSts", 1);
        params.putInt("type", 2);

        ApiClient.getApiService().fetchWayPlate(ApiPaths.imgHost + ApiPaths.routePlateListPath, params)
                .subscribeOn(SchedulerHelper.background())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDisposeHelper.autoDispose(RxLifecycleUtils.scopeFrom(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseSucObserver<WayPlateData>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onException(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showLoadError();
                    }

                    @Override
                    public void onSuccess(WayPlateData plateData) {
                        // A missing or empty plate list keeps any previous plates and shows the
                        // empty message.
                        if (plateData != null && plateData.getRows() != null && plateData.getRows().size() != 0) {
                            plates.clear();
                            // The local hot plate, id "-1", is always placed at index 0, ahead of
                            // the server's plates.
                            WayPlate plate = new WayPlate();
                            plate.setPlateName("热门");
                            plate.setId("-1");
                            plates.add(plate);
                            plates.addAll(plateData.getRows());
                            // A fresh classify adapter is built each time plates arrive, and then
                            // products are loaded for its selected plate.
                            setupClassifyRecycler();
                            loadProductList();
                        } else {
                            showEmpty();
                        }
                    }
                });
    }

    private void setupClassifyRecycler() {
        mRvClassify.setLayoutManager(new LinearLayoutManager(_mActivity));
        classifyAdapter = new WayPlateAdapter(plates);
        // Only taps on the child view tv_common_3 of a plate row select it; each such tap reloads
        // the product list, even for the plate already selected.
        classifyAdapter.addChildClickViewIds(R.id.tv_common_3);
        classifyAdapter.setOnItemChildClickListener((adapter, view, position) -> onPlateClick(adapter, view, position));
        mRvClassify.setAdapter(classifyAdapter);

    }

    private void onPlateClick(BaseQuickAdapter adapter, View view, int position) {
        classifyAdapter.setSelectedPosition(position);
        loadProductList();
    }

    private void onProductClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断当前的position 与 原position  ，如果一样则不进行处理
        if (productAdapter.getSelectedPosition() == position) {
            return;
        }
        productAdapter.setSelectedPosition(position);
        updateDetailFragment();
    }

    private void updateDetailFragment() {

        // Reads products at the adapter's selected position, so that position must lie within
        // products.
        detailFragment.setRedWay(products.get(productAdapter.getSelectedPosition()));
        showContent();
    }

    private void setupProductRecycler() {
        // The first call builds the horizontal list with a divider; later calls reuse it and go
        // back to the first item.
        if (productAdapter == null) {
            mRvProduct.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
            DividerDecoration.DividerDecorationBuilder builder = new DividerDecoration.DividerDecorationBuilder(_mActivity);
            builder.setColor(getResources().getColor(R.color.divider_light));
            builder.setSize(getResources().getDimensionPixelSize(R.dimen.divider_size));
            DividerDecoration decoration = builder.build();
            mRvProduct.addItemDecoration(decoration);
            productAdapter = new RedWayAdapter(products);
            productAdapter.setOnItemClickListener((adapter, view, position) -> onProductClick(adapter, view, position));
            mRvProduct.setAdapter(productAdapter);
        } else {
            mRvProduct.scrollToPosition(0);
            productAdapter.notifyDataSetChanged();
            productAdapter.setSelectedPosition(0);
        }
    }

    private void startLocation() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Single-fix mode, so each startLocation delivers one result.
        mLocationOption.setOnceLocation(true);
        // Held in a field so onDestroyView can stop and destroy it.
        locationClient = new AMapLocationClient(App.getApplication());
        locationClient.setLocationListener((amapLocation) -> onLocationReceived(amapLocation));
        locationClient.setLocationOption(mLocationOption);
        locationClient.startLocation();
    }

    private void onLocationReceived(AMapLocation amapLocation) {
        longitude = amapLocation.getLongitude();
        latitude = amapLocation.getLatitude();
        // no position available, fall back to a default one
        if (longitude == 0 && latitude == 0) {
            longitude = 116.407387;
            latitude = 39.904179;
        }
        // Each received location starts the plate request.
        loadPlates();
    }

    /**
     * Reached only through updateDetailFragment, after a product has been handed to the detail
     * pane.
     */
    private void showContent() {
        mLayoutContent.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
    }

    public void showLoading() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutError.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.GONE);
    }


}
