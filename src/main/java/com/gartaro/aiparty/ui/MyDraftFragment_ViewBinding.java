/*
 * Fills the four view fields of MyDraftFragment from the inflated layout by id, casting each one,
 * and throws an error naming the field when a view is missing or of another type. No click
 * handlers are set here, and unbind is empty, so the fields keep their views.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.gartaro.aiparty.R;
import butterknife.internal.Utils;

public class MyDraftFragment_ViewBinding implements Unbinder {
  public MyDraftFragment_ViewBinding(MyDraftFragment target, View source) {
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
