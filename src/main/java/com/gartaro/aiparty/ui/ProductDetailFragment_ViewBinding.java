/*
 * Connects ProductDetailFragment to its inflated layout: each annotated field is assigned the view
 * with the matching id, checked against the expected type. The minus, add-to-cart and plus buttons
 * each get a debouncing click listener that forwards to the fragment's onClick, which then
 * switches on the view id. The plus button has a listener but no field.
 */
package com.gartaro.aiparty.ui;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.widget.YellowGradientTextView;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mBannerProduct = Utils.findRequiredViewAsType(source, R.id.banner_product, "field 'mBannerProduct'", Banner.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'mTvSku'", TextView.class);
    // The minus button is looked up once as a plain View, so it can serve both as the mIvSub
    // field, after a cast to ImageView, and as the target of the click listener.
    View view = Utils.findRequiredView(source, R.id.delete, "field 'mIvSub' and method 'onClick'");
    target.mIvSub = Utils.castView(view, R.id.delete, "field 'mIvSub'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", YellowGradientTextView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    // The same local variable is reused for each clickable view. The add-to-cart button is kept as
    // a plain View, so it needs no cast.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLlCount = Utils.findRequiredView(source, R.id.ll_count, "field 'mLlCount'");
    target.mTvSoldTip = Utils.findRequiredView(source, R.id.tv_sold_tip, "field 'mTvSoldTip'");
    target.mTvError = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mLayoutProduct = Utils.findRequiredView(source, R.id.layout_product, "field 'mLayoutProduct'");
    // Only a click listener is attached here, because the fragment keeps no field for the plus
    // button.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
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
