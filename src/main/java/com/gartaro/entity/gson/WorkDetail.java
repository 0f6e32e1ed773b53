/*
 * Holds one work entry: its id, title, year, work type id and name, content, owner user id and
 * number, organization id and name, complete and remind flags, create and update times, and a
 * per-month list of PlanMonthInfo entries. Each field has a plain getter and setter, and nothing
 * is computed or validated here. Unlike WorkInfo it is not Parcelable and has no userNm, month or
 * remarks fields of its own.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class WorkDetail {

    private String companyOrgId;//组织机构id

    private String companyOrgNm;//组织机构名称

    /**
     * Boxed Integer, so null means the flag was never set; unboxing it in that state throws
     * NullPointerException.
     */
    private Integer completeFlag;//是否完成(需求)

    /**
     * Times are kept as raw strings; nothing here parses or checks their format.
     */
    private String createTime;//创建时间(需求)

    private String id;//id(需求)

    /**
     * Starts null, not empty, so callers must check for null before iterating.
     */
    private List<PlanMonthInfo> monthVOList;//每个月

    /**
     * Nullable in the same way as completeFlag.
     */
    private Integer remindFlag;//是否提醒(需求)

    private String title;//标题(需求)

    private String updateTime;//修改时间

    private String userId;//用户id(需求)

    private String userNo;

    private String workContent;//工作内容(需求)

    private String workTypeId;//工作类型id

    private String workTypeNm;//工作类型名称

    /**
     * Boxed like the flags, so an unset year is null rather than 0.
     */
    private Integer year;//年(需求)

    public String getCompanyOrgId() {
        return companyOrgId;
    }

    public String getCompanyOrgNm() {
        return companyOrgNm;
    }

    public Integer getCompleteFlag() {
        return completeFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public List<PlanMonthInfo> getMonthVOList() {
        return monthVOList;
    }

    public Integer getRemindFlag() {
        return remindFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public String getWorkTypeNm() {
        return workTypeNm;
    }

    public Integer getYear() {
        return year;
    }

    public void setCompanyOrgId(String companyOrgId) {
        this.companyOrgId = companyOrgId;
    }

    public void setCompanyOrgNm(String companyOrgNm) {
        this.companyOrgNm = companyOrgNm;
    }

    public void setCompleteFlag(Integer completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the passed list reference as is, with no copy.
     */
    public void setMonthVOList(List<PlanMonthInfo> monthVOList) {
        this.monthVOList = monthVOList;
    }

    public void setRemindFlag(Integer remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public void setWorkTypeNm(String workTypeNm) {
        this.workTypeNm = workTypeNm;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
