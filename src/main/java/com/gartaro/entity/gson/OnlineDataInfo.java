/*
 * Holds one entry's name, size, type, address, parent and count values as plain fields, with no
 * Parcel support. Instances are therefore built through the implicit no-argument constructor and
 * the setters. voList holds child entries of this same type, so entries form a tree of any depth.
 * Code that walks the tree ends a branch where voList is null or empty.
 */
package com.gartaro.entity.gson;

import java.util.List;

public class OnlineDataInfo {
    private String fileName;
    private String fileSize;
    private int fileType;
    private String fileUri;
    private String id;
    private String oldFileName;
    /**
     * A boxed Long, so unlike the int fields it stays null when no value was set. Unboxing a null
     * result of getOldFileSize into a long throws NullPointerException.
     */
    private Long oldFileSize;
    private String pId;
    private String parentDirName;
    private int fileCount;
    private String isPublishedNo;

    /**
     * Each child can carry its own voList, so a full traversal has to recurse or use a stack.
     */
    private List<OnlineDataInfo> voList;

    public int getFileCount() {
        return fileCount;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getId() {
        return id;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getOldFileName() {
        return oldFileName;
    }

    public Long getOldFileSize() {
        return oldFileSize;
    }

    public String getParentDirName() {
        return parentDirName;
    }

    public List<OnlineDataInfo> getVoList() {
        return voList;
    }

    public String getpId() {
        return pId;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setOldFileName(String oldFileName) {
        this.oldFileName = oldFileName;
    }

    public void setOldFileSize(Long oldFileSize) {
        this.oldFileSize = oldFileSize;
    }

    public void setParentDirName(String parentDirName) {
        this.parentDirName = parentDirName;
    }

    public void setVoList(List<OnlineDataInfo> voList) {
        this.voList = voList;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
