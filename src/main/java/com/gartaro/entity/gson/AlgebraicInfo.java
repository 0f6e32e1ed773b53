/*
 * Single-field settings holder; defaultX stays 0 when the reply lacks the key.
 */
package com.gartaro.entity.gson;

/**
 * Device group settings; defaultX is the group mode the publish screen starts with.
 */
public class AlgebraicInfo {
    private int defaultX;

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }
}
