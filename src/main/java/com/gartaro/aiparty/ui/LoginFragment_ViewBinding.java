/*
 * Binds LoginFragment's account and password fields by id, and routes both the back and login
 * buttons to the single onClick(View), which tells them apart by id. Lookups are required, so a
 * missing view fails at binding time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Debounced like the back button, so a quick double tap sends one login request rather than
    // two.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * No references are released here.
   */
  @Override
  public void unbind() {
  }
}
