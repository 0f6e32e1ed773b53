/*
 * Fills the two view fields of a ReportHomeFragment from the inflated source view. Both ids are
 * required, so a layout that lacks either one makes construction throw.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportHomeFragment_ViewBinding implements Unbinder {
	public ReportHomeFragment_ViewBinding(ReportHomeFragment target, View source) {
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
	}
	@Override
	public void unbind() {
	}
}
