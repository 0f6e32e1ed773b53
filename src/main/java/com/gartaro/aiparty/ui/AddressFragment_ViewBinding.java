/*
 * Fills AddressFragment's view fields from the inflated root view and routes clicks on the back,
 * add and retry views to its onClick. Each lookup uses ButterKnife's Utils.findRequiredView or
 * findRequiredViewAsType, which throw if the id is missing or the view has the wrong type; the
 * description string names the field or method in that error. Clicks pass through
 * DebouncingOnClickListener, which drops a tap that arrives before the previous one has been
 * handled.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

public class AddressFragment_ViewBinding implements Unbinder {
    /**
     * Clears nothing, so the fragment's fields keep their views after unbind.
     */
    @Override
    public void unbind() {

    }

    /**
     * The layout behind source must contain every id looked up here, because each lookup is
     * required.
     */
    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'mRvAddress'", RecyclerView.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'mTvEdit'", YellowGradientTextView.class);
        target.mClList = Utils.findRequiredView(source, R.id.clList, "field 'mClList'");
        target.mClEdit = Utils.findRequiredViewAsType(source, R.id.clEdit, "field 'mClEdit'", ConstraintLayout.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'mLayoutContent'");
        target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLayoutError = Utils.findRequiredView(source, R.id.layoutError, "field 'mLayoutError'");
        target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tvEmptyInfo, "field 'mTvEmptyInfo'", TextView.class);
        // One local is reused for the three clickable views, since each only needs its listener
        // set.
        View view;
        view = Utils.findRequiredView(source, R.id.llBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v){
                target.onClick(v);
            }
        });
    }


}
