package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RedWayFragment's views and wires five click targets to a single onClick, so that handler
 * has to branch on the view id. Every lookup is required, so a layout missing any of these ids
 * fails here rather than later.
 */
public class RedWayFragment_ViewBinding implements Unbinder {
	public RedWayFragment_ViewBinding(final RedWayFragment target, View source) {
		// The typed lookup casts to RecyclerView, so changing the widget type in the layout
		// without changing it here fails at bind time.
		target.mRvClassify = Utils.findRequiredViewAsType(source, 2131297245, "field 'mRvClassify'", RecyclerView.class);
		target.mRvProduct = Utils.findRequiredViewAsType(source, 2131297268, "field 'mRvProduct'", RecyclerView.class);
		target.mLayoutContent = Utils.findRequiredView(source, 2131296887, "field 'mLayoutContent'");
		target.mLayoutLoading = Utils.findRequiredView(source, 2131297053, "field 'mLayoutLoading'");
		target.mLayoutError = Utils.findRequiredView(source, 2131296893, "field 'mLayoutError'");
		target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, 2131297506, "field 'mTvEmptyInfo'", TextView.class);
		// A debouncing listener drops a repeat click that arrives right after the previous one, so
		// a double tap does not run onClick twice.
		Utils.findRequiredView(source, 2131296456, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, 2131296396, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, 2131297649, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, 2131296826, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		Utils.findRequiredView(source, 2131296848, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
