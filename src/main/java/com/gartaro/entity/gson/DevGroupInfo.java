/*
 * Carries one group record, mostly strings plus three int values, and makes it Parcelable so
 * Android can pass it between components. writeToParcel and the Parcel constructor walk the same
 * nine fields in the same order. The no-argument constructor leaves every string null and every
 * int 0 until the setters fill them.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class DevGroupInfo implements Parcelable {
    private String id;//分组唯一ID
    private String groupName;//分组名称
    private String name;//设备名称
    /**
     * Primitive int, so an unset value reads as 0 and goes into the parcel as a plain int with no
     * null marker.
     */
    private int sort;//排序
    private String groupUrl;//logo图片
    private String url;//背景图片
    private int syncStatus;//同步状态
    private int delStatus;//删除状态
    private String createTime;//创建时间


    public String getCreateTime() {
        return createTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // This order is the wire format: id, groupName, name, sort, groupUrl, url, syncStatus,
        // delStatus, createTime; the Parcel constructor must read in the same order.
        out.writeString(id);
        out.writeString(groupName);
        out.writeString(name);
        out.writeInt(sort);
        out.writeString(groupUrl);
        out.writeString(url);
        out.writeInt(syncStatus);
        out.writeInt(delStatus);
        out.writeString(createTime);
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to size arrays of this
     * type when unparcelling.
     */
    public static final Parcelable.Creator<DevGroupInfo> CREATOR
            = new Parcelable.Creator<DevGroupInfo>() {
        public DevGroupInfo createFromParcel(Parcel in) {
            return new DevGroupInfo(in);
        }

        public DevGroupInfo[] newArray(int size) {
            return new DevGroupInfo[size];
        }
    };

    public DevGroupInfo() {
    }

    /**
     * Any change to the read order here must be mirrored in writeToParcel, otherwise an int read
     * would land on string data and every later field would shift.
     */
    public DevGroupInfo(Parcel in) {
        this.id = in.readString();
        this.groupName = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.groupUrl = in.readString();
        this.url = in.readString();
        this.syncStatus = in.readInt();
        this.delStatus = in.readInt();
        this.createTime = in.readString();
    }
}
