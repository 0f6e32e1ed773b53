/*
 * Binds WorkRemindFragment's views to a layout. The type label, list, keyword box, clear icon and
 * the error and loading layouts are stored in the fragment. The keyword box reports each text
 * change, and four clickable views route to the fragment's onClick through debounced listeners.
 * All lookups are required, so a missing id throws during construction. unbind is empty and
 * detaches nothing.
 */
package com.gartaro.aiparty.s;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class WorkRemindFragment_ViewBinding implements Unbinder {

  /**
   * Set once in the constructor and kept here; nothing in this class removes it from the EditText.
   */
  public TextWatcher textWatcher;
  public WorkRemindFragment_ViewBinding(final WorkRemindFragment target, View source) {
    // tv_type is bound as a field only; unlike the list fragment's year label, it gets no click
    // listener here.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);

    View view;
    // One lookup serves both the EditText field and the watcher that sends each text change to
    // onKeywordChanged.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'mEtKeyword' and method 'onKeywordChanged'");
    target.mEtKeyword = Utils.castView(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onKeywordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void afterTextChanged(Editable s) {}
    };
    ((TextView) view).addTextChangedListener(textWatcher);

    // The clear icon is stored untyped as a View and also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The error and loading layouts get no listener and are typed as plain View, so the fragment
    // sees no subclass API on them.
    target.mLayoutError = Utils.findRequiredView(source, R.id.ll_error, "field 'mLayoutError'");
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLayoutLoading'");
    // Filter, refresh and close share target.onClick with the clear icon, so the handler
    // dispatches on view id.
    Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.ll_refresh, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
