/*
 * Plain holder for a member's name, position and display row. hierarchy is a boxed Integer, so it
 * stays null when unset, and unboxing it into an int without a check would throw.
 */
package com.gartaro.entity.gson;

/**
 * Member in the member structure; hierarchy is the row the member is shown in.
 */
public class PersonStrucInfo {
    private String name;
    private String position;
    private Integer hierarchy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(Integer hierarchy) {
        this.hierarchy = hierarchy;
    }
}
