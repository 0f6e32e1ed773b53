/*
 * Name and value pair for one statistic; the value is kept as a string, so any numeric use must
 * parse it.
 */
package com.gartaro.entity.gson;

/**
 * Name and value of one party member statistic.
 */
public class TopStatisticInfo {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
