// Stand-in for Doodle's cn.hzw.doodle.DoodlePen (library not served here).
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    /**
     * This stub has only three pens; the library's DoodlePen also has COPY, ERASER and MOSAIC.
     */
    BRUSH, TEXT, BITMAP
}
