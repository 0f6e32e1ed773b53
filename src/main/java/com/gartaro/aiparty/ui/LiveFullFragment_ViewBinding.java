/*
 * Binds LiveFullFragment's player view and loading indicator by id, and makes the back image call
 * the fragment's no-argument onClick, which pops the screen. A missing or mistyped view fails at
 * binding time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LiveFullFragment_ViewBinding implements Unbinder {
  public LiveFullFragment_ViewBinding(final LiveFullFragment target, View source) {
    target.mPlVideoTextureView = Utils.findRequiredViewAsType(source, R.id.mPlVideoTextureView, "field 'mPlVideoTextureView'", PLVideoTextureView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", QMUILoadingView.class);
    View view;
    // The debounced listener ignores extra taps made before the first one is handled, so a burst
    // of taps causes one pop.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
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
