/*
 * Connects RedGameFragment's four public view fields and its return-button handler to views in the
 * inflated layout. Each view is looked up by id and cast to the field's type, and the return
 * button's clicks are passed to the fragment's onClick through a debouncing listener.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class RedGameFragment_ViewBinding implements Unbinder {
  public RedGameFragment_ViewBinding(final RedGameFragment target, View source) {
    // The quoted description names the field and is used in the error raised when the view is
    // missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // The return button has no field; it is looked up only to attach the listener that calls the
    // fragment's onClick.
    Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }
  @Override
  public void unbind() {
  }
}
