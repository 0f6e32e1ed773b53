/*
 * Single-field holder; anaContent is null when the reply lacks the key.
 */
package com.gartaro.entity.gson;

/**
 * One analysis text shown on the main screens.
 */
public class AnaInfo {
    private String anaContent;

    public String getAnaContent() {
        return anaContent;
    }

    public void setAnaContent(String anaContent) {
        this.anaContent = anaContent;
    }
}
