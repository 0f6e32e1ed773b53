/*
 * Finds the clear button, grid and empty tip by id in the inflated layout and assigns them to the
 * fragment's fields, with clicks on the clear button sent to the fragment's onClick through a
 * debouncing listener; unbind does nothing.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectedSingleReferenceFragment_ViewBinding implements Unbinder {

    public SelectedSingleReferenceFragment_ViewBinding(final SelectedSingleReferenceFragment target, View view) {
        // ll_clear is both a field and a click target, so one lookup serves both.
        View clearView = Utils.findRequiredView(view, R.id.ll_clear, "field 'mLlClear' and method 'onClick'");
        target.mLlClear = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvEffect = Utils.findRequiredViewAsType(view, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
        target.mTvEmptyTip = Utils.findRequiredViewAsType(view, R.id.tv_empty_tip, "field 'mTvEmptyTip'", TextView.class);
    }

    @Override
    public void unbind() {

    } 
}
