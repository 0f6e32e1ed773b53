/*
 * Finds the four views of OrgHonorFragment by id in the given root, checks that each has the
 * expected type and stores it in the matching public field; a missing view fails with a message
 * naming the field.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgHonorFragment_ViewBinding implements Unbinder {
  /**
   * Until this runs these fields stay null, which is what the fragment's onReady tests.
   */
  public OrgHonorFragment_ViewBinding(OrgHonorFragment target, View source) {
    target.mTvBranchTitle = Utils.findRequiredViewAsType(source, R.id.tv_branch_title, "field 'mTvBranchTitle'", TextView.class);
    target.mTvBranchIntro = Utils.findRequiredViewAsType(source, R.id.tv_branch_intro, "field 'mTvBranchIntro'", TextView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }

  public void unbind() {
  }
}
