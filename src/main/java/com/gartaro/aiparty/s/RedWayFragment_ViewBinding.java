/*
 * Wires a RedWayFragment to its inflated layout: six views are looked up by id and stored in the
 * fragment's fields, and five more get click listeners that all forward to the fragment's single
 * onClick, which has to tell them apart by view id. Every lookup is a required one, so the layout
 * must contain each id or construction throws before any field can be used.
 */
package com.gartaro.aiparty.s;

import com.gartaro.aiparty.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedWayFragment_ViewBinding implements Unbinder {
	public RedWayFragment_ViewBinding(final RedWayFragment target, View source) {
		// The quoted description is only used in the error message when the id is absent or the
		// view has the wrong type.
		target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'mRvClassify'", RecyclerView.class);
		target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvProduct'", RecyclerView.class);
		// The content, loading and error panels are kept as plain View, so any view class in the
		// layout fits them.
		target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_plan_select_1, "field 'mLayoutContent'");
		target.mLayoutLoading = Utils.findRequiredView(source, R.id.load_view, "field 'mLayoutLoading'");
		target.mLayoutError = Utils.findRequiredView(source, R.id.view_red_way_1, "field 'mLayoutError'");
		target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'mTvEmptyInfo'", TextView.class);
		// This binding is click-only, so the view is not stored; the debouncing listener
		// suppresses rapid repeat clicks before they reach onClick.
		Utils.findRequiredView(source, R.id.btn_red_way_2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, R.id.btn_common_1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, R.id.tv_common_9, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, R.id.loading_view, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, R.id.btn_red_way_1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
