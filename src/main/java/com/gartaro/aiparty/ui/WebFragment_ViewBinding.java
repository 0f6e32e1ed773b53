package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

public class WebFragment_ViewBinding implements Unbinder {
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    target.mLayoutAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layoutAll, "field 'mLayoutAll'", LinearLayout.class);
    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnBackstage, "field 'mBtnBackstage' and method 'onClick'");
    target.mBtnBackstage = ButterKnifeUtils.castView(view, R.id.btnBackstage, "field 'mBtnBackstage'", ImageView.class);
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLayoutLoading = ButterKnifeUtils.findRequiredView(source, R.id.layoutLoading, "field 'mLayoutLoading'");
    target.mLayoutError = ButterKnifeUtils.findRequiredView(source, R.id.layoutError, "field 'mLayoutError'");
    target.mTvDevInfo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvDevInfo, "field 'mTvDevInfo'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.imBack, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}
