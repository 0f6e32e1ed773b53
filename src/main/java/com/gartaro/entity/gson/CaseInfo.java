/*
 * Plain holder for one case as the element type of CaseData rows: ids, names and counts with
 * pass-through accessors. Industry and space each appear as an id list, an id string and a name
 * list, and nothing in the class ties the three together.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class CaseInfo {

    /**
     * Boxed Integer, so areaCount is null when absent and must be checked before unboxing. It is a
     * stored number, not computed from any list here.
     */
    private Integer areaCount;
    private String caseNm;
    private String createTime;
    private String id;
    /**
     * industryIds and industryNms are separate lists. Nothing here keeps them the same length or
     * pairs index i of one with index i of the other.
     */
    private List<String> industryIds;
    private String industryIdsStr;
    private List<String> industryNms;
    private String introduction;
    private String isPublishedNo;
    private String remarks;
    /**
     * The space fields follow the industry pattern. When changing one of them, set the related
     * ones too if they are read together.
     */
    private List<String> spaceIds;
    private String spaceIdsStr;
    private List<String> spaceNms;
    private String updateTime;

    public Integer getAreaCount() {
        return areaCount;
    }

    public String getCaseNm() {
        return caseNm;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Getters return the stored lists themselves, so a caller that edits a returned list edits
     * this object.
     */
    public List<String> getIndustryIds() {
        return industryIds;
    }

    public String getIndustryIdsStr() {
        return industryIdsStr;
    }

    public List<String> getIndustryNms() {
        return industryNms;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getSpaceIds() {
        return spaceIds;
    }

    public String getSpaceIdsStr() {
        return spaceIdsStr;
    }

    public List<String> getSpaceNms() {
        return spaceNms;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAreaCount(Integer areaCount) {
        this.areaCount = areaCount;
    }

    public void setCaseNm(String caseNm) {
        this.caseNm = caseNm;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryIds(List<String> industryIds) {
        this.industryIds = industryIds;
    }

    public void setIndustryIdsStr(String industryIdsStr) {
        this.industryIdsStr = industryIdsStr;
    }

    public void setIndustryNms(List<String> industryNms) {
        this.industryNms = industryNms;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSpaceIds(List<String> spaceIds) {
        this.spaceIds = spaceIds;
    }

    public void setSpaceIdsStr(String spaceIdsStr) {
        this.spaceIdsStr = spaceIdsStr;
    }

    public void setSpaceNms(List<String> spaceNms) {
        this.spaceNms = spaceNms;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
