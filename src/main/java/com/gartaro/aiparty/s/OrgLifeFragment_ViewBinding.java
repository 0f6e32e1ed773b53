package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds views by numeric resource id. mLoadView and mFlContent are looked up as plain Views; the
 * rest are type-checked. Any missing view throws, and the message names the field.
 */
public class OrgLifeFragment_ViewBinding implements Unbinder {
  public OrgLifeFragment_ViewBinding(OrgLifeFragment target, View source) {
    target.mLoadView = Utils.findRequiredView(source, 2131297053, "field 'mLoadView'");
    target.mFlContent = Utils.findRequiredView(source, 2131296502, "field 'mFlContent'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297694, "field 'mTvTitle'", TextView.class);
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, 2131297440, "field 'mTvArticleTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, 2131297690, "field 'mTvTime'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, 2131297432, "field 'mTvAdd'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, 2131297473, "field 'mTvContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, 2131297257, "field 'mRvImg'", RecyclerView.class);
  }

  /**
   * Does nothing, so the fields stay set after unbind.
   */
  public void unbind() {
  }
}
