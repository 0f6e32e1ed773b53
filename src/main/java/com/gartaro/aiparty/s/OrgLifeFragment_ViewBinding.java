/*
 * Finds the eight views of OrgHonorFragment's sibling, OrgLifeFragment, by id in the given root
 * and stores them in its public fields. Each view must exist, and all but the first two must also
 * have the expected type; a missing view fails with a message naming the field.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgLifeFragment_ViewBinding implements Unbinder {
  public OrgLifeFragment_ViewBinding(OrgLifeFragment target, View source) {
    // These two are kept as plain View, since the fragment only toggles their visibility.
    target.mLoadView = Utils.findRequiredView(source, R.id.load_view, "field 'mLoadView'");
    target.mFlContent = Utils.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
  }

  public void unbind() {
  }
}
