/*
 * Binds the preview's view pager and sends clicks on the back and save views to the fragment's
 * onClick, which switches on the view id. Every lookup is required, so a layout missing any of
 * these ids fails when binding.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.HackyViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServerAlbumPreviewFragment_ViewBinding implements Unbinder {

    public ServerAlbumPreviewFragment_ViewBinding(final ServerAlbumPreviewFragment target, View source) {
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }


        });
    }

    /**
     * Clears nothing, so the pager field and the listeners stay in place.
     */
    @Override
    public void unbind() {
    }

}
