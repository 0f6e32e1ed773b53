// Stand-in for Doodle's cn.hzw.doodle.core.IDoodleItemListener (library not served here).
package cn.hzw.doodle.core;

public interface IDoodleItemListener {
    int PROPERTY_SIZE = 1;
    int PROPERTY_COLOR = 2;
    int PROPERTY_LOCATION = 7;

    void onPropertyChanged(int property);
}
