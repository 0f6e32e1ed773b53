package com.gartaro.widget.pager;

/**
 * Page callbacks of {@link PagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page left the screen; isNext tells whether the list moved on towards later pages. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isBottom tells whether it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
