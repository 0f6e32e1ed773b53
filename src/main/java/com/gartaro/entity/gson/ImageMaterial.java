/*
 * Holds one image material record as plain mutable properties with no logic: each getter returns
 * its field and each setter overwrites it, with no validation, conversion or cross-field checks.
 * Several facts are stored twice in different shapes: tag ids as a list and as a string, published
 * state in two strings, and resolution as text and as width and height. Nothing here keeps those
 * copies in agreement. Counters and dimensions are boxed Integers, so an instance built without
 * them reports null rather than zero.
 */
package com.gartaro.entity.gson;

import java.util.List;

/**
 * A new instance has every field null, including the Integer ones, because the class declares no
 * constructor and no initializers, so callers must set or null-check each value before use.
 */
public class ImageMaterial {

    /**
     * 累计点击次数
     */
    private Integer clickTimes;
    /**
     * 存储地址
     */
    private String contentAddrStr;
    /**
     * 内容格式
     */
    private String contentFormat;
    /**
     * 内容名称
     */
    private String contentNm;
    /**
     * 素材内容主键
     */
    private String contentNo;
    /**
     * 内容大小
     */
    private String contentSize;
    /**
     * 封面地址
     */
    private String coverImg;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 数据来源
     */
    private Integer dataSourceCd;
    /**
     * 累计下载次数
     */
    private Integer downloadTimes;
    /**
     * 主键
     */
    private String id;
    /**
     * 是否最新
     */
    private String isLatestNo;
    /**
     * 是否已经发布
     */
    private String isPublished;
    /**
     * 是否已经发布
     */
    private String isPublishedNo;
    /**
     * 旧素材封面
     */
    private String oldImg;
    /**
     * 单位code
     */
    private String orgId;
    /**
     * 发布人
     */
    private String publishMan;
    /**
     * 发布时间
     */
    private String publishTime;
    /**
     * 记录状态
     */
    private String recordSts;
    /**
     * 清晰度
     */
    private String resolution;
    /**
     * 分辨率高
     */
    private Integer resolutionHeight;
    /**
     * 分辨率宽
     */
    private Integer resolutionWidth;
    /**
     * 屏幕样式
     */
    private String screenStyle;
    /**
     * 屏幕样式主键
     */
    private String screenStyleNo;
    /**
     * 来源
     */
    private String source;
    /**
     * 来源主键
     */
    private String sourceNo;
    /**
     * 标签主键集合
     */
    private List<String> tagIds;
    /**
     * 标签ids
     */
    private String tagIdsStr;
    /**
     * 标签名
     */
    private List<String> tagNms;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 上传人
     */
    private String uploadMan;
    /**
     * 使用类型
     */
    private String useTypeNo;
    /**
     * 添加水印后的内容地址
     */
    private String waterMarkedUrl;

    /**
     * Returns null when the count was never set, and unboxing it straight into an int, as in int n
     * = getClickTimes(), then throws NullPointerException, so check for null first.
     */
    public Integer getClickTimes() {
        return clickTimes;
    }

    public String getContentAddrStr() {
        return contentAddrStr;
    }

    public String getContentFormat() {
        return contentFormat;
    }

    public String getContentNm() {
        return contentNm;
    }

    public String getContentNo() {
        return contentNo;
    }

    /**
     * The size is kept as a String, so arithmetic or sorting on it needs the caller to parse it
     * first; compared as strings, "100" sorts before "99".
     */
    public String getContentSize() {
        return contentSize;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * Timestamps are plain strings with no parsing or format check, so their format is whatever
     * the setter was given.
     */
    public String getCreateTime() {
        return createTime;
    }

    public Integer getDataSourceCd() {
        return dataSourceCd;
    }

    public Integer getDownloadTimes() {
        return downloadTimes;
    }

    public String getId() {
        return id;
    }

    public String getIsLatestNo() {
        return isLatestNo;
    }

    /**
     * Returns only isPublished; isPublishedNo is a separate field with its own setter, and setting
     * one leaves the other unchanged.
     */
    public String getIsPublished() {
        return isPublished;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getOldImg() {
        return oldImg;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPublishMan() {
        return publishMan;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRecordSts() {
        return recordSts;
    }

    /**
     * The text resolution is independent of resolutionWidth and resolutionHeight: changing either
     * dimension does not rewrite this value, and both dimension getters may return null.
     */
    public String getResolution() {
        return resolution;
    }

    public Integer getResolutionHeight() {
        return resolutionHeight;
    }

    public Integer getResolutionWidth() {
        return resolutionWidth;
    }

    public String getScreenStyle() {
        return screenStyle;
    }

    public String getScreenStyleNo() {
        return screenStyleNo;
    }

    public String getSource() {
        return source;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object; it is null until set.
     */
    public List<String> getTagIds() {
        return tagIds;
    }

    /**
     * tagIdsStr is not built from tagIds; the two are set separately and may disagree or be null
     * independently.
     */
    public String getTagIdsStr() {
        return tagIdsStr;
    }

    public List<String> getTagNms() {
        return tagNms;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUploadMan() {
        return uploadMan;
    }

    public String getUseTypeNo() {
        return useTypeNo;
    }

    public String getWaterMarkedUrl() {
        return waterMarkedUrl;
    }

    public void setClickTimes(Integer clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setContentAddrStr(String contentAddrStr) {
        this.contentAddrStr = contentAddrStr;
    }

    public void setContentFormat(String contentFormat) {
        this.contentFormat = contentFormat;
    }

    public void setContentNm(String contentNm) {
        this.contentNm = contentNm;
    }

    public void setContentNo(String contentNo) {
        this.contentNo = contentNo;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataSourceCd(Integer dataSourceCd) {
        this.dataSourceCd = dataSourceCd;
    }

    public void setDownloadTimes(Integer downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLatestNo(String isLatestNo) {
        this.isLatestNo = isLatestNo;
    }

    public void setIsPublished(String isPublished) {
        this.isPublished = isPublished;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setOldImg(String oldImg) {
        this.oldImg = oldImg;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPublishMan(String publishMan) {
        this.publishMan = publishMan;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecordSts(String recordSts) {
        this.recordSts = recordSts;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * Accepts null, which clears the dimension, and does no range check, so zero or negative
     * heights are stored as given.
     */
    public void setResolutionHeight(Integer resolutionHeight) {
        this.resolutionHeight = resolutionHeight;
    }

    public void setResolutionWidth(Integer resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public void setScreenStyle(String screenStyle) {
        this.screenStyle = screenStyle;
    }

    public void setScreenStyleNo(String screenStyleNo) {
        this.screenStyleNo = screenStyleNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list by the caller are seen
     * through getTagIds.
     */
    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTagIdsStr(String tagIdsStr) {
        this.tagIdsStr = tagIdsStr;
    }

    /**
     * Same reference rule as setTagIds, and tagNms is not matched to tagIds by index or length
     * here, so a caller pairing names with ids must check the sizes.
     */
    public void setTagNms(List<String> tagNms) {
        this.tagNms = tagNms;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadMan(String uploadMan) {
        this.uploadMan = uploadMan;
    }

    public void setUseTypeNo(String useTypeNo) {
        this.useTypeNo = useTypeNo;
    }

    public void setWaterMarkedUrl(String waterMarkedUrl) {
        this.waterMarkedUrl = waterMarkedUrl;
    }
}
