/*
 * Represents one entry with a parent id, names, type, publish state, timestamps, size and an
 * optional file count, and can be passed between Android components as a Parcelable. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order. CREATOR is what Android uses to rebuild instances and arrays from a
 * Parcel.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class PartyDayInfo implements Parcelable {

    /**
     * id
     */
    private String id;

    /**
     * 名称
     */
    private String fileName;

    /**
     * 更名
     */
    private String fileAllName;

    /**
     * 父id
     */
    private String pId;

    /**
     * 目录
     */
    private String fileType;

    /**
     * A text form kept beside fileType; nothing here derives one from the other.
     */
    private String fileTypeStr;

    /**
     * 0 未发布  1已发布
     */
    private String isPublishedNo;

    /**
     * 创建时间
     */
    private String fileCreateTime;

    /**
     * 更新时间
     */
    private String fileUpdateTime;

    /**
     * 谁改的
     */
    private String updatePeople;

    /**
     * 发布人
     */
    private String publishPeople;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 文件大小
     */
    private String fileSize;

    /**
     * 文件数量
     */
    private Integer fileCount;

    /**
     * 文件uri
     */
    private String fileUri;


    public String getFileAllName() {
        return fileAllName;
    }

    /**
     * Unlike the other fields this is an Integer, so it may be null, and it is written to a Parcel
     * behind a presence byte.
     */
    public Integer getFileCount() {
        return fileCount;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileTypeStr() {
        return fileTypeStr;
    }

    public String getFileUpdateTime() {
        return fileUpdateTime;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw string, so callers test it as text; null or any other value matches neither
     * documented state.
     */
    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getPublishPeople() {
        return publishPeople;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUpdatePeople() {
        return updatePeople;
    }

    public String getpId() {
        return pId;
    }

    public void setFileAllName(String fileAllName) {
        this.fileAllName = fileAllName;
    }

    public void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileTypeStr(String fileTypeStr) {
        this.fileTypeStr = fileTypeStr;
    }

    public void setFileUpdateTime(String fileUpdateTime) {
        this.fileUpdateTime = fileUpdateTime;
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

    public void setPublishPeople(String publishPeople) {
        this.publishPeople = publishPeople;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setUpdatePeople(String updatePeople) {
        this.updatePeople = updatePeople;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in declaration order. Parcel.writeString accepts null and readString
        // gives null back, so these fields need no presence flag.
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(fileAllName);
        dest.writeString(pId);
        dest.writeString(fileType);
        dest.writeString(fileTypeStr);
        dest.writeString(isPublishedNo);
        dest.writeString(fileCreateTime);
        dest.writeString(fileUpdateTime);
        dest.writeString(updatePeople);
        dest.writeString(publishPeople);
        dest.writeString(publishTime);
        dest.writeString(fileSize);
        // A null Integer cannot go through writeInt, so a byte 0 marks absence and a byte 1 is
        // followed by the value. For example, fileCount 5 writes 1 then 5, while null writes only
        // 0.
        if (fileCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fileCount);
        }
        // fileUri comes after the count, so the reader must consume the presence byte, and the int
        // when present, before reading it.
        dest.writeString(fileUri);
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<PartyDayInfo> CREATOR = new Creator<PartyDayInfo>() {
        @Override
        public PartyDayInfo createFromParcel(Parcel parcel) {
            return new PartyDayInfo(parcel);
        }

        @Override
        public PartyDayInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcelable array unmarshalling.
            return new PartyDayInfo[size];
        }
    };

    /**
     * Reads values in the same order writeToParcel wrote them, since reordering either side would
     * shift every later field. This is the class's only constructor.
     */
    public PartyDayInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.fileName = parcel.readString();
        this.fileAllName = parcel.readString();
        this.pId = parcel.readString();
        this.fileType = parcel.readString();
        this.fileTypeStr = parcel.readString();
        this.isPublishedNo = parcel.readString();
        this.fileCreateTime = parcel.readString();
        this.fileUpdateTime = parcel.readString();
        this.updatePeople = parcel.readString();
        this.publishPeople = parcel.readString();
        this.publishTime = parcel.readString();
        this.fileSize = parcel.readString();
        // A 0 byte means fileCount was null and no int follows; any other byte means the next int
        // is the count.
        if (parcel.readByte() == 0) {
            this.fileCount = null;
        } else {
            this.fileCount = parcel.readInt();
        }
        this.fileUri = parcel.readString();
    }


}
