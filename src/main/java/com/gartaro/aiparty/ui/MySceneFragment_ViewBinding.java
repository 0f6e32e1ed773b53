/*
 * Binds MySceneFragment's six menu buttons by id and casts each one. It attaches a debouncing
 * click listener to every menu button and to btn_return, and all seven pass the clicked view to
 * onClick, which switches on its id. A missing view or a view of the wrong type throws an error
 * naming the field or method. unbind is empty, so the fields keep their views.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MySceneFragment_ViewBinding implements Unbinder {
  public MySceneFragment_ViewBinding(final MySceneFragment target, View source) {
    View view;
    // The view is found once and then cast, because the same button both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_menu1, "field 'mBtnMenu1' and method 'onClick'");
    target.mBtnMenu1 = Utils.castView(view, R.id.btn_menu1, "field 'mBtnMenu1'", AppCompatButton.class);
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu2, "field 'mBtnMenu2' and method 'onClick'");
    target.mBtnMenu2 = Utils.castView(view, R.id.btn_menu2, "field 'mBtnMenu2'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu3, "field 'mBtnMenu3' and method 'onClick'");
    target.mBtnMenu3 = Utils.castView(view, R.id.btn_menu3, "field 'mBtnMenu3'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu4, "field 'mBtnMenu4' and method 'onClick'");
    target.mBtnMenu4 = Utils.castView(view, R.id.btn_menu4, "field 'mBtnMenu4'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu5, "field 'mBtnMenu5' and method 'onClick'");
    target.mBtnMenu5 = Utils.castView(view, R.id.btn_menu5, "field 'mBtnMenu5'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu6, "field 'mBtnMenu6' and method 'onClick'");
    target.mBtnMenu6 = Utils.castView(view, R.id.btn_menu6, "field 'mBtnMenu6'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return button has no field, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
