/*
 * Spacing for a linear list: the Builder collects a colour and a gap, and build() passes them to
 * the constructor, which hands DividerDecoration those two with its last two arguments fixed at 0.
 */
package com.app.widget.decoration;

import android.content.Context;

/**
 * Space of {@code space} pixels, painted in {@code color}, between the items of a linear list.
 */
public class LinearSpaceDecoration extends DividerDecoration {

    public LinearSpaceDecoration(int color, int space) {
        super(color, space, 0, 0);
    }

    public static class Builder {
        public final Context context;
        public int color;
        public int space;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSpace(int space) {
            this.space = space;
            return this;
        }

        /**
         * Fields never set stay 0, so calling build() without setSpace gives a gap of 0.
         */
        public LinearSpaceDecoration build() {
            return new LinearSpaceDecoration(color, space);
        }
    }
}
