// Stand-in for Doodle's cn.hzw.doodle.core.IDoodle (library not served here): the doodle board.
package cn.hzw.doodle.core;

public interface IDoodle {
    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setSize(float paintSize);

    float getSize();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void addItem(IDoodleItem doodleItem);

    void removeItem(IDoodleItem doodleItem);

    void refresh();

    void setIsDrawableOutside(boolean isDrawableOutside);
}
