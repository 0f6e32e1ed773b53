/*
 * Grid gap decoration whose outer edges are always 0: the constructor and the Builder pass only a
 * colour and the two inner spacings on to GridDividerDecoration.
 */
package com.app.widget.decoration;

import android.content.Context;

/**
 * Grid gaps built through {@link Builder}; see {@link GridDividerDecoration}.
 */
public class GridSpaceDecoration extends GridDividerDecoration {

    public GridSpaceDecoration(int color, int horizontalSpacing, int verticalSpacing) {
        super(color, horizontalSpacing, verticalSpacing, 0, 0);
    }

    public static class Builder extends GridDividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public GridSpaceDecoration build() {
            // Reads the colour and spacings set through the inherited Builder setters; any left
            // unset stay 0.
            return new GridSpaceDecoration(color, horizontalSpacing, verticalSpacing);
        }
    }
}
