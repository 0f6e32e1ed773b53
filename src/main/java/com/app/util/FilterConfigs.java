/*
 * Maps each filter id to a CGE rule string by array index. FILTERS lists the valid ids, each equal
 * to its index here and in IconResources, so the two arrays must keep the same order and length.
 */
package com.app.util;

/**
 * The camera and picture filters: each filter id with its CGE filter rule ("" is the picture as taken).
 */
public class FilterConfigs {

    public static final Integer[] FILTERS = {0, 1, 2, 3, 4};

    private static final String[] CONFIGS = {
            "",
            "@adjust saturation 0",
            "@adjust brightness 0.15",
            "@adjust contrast 1.4",
            "@adjust saturation 1.6"
    };

    public static String getFilterConfig(Integer filterId) {
        // The id is used directly as the index: anything outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException, and null throws when unboxed.
        return CONFIGS[filterId];
    }
}
