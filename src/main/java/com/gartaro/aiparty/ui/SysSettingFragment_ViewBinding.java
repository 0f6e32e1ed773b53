/*
 * Binds SysSettingFragment's views in ButterKnife style. The constructor looks up the four menu
 * buttons into the fragment's fields and routes clicks on them, and on the back button, to
 * fragment.onClick. Each lookup is required, so a layout missing any of these ids throws during
 * binding instead of leaving a null field.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;

public class SysSettingFragment_ViewBinding implements Unbinder {
  public SysSettingFragment_ViewBinding(final SysSettingFragment fragment, View source) {
View view;
    view = Utils.findRequiredView(source,R.id.btn_activate, "field 'mBtnMenu1' and method 'onClick'");
    fragment.mBtnMenu1 = Utils.castView(view,R.id.btn_activate,"field 'mBtnMenu1'",AppCompatButton.class);
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // runs the re-enable task it posts after the first click.
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_connect, "field 'mBtnMenu2' and method 'onClick'");
    fragment.mBtnMenu2 = Utils.castView(view,R.id.btn_connect,"field 'mBtnMenu2'",AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_app, "field 'mBtnMenu3' and method 'onClick'");
    fragment.mBtnMenu3 = Utils.castView(view,R.id.btn_app,"field 'mBtnMenu3'",AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_menu4, "field 'mBtnMenu4' and method 'onClick'");
    fragment.mBtnMenu4 = Utils.castView(view,R.id.btn_menu4,"field 'mBtnMenu4'",AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // The back button has no field; only its click listener is attached.
    view = Utils.findRequiredView(source,R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener(){
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {}
}
