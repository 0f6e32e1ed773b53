/*
 * Binds the views of MatterDetailFragment: the constructor looks up each id under the root view
 * and writes it into the matching public field, so these fields cannot be private.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class MatterDetailFragment_ViewBinding implements Unbinder {

  /**
   * Each lookup throws when its id is missing, naming the field in the message, so every view must
   * exist in the layout. mLoadView is found by R.id.view_load.
   */
  public MatterDetailFragment_ViewBinding(MatterDetailFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, R.id.view_load, "field 'mLoadView'");
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTvTitle1'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTvTitle2'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mLayoutList = Utils.findRequiredView(source, R.id.layout_list, "field 'mLayoutList'");
    target.mLayoutDetail = Utils.findRequiredView(source, R.id.layout_detail, "field 'mLayoutDetail'");
  }

  /**
   * Leaves every field assigned; nothing is cleared here.
   */
  @Override
  public void unbind() {
  }

}
