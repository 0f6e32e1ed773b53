/*
 * Wires the PayQrcodeFragment layout to its fields and click handler, as the ButterKnife binding
 * for that fragment. Every lookup is required, so a layout missing one of these ids fails when the
 * binding is built. The refresh text and the back image both call the same onClick, which tells
 * them apart by view id.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import com.gartaro.widget.YellowGradientTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PayQrcodeFragment_ViewBinding implements Unbinder {
  public PayQrcodeFragment_ViewBinding(final PayQrcodeFragment target, View source) {
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", YellowGradientTextView.class);
    target.mTvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'mTvPayTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh_pay, "field 'mTvRefreshPay' and method 'onClick'");
    target.mTvRefreshPay = Utils.castView(view, R.id.tv_refresh_pay, "field 'mTvRefreshPay'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not send two refresh requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Unbinding does nothing here; the fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
