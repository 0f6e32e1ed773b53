/*
 * Fills MallFragment's view fields from the inflated layout. It sends clicks on the cart, order,
 * share, back, retry, previous and next buttons to MallFragment.onClick, which switches on the
 * view id. Every lookup is required: if an id is missing, ButterKnife's Utils throws, and the
 * description string names the field or method. Clicks go through DebouncingOnClickListener, so a
 * second tap that follows the first too closely is dropped.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallFragment_ViewBinding implements Unbinder {

    public MallFragment_ViewBinding(final MallFragment target, View source) {
        target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify,
                "field 'mRvClassify'", RecyclerView.class);
        View view;
        // The cart button is both stored in mBtnCart and wired to onClick, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.btn_cart,
                "field 'mBtnCart' and method 'onClick'");
        target.mBtnCart = Utils.castView(view, R.id.btn_cart,
                        "field 'mBtnCart'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // This is the badge that loadCartCount sets and hides.
        target.mTvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count,
                "field 'mTvCartCount'", TextView.class);
        // The order button follows the same pattern: one lookup gives both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_order,
                "field 'mBtnOrder' and method 'onClick'");
        target.mBtnOrder = Utils.castView(view, R.id.btn_order,
                        "field 'mBtnOrder'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count,
                "field 'mTvOrderCount'", TextView.class);
        target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product,
                "field 'mRvProduct'", RecyclerView.class);
        // These are the three state layouts that MallFragment's show methods switch between.
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content,
                "field 'mLayoutContent'");
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading,
                "field 'mLayoutLoading'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error,
                "field 'mLayoutError'");
        target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info,
                "field 'mTvEmptyInfo'", TextView.class);
        // The share, back, retry, previous and next buttons get only a click listener and no field
        // in MallFragment.
        view = Utils.findRequiredView(source, R.id.btn_share,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_back_mall,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_load_retry,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_prev,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next,
                "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Does nothing, so the fields and click listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }

}
