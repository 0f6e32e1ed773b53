/*
 * An ItemDecoration that spaces the cells of a grid so every column keeps the same width.
 * getItemOffsets finds each item's column and row from the GridLayoutManager's span lookup, or
 * treats a linear list as one column, and shares the column gaps out evenly. onDraw fills each
 * child's reserved band with color. Builder sets the colour and the two spacings; its build always
 * passes outer edges of 0.
 */
package com.app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: {@code horizontalSpacing} pixels between columns and
 * {@code verticalSpacing} between rows, shared out so every column keeps the same width, plus
 * optional outer edges; the gaps are painted in {@code color}. A linear list counts as one column.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The fields are public and not final, so a change takes effect at the next layout or draw;
     * color is read on every onDraw.
     */
    public int color;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int horizontalEdge;
    public int verticalEdge;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every onDraw so no Rect is created per child per frame.
     */
    private final Rect bounds = new Rect();

    public GridDividerDecoration(int color, int horizontalSpacing, int verticalSpacing,
                                 int horizontalEdge, int verticalEdge) {
        this.color = color;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, reserve no space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Defaults for a linear list: one column, the row equals the position, and the last row is
        // the last item.
        int spanCount = 1;
        int column = 0;
        int row = position;
        int lastRow = state.getItemCount() - 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            // Span index is the item's column and span group index is its row, both taken from the
            // grid's SpanSizeLookup.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            // The last row is the row of the last item; max keeps the lookup at position 0 when
            // the list is empty.
            lastRow = lookup.getSpanGroupIndex(Math.max(0, state.getItemCount() - 1), spanCount);
        }
        // Each cell gives up the same share of the row's gaps; cell i starts i gaps further in.
        float share = (2f * horizontalEdge + (spanCount - 1) * horizontalSpacing) / spanCount;
        // With 3 columns, edge 0 and spacing 12, share is 8: column 0 gets 0 and 8, column 1 gets
        // 4 and 4, column 2 gets 8 and 0, so neighbours add up to 12. With edge 10, column 0 gets
        // 10 on its left and column 2 gets 10 on its right.
        float left = horizontalEdge + column * (horizontalSpacing - share);
        float right = share - left;
        // Only the first row gets the outer top edge; other rows take their spacing from the row
        // above's bottom.
        int top = row == 0 ? verticalEdge : 0;
        // The last row takes the outer edge in place of the spacing, so from the builder, with an
        // edge of 0, it has no gap below.
        int bottom = row >= lastRow ? verticalEdge : verticalSpacing;
        // Each side is rounded on its own, so a cell can be a pixel off its share: 4.667 and 7.333
        // become 5 and 7, still adding up to 12.
        outRect.set(Math.round(left), top, Math.round(right), bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Colour 0, transparent and the builder's default, skips painting; the gaps are still
        // reserved.
        if (color == 0) {
            return;
        }
        paint.setColor(color);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds take in the child's offsets and margins, so the four rectangles
            // below fill the whole band between those bounds and the child's own box.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            // Full-width strips above and below the child, then the left and right pieces between
            // its top and bottom, so no corner is painted twice.
            c.drawRect(bounds.left, bounds.top, bounds.right, t, paint);
            c.drawRect(bounds.left, b, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, t, l, b, paint);
            c.drawRect(r, t, bounds.right, b, paint);
        }
    }

    /**
     * Callers name the column gap setHorizontalSpacing, setHorizontalSpace, horizontalSpace,
     * setWidth and setLeftPadding, and the row gap setVerticalSpacing, setVerticalSpace,
     * verticalSpace, setHeight and setRightPadding: each group is one setting.
     */
    public static class Builder {
        public final Context context;
        public int color;
        public int horizontalSpacing;
        public int verticalSpacing;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder color(int color) {
            return setColor(color);
        }

        public Builder setHorizontalSpacing(int spacing) {
            this.horizontalSpacing = spacing;
            return this;
        }

        public Builder setVerticalSpacing(int spacing) {
            this.verticalSpacing = spacing;
            return this;
        }

        public Builder setHorizontalSpace(int spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder setVerticalSpace(int spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder horizontalSpace(int spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder verticalSpace(int spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder setWidth(int spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder setHeight(int spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder setLeftPadding(int spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder setRightPadding(int spacing) {
            return setVerticalSpacing(spacing);
        }

        public GridDividerDecoration build() {
            // The outer edges are always 0 from here; only the constructor can set them.
            return new GridDividerDecoration(color, horizontalSpacing, verticalSpacing, 0, 0);
        }
    }

    /** The builder under the other name its callers use. */
    public static class GridDividerDecorationBuilder extends Builder {
        public GridDividerDecorationBuilder(Context context) {
            super(context);
        }
    }
}
