/*
 * QMUI pull-to-refresh layout that supplies CommonRefreshView as its indicator. Each constructor
 * sets a follow-style offset calculator and a drag rate of 0.55.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIFollowRefreshOffsetCalculator;

public class CommonRefreshLayout extends QMUIPullRefreshLayout {

    public CommonRefreshLayout(Context context) {
        super(context);
        initRefresh();
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRefresh();
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRefresh();
    }

    /**
     * Builds the custom indicator from this layout's context in place of QMUI's default view.
     */
    @Override
    public View createRefreshView() {
        return new CommonRefreshView(getContext());
    }

    /**
     * Marked final because every constructor calls it, and an override would run on a partly built
     * subclass.
     */
    public final void initRefresh(){

        setRefreshOffsetCalculator(new QMUIFollowRefreshOffsetCalculator());
        setDragRate(0.55f);

    }
}
