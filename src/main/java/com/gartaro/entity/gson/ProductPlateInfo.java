/*
 * Plain holder pairing a plate id with its display name; both are null until set and nothing
 * validates them.
 */
package com.gartaro.entity.gson;

/**
 * Product plate (category) of the mall.
 */
public class ProductPlateInfo {
    private String id;
    private String plateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }
}
