/*
 * Plain mutable holder for one type record that also holds a list of FunctionTag entries; the
 * accessors read and assign the fields directly.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class FunctionType {

    private String id;
    private String remarks;
    private Integer sort;
    private String typeNm;
    private String updateTime;
    /**
     * The getter returns this same list object and the setter stores the caller's list as given,
     * so changes made through either reference show up here; the field is null until set.
     */
    private List<FunctionTag> tagVOList;

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public List<FunctionTag> getTagVOList() {
        return tagVOList;
    }

    public String getTypeNm() {
        return typeNm;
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

    public void setTagVOList(List<FunctionTag> tagVOList) {
        this.tagVOList = tagVOList;
    }

    public void setTypeNm(String typeNm) {
        this.typeNm = typeNm;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
