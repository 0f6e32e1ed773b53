/*
 * Two ways to make the same grid decoration. The Builder copies its inherited spacing and colour
 * fields into a new instance. The Context constructor starts at all zeros, and the fluent setters
 * then change fields of that one instance before build() returns it.
 */
package com.app.widget.decoration;

import android.content.Context;

/**
 * Grid gaps, made either from (column gap, row gap, outer left/right edge, outer top/bottom edge)
 * in pixels, through {@link Builder}, or set on an instance made from a Context and handed over by
 * {@link #build()}; see {@link GridDividerDecoration}.
 */
public class SpaceItemDecoration extends GridDividerDecoration {

    public SpaceItemDecoration(float horizontalSpacing, float verticalSpacing, int horizontalEdge,
                               int verticalEdge) {
        // Only the two spacings are rounded, because the edges already arrive as ints.
        super(0, Math.round(horizontalSpacing), Math.round(verticalSpacing), horizontalEdge, verticalEdge);
    }

    public SpaceItemDecoration(Context context) {
        // Colour, spacings and edges all start at 0, and this class offers setters only for the
        // colour and the two spacings.
        super(0, 0, 0, 0, 0);
    }

    public SpaceItemDecoration setColor(int color) {
        this.color = color;
        return this;
    }

    public SpaceItemDecoration setHorizontalSpacing(int spacing) {
        this.horizontalSpacing = spacing;
        return this;
    }

    public SpaceItemDecoration setVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
        return this;
    }

    public SpaceItemDecoration build() {
        return this;
    }

    public static class Builder extends GridDividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public SpaceItemDecoration build() {
            SpaceItemDecoration decoration = new SpaceItemDecoration(horizontalSpacing, verticalSpacing, 0, 0);
            // Set after construction because every constructor passes colour 0.
            decoration.color = color;
            return decoration;
        }
    }
}
