package com.app.widget.decoration;

import android.content.Context;

/**
 * Grid gaps built through {@link Builder}; see {@link GridDividerDecoration}.
 */
public class ItemDecorations extends GridDividerDecoration {

    public ItemDecorations(int color, int horizontalSpacing, int verticalSpacing) {
        super(color, horizontalSpacing, verticalSpacing, 0, 0);
    }

    public static class Builder extends GridDividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public ItemDecorations build() {
            return new ItemDecorations(color, horizontalSpacing, verticalSpacing);
        }
    }
}
