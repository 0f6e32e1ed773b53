/*
 * Holds one record as a plain mutable object, with a getter and setter per field and no logic or
 * validation. The two counters are boxed Integer, so they stay null until set, and unboxing one
 * into an int before that throws NullPointerException. Both time fields are kept as raw strings
 * and are never parsed here.
 */
package com.gartaro.entity.gson;

public class SpaceInfo {

    private Integer caseCount;

    private String createTime;

    private String id;

    private String remarks;

    private Integer sort;

    private String spaceNm;

    private String updateTime;

    public Integer getCaseCount() {
        return caseCount;
    }

    public void setCaseCount(Integer caseCount) {
        this.caseCount = caseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * sort is only stored here; nothing in this class orders records by it.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getSpaceNm() {
        return spaceNm;
    }

    public void setSpaceNm(String spaceNm) {
        this.spaceNm = spaceNm;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
