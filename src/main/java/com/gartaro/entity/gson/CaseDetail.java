/*
 * Plain holder for one case with its area-function entries (a list of CaseFunction objects) and no
 * logic in its accessors. Industry and space ids each appear twice, once as a List<String> and
 * once as a single String, and each setter updates only the field it names.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class CaseDetail {

    /**
     * The getter returns this list itself, so edits through it change the case. Each CaseFunction
     * inside is Parcelable, although this class is not.
     */
    private List<CaseFunction> areaAndFunctionVOS;
    private String caseNm;
    private String createTime;
    private String id;
    /**
     * industryIds and industryIdsStr are independent fields, and setting one leaves the other
     * unchanged. A caller that changes the list must also set the string if both are read later.
     */
    private List<String> industryIds;
    private String industryIdsStr;
    private String introduction;
    private String isPublishedNo;
    private String remarks;
    /**
     * spaceIds and spaceIdsStr follow the same rule: nothing here keeps them consistent.
     */
    private List<String> spaceIds;
    private String spaceIdsStr;
    private String updateTime;

    public List<CaseFunction> getAreaAndFunctionVOS() {
        return areaAndFunctionVOS;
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

    public List<String> getIndustryIds() {
        return industryIds;
    }

    public String getIndustryIdsStr() {
        return industryIdsStr;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAreaAndFunctionVOS(List<CaseFunction> areaAndFunctionVOS) {
        this.areaAndFunctionVOS = areaAndFunctionVOS;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
