/*
 * Binds the fragment's three view fields by id from the inflated layout, throwing an error that
 * names the field if a view is missing or has the wrong type.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SingleReferenceFragment_ViewBinding implements Unbinder {
    public SingleReferenceFragment_ViewBinding(SingleReferenceFragment target, View source) {
        target.mLlClassify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'mLlClassify'", LinearLayout.class);
        target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
        target.mTvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    }

    /**
     * Releases nothing, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
