/*
 * Binds the five address-form fields of an EditAddressFragment and sends clicks on the region row,
 * save and cancel to its single onClick. The constructor needs the inflated root view, and any
 * missing id makes it throw.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.suke.widget.SwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditAddressFragment_ViewBinding implements Unbinder {

  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mSwDefault = Utils.findRequiredViewAsType(source, R.id.sw_default, "field 'mSwDefault'", SwitchButton.class);

    // These three views have no fields. The debouncing listener drops a repeat click that comes in
    // while an earlier one is still being handled.
    View view = Utils.findRequiredView(source, R.id.layout_region, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
  @Override
  public void unbind() {
  }
}
