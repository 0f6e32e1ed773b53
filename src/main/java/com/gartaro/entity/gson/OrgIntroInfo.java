/*
 * Plain holder for a branch's name and introduction text; both stay null until set, since nothing
 * checks or defaults them.
 */
package com.gartaro.entity.gson;

/**
 * Introduction of a branch.
 */
public class OrgIntroInfo {
    private String name;
    private String introduction;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
