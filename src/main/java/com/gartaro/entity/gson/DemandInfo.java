/*
 * Collects the answers of one demand form: area, effect, color and demand types, chosen products,
 * attached files, remarks and a submit time. The lists start empty and are handed out by
 * reference, so callers add and remove items through the getters. isOK is the only method with
 * logic and reports whether the form is complete, judging only the required products and the
 * submit time.
 */
package com.gartaro.entity.gson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DemandInfo {
    private String area;
    /**
     * Defaults are effectType 1, colorType 0 and demandType 0, so a fresh instance already has
     * these values without any setter call.
     */
    private int effectType = 1;
    private int colorType = 0;

    /**
     * Each list is created empty here, so the getters return a non-null list until a setter
     * replaces it, possibly with null.
     */
    private List<String> colorPaths = new ArrayList<>();
    private List<UploadFileInfo> colorFileInfo = new ArrayList<>();
    private String colorRemark;
    private int demandType = 0;
    private List<ProductInfo> mustProductInfos = new ArrayList<>();
    private List<ProductInfo> noMustProductInfos = new ArrayList<>();
    private String demandRemark;
    private List<UploadFileInfo> ownerFileInfo = new ArrayList<>();
    private String submitTime;
    private String remark;

    private List<String> figurePaths = new ArrayList<>();
    private List<UploadFileInfo> figureFileInfo = new ArrayList<>();

    public String getArea() {
        return area;
    }

    public List<UploadFileInfo> getColorFileInfo() {
        return colorFileInfo;
    }

    public String getColorRemark() {
        return colorRemark;
    }

    public int getColorType() {
        return colorType;
    }

    public String getDemandRemark() {
        return demandRemark;
    }

    public int getDemandType() {
        return demandType;
    }

    public int getEffectType() {
        return effectType;
    }

    public List<UploadFileInfo> getFigureFileInfo() {
        return figureFileInfo;
    }

    public List<String> getFigurePaths() {
        return figurePaths;
    }

    public List<ProductInfo> getMustProductInfos() {
        return mustProductInfos;
    }

    public List<ProductInfo> getNoMustProductInfos() {
        return noMustProductInfos;
    }

    public List<UploadFileInfo> getOwnerFileInfo() {
        return ownerFileInfo;
    }

    public List<String> getColorPaths() {
        return colorPaths;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getRemark() {
        return remark;
    }

    // Complete when at least one required product is checked and a submit time is set
    public boolean isOK(){
        // An empty required list fails at once. A null one, set through setMustProductInfos, would
        // throw NullPointerException here instead.
        if (mustProductInfos.size() == 0){
            return false;
        }
        boolean mustChecked = false;
        // Stops at the first checked product. With three products where only the second is
        // checked, the loop reads two items and sets mustChecked.
        Iterator<ProductInfo> iterator = mustProductInfos.iterator();
        while (iterator.hasNext()){
            if (iterator.next().isCheck()){
                mustChecked = true;
                break;
            }
        }
        if (!mustChecked){
            return false;
        }
        // TextUtils.isEmpty treats null and the empty string alike, so both fail.
        // noMustProductInfos, area and the other fields never affect the result.
        if (TextUtils.isEmpty(submitTime)){
            return false;
        }
        return true;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setColorFileInfo(List<UploadFileInfo> colorFileInfo) {
        this.colorFileInfo = colorFileInfo;
    }

    public void setColorPaths(List<String> colorPaths) {
        this.colorPaths = colorPaths;
    }

    public void setColorRemark(String colorRemark) {
        this.colorRemark = colorRemark;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setDemandRemark(String demandRemark) {
        this.demandRemark = demandRemark;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setFigureFileInfo(List<UploadFileInfo> figureFileInfo) {
        this.figureFileInfo = figureFileInfo;
    }

    public void setFigurePaths(List<String> figurePaths) {
        this.figurePaths = figurePaths;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up in isOK.
     */
    public void setMustProductInfos(List<ProductInfo> mustProductInfos) {
        this.mustProductInfos = mustProductInfos;
    }

    public void setNoMustProductInfos(List<ProductInfo> noMustProductInfos) {
        this.noMustProductInfos = noMustProductInfos;
    }

    public void setOwnerFileInfo(List<UploadFileInfo> ownerFileInfo) {
        this.ownerFileInfo = ownerFileInfo;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
