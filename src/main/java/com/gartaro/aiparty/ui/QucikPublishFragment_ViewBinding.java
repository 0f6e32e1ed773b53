package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import u783.u620.u620;
import u783.u620.u780_2;

/**
 * Binds the fragment's views; iv_refresh, iv_back and iv_function all route to the single onClick
 * switch.
 */
public class QucikPublishFragment_ViewBinding implements Unbinder {
  public QucikPublishFragment_ViewBinding(final QucikPublishFragment target, View source) {
    target.mRvClassify = u780_2.ހ(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mLayoutLoading = u780_2.ؠ(source, R.id.layout_loading, "field 'mLayoutLoading'");
    target.mLayoutError = u780_2.ؠ(source, R.id.layout_error, "field 'mLayoutError'");
    target.mFlSwitch = u780_2.ؠ(source, R.id.fl_switch, "field 'mFlSwitch'");
    // The refresh view is both a field and a click target, so it is bound once and used for both.
    target.mIvRefresh = u780_2.ؠ(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onClick'");
    target.mIvRefresh.setOnClickListener(new u620() {
      @Override
      public void ֏(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDevInfo = u780_2.ހ(source, R.id.tv_devInfo, "field 'mTvDevInfo'", TextView.class);
    u780_2.ؠ(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new u620() {
      @Override
      public void ֏(View p0) {
        target.onClick(p0);
      }
    });
    u780_2.ؠ(source, R.id.iv_function, "method 'onClick'").setOnClickListener(new u620() {
      @Override
      public void ֏(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nothing is released here; bound references live as long as the target.
   */
  @Override
  public void unbind() {
  }
}
