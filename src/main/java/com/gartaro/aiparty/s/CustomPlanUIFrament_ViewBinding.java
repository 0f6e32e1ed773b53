/*
 * Binds CustomPlanUIFrament's views and clicks when constructed. It looks up the eight view fields
 * by id, assigning the typed ones through findRequiredViewAsType, and routes the back, look and
 * submit buttons to target.onClick through DebouncingOnClickListener. Each lookup is required, so
 * a layout missing any of these ids fails the bind.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.AddImageView;

public class CustomPlanUIFrament_ViewBinding implements Unbinder {

  public CustomPlanUIFrament_ViewBinding(final CustomPlanUIFrament target, View source) {
    target.mAivTitleLogo = Utils.findRequiredViewAsType(source, R.id.aiv_title_logo, "field 'mAivTitleLogo'", AddImageView.class);
    target.mAivReportLogo = Utils.findRequiredViewAsType(source, R.id.aiv_report_logo, "field 'mAivReportLogo'", AddImageView.class);
    target.mAivBg = Utils.findRequiredViewAsType(source, R.id.aiv_bg, "field 'mAivBg'", AddImageView.class);
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'mRvBg'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLayoutContent'");
    // One local variable is reused for the three click-only views, which get a listener but no
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every listener forwards the clicked view, so onClick tells the buttons apart by id.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
