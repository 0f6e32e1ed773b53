/*
 * Builds a horizontal row of tappable index items, one per position, and keeps exactly one of them
 * disabled to mark the current selection. setIndex rebuilds the row and selects position 0. A tap
 * first reports its position to the registered listener and then moves the selection to it. A
 * transparent divider drawable separates the items.
 */
package com.gartaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import java.util.ArrayList;
import java.util.List;

public class IndexView extends LinearLayout {
    /**
     * TextViews in row order, so a position in this list equals the index passed to the listener;
     * rebuilt by each setIndex call.
     */
    public List<TextView> indexViews = new ArrayList<>();
    public OnIndexClickListener indexClickListener;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.divider_transparent));
    }

    public void setIndex(int length) {
        // Clearing both the children and the list keeps them in step; otherwise old items would
        // stay and every index would shift.
        removeAllViews();
        indexViews.clear();


        for (int i = 0; i < length; i++) {
            // Copy for the lambda, since the loop variable is not effectively final.
            final int index = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.index_item, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setOnClickListener(v -> onItemClick(index, v));

            indexViews.add(textView);
            addView(view);
        }

        // With length 0 the list is empty, so this call changes nothing.
        setSelectIndex(0);
    }

    private void onItemClick(int index, View view) {
        if (indexClickListener != null) {
            indexClickListener.onIndexClick(index);
        }

        // The listener runs before the selection moves, so during the callback the old item still
        // shows as selected.
        setSelectIndex(index);
    }

    public void setOnIndexClick(OnIndexClickListener listener) {
        this.indexClickListener = listener;
    }

    public void setSelectIndex(int index) {
        // An index equal to or above the size is ignored and the selection stays as it was.
        if (indexViews.size() > index) {
            for (TextView textView : indexViews) {
                textView.setEnabled(true);
            }

            // Disabled means selected; e.g. setSelectIndex(2) with four items leaves items 0, 1
            // and 3 enabled.
            indexViews.get(index).setEnabled(false);
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(int index);
    }
}
