/*
 * Holds one resource's file path as a string, null until set; nothing checks its form.
 */
package com.gartaro.entity.gson;

/**
 * Resource of a device switch task.
 */
public class ResourceInfo {
    private String urlFilePath;

    public String getUrlFilePath() {
        return urlFilePath;
    }

    public void setUrlFilePath(String urlFilePath) {
        this.urlFilePath = urlFilePath;
    }
}
