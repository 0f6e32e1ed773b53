// Stand-in for Doodle's cn.hzw.doodle.core.IDoodleItem (library not served here): something drawn on the doodle, in picture coordinates.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    IDoodlePen getPen();

    IDoodleColor getColor();

    void draw(Canvas canvas);
}
