/*
 * Binds the selected-pictures fragment's views from the root view, failing at once on a missing
 * id. The clear view also forwards its clicks to onClick through a debouncing listener, which
 * drops repeated taps so the confirm dialog opens once.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SpaceSelectedFragment_ViewBinding implements Unbinder {
  public SpaceSelectedFragment_ViewBinding(SpaceSelectedFragment target, View source) {
    View view = Utils.findRequiredView(source, R.id.ll_clear, "field 'mLlClear' and method 'onClick'");
    target.mLlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
  }

  /**
   * Empty, so the fields and click listener stay set.
   */
  public void unbind() {
  }
}
