/*
 * Binds the account and password fields of an XxLoginFragment and sends taps on the back and enter
 * buttons to its onClick, which switches on the view id. Every lookup is required, so a layout
 * missing one of these ids fails at bind time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class XxLoginFragment_ViewBinding implements Unbinder {
  public XxLoginFragment_ViewBinding(final XxLoginFragment target, View source) {
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnter, "method 'onClick'");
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
