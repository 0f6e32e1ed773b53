/*
 * Attaches an AlbumAddPlanFragment's name field and page counter to its fields and routes
 * debounced taps on the confirm button to its onClick.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.AddSubView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AlbumAddPlanFragment_ViewBinding implements Unbinder {
  public AlbumAddPlanFragment_ViewBinding(final AlbumAddPlanFragment target, View source) {
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mAsPager = Utils.findRequiredViewAsType(source, R.id.as_pager, "field 'mAsPager'", AddSubView.class);
    View view;
    // Only bt_conform gets a listener, so it is the one id onClick receives from this binding.
    view = Utils.findRequiredView(source, R.id.bt_conform, "method 'onClick'");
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
