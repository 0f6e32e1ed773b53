/*
 * Binds XxMainFragment's layout views to its public fields and routes clicks from ten views to
 * target.onClick. Four of those views (btn_menu_3, 4, 6 and 7) get only a click listener and no
 * field. Binding must run with source as the inflated root of fragment_xx_main, before onClick or
 * any field is used.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class XxMainFragment_ViewBinding implements Unbinder {
	/**
	 * Each lookup throws if the id is absent from source; the description string names the field
	 * or method in that error.
	 */
	public XxMainFragment_ViewBinding(final XxMainFragment target, View source) {
		View view;
		// tv_title is both a field and a click source, so its view is looked up once, cast, and
		// then given a listener.
		view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
		target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// Every listener is a DebouncingOnClickListener, which drops a click that arrives too soon
		// after another on any bound view, then forwards to onClick, where the view id selects the
		// action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_1, "field 'mBtnMenu1' and method 'onClick'");
		target.mBtnMenu1 = Utils.castView(view, R.id.btn_menu_1, "field 'mBtnMenu1'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_2, "field 'mBtnMenu2' and method 'onClick'");
		target.mBtnMenu2 = Utils.castView(view, R.id.btn_menu_2, "field 'mBtnMenu2'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_5, "field 'mBtnMenu5' and method 'onClick'");
		target.mBtnMenu5 = Utils.castView(view, R.id.btn_menu_5, "field 'mBtnMenu5'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_8, "field 'mBtnMenu8' and method 'onClick'");
		target.mBtnMenu8 = Utils.castView(view, R.id.btn_menu_8, "field 'mBtnMenu8'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_9, "field 'mBtnMenu9' and method 'onClick'");
		target.mBtnMenu9 = Utils.castView(view, R.id.btn_menu_9, "field 'mBtnMenu9'", AppCompatButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// These ids have no field, so only the listener is attached.
		view = Utils.findRequiredView(source, R.id.btn_menu_3, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_4, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_7, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu_6, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Does nothing here: the fields keep their views and the listeners stay attached.
	 */
	@Override
	public void unbind() {
	}
}
