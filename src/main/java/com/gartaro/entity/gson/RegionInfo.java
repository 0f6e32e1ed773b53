/*
 * Region tree node that a picker can show: getPickerViewText returns the label, and children holds
 * the next level as the same type, so levels nest to any depth.
 */
package com.gartaro.entity.gson;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Province, city or district of the region list; children holds the next level.
 */
public class RegionInfo implements IPickerViewData {
    private String label;
    private List<RegionInfo> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    public List<RegionInfo> getChildren() {
        return children;
    }

    public void setChildren(List<RegionInfo> children) {
        this.children = children;
    }
}
