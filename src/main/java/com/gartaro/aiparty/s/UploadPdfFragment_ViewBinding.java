/*
 * Binds UploadPdfFragment's file name, progress bar, layout and next-button fields by id. Clicks
 * on btn_next and btn_select go through a debouncing listener to the fragment's onClick. Each
 * lookup throws if its id is missing from the layout.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.vector.update_app.view.NumberProgressBar;

public class UploadPdfFragment_ViewBinding implements Unbinder {
	public UploadPdfFragment_ViewBinding(final UploadPdfFragment target, View source) {

		target.mTvFile = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFile'", TextView.class);
		// Kept as a field so the fragment can hide and show it during an upload.
		target.mBtnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
		target.mBtnNext.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
		target.mLayoutUpload = Utils.findRequiredView(source, R.id.layout_upload, "field 'mLayoutUpload'");
		target.mLayoutConvert = Utils.findRequiredView(source, R.id.layout_convert, "field 'mLayoutConvert'");
		target.mProgressBar = (NumberProgressBar) Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", NumberProgressBar.class);
		// The select button gets only a listener and no field, since the fragment's code never
		// refers to it directly.
		Utils.findRequiredView(source, R.id.btn_select, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
