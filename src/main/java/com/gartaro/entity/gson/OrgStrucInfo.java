/*
 * Name tree node; children holds nodes of the same type, so a structure nests to any depth, and a
 * leaf's list may be null.
 */
package com.gartaro.entity.gson;

import java.util.List;

/**
 * Node of the organisation structure tree.
 */
public class OrgStrucInfo {
    private String name;
    private List<OrgStrucInfo> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<OrgStrucInfo> getChildren() {
        return children;
    }

    public void setChildren(List<OrgStrucInfo> children) {
        this.children = children;
    }
}
