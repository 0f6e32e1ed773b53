/*
 * Connects SceneInfoLoadingFragment to its layout: it fills the progress and error fields and
 * routes clicks on the retry and back buttons to the fragment's onClick. A missing required view
 * fails while this binding is constructed.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SceneInfoLoadingFragment_ViewBinding implements Unbinder {

    public SceneInfoLoadingFragment_ViewBinding(final SceneInfoLoadingFragment target, View source) {
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.pb_scene_info, "field 'mLoadingView'", ProgressBar.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_scene_info_retry, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap on retry starts one load chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fib_scene_info_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Listeners and field references stay in place after unbind.
     */
    @Override
    public void unbind() {
        // Nothing is held by this binding to release.
    }
}
