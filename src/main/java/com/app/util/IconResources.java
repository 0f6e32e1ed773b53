/*
 * Picks the drawable for a filter id by array index, in the same order that FilterConfigs uses for
 * its rules.
 */
package com.app.util;

import com.gartaro.aiparty.R;

/**
 * The icon shown for each filter id of FilterConfigs.
 */
public class IconResources {

    private static final int[] ICONS = {
            R.drawable.filter_0, R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_3, R.drawable.filter_4
    };

    public static int getIconRes(Integer iconValue) {
        // Same bounds as FilterConfigs: an id outside 0 to 4 throws, and null throws when unboxed.
        return ICONS[iconValue];
    }
}
