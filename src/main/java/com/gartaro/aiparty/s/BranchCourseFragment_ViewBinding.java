/*
 * Binds the title, intro, page counter and course list of a BranchCourseFragment to its fields;
 * any missing id or wrong view class makes the lookup throw.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;

public class BranchCourseFragment_ViewBinding implements Unbinder {
  public BranchCourseFragment_ViewBinding(final BranchCourseFragment target, View source) {
    target.mTvBranchTitle = Utils.findRequiredViewAsType(source, R.id.tv_branch_title, "field 'mTvBranchTitle'", TextView.class);
    target.mTvBranchIntro = Utils.findRequiredViewAsType(source, R.id.tv_branch_intro, "field 'mTvBranchIntro'", TextView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    // No listeners are attached here; taps inside the list are handled by the adapter set up in
    // setupCourseList.
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
