/*
 * Binds WorkListFragment's views and handlers to an inflated layout in one constructor pass. Each
 * id is looked up as a required view, stored in the fragment's field, and given either the keyword
 * text watcher or a debounced click listener that calls the fragment. Because every lookup is
 * required, a layout lacking any of these ids makes the constructor throw instead of leaving a
 * field null. unbind is empty, so the watcher, the listeners and the field references all remain
 * after it is called.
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

public class WorkListFragment_ViewBinding implements Unbinder {
  public WorkListFragment_ViewBinding(final WorkListFragment target, View source) {
    // tv_year is stored here and also gets a click listener further down, so the same view is both
    // a field and an onClick source.
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    // The description text is only used in the exception message when et_keyword is absent.
    view = Utils.findRequiredView(source, R.id.et_keyword, "field 'mEtKeyword' and method 'onKeywordChanged'");
    target.mEtKeyword = Utils.castView(view, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    // Every change to the keyword text passes the full current text to onKeywordChanged. The before
    // and after callbacks are left empty.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onKeywordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);

    view  =Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = view;
    // The debouncing listener suppresses a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // The menu, add, year, status and reminder-note clicks all go to the one onClick, which must tell
    // them apart by view id.
    Utils.findRequiredView(source, R.id.iv_menu, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.tv_add_work_plan, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.tv_year, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.tv_work_status, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    Utils.findRequiredView(source, R.id.tv_sync, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {

  }
  /**
   * Holds the keyword watcher created in the constructor; unbind does not remove it from the
   * EditText.
   */
  public TextWatcher textWatcher;
}
