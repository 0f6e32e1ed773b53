package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

/**
 * Binds the title, list, empty text and error panel. btnBack is both stored in a field and wired
 * to onClick.
 */
public class LocalFileFragment_ViewBinding implements Unbinder {
  public LocalFileFragment_ViewBinding(final LocalFileFragment target, View source) {
    target.mTvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", YellowGradientTextView.class);
    target.mRvFile = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rvFile, "field 'mRvFile'", RecyclerView.class);
    target.mTvEmptyInfo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tvEmptyInfo, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layoutError, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    // The field and the click handler share one lookup, so a missing btnBack reports both uses.
    view = ButterKnifeUtils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = view;
    view.setOnClickListener(new ClickListener() {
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
