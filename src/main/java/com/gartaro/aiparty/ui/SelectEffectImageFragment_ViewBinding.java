package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Looks up the fragment's views by id, assigns them to its bound fields, and routes taps on the
 * sure and cancel buttons to onClick.
 */
public class SelectEffectImageFragment_ViewBinding implements Unbinder {
  public SelectEffectImageFragment_ViewBinding(SelectEffectImageFragment target, View source) {
    target.mPictureRecycler = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mPictureRecycler'", RecyclerView.class);
    target.mBtnPreview = Utils.findRequiredViewAsType(source, R.id.btn_preview, "field 'mBtnPreview'", TextView.class);
    View view;
    // btn_sure is both a field and a click target, so it is found once, cast to TextView and then
    // given the listener; a missing required id throws.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    // The debouncing listener drops repeat taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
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
