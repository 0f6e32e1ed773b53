/*
 * Describes a group with task and status fields plus a list of TopicVo entries, and is Parcelable
 * so the whole structure, list included, can be passed between Android components. writeToParcel
 * writes the fields in its own order, not their declaration order, and the Parcel constructor
 * reads them back in that same order. The nested list is written with writeTypedList and rebuilt
 * with TopicVo.CREATOR, so each element goes through TopicVo's own writeToParcel and Parcel
 * constructor.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SwitchGroupInfo implements Parcelable {

    private String companyId;
    private String createTime;
    private String deviceGroupId;
    private String groupId;
    private String id;
    private int openStatus;
    /**
     * The getter and setter share this list reference directly, so changes made to the returned
     * list show up in this object.
     */
    private List<TopicVo> outDeviceSwitchTopicVos;
    private int ranks;
    private int releaseWay;
    private String switchTopicName;
    private String taskContent;
    private String taskName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceGroupId() {
        return deviceGroupId;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        this.deviceGroupId = deviceGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public List<TopicVo> getOutDeviceSwitchTopicVos() {
        return outDeviceSwitchTopicVos;
    }

    public void setOutDeviceSwitchTopicVos(List<TopicVo> outDeviceSwitchTopicVos) {
        this.outDeviceSwitchTopicVos = outDeviceSwitchTopicVos;
    }

    public int getRanks() {
        return ranks;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
    }

    public int getReleaseWay() {
        return releaseWay;
    }

    public void setReleaseWay(int releaseWay) {
        this.releaseWay = releaseWay;
    }

    public String getSwitchTopicName() {
        return switchTopicName;
    }

    public void setSwitchTopicName(String switchTopicName) {
        this.switchTopicName = switchTopicName;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract: id, taskName, releaseWay, deviceGroupId, openStatus,
        // taskContent, createTime, switchTopicName, ranks, groupId, companyId, then the list. A
        // field that is added or moved must change the same way in the constructor below, or each
        // later read gets the wrong value or type.
        dest.writeString(this.id);
        dest.writeString(this.taskName);
        dest.writeInt(this.releaseWay);
        dest.writeString(this.deviceGroupId);
        dest.writeInt(this.openStatus);
        dest.writeString(this.taskContent);
        dest.writeString(this.createTime);
        dest.writeString(this.switchTopicName);
        dest.writeInt(this.ranks);
        dest.writeString(this.groupId);
        dest.writeString(this.companyId);
        // writeTypedList writes -1 for a null list, which createTypedArrayList turns back into
        // null. A null list therefore survives the round trip as null, not as an empty list.
        dest.writeTypedList(this.outDeviceSwitchTopicVos);
    }

    public SwitchGroupInfo(Parcel in) {
            // This is the only constructor declared. It builds the object only from a Parcel
            // written by writeToParcel, mirroring that method line for line.
            this.id = in.readString();
            this.taskName = in.readString();
            this.releaseWay = in.readInt();
            this.deviceGroupId = in.readString();
            this.openStatus = in.readInt();
            this.taskContent = in.readString();
            this.createTime = in.readString();
            this.switchTopicName = in.readString();
            this.ranks = in.readInt();
            this.groupId = in.readString();
            this.companyId = in.readString();
            // TopicVo.CREATOR rebuilds each element. The result is a new ArrayList built from the
            // Parcel, not the list instance that was written.
            this.outDeviceSwitchTopicVos = in.createTypedArrayList(TopicVo.CREATOR);
    }

    public static final Parcelable.Creator<SwitchGroupInfo> CREATOR = new Parcelable.Creator<SwitchGroupInfo>() {
        @Override
        public SwitchGroupInfo createFromParcel(Parcel source) {
            return new SwitchGroupInfo(source);
        }

        @Override
        public SwitchGroupInfo[] newArray(int size) {
            return new SwitchGroupInfo[size];
        }
    };

}
