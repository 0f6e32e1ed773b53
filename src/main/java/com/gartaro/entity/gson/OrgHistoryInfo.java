/*
 * Entry filled from JSON by field name; time and imgPath are kept as raw strings, so date parsing
 * and image loading are left to the caller.
 */
package com.gartaro.entity.gson;

/**
 * Entry of an organisation history: name, time and picture path.
 */
public class OrgHistoryInfo {
    private String id;
    private String name;
    /**
     * Unparsed; its format is whatever the reply sends.
     */
    private String time;
    private String imgPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
