/*
 * Binds an SActivateFragment to its inflated layout. Ten views are assigned directly to fields,
 * and the scan, submit and update buttons are both stored in fields and given debouncing listeners
 * that forward to the fragment's onClick, which dispatches on the view id. Every lookup is
 * required, so a layout missing any of these ids makes construction throw.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.widget.YellowGradientTextView;

public class SActivateFragment_ViewBinding implements Unbinder {
	public SActivateFragment_ViewBinding(SActivateFragment target, View source) {
		// The typed lookup also checks the view's class, so tv_common_4 must be a
		// YellowGradientTextView in the layout.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_4, "field 'mTvTitle'", YellowGradientTextView.class);
		target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", ConstraintLayout.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
		target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
		target.mTvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'mTvSerial'", TextView.class);
		target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
		target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'mTvAbout'", TextView.class);
		target.mLlActivate = Utils.findRequiredView(source, R.id.ll_activate, "field 'mLlActivate'");
		// One local is reused for the three buttons because each must be both assigned to a field
		// and given a listener.
		View view;
		view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onClick'");
		target.mBtnScan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
		target.mBtnSure = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onClick'");
		target.mBtnUpdate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		// tv_ysxy is bound last but, being required, must still exist, and initView then hides it.
		target.mTvYsxy = Utils.findRequiredViewAsType(source, R.id.tv_ysxy, "field 'mTvYsxy'", TextView.class);
	}
	@Override
	public void unbind() {
	}
}
