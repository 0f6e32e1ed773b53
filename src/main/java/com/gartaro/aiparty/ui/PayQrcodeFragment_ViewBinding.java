package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.widget.YellowGradientTextView;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

/**
 * Binds the five views and routes clicks on both the refresh text and the back icon to the single
 * onClick, which tells them apart by view id.
 */
public class PayQrcodeFragment_ViewBinding implements Unbinder {
  public PayQrcodeFragment_ViewBinding(final PayQrcodeFragment target, View source) {
    target.mTvPayType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mIvQrcode = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvAmount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", YellowGradientTextView.class);
    target.mTvPayTip = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'mTvPayTip'", TextView.class);
    View view;
    // The refresh view is looked up once and used both as a field and as a click target.
    view = ButterKnifeUtils.findRequiredView(source, R.id.tv_refresh_pay, "field 'mTvRefreshPay' and method 'onClick'");
    target.mTvRefreshPay = ButterKnifeUtils.castView(view, R.id.tv_refresh_pay, "field 'mTvRefreshPay'", TextView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is cleared here, so the fragment keeps its view references after the view is
   * destroyed.
   */
  @Override
  public void unbind() {
  }
}
