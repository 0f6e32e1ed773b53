/*
 * Attaches the inflated fragment_file views to YxFileFragment's fields and sends clicks on the
 * back and update buttons to its onClick. Each lookup uses ButterKnife's required-view helpers,
 * which throw when the id is missing from the layout or the view has another type. Clicks go
 * through DebouncingOnClickListener, which drops a repeat click that arrives before the previous
 * one has been handled.
 */
package com.gartaro.aiparty.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;
import com.gartaro.widget.YellowGradientTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YxFileFragment_ViewBinding implements Unbinder {
    public YxFileFragment_ViewBinding(final com.gartaro.aiparty.ui.YxFileFragment target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", YellowGradientTextView.class);
        target.mRvFile = Utils.findRequiredViewAsType(source, R.id.mRvFile, "field 'mRvFile'", RecyclerView.class);
        target.mTvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.mTvEmptyInfo, "field 'mTvEmptyInfo'", TextView.class);
        target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.mLayoutError, "field 'mLayoutError'", ConstraintLayout.class);
        View view;
        // The same view is stored in the field and given the click listener, which is why it is
        // looked up first and cast afterwards.
        view = Utils.findRequiredView(source, R.id.mBtnBack, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.mBtnBack, "field 'mBtnBack'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnUpdate, "field 'mBtnUpdate' and method 'onClick'");
        target.mBtnUpdate = Utils.castView(view, R.id.mBtnUpdate, "field 'mBtnUpdate'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvCount only receives a field and has no click handling.
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
