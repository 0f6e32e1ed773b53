/*
 * Binds the four profile views of PersonalFragment and sends clicks on btn_ok to its no-argument
 * onClick. Every id is required, so a missing one fails when binding. Clicks go through
 * DebouncingOnClickListener, which ignores a repeat click until the first has been handled, so a
 * double tap opens only one logout dialog.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalFragment_ViewBinding implements Unbinder {
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
