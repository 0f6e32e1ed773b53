/*
 * Connects ReturnReasonFragment's title, list and operation-button fields to views in the inflated
 * layout. It sends clicks on both the operation button and the back button to the fragment's
 * onClick, each through a debouncing listener.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class ReturnReasonFragment_ViewBinding implements Unbinder {
  public ReturnReasonFragment_ViewBinding(final ReturnReasonFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    // A single lookup serves both the mBtnOperation field and the click listener, so its
    // description mentions both; castView then checks the type.
    View view = Utils.findRequiredView(source, R.id.btn_operation, "field 'mBtnOperation' and method 'onClick'");
    target.mBtnOperation = Utils.castView(view, R.id.btn_operation, "field 'mBtnOperation'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back button is not stored in a field; it is looked up only to attach the listener.
    Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
