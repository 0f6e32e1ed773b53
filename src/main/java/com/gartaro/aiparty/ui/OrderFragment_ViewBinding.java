/*
 * Binds OrderFragment's views and clicks. The constructor finds each required view by id in source
 * and stores the typed ones in the fragment's fields. For each of the seven ids listed in its
 * @OnClick, it attaches a DebouncingOnClickListener that forwards to OrderFragment.onClick.
 * Because onClick switches on view.getId(), one shared handler serves all seven. A required view
 * that is absent or of another type makes the constructor fail, and the quoted field or method
 * text appears in the error message.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    // findRequiredViewAsType both finds and casts; the quoted text only names the field for the
    // failure message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvPersonInfo = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'mTvPersonInfo'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View, cast into the
    // field, and then given the listener; the local variable view is reused for each such view.
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'mBtnAddress' and method 'onClick'");
    target.mBtnAddress = Utils.castView(view, R.id.btn_address, "field 'mBtnAddress'", AppCompatButton.class);
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // pass of the main thread, so a fast double tap normally starts one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_person, "field 'mTvChangePerson' and method 'onClick'");
    target.mTvChangePerson = Utils.castView(view, R.id.tv_change_person, "field 'mTvChangePerson'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_company, "field 'mTvChangeCompany' and method 'onClick'");
    target.mTvChangeCompany = Utils.castView(view, R.id.tv_change_company, "field 'mTvChangeCompany'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    // These three are bound as plain View, since OrderFragment only changes their visibility.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLayoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'mLayoutError'");
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    // Back, service, refresh and order center have no field, so only a listener is attached; their
    // ids must still exist in the layout, or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings stay in place for the lifetime of the view.
  }
}
