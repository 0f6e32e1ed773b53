/*
 * Hosts a ProductDetailFragment for one MallProductInfo inside its own container, with a back
 * button. newInstance stores the product under KEY_INFO, and initView reads it back and loads the
 * child into R.id.container.
 */
package com.gartaro.aiparty.ui;

import android.os.Bundle;

import butterknife.OnClick;

import app.ui.base.BackPressFragment;
import com.gartaro.aiparty.R;
import com.gartaro.entity.gson.MallProductInfo;

public class OrderProductDetailFragment extends BackPressFragment {


    public static OrderProductDetailFragment newInstance(MallProductInfo orderInfo) {
        OrderProductDetailFragment fragment = new OrderProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_INFO", orderInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_product_detail;
    }

    @Override
    public void initView() {
        // Needs the arguments set by newInstance; getArguments() is null for an instance created
        // any other way.
        MallProductInfo info = getArguments().getParcelable("KEY_INFO");
        ProductDetailFragment fragment = ProductDetailFragment.newInstance(info);
        loadRootFragment(R.id.container, fragment);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        pop();
    }
}
