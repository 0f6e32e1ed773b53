package com.gartaro.aiparty.s;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import binding.internal.ButterKnifeUtils;
import binding.internal.ClickListener;

/**
 * Looks up the required views and routes their clicks to onClick. A missing view fails at lookup,
 * when the binding is constructed.
 */
public class LocalAlbumFragment_ViewBinding implements Unbinder {

    public LocalAlbumFragment_ViewBinding(LocalAlbumFragment target, View view) {
        // The loading view, list and tip are bound with no click listener.
        target.mLoadingView = ButterKnifeUtils.findRequiredView(view, R.id.loading_view, "field 'mLoadingView'");
        target.mRvList = ButterKnifeUtils.findRequiredViewAsType(view, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvTip = ButterKnifeUtils.findRequiredView(view, R.id.tv_tip, "field 'mTvTip'");
        (target.mTvServer = ButterKnifeUtils.findRequiredView(view, R.id.tv_server, "field 'mTvServer' and method 'onClick'"))
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvDel = ButterKnifeUtils.findRequiredView(view, R.id.tv_del, "field 'mTvDel' and method 'onClick'"))
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvUpload = ButterKnifeUtils.findRequiredView(view, R.id.tv_upload, "field 'mTvUpload' and method 'onClick'"))
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mTvCancel = ButterKnifeUtils.findRequiredView(view, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'"))
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        (target.mBtnBack = ButterKnifeUtils.findRequiredView(view, R.id.btn_back, "field 'mBtnBack' and method 'onClick'"))
                .setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
