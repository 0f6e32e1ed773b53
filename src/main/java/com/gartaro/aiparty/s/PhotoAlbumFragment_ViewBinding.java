/*
 * Binds PhotoAlbumFragment's six view fields to views found by id in the given source view. Each
 * lookup is a required one, so a missing id or a view of the wrong type fails when this binding is
 * constructed, before any fragment code uses the fields.
 */
package com.gartaro.aiparty.s;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class PhotoAlbumFragment_ViewBinding implements Unbinder {

    public PhotoAlbumFragment_ViewBinding(PhotoAlbumFragment fragment, View source) {
        fragment.mLoadView = Utils.findRequiredView(source, R.id.ll_load, "field 'mLoadView'");
        fragment.mRlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        fragment.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        fragment.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        fragment.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        fragment.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
