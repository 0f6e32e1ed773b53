/*
 * Plain holder for one tracking step with three strings; ftime is not parsed here, so ordering
 * steps or handling dates is left to the code that reads them.
 */
package com.gartaro.entity.gson;

/**
 * One step of a parcel's tracking: time, status and description.
 */
public class TrafficInfo {
    private String ftime;
    private String status;
    private String context;

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
