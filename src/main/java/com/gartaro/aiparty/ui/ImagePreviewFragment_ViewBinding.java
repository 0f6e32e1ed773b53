/*
 * Binds ImagePreviewFragment's pager and download button. The button is stored as a plain View and
 * given a debounced listener that forwards to the fragment's onClick(View). A missing or wrongly
 * typed view throws during binding.
 */
package com.gartaro.aiparty.ui;

import com.gartaro.aiparty.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.widget.HackyViewPager;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
    public ImagePreviewFragment_ViewBinding(final ImagePreviewFragment target, View source) {
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
        View view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onClick'");
        target.mIvDownload = view;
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
