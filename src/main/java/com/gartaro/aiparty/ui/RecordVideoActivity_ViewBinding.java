/*
 * Assigns the time label and the record button to the activity's fields. Debounced clicks on the
 * button go to the activity's no-argument onClick, which toggles between starting and finishing a
 * recording.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    final View view;
    // One lookup serves both the field and the click listener; castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onClick'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
