// Stand-in for Doodle's cn.hzw.doodle.core.IDoodleSelectableItem (library not served here): an item that can be picked and moved.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    void setSelected(boolean isSelected);

    boolean isSelected();

    boolean contains(float x, float y);

    void setLocation(float x, float y);

    float getLocationX();

    float getLocationY();

    void addItemListener(IDoodleItemListener listener);

    void removeItemListener(IDoodleItemListener listener);
}
