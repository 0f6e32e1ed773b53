/*
 * Connects the fragment's title, pager and index view fields to views found by id in the inflated
 * layout, and routes clicks on iv_back to the fragment's onClick through a debouncing listener;
 * unbind does nothing.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.CustomViewPager;
import com.gartaro.widget.IndexView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeleceIndustryFragment_ViewBinding implements Unbinder {

    public SeleceIndustryFragment_ViewBinding(final SeleceIndustryFragment target, View view) {
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
        target.mIndexView = Utils.findRequiredViewAsType(view, R.id.index_view, "field 'mIndexView'", IndexView.class);
        // The view parameter is reused for the back button, so every field lookup has to come
        // before this line.
        view = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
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
