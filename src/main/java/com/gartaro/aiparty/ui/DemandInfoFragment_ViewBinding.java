/*
 * Wires a DemandInfoFragment to its inflated layout. The constructor looks up each required view
 * under the given source view, casts it to the expected widget type and stores it in the
 * fragment's fields. It then attaches listeners that send user events back to fragment methods.
 * Two radio buttons send check changes to OnCheckedChangeListener. Four edit texts send every text
 * change to a per-field callback through TextWatcher instances held in this object's public
 * fields. Five clickable views share the fragment's onClick.
 */
package com.gartaro.aiparty.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.NoScrollGridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DemandInfoFragment_ViewBinding implements Unbinder {
  /**
   * Because this watcher is held in a field, its reference stays reachable, and
   * TextView.removeTextChangedListener needs that exact instance to detach it from the EditText.
   */
  public TextWatcher colorRemarkWatcher;
  public TextWatcher typeRemarkWatcher;
  public TextWatcher areaWatcher;
  public TextWatcher remarkWatcher;

  public DemandInfoFragment_ViewBinding(final DemandInfoFragment target, View source) {
    View view;
    // findRequiredView throws if rb_plane is absent from source; the description string serves
    // only to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rb_plane, "field 'mCbPlane' and method 'OnCheckedChangeListener'");
    // castView throws unless the found view is a RadioButton. The listener below goes on the
    // uncast view, cast to CompoundButton, because that class owns the check-change hook.
    target.mCbPlane = Utils.castView(view, R.id.rb_plane, "field 'mCbPlane'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both radio buttons call this same fragment method with the button itself, so the
        // fragment has to tell rb_plane from rb_space by the button it is given.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_space, "field 'mCbSpace' and method 'OnCheckedChangeListener'");
    target.mCbSpace = Utils.castView(view, R.id.rb_space, "field 'mCbSpace'", RadioButton.class);
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // Views that get no listener, like this one, use findRequiredViewAsType, which does the lookup
    // and the type check in one call.
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_demand_color, "field 'mTvColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_demand_info_color_remark, "field 'mEtColorRemark' and method 'onColorChanged'");
    target.mEtColorRemark = Utils.castView(view, R.id.et_demand_info_color_remark, "field 'mEtColorRemark'", EditText.class);
    // Only onTextChanged forwards anything. The fragment receives the whole current text rather
    // than the start, before and count offsets, and it is called on each keystroke as well as on
    // programmatic setText.
    colorRemarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onColorChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(colorRemarkWatcher);
    target.mCvColorFile = Utils.findRequiredViewAsType(source, R.id.rv_demand_info_color_file, "field 'mCvColorFile'", RecyclerView.class);
    target.mRlColor = Utils.findRequiredViewAsType(source, R.id.rl_demand_info_color, "field 'mRlColor'", RelativeLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_demand_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_demand_info_type_remark, "field 'mEtTypeRemark' and method 'onTypeChanged'");
    target.mEtTypeRemark = Utils.castView(view, R.id.et_demand_info_type_remark, "field 'mEtTypeRemark'", EditText.class);
    typeRemarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTypeChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(typeRemarkWatcher);
    // Both product grids are only bound here; no listener is attached, so any interaction with
    // their items must be handled elsewhere.
    target.mGridProductMust = Utils.findRequiredViewAsType(source, R.id.gv_demand_info_product_must, "field 'mGridProductMust'", NoScrollGridView.class);
    target.mGridProductNoMust = Utils.findRequiredViewAsType(source, R.id.gv_demand_info_product_no_must, "field 'mGridProductNoMust'", NoScrollGridView.class);
    target.mTvProductNoMust = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_product_no_must, "field 'mTvProductNoMust'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_demand_info_area, "field 'mEtArea' and method 'onAreaChanged'");
    target.mEtArea = Utils.castView(view, R.id.et_demand_info_area, "field 'mEtArea'", EditText.class);
    // This follows the same pattern as the color and type remark watchers: mEtArea text reaches
    // onAreaChanged on each edit, while the before and after hooks stay empty.
    areaWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAreaChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(areaWatcher);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_demand_time, "field 'mTvTime'", TextView.class);
    target.mCvOwnerFile = Utils.findRequiredViewAsType(source, R.id.rv_demand_info_owner_file, "field 'mCvOwnerFile'", RecyclerView.class);
    target.mCvFigureFile = Utils.findRequiredViewAsType(source, R.id.rv_demand_info_figure_file, "field 'mCvFigureFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_demand_info_remark, "field 'mEtRemark' and method 'onRemarkChanged'");
    target.mEtRemark = Utils.castView(view, R.id.et_demand_info_remark, "field 'mEtRemark'", EditText.class);
    // This is the last of the four watchers; each text edit in mEtRemark reaches onRemarkChanged
    // with the full current text.
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRemarkChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. Its enabled flag is shared by all such listeners, so a quick double tap across any
    // of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets call this one handler, which therefore has to branch on the
        // clicked view.
        target.onClick(p0);
      }
    });
    // tv_color and the remaining clickable views are not stored on the fragment, so the
    // description names only the method and no field.
    view = Utils.findRequiredView(source, R.id.tv_color, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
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
