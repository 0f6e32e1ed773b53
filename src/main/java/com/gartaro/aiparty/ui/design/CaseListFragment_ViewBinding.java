/*
 * Connects CaseListFragment to its inflated layout. The constructor looks up each view by id
 * inside source and writes it into the fragment's public fields. It also gives ll_previous,
 * ll_next, ll_use, ll_custom and iv_back a DebouncingOnClickListener that forwards to the
 * fragment's onClick. Those fields can be used only after this constructor has run.
 */
package com.gartaro.aiparty.ui.design;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class CaseListFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView and findRequiredViewAsType fail with the quoted description when an id is
     * absent or has the wrong type, so every id used here has to exist in the layout.
     */
    public CaseListFragment_ViewBinding(CaseListFragment target, View source) {
        View view;
        target.mTvCaseName = Utils.findRequiredViewAsType(source, R.id.tv_case_name, "field 'mTvCaseName'", TextView.class);
        target.mTvCaseIntro = Utils.findRequiredViewAsType(source, R.id.tv_case_intro, "field 'mTvCaseIntro'", TextView.class);
        target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
        target.mTvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'mTvCaseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_previous, "field 'mLlPrevious' and method 'onClick'");
        target.mLlPrevious = view;
        // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap on
        // previous or next reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onClick'");
        target.mLlNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_use, "field 'mLlUse' and method 'onClick'");
        target.mLlUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom, "field 'mLlCustom' and method 'onClick'");
        target.mLlCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEmptyTip1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip_1, "field 'mTvEmptyTip1'", TextView.class);
        target.mTvEmptyTip2 = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip_2, "field 'mTvEmptyTip2'", TextView.class);
        target.mTvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mTvFunctionName'", TextView.class);
        target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
        target.mLine = Utils.findRequiredView(source, R.id.v_line, "field 'mLine'");
        // iv_back gets no field; only its click is forwarded, and onClick pops the fragment for
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases nothing; the fields and listeners set in the constructor stay in place.
     */
    @Override
    public void unbind() {
    }
}
