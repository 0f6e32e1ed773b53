/*
 * ViewPager subclass that adds no behaviour; its two constructors only pass through, the second
 * being the one layout inflation calls.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the design screens declare in their layouts; pages swipe and jump like a plain
 * ViewPager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
