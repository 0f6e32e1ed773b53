package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds views by numeric resource id; each lookup throws when the view is missing or of the wrong
 * type, and the message names the field.
 */
public class OrgHonorFragment_ViewBinding implements Unbinder {
  public OrgHonorFragment_ViewBinding(OrgHonorFragment target, View source) {
    target.mTvBranchTitle = Utils.findRequiredViewAsType(source, 2131297453, "field 'mTvBranchTitle'", TextView.class);
    target.mTvBranchIntro = Utils.findRequiredViewAsType(source, 2131297452, "field 'mTvBranchIntro'", TextView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, 2131297247, "field 'mRvCourse'", RecyclerView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, 2131297534, "field 'mTvIndex'", TextView.class);
  }

  /**
   * Does nothing, so the bound fields keep their references after unbind.
   */
  public void unbind() {
  }
}
