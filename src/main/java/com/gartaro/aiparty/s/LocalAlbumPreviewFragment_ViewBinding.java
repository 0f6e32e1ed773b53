/*
 * Assigns the preview fragment's pager field and routes clicks on back, delete and upload to its
 * onClick; those three views get listeners but no fields. Each required lookup fails during
 * binding if the id is missing, and the debouncing listener ignores a click that comes in the same
 * burst as the one before it.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.HackyViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LocalAlbumPreviewFragment_ViewBinding implements Unbinder {

    public LocalAlbumPreviewFragment_ViewBinding(LocalAlbumPreviewFragment target, View view) {
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
        Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        Utils.findRequiredView(view, R.id.tv_del, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        Utils.findRequiredView(view, R.id.tv_upload, "method 'onClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears nothing, so the pager field and the listeners stay set.
     */
    @Override
    public void unbind() {
    }
}
