/*
 * Connects SPersonalFragment to its inflated layout. Each required view is looked up by id in
 * source and stored straight into the fragment's public fields, cast to the declared widget type.
 * The login and logout buttons get debouncing listeners that forward to the fragment's single
 * onClick, which dispatches on the view id. A lookup throws if its id is absent or the view has
 * the wrong type, and the quoted field or method name appears in the message.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SPersonalFragment_ViewBinding implements Unbinder {
  public SPersonalFragment_ViewBinding(final SPersonalFragment target, View source) {
    View view;
    View view1;
    View view2;
    View view3;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field \'mEtAccount\'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field \'mEtPwd\'", EditText.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field \'mTvOrgName\'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field \'mTvAccount\'", TextView.class);
    target.mLlLogin = Utils.findRequiredView(source, R.id.ll_login, "field \'mLlLogin\'");
    // The login button serves both as a field, which refreshView shows or hides, and as a click
    // source, so the one lookup is reused for both.
    view = Utils.findRequiredView(source, R.id.btn_login, "field \'mBtnLogin\' and method \'onClick\'");
    target.mBtnLogin = view;
    view1 = view;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPersonal = Utils.findRequiredView(source, R.id.ll_personal, "field \'mLlPersonal\'");
    target.mTvMeetingTime = Utils.findRequiredViewAsType(source, R.id.tv_meetingTime, "field \'mTvMeetingTime\'", TextView.class);
    target.mTvPaintcontentTime = Utils.findRequiredViewAsType(source, R.id.tv_paintcontentTime, "field \'mTvPaintcontentTime\'", TextView.class);
    // The logout button has no field and is looked up only so its listener can be attached.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method \'onClick\'");
    view2 = view;
    view3 = view2;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here, so the fragment's fields and the button listeners stay in place
   * after unbind.
   */
  @Override
  public void unbind() {
  }
}
