/*
 * Record of a demo activity read from JSON. time and place are kept as raw strings without
 * parsing, and typeId links the record to a DemoActivityType by that type's id.
 */
package com.gartaro.entity.gson;

/**
 * Demo organisation activity: title, time, place (arr) and the id of its DemoActivityType.
 */
public class DemoActivityInfo {
    private String id;
    private String title;
    private String time;
    /**
     * Holds the place; the short name is also the JSON key.
     */
    private String arr;
    private String typeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getArr() {
        return arr;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
