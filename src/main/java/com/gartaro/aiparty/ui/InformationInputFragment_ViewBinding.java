/*
 * Binds InformationInputFragment's three row views by id. Each is stored in a field and its clicks
 * go, debounced, to the fragment's onClick(View), which switches on the same ids to pick the page
 * to open. All three lookups are required, so the layout must contain each id or binding throws.
 * The fields and the click targets are the same view objects, so rows hidden as GONE by the stored
 * flags also cannot be tapped.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class InformationInputFragment_ViewBinding implements Unbinder {
    public InformationInputFragment_ViewBinding(final InformationInputFragment target, View source) {
        View view = Utils.findRequiredView(source, R.id.ll_information1, "field 'mLlInformation1' and method 'onClick'");
        target.mLlInformation1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_information2, "field 'mLlInformation2' and method 'onClick'");
        target.mLlInformation2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_information3, "field 'mLlInformation3' and method 'onClick'");
        target.mLlInformation3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
