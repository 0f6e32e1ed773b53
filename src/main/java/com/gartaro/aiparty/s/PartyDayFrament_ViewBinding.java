/*
 * Binds views from the fragment's layout to its fields and routes clicks on the back and reload
 * views to the fragment's onClick. Each lookup throws if the id is missing from the layout, and
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

public class PartyDayFrament_ViewBinding implements Unbinder {
  public PartyDayFrament_ViewBinding(final PartyDayFrament target, View source) {

    // The five plain fields are found and cast to their declared types before the two click views
    // are wired.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", YellowGradientTextView.class);
    target.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);
    target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
    View view;
    // The back view is both stored in mBtnBack and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The reload view has no field; it only forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
