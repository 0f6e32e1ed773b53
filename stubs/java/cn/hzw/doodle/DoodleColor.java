// Stand-in for Doodle's cn.hzw.doodle.DoodleColor (library not served here): a plain colour.
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;

public class DoodleColor implements IDoodleColor {

    private final int mColor;

    public DoodleColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    @Override
    public void config(IDoodleItem doodleItem, Paint paint) {
        paint.setColor(mColor);
    }

    @Override
    public DoodleColor copy() {
        return new DoodleColor(mColor);
    }
}
