/*
 * Binds an SInformationInputFragment's three menu buttons and its back button to the inflated
 * layout and routes every click through the fragment's onClick. The menu buttons are found, cast
 * to AppCompatButton and stored in fields, while the back button only gets a listener and is not
 * kept.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SInformationInputFragment_ViewBinding implements Unbinder {
	public SInformationInputFragment_ViewBinding(final SInformationInputFragment target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.btn_menu1, "field 'mBtnMenu1' and method 'onClick'");
		// castView throws, naming the field, if the view under btn_menu1 is not an
		// AppCompatButton.
		target.mBtnMenu1 = Utils.castView(view, R.id.btn_menu1, "field 'mBtnMenu1'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu2, "field 'mBtnMenu2' and method 'onClick'");
		target.mBtnMenu2 = Utils.castView(view, R.id.btn_menu2, "field 'mBtnMenu2'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu3, "field 'mBtnMenu3' and method 'onClick'");
		target.mBtnMenu3 = Utils.castView(view, R.id.btn_menu3, "field 'mBtnMenu3'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		// Clicks on this view reach onClick under btn_s_information_input_1, which pops the
		// fragment.
		Utils.findRequiredView(source, R.id.btn_s_information_input_1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}
	@Override
	public void unbind() {
	}
}
