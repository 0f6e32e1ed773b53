/*
 * Assigns the reference fragment's grid and empty-tip views from the root view, failing at once if
 * either id is missing.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SpaceReferenceFragment_ViewBinding implements Unbinder {
  public SpaceReferenceFragment_ViewBinding(SpaceReferenceFragment target, View source) {
    target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
    target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
  }

  /**
   * Empty, so the assigned views stay referenced.
   */
  public void unbind() {
  }
}
