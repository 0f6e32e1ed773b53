/*
 * Connects MettingFileFragment to its inflated layout. The three view fields are found by id and
 * cast, and a missing view or a wrong type throws an error naming the field. The back button gets
 * a debouncing click listener that calls onClick, which pops the fragment. unbind is empty, so the
 * fields keep their views.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.widget.YellowGradientTextView;

public class MettingFileFragment_ViewBinding implements Unbinder {
  public MettingFileFragment_ViewBinding(final MettingFileFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", YellowGradientTextView.class);
    target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
