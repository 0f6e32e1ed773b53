package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the three menu buttons to the fragment's onClick, each through a debouncing listener that
 * drops repeat taps before the first is handled; no fields are bound.
 */
public class StudyFragment_ViewBinding implements Unbinder {
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so all three buttons must exist in the
    // study layout.
    view = Utils.findRequiredView(source, R.id.btn_tmlimage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_curing, "method 'onClick'");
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
