/*
 * Binds the single RecyclerView of the WallNumFragment layout into its mRvWall field on
 * construction; findRequiredViewAsType throws if the layout lacks that id.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;

public class WallNumFragment_ViewBinding implements Unbinder {
  public WallNumFragment_ViewBinding(WallNumFragment fragment, View source) {
    // Inject
    fragment.mRvWall = Utils.findRequiredViewAsType(source, R.id.mRvWall, "field 'mRvWall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
