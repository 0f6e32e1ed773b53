/*
 * Plain mutable holder for one tag record; its getters and setters read and assign the fields
 * directly.
 */
package com.gartaro.entity.gson;

public class FunctionTag {

    private String id;
    private String remarks;
    /**
     * Boxed Integer, so sort may be null when never set, whereas an int would default to 0.
     */
    private Integer sort;
    private String tagNm;
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public String getTagNm() {
        return tagNm;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTagNm(String tagNm) {
        this.tagNm = tagNm;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
