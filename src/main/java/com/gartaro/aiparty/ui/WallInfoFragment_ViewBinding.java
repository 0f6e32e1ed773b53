/*
 * Wires the views of a WallInfoFragment layout into the fragment: the constructor looks up each
 * required view in the given root, stores it in the fragment's field and attaches listeners that
 * call back into the fragment. Four EditTexts get TextWatchers that pass each text change to a
 * matching fragment handler. Five views get debounced click listeners that all route to the single
 * fragment.onClick, which must tell them apart by view id. All of this happens in the constructor,
 * so the fragment's fields are usable as soon as this object is built.
 */
package com.gartaro.aiparty.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallInfoFragment_ViewBinding implements Unbinder {
  /**
   * Kept as fields so each watcher created in the constructor stays reachable after it is attached
   * to its EditText; nameWatcher serves mEtName.
   */
  public TextWatcher nameWatcher;

  public TextWatcher widthWatcher;

  public TextWatcher heightWatcher;

  public TextWatcher remarkWatcher;

  public WallInfoFragment_ViewBinding(final WallInfoFragment fragment, View source) {
    View view;
    // Inject
    view = Utils.findRequiredView(source, R.id.mEtName, "field 'mEtName' and method 'onNameChanged'");
    fragment.mEtName = Utils.castView(view, R.id.mEtName, "field 'mEtName'", EditText.class);
    // Only onTextChanged forwards, and it passes the whole current text, so typing "ab" calls
    // onNameChanged with "a" and then with "ab".
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onNameChanged(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    // Plain field bindings with no listener; findRequiredViewAsType does the lookup and the cast
    // in one step.
    fragment.mTvFunction = Utils.findRequiredViewAsType(source, R.id.mTvFunction, "field 'mTvFunction'", TextView.class);
    fragment.mCvReference = Utils.findRequiredViewAsType(source, R.id.mCvReference, "field 'mCvReference'", RecyclerView.class);
    fragment.mCvPhoto = Utils.findRequiredViewAsType(source, R.id.mCvPhoto, "field 'mCvPhoto'", RecyclerView.class);
    fragment.mCvVideo = Utils.findRequiredViewAsType(source, R.id.mCvVideo, "field 'mCvVideo'", RecyclerView.class);
    // Layout id btn_wall_info_2 fills the mLlLight field, so the id and field names differ;
    // onClick receives this LinearLayout itself.
    view = Utils.findRequiredView(source, R.id.btn_wall_info_2, "field 'mLlLight' and method 'onClick'");
    fragment.mLlLight = Utils.castView(view, R.id.btn_wall_info_2, "field 'mLlLight'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted after the
    // previous click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.mTvLight = Utils.findRequiredViewAsType(source, R.id.mTvLight, "field 'mTvLight'", TextView.class);
    fragment.mTvTexture = Utils.findRequiredViewAsType(source, R.id.mTvTexture, "field 'mTvTexture'", TextView.class);
    fragment.mTvTextureChild = Utils.findRequiredViewAsType(source, R.id.mTvTextureChild, "field 'mTvTextureChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEtWidth, "field 'mEtWidth' and method 'onWidthChanged'");
    fragment.mEtWidth = Utils.castView(view, R.id.mEtWidth, "field 'mEtWidth'", EditText.class);
    // Same forwarding pattern as the name watcher, routing each change of mEtWidth to
    // onWidthChanged.
    widthWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onWidthChanged(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(widthWatcher);
    view = Utils.findRequiredView(source, R.id.mEtHeight, "field 'mEtHeight' and method 'onHeightChanged'");
    fragment.mEtHeight = Utils.castView(view, R.id.mEtHeight, "field 'mEtHeight'", EditText.class);
    heightWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onHeightChanged(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(heightWatcher);
    fragment.mCvFile = Utils.findRequiredViewAsType(source, R.id.mCvFile, "field 'mCvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mEtRemark, "field 'mEtRemark' and method 'onRemarkChanged'");
    fragment.mEtRemark = Utils.castView(view, R.id.mEtRemark, "field 'mEtRemark'", EditText.class);
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onRemarkChanged(s);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    view = Utils.findRequiredView(source, R.id.btn_wall_info_1, "field 'mLlFunction' and method 'onClick'");
    fragment.mLlFunction = Utils.castView(view, R.id.btn_wall_info_1, "field 'mLlFunction'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wall_info_3, "field 'mLlTexture' and method 'onClick'");
    fragment.mLlTexture = Utils.castView(view, R.id.btn_wall_info_3, "field 'mLlTexture'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    // This view has no field in the fragment; it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.tv_create_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wall_info_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
