/*
 * Connects the fragment's layout to its fields and its click handler. The empty tip, case list,
 * both tab buttons and pager are looked up and stored on the target, and seven views get listeners
 * that forward to onClick. Every lookup is a required one, so a layout missing any of these ids
 * fails during binding rather than later. Each id wired here matches a case in the fragment's
 * onClick switch.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gartaro.aiparty.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegionalSpaceDesignFragment_ViewBinding implements Unbinder {
    public RegionalSpaceDesignFragment_ViewBinding(RegionalSpaceDesignFragment target, View source) {
        target.mTvEmptyTip = Utils.findRequiredView(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'");
        target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
        // The two tab buttons are stored as fields and also routed to onClick, which picks the
        // pager page from their ids.
        View view = Utils.findRequiredView(source, R.id.btn_reference, "field 'mBtnReference' and method 'onClick'");
        target.mBtnReference = Utils.castView(view, R.id.btn_reference, "field 'mBtnReference'", AppCompatButton.class);
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not pop or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_selected, "field 'mBtnSelected' and method 'onClick'");
        target.mBtnSelected = Utils.castView(view2, R.id.btn_selected, "field 'mBtnSelected'", AppCompatButton.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'mPagerContent'", ViewPager.class);
        // Like btn_appoint below, this view leads to pop in onClick.
        View view3 = Utils.findRequiredView(source, R.id.btn_goback, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Appends a case after the last one, through chooseFunction.
        View view4 = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_preview, "method 'onClick'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shares the pop case with btn_goback in onClick.
        View view7 = Utils.findRequiredView(source, R.id.btn_appoint, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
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
