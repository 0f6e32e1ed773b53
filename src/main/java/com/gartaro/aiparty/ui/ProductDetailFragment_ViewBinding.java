package com.gartaro.aiparty.ui;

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
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, 2131297641, "field 'mTvProductTitle'", TextView.class);
    target.mBannerProduct = Utils.findRequiredViewAsType(source, 2131296365, "field 'mBannerProduct'", Banner.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, 2131297486, "field 'mTvDes'", TextView.class);
    target.mTvSku = Utils.findRequiredViewAsType(source, 2131297674, "field 'mTvSku'", TextView.class);
    // The decrease view serves as both a field and a click source, so it is looked up once and
    // then cast to ImageView.
    View view = Utils.findRequiredView(source, 2131296857, "field 'mIvSub' and method 'onClick'");
    target.mIvSub = Utils.castView(view, 2131296857, "field 'mIvSub'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, 2131297474, "field 'mTvCount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, 2131297438, "field 'mTvAmount'", YellowGradientTextView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, 2131297249, "field 'mRvDetail'", RecyclerView.class);
    // The add button is kept as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, 2131296390, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLlCount = Utils.findRequiredView(source, 2131296980, "field 'mLlCount'");
    target.mTvSoldTip = Utils.findRequiredView(source, 2131297675, "field 'mTvSoldTip'");
    target.mTvError = Utils.findRequiredView(source, 2131297511, "field 'mTvError'");
    target.mLayoutProduct = Utils.findRequiredView(source, 2131296913, "field 'mLayoutProduct'");
    // The increase control gets only a click listener and is never stored in a field.
    view = Utils.findRequiredView(source, 2131296779, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nothing is released here. Fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
