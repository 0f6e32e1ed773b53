/*
 * Turns a RecyclerView into a pager: the snap helper aligns to whole items, the child attach
 * listener reports the first layout and items leaving, and the scroll state callback reports the
 * settled page. The scroll overrides record the last step in drift, which the detach callback
 * reads to tell which way the list was moving.
 */
package com.gartaro.widget.pager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout whose items fill the list one page at a time: a fling or drag snaps to a whole
 * page, and the listener hears when the first page is in, when a page leaves and which page the
 * list settled on.
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** Direction of the last scroll step: positive towards later pages. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // getChildCount() is 1 only when an item attaches to an empty list, as on the
                    // first layout, so later attaches during paging do not repeat onInitComplete.
                    if (listener != null && getChildCount() == 1) {
                        listener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener != null) {
                        // drift >= 0 counts a zero step as moving forward; getPosition reads the
                        // position of the view that is still being detached.
                        listener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps the listener from being registered twice if the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // Runs only on idle, after any snap has finished; a null snap view skips the callback.
            // Example: with 5 items, settling on position 4 reports isBottom true.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount consumed, so a push past either end still
        // records its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
