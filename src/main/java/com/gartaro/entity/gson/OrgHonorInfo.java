/*
 * Carries one honor record of an organization as plain strings, linked to its organization only
 * through orgId. Getters and setters just read and write fields, with no parsing or validation.
 */
package com.gartaro.entity.gson;

public class OrgHonorInfo {

    /**
     * Identifier of this honor record, kept as a string; nothing here checks that it is present or
     * unique.
     */
    private String id;
    /**
     * 荣誉的名称
     */
    private String title;
    /**
     * 荣誉详述
     */
    private String details;
    /**
     * 首次颁发时间
     */
    private String time;
    /**
     * 荣誉类型
     */
    private String typeIds;
    /**
     * Kept apart from typeIds, and nothing in this class keeps the two in step, so a caller that
     * changes one must set the other too.
     */
    private String typeNames;
    /**
     * 组织id
     */
    private String orgId;
    /**
     * 荣誉图片
     */
    private String imgPath;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Timestamps such as this one stay as raw strings, so any date parsing or ordering is left to
     * callers.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public String getTypeNames() {
        return typeNames;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public void setTypeNames(String typeNames) {
        this.typeNames = typeNames;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
