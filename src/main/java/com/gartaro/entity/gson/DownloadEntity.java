/*
 * Holder that code fills through the two-argument constructor, while JSON reading uses the empty
 * constructor and the field names.
 */
package com.gartaro.entity.gson;

/**
 * A download kept across restarts (as JSON): the URL and the local path it is saved to.
 */
public class DownloadEntity {
    private String url;
    private String path;

    public DownloadEntity() {}

    public DownloadEntity(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
