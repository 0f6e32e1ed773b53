/*
 * Binds the views of an already inflated design-info layout to the fields of a DesignInfoFragment
 * and wires its input events back to that fragment. The constructor must be given the fragment and
 * the layout's root view; until it runs, every bound field on the fragment is null. Clicks on each
 * clickable view are routed to the single target.onClick, and edits to the remark box are routed
 * to target.onRemarkChanged. The only state the binding keeps for itself is the remark text
 * watcher.
 */
package com.gartaro.aiparty.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.NoScrollGridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DesignInfoFragment_ViewBinding implements Unbinder {

  public DesignInfoFragment_ViewBinding(final DesignInfoFragment target, View source) {
    // Each findRequiredViewAsType call looks up the id under source and casts the result. If the
    // view is missing or has the wrong type, the constructor throws with the quoted description in
    // its message, so every id used here must exist in the inflated layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTvTitle'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mRvWall = Utils.findRequiredViewAsType(source, R.id.rv_wall, "field 'mRvWall'", RecyclerView.class);

    // A view bound both to a field and to onClick is looked up once as a plain View and then cast
    // for the field. The same instance then receives the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
    target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", AppCompatButton.class);
    // The debouncing listener drops a click that comes in while an earlier debounced click is
    // still being handled, and passes any other click on to doClick. All buttons here go to the
    // same target.onClick, so that method has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept' and method 'onClick'");
    target.mBtnAccept = Utils.castView(view, R.id.btn_accept, "field 'mBtnAccept'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The remaining plain fields are only looked up and cast. No listeners are attached to them.
    target.mTvWallName = Utils.findRequiredViewAsType(source, R.id.tv_wall_name, "field 'mTvWallName'", TextView.class);
    target.mTvWallNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_wall_name_title, "field 'mTvWallNameTitle'", TextView.class);
    target.mTvWallFunction = Utils.findRequiredViewAsType(source, R.id.tv_wall_function, "field 'mTvWallFunction'", TextView.class);
    target.mTvWallFunctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_wall_function_title, "field 'mTvWallFunctionTitle'", TextView.class);
    target.mTvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'mTvPhotoTitle'", TextView.class);
    target.mGridDesign = Utils.findRequiredViewAsType(source, R.id.grid_design, "field 'mGridDesign'", NoScrollGridView.class);
    target.mGridPhoto = Utils.findRequiredViewAsType(source, R.id.grid_photo, "field 'mGridPhoto'", NoScrollGridView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);

    // The remark box is bound both to mEtRemark and to a text watcher, so it is fetched as a plain
    // View first.
    View focusView = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'onRemarkChanged'");
    target.mEtRemark = Utils.castView(focusView, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // Only onTextChanged forwards anything. onRemarkChanged therefore receives the full current
    // text after every edit, and the before and after callbacks are no-ops.
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onRemarkChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) focusView).addTextChangedListener(remarkWatcher);

    // The loading, empty and error containers are bound here. Showing or hiding them is up to the
    // fragment.
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'mFlLoading'", FrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);

    view = Utils.findRequiredView(source, R.id.btn_history, "field 'mBtnHistory' and method 'onClick'");
    target.mBtnHistory = Utils.castView(view, R.id.btn_history, "field 'mBtnHistory'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // These three views get a click handler but no field. The fragment can reach them only through
    // the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_control, "method 'onClick'");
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

    view = Utils.findRequiredView(source, R.id.btn_common_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Holds the watcher that the constructor registers on et_remark, which keeps it reachable from
   * the binding.
   */
  public TextWatcher remarkWatcher;
  @Override
  public void unbind() {
  }
}
