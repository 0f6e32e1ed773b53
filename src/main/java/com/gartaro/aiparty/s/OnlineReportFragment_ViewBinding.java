/*
 * Binds OnlineReportFragment's views from the inflated layout and routes eleven clickable views to
 * its single onClick method. Each lookup is required, so every id used here must exist in the
 * fragment's layout. Views that are both a field and a click target are looked up once into the
 * local view, assigned, then given a listener; eight ids get only a listener and no field. Every
 * listener passes the clicked view through unchanged, so onClick must tell the sources apart by
 * the view it receives.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnlineReportFragment_ViewBinding implements Unbinder {

  /**
   * Must run on the UI thread, as its annotation states, since it sets click listeners on live
   * views.
   */
  @UiThread
  public OnlineReportFragment_ViewBinding(OnlineReportFragment target, View source) {
    // Reused for each view that needs a listener, so every block reads it right after its own
    // lookup.
    View view;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvPagerBg = Utils.findRequiredViewAsType(source, R.id.fragment_online_pager_ivBg, "field 'mIvPagerBg'", ImageView.class);
    target.mPagerContent = Utils.findRequiredViewAsType(source, R.id.fragment_online_pager_vpContent, "field 'mPagerContent'", ViewPager.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.fragment_online_rvTop, "field 'mRvItem'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredView(source, R.id.fragment_online_layoutTop, "field 'mLayoutTop'");
    target.mLayoutLeft = Utils.findRequiredView(source, R.id.fragment_online_layoutLeft, "field 'mLayoutLeft'");
    target.mLayoutRight = Utils.findRequiredView(source, R.id.fragment_online_layoutRight, "field 'mLayoutRight'");
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.fragment_online_layoutBottom, "field 'mLayoutBottom'");
    target.mLlControl = Utils.findRequiredView(source, R.id.fragment_online_switchLayout, "field 'mLlControl'");
    // The lookup message names both the field and the method so a missing id reports both;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.view_online_report_2, "field 'mIvControl' and method 'onClick'");
    target.mIvControl = Utils.castView(view, R.id.view_online_report_2, "field 'mIvControl'", ImageView.class);
    // Debounced, so a quick repeat click is ignored; the clicked view reaches onClick unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.fragment_online_ivScan, "field 'mIvScan'", ImageView.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvScan, "field 'mTvScan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_online_report_5, "field 'mIvSetting' and method 'onClick'");
    // Assigned without a cast, so mIvSetting holds a plain View; the same holds for mIvRemark
    // below.
    target.mIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutLabel = Utils.findRequiredView(source, R.id.fragment_online_layoutLabel, "field 'mLayoutLabel'");
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvLabel, "field 'mTvLabel'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.fragment_online_ivLogo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_online_report_4, "field 'mIvRemark' and method 'onClick'");
    target.mIvRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutContent = Utils.findRequiredView(source, R.id.fragment_online_layoutContent, "field 'mLayoutContent'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'mLoadingView'");
    target.mLayoutTip = Utils.findRequiredView(source, R.id.fragment_online_layoutTip, "field 'mLayoutTip'");
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvTip, "field 'mTvTip'", TextView.class);
    target.mLayoutRemark = Utils.findRequiredView(source, R.id.fragment_online_layoutRemark, "field 'mLayoutRemark'");
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.fragment_online_tvRemark, "field 'mTvRemark'", TextView.class);
    // From here on the views get a listener but no field, so the fragment reaches them only
    // through the view handed to onClick.
    view = Utils.findRequiredView(source, R.id.layout_online_report_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_report_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_control is a different id from view_online_report_2 behind mIvControl; both lead to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.iv_control, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online_report_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Likewise iv_setting is distinct from view_online_report_5 behind mIvSetting.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_9, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_online_report_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Empty, so listeners stay attached and fields keep their views after unbind.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
