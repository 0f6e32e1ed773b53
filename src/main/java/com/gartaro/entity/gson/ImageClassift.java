/*
 * Plain mutable holder for one tag record with a mix of String, nullable Integer, list and untyped
 * fields, exposed only through getters and setters that read and assign directly.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class ImageClassift {

    /**
     * contentNum, dataSourceCd and sort are boxed, so each may be null and is not defaulted to 0.
     */
    private Integer contentNum;
    private String createTime;
    private Integer dataSourceCd;
    private String id;
    private String orgId;
    /**
     * recordSts and useType are plain strings; nothing here restricts them to particular values.
     */
    private String recordSts;
    /**
     * Declared as Object, so any value can be stored and callers get it back untyped.
     */
    private Object remarks;
    private Integer sort;
    private String tagNm;
    /**
     * tagNo and id are separate fields, and this class enforces no uniqueness on either.
     */
    private String tagNo;
    /**
     * tagTypeIdsStr and tagTypeNmsStr sit beside the tagTypeIds and tagTypeNms lists, but no code
     * here builds one form from the other, so they can disagree if set separately.
     */
    private String tagTypeIdsStr;
    private String tagTypeNmsStr;
    private String updateTime;
    private String useType;
    /**
     * The list getters return the stored list itself and the setters keep the caller's reference,
     * so edits through either side change this object.
     */
    private List<String> tagTypeIds;
    private List<String> tagTypeNms;

    public Integer getContentNum() {
        return contentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDataSourceCd() {
        return dataSourceCd;
    }

    public String getId() {
        return id;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRecordSts() {
        return recordSts;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public String getTagNm() {
        return tagNm;
    }

    public String getTagNo() {
        return tagNo;
    }

    public List<String> getTagTypeIds() {
        return tagTypeIds;
    }

    public String getTagTypeIdsStr() {
        return tagTypeIdsStr;
    }

    public List<String> getTagTypeNms() {
        return tagTypeNms;
    }

    public String getTagTypeNmsStr() {
        return tagTypeNmsStr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUseType() {
        return useType;
    }

    public void setContentNum(Integer contentNum) {
        this.contentNum = contentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataSourceCd(Integer dataSourceCd) {
        this.dataSourceCd = dataSourceCd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRecordSts(String recordSts) {
        this.recordSts = recordSts;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTagNm(String tagNm) {
        this.tagNm = tagNm;
    }

    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    public void setTagTypeIds(List<String> tagTypeIds) {
        this.tagTypeIds = tagTypeIds;
    }

    public void setTagTypeIdsStr(String tagTypeIdsStr) {
        this.tagTypeIdsStr = tagTypeIdsStr;
    }

    public void setTagTypeNms(List<String> tagTypeNms) {
        this.tagTypeNms = tagTypeNms;
    }

    public void setTagTypeNmsStr(String tagTypeNmsStr) {
        this.tagTypeNmsStr = tagTypeNmsStr;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
