package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

public class XxLoginFragment_ViewBinding implements Unbinder {
  public XxLoginFragment_ViewBinding(final XxLoginFragment target, View source) {
    target.mEtAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.etAccount, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = ButterKnifeUtils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnEnter, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
}
