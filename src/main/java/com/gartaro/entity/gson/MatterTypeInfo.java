/*
 * Id and name pair filled from JSON by field name; id may also be empty for the all-types entry.
 */
package com.gartaro.entity.gson;

/**
 * Type of matter. The lists put an "all types" entry with an empty id first.
 */
public class MatterTypeInfo {
    private String id;
    private String name;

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
}
