/*
 * Connects SingleWallDesignFragment to its inflated layout. Each required view is found in source
 * and stored in its matching field, and the five click targets are routed to target.onClick. A
 * lookup fails with the quoted description when its id is missing from the layout.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class SingleWallDesignFragment_ViewBinding implements Unbinder {

    /**
     * A view that is both a field and a click target is looked up once, cast to its field type,
     * then given its listener.
     */
    public SingleWallDesignFragment_ViewBinding(final SingleWallDesignFragment target, View source) {
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.btn_reference, "field 'mBtnReference' and method 'onClick'");
        target.mBtnReference = Utils.castView(view, R.id.btn_reference, "field 'mBtnReference'", AppCompatButton.class);
        // DebouncingOnClickListener drops a click that arrives too soon after another, so one
        // burst of taps runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_selected, "field 'mBtnSelected' and method 'onClick'");
        target.mBtnSelected = Utils.castView(view, R.id.btn_selected, "field 'mBtnSelected'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlTitleMenu = Utils.findRequiredView(source, R.id.ll_title_menu, "field 'mLlTitleMenu'");
        target.mPagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'mPagerContent'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.btn_my_select, "field 'mBtnMySelect' and method 'onClick'");
        target.mBtnMySelect = Utils.castView(view, R.id.btn_my_select, "field 'mBtnMySelect'", AppCompatButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mLayoutItem = Utils.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
        target.mLayoutSelect = Utils.findRequiredView(source, R.id.layout_select, "field 'mLayoutSelect'");

        // Back and save have no fields; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
