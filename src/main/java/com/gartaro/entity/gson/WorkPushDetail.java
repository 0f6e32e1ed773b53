/*
 * Mutable data holder for a date kept as separate year, month and date Integers, plus plan and
 * month ids, a recordStr string, and user data held both as a list of ids and as strings. Every
 * accessor only reads or writes its own field. Unlike WorkPlanInfo, it is not Parcelable.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WorkPushDetail {

    private Integer date;
    private String id;
    private Integer month;
    /**
     * recordStr is a String here, while WorkPlanInfo stores a field of the same name as an
     * Integer, so values cannot pass between the two classes without conversion.
     */
    private String recordStr;
    /**
     * userIds, userIdsStr and userNms are set separately and never derived from one another, so
     * updating one leaves the others unchanged.
     */
    private List<String> userIds;
    private String userIdsStr;
    private String userNms;
    private String workMonthId;
    private String workPlanId;
    private Integer year;

    public Integer getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public Integer getMonth() {
        return month;
    }

    public String getRecordStr() {
        return recordStr;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public String getUserIdsStr() {
        return userIdsStr;
    }

    public String getUserNms() {
        return userNms;
    }

    public String getWorkMonthId() {
        return workMonthId;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }

    public Integer getYear() {
        return year;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setRecordStr(String recordStr) {
        this.recordStr = recordStr;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setUserIdsStr(String userIdsStr) {
        this.userIdsStr = userIdsStr;
    }

    public void setUserNms(String userNms) {
        this.userNms = userNms;
    }

    public void setWorkMonthId(String workMonthId) {
        this.workMonthId = workMonthId;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
