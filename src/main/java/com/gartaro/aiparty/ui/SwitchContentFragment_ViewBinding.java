package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the switch button, list, empty layout and ip label to the fragment, and sends switch
 * button taps to onClick through a debouncing listener.
 */
public class SwitchContentFragment_ViewBinding implements Unbinder {
  public SwitchContentFragment_ViewBinding(SwitchContentFragment target, View source) {
    View view;
    // btn_switch stays a plain View since only its visibility and clicks are used; a missing
    // required id throws.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
    target.mBtnSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mTvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'mTvIp'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
