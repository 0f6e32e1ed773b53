/*
 * Holds one matter item as plain strings and a nullable Integer rank, with getters and setters
 * that only read and write the fields, with no checks or conversions.
 */
package com.gartaro.entity.gson;

public class MatterInfo {
  private String createTime;
  private String details;
  private String id;
  private String matterId;
  private String orgId;
  private Integer ranks;
  private String remarks;
  private String title;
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

  public String getMatterId() {
    return matterId;
  }

  public String getOrgId() {
    return orgId;
  }

  /**
   * ranks is a boxed Integer, so it is null when unset; comparing or sorting by it, for example
   * with Integer.compare(a.getRanks(), b.getRanks()), throws NullPointerException on such an item
   * unless nulls are handled first.
   */
  public Integer getRanks() {
    return ranks;
  }

  public String getRemarks() {
    return remarks;
  }

  public String getTitle() {
    return title;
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

  public void setMatterId(String matterId) {
    this.matterId = matterId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public void setRanks(Integer ranks) {
    this.ranks = ranks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
