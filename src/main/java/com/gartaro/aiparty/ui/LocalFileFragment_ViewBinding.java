/*
 * Binds LocalFileFragment's title, grid, empty text and empty panel by id. It then binds the back
 * button both to the mBtnBack field and to the no-argument onClick. Every lookup is required, so a
 * missing id or wrong type fails at binding time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LocalFileFragment_ViewBinding implements Unbinder {
  public LocalFileFragment_ViewBinding(final LocalFileFragment target, View source) {
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", YellowGradientTextView.class);
    target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'mRvFile'", RecyclerView.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tvEmptyInfo, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layoutError, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    // One lookup serves both the field and the listener; when KEY_BACK is false, initView hides
    // this same view, which also removes its click.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * No references are cleared here.
   */
  @Override
  public void unbind() {
  }
}
