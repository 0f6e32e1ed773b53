/*
 * Binds the order detail layout to OrderDetailFragment: each annotated field is looked up by id
 * and cast to its declared type, and the two operation buttons plus the back and invoice-tip views
 * get click listeners that forward to the fragment's onClick. Every lookup is a required one, so a
 * layout missing any of these ids fails at bind time rather than leaving a field null.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        target.mTvCartCount = (YellowGradientTextView) Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'mTvCartCount'", YellowGradientTextView.class);
        target.mRvProduct = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
        target.mTvOrder = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mTvAddress = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvStatusDes = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'mTvStatusDes'", TextView.class);
        target.mTvBillType = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mTvBillType'", TextView.class);
        target.mTvBillInfo = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bill_info, "field 'mTvBillInfo'", TextView.class);
        View view;
        // The same View is cast into the button field and given the listener, so the field and the
        // click source are one object.
        view = Utils.findRequiredView(source, R.id.btn_operation_1, "field 'mBtnOperation1' and method 'onClick'");
        target.mBtnOperation1 = (AppCompatButton) Utils.castView(view, R.id.btn_operation_1, "field 'mBtnOperation1'", AppCompatButton.class);
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on an operation
        // button triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_operation_2, "field 'mBtnOperation2' and method 'onClick'");
        target.mBtnOperation2 = (AppCompatButton) Utils.castView(view, R.id.btn_operation_2, "field 'mBtnOperation2'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The back and tip views have no field; they are looked up only to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bill_tips, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
