/*
 * Fills the three view fields of SpaceImagePreviewFragment from the inflated layout. Each lookup
 * is required and fails with the quoted field description when its id is absent. No click
 * listeners are attached.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

/**
 * Class: SpaceImagePreviewFragment
 */
public class SpaceImagePreviewFragment_ViewBinding implements Unbinder {

    public SpaceImagePreviewFragment_ViewBinding(SpaceImagePreviewFragment target, View source) {
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    }

    @Override
    public void unbind() {
    }
}
