package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.suke.widget.SwitchButton;

import binding.internal.ClickListener;
import binding.internal.ButterKnifeUtils;

public class EditAddressFragment_ViewBinding implements Unbinder {

  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    target.mEtName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvRegion = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mEtAddress = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mSwDefault = ButterKnifeUtils.findRequiredViewAsType(source, R.id.sw_default, "field 'mSwDefault'", SwitchButton.class);

    View view = ButterKnifeUtils.findRequiredView(source, R.id.layout_region, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
