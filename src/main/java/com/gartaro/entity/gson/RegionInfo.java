package com.gartaro.entity.gson;

import java.util.List;

/**
 * Province, city or district of the region list; children holds the next level.
 */
public class RegionInfo {
    private String label;
    private List<RegionInfo> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<RegionInfo> getChildren() {
        return children;
    }

    public void setChildren(List<RegionInfo> children) {
        this.children = children;
    }
}
