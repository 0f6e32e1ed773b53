/*
 * Binds the org name, account and back views to XxPersonalFragment's fields. Back and logout
 * clicks are routed to onClick through debouncing listeners. btn_logout gets no field. Any missing
 * id throws at bind time.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class XxPersonalFragment_ViewBinding implements Unbinder {
	public XxPersonalFragment_ViewBinding(final XxPersonalFragment target, View source) {
		View view;
		target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
		target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
		target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Does nothing here, so the bound fields and listeners remain in place.
	 */
	@Override
	public void unbind() {
	}
}
