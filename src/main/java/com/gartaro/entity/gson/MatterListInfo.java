/*
 * Holds one matter list entry as plain fields, with getters and setters that store values as
 * given, with no parsing or validation.
 */
package com.gartaro.entity.gson;

public class MatterListInfo {
  private String createTime;
  private String details;
  private String id;
  private String imgUri;
  private String orgId;
  private String remarks;
  private int showType;
  private Integer taskNum;
  private String title;
  private String typeIds;
  private String typeNames;
  private String updateAccount;
  private String updateTime;

  public String getCreateTime() {
    return createTime;
  }

  public String getDetails() {
    return details;
  }

  public String getId() {
    return id;
  }

  public String getImgUri() {
    return imgUri;
  }

  public String getOrgId() {
    return orgId;
  }

  public String getRemarks() {
    return remarks;
  }

  /**
   * showType is a primitive int, so an unset value reads as 0, while taskNum is a boxed Integer
   * that reads as null; code branching on showType cannot tell an unset value from an explicit 0.
   */
  public int getShowType() {
    return showType;
  }

  /**
   * May return null, and assigning it to an int, as in int n = getTaskNum(), then throws
   * NullPointerException.
   */
  public Integer getTaskNum() {
    return taskNum;
  }

  public String getTitle() {
    return title;
  }

  /**
   * typeIds and typeNames are single strings kept apart; nothing here splits them or checks that
   * they list the same number of entries.
   */
  public String getTypeIds() {
    return typeIds;
  }

  public String getTypeNames() {
    return typeNames;
  }

  public String getUpdateAccount() {
    return updateAccount;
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

  public void setImgUri(String imgUri) {
    this.imgUri = imgUri;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setShowType(int showType) {
    this.showType = showType;
  }

  public void setTaskNum(Integer taskNum) {
    this.taskNum = taskNum;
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

  public void setUpdateAccount(String updateAccount) {
    this.updateAccount = updateAccount;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
