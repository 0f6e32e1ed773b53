/*
 * Binds mTvSceneCount by id and routes clicks on tv_add_case, tv_draft and tv_my_scene to the
 * single onClick(View), passing the clicked view so its switch can tell them apart. Each
 * findRequired call throws if the id is missing, and every listener is a DebouncingOnClickListener
 * that ignores rapid repeat clicks. unbind is empty and clears nothing.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SceneWorkFragment_ViewBinding implements Unbinder {
  public SceneWorkFragment_ViewBinding(SceneWorkFragment target, View source) {
    target.mTvSceneCount = Utils.findRequiredViewAsType(source, R.id.tv_scene_count, "field 'mTvSceneCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_case, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_scene, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
