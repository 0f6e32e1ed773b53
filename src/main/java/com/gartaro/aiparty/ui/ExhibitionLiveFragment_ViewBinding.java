/*
 * Binds the two player views and their loading indicators to ExhibitionLiveFragment's fields, and
 * sends clicks on the back icon and both stream tiles to its onClick(View), which switches on the
 * view id. Each lookup throws if the view is missing or has the wrong class, so the layout must
 * contain all seven ids.
 */
package com.gartaro.aiparty.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.gartaro.aiparty.R;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ExhibitionLiveFragment_ViewBinding implements Unbinder {
    public ExhibitionLiveFragment_ViewBinding(final ExhibitionLiveFragment target, View source) {
        target.mPlVideoTextureView1 = Utils.findRequiredViewAsType(source, R.id.pl_video_texture_view1, "field 'mPlVideoTextureView1'", PLVideoTextureView.class);
        target.mLoadingView1 = Utils.findRequiredViewAsType(source, R.id.loading_view1, "field 'mLoadingView1'", QMUILoadingView.class);
        target.mPlVideoTextureView2 = Utils.findRequiredViewAsType(source, R.id.pl_video_texture_view2, "field 'mPlVideoTextureView2'", PLVideoTextureView.class);
        target.mLoadingView2 = Utils.findRequiredViewAsType(source, R.id.loading_view2, "field 'mLoadingView2'", QMUILoadingView.class);
        // The back icon and the tiles get no fields and exist only as click sources. Each is
        // wrapped in a debouncing listener so a rapid second tap is ignored.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Tapping a tile starts a new page, so debouncing keeps a double tap from starting two
        // full-screen pages.
        view = Utils.findRequiredView(source, R.id.ll_live1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live2, "method 'onClick'");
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
