// Stand-in for Doodle's cn.hzw.doodle.core.IDoodleColor (library not served here).
package cn.hzw.doodle.core;

import android.graphics.Paint;

public interface IDoodleColor {
    void config(IDoodleItem doodleItem, Paint paint);

    IDoodleColor copy();
}
