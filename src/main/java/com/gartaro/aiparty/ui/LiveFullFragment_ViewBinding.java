package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

/**
 * Binds the player and the spinner, and routes the back icon to onClick, which takes no arguments.
 */
public class LiveFullFragment_ViewBinding implements Unbinder {
  public LiveFullFragment_ViewBinding(final LiveFullFragment target, View source) {
    target.mPlVideoTextureView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.mPlVideoTextureView, "field 'mPlVideoTextureView'", PLVideoTextureView.class);
    target.mLoadingView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", QMUILoadingView.class);
    View view;
    // The back icon is required; a layout without ivBack fails when this binding is created.
    view = ButterKnifeUtils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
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
