/*
 * Wires an edit-plan screen's views to its fragment: the constructor looks up the title text and
 * item list by id, stores them in the fragment's fields, and sends taps on three controls to the
 * fragment's single onClick method.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class EditPlanFragment_ViewBinding implements Unbinder {
  public EditPlanFragment_ViewBinding(EditPlanFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    View view;
    // Utils.findRequiredView throws if the id is missing from the layout. The debouncing listener
    // drops repeat taps that come before the previous one has been handled, so one tap produces
    // one onClick.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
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
