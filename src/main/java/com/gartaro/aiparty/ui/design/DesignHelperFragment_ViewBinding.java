/*
 * Binds DesignHelperFragment's view pager and index view from the inflated layout into its public
 * fields and forwards debounced clicks on iv_design_record to its onClick; unbind releases none of
 * these.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.CustomViewPager;
import com.gartaro.widget.IndexView;

public class DesignHelperFragment_ViewBinding implements Unbinder {

    public DesignHelperFragment_ViewBinding(DesignHelperFragment target, View source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from source or holds
        // a view of another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_designhelper, "field 'mViewPager'", CustomViewPager.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", IndexView.class);
        view = Utils.findRequiredView(source, R.id.iv_design_record, "method 'onClick'");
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
