/*
 * An ItemDecoration in which getItemOffsets reserves size pixels after each item but the last, and
 * onDraw paints a rectangle into exactly that space. Both use isVertical and isLast, so the
 * painted lines stay within the reserved gaps. All settings are final and the paint is coloured
 * once in the constructor, so a built decoration never changes. Builder gathers the settings under
 * many names, and build creates the decoration.
 */
package com.app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a linear list: a line of {@code size} pixels in {@code color} after
 * every item but the last, across the list (for a vertical list) or down it (for a horizontal
 * one), inset by {@code paddingStart}/{@code paddingEnd} from the list's edges.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final int color;
    public final int size;
    public final int paddingStart;
    public final int paddingEnd;
    /**
     * One paint per decoration, filled with color once here and reused on every draw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerDecoration(int color, int size, int paddingStart, int paddingEnd) {
        this.color = color;
        this.size = size;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private static boolean isVertical(RecyclerView parent) {
        // GridLayoutManager extends LinearLayoutManager, so a grid follows its own orientation;
        // any other manager, or none, is treated as vertical.
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed have no adapter position and are treated as last, so they get no
        // divider.
        int position = parent.getChildAdapterPosition(view);
        // Uses the item count from state: with 5 items, positions 0 to 3 get a divider and 4 does
        // not. With 0 items the bound is -1, so every view counts as last.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            // The last item reserves nothing, so the list ends flush without a trailing line.
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            // A vertical list reserves the gap below the item; a horizontal one reserves it to the
            // item's right.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A size of 0 reserves no space either, so there is nothing to paint.
        if (size <= 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        // Only attached children are visited, so lines are drawn just for the rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The line starts below the child's bottom margin and follows translationY, so it
                // moves with animated rows: bottom 300, margin 8 and size 2 give a line from 308
                // to 310.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's inner width less the insets: width 1080, no padding,
                // paddingStart 48 and paddingEnd 16 give 48 to 1064.
                c.drawRect(parent.getPaddingLeft() + paddingStart, top,
                        parent.getWidth() - parent.getPaddingRight() - paddingEnd, top + size, paint);
            } else {
                // The horizontal case mirrors this, starting after the right margin and spanning
                // the inner height less the insets.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + paddingStart,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - paddingEnd, paint);
            }
        }
    }

    /**
     * Callers name the line thickness setSize, setWidth, setHeight, setDividerSize and
     * setDividerHeight, and its insets setPaddingStart/setLeftPadding/setMarginStart and
     * setPaddingEnd/setRightPadding/setMarginEnd: each group is one setting.
     */
    public static class Builder {
        public final Context context;
        /**
         * Defaults to 0, which is fully transparent, so a build without setColor still leaves gaps
         * but shows no line.
         */
        public int color;
        /**
         * One pixel by default, so a divider is reserved even when no size is set.
         */
        public int size = 1;
        public int paddingStart;
        public int paddingEnd;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setWidth(int width) {
            return setSize(width);
        }

        public Builder setHeight(int height) {
            return setSize(height);
        }

        public Builder setDividerSize(int size) {
            return setSize(size);
        }

        public Builder setDividerHeight(int height) {
            return setSize(height);
        }

        public Builder setPaddingStart(int padding) {
            this.paddingStart = padding;
            return this;
        }

        public Builder setPaddingEnd(int padding) {
            this.paddingEnd = padding;
            return this;
        }

        public Builder setLeftPadding(int padding) {
            return setPaddingStart(padding);
        }

        public Builder setRightPadding(int padding) {
            return setPaddingEnd(padding);
        }

        public Builder setMarginStart(int margin) {
            return setPaddingStart(margin);
        }

        public Builder setMarginEnd(int margin) {
            return setPaddingEnd(margin);
        }

        /** Same inset at both ends. */
        public Builder setPadding(int padding) {
            // Sets both ends; a later setPaddingStart or setPaddingEnd overrides just one of them,
            // so the order of calls matters.
            this.paddingStart = padding;
            this.paddingEnd = padding;
            return this;
        }

        public DividerDecoration build() {
            // The values are copied when build runs, so changing the builder later does not affect
            // a decoration already built.
            return new DividerDecoration(color, size, paddingStart, paddingEnd);
        }
    }

    /** The builder under the other name its callers use. */
    public static class DividerDecorationBuilder extends Builder {
        public DividerDecorationBuilder(Context context) {
            super(context);
        }
    }
}
