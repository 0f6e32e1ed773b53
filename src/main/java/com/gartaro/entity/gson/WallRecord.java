/*
 * Holds one record row with id, industry id and name, user number, creator, IP, type, area count
 * and create and update times, exposing each field through a plain getter and setter pair.
 * areaCount and type are boxed Integer values, so they stay null when unset, and unboxing them to
 * int in that state throws NullPointerException. The remaining fields are strings, times included,
 * with no parsing or validation here.
 */
package com.gartaro.entity.gson;

public class WallRecord {

    /**
     * Nullable count; compare with null before using it in arithmetic.
     */
    private Integer areaCount;
    private String createMan;
    private String createTime;
    private String id;
    private String industryId;
    private String industryNm;
    private String ip;
    /**
     * Boxed like areaCount, so an absent type reads as null, not 0.
     */
    private Integer type;
    private String updateTime;
    private String userNo;

    public Integer getAreaCount() {
        return areaCount;
    }

    public String getCreateMan() {
        return createMan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryNm() {
        return industryNm;
    }

    public String getIp() {
        return ip;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAreaCount(Integer areaCount) {
        this.areaCount = areaCount;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryNm(String industryNm) {
        this.industryNm = industryNm;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
