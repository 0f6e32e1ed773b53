/*
 * Assigns LocalAlbumFragment's bound fields from its layout and routes clicks on the server,
 * delete, upload, cancel and back views to its onClick, which then chooses an action by view id.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LocalAlbumFragment_ViewBinding implements Unbinder {

    /**
     * Each required lookup fails during binding if the id is missing from the layout. The loading,
     * list and tip views get fields only, with no listener. DebouncingOnClickListener ignores a
     * click that arrives in the same burst as the one before it, so a quick double tap on delete
     * or upload runs once.
     */
    public LocalAlbumFragment_ViewBinding(LocalAlbumFragment target, View view) {
        target.mLoadingView = Utils.findRequiredView(view, R.id.loading_view, "field 'mLoadingView'");
        target.mRvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvTip = Utils.findRequiredView(view, R.id.tv_tip, "field 'mTvTip'");
        (target.mTvServer = Utils.findRequiredView(view, R.id.tv_server, "field 'mTvServer' and method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvDel = Utils.findRequiredView(view, R.id.tv_del, "field 'mTvDel' and method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvUpload = Utils.findRequiredView(view, R.id.tv_upload, "field 'mTvUpload' and method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvCancel = Utils.findRequiredView(view, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mBtnBack = Utils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears nothing, so the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
