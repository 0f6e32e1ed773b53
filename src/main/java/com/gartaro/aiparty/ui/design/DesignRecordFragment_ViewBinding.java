package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import u783.u620.u620;
import u783.u620.u780_2;

public class DesignRecordFragment_ViewBinding implements Unbinder {
  public DesignRecordFragment_ViewBinding(final DesignRecordFragment target, View source) {
    // Both views are bound by resource id. A missing id in the layout fails here, while the
    // fragment's views are being set up.
    target.mRvCode = u780_2.ހ(source, R.id.rv_code, "field 'mRvCode'", RecyclerView.class);
    target.mTvEmptyTip = u780_2.ހ(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    View view;
    view = u780_2.ؠ(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new u620() {
      @Override
      public void ֏(View p0) {
        target.onClick(p0);
      }
    });
    view = u780_2.ؠ(source, R.id.ll_option, "method 'onClick'");
    view.setOnClickListener(new u620() {
      @Override
      public void ֏(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This does nothing, so the fields and click listeners stay set after unbinding.
   */
  @Override
  public void unbind() {

  }
}
