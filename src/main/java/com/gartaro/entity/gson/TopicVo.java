/*
 * Holds five string fields and makes them Parcelable. writeToParcel writes them in the order
 * deviceId, name, deviceStatus, resourceName, resourceUrl, which differs from the declaration
 * order, and the Parcel constructor reads them back in that same order. SwitchGroupInfo relies on
 * CREATOR to rebuild its list elements.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicVo implements Parcelable {

    /**
     * deviceId : 1
     * deviceStatus : 2
     * name : 3
     * resourceName : 4
     * resourceUrl : 5
     */

    private String deviceId;
    private String deviceStatus;
    private String name;
    private String resourceName;
    private String resourceUrl;

    /**
     * This is the only constructor declared. It reads in writeToParcel's order, so name is read
     * second even though it is declared third.
     */
    public TopicVo(Parcel in) {
        this.deviceId = in.readString();
        this.name = in.readString();
        this.deviceStatus = in.readString();
        this.resourceName = in.readString();
        this.resourceUrl = in.readString();
    }

    public static final Parcelable.Creator<TopicVo> CREATOR = new Parcelable.Creator<TopicVo>() {
        @Override
        public TopicVo createFromParcel(Parcel source) {
            return new TopicVo(source);
        }

        @Override
        public TopicVo[] newArray(int size) {
            return new TopicVo[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a String, so a mismatch with the constructor's order raises no error. It
        // only moves values around, for example putting the deviceStatus value into name.
        dest.writeString(this.deviceId);
        dest.writeString(this.name);
        dest.writeString(this.deviceStatus);
        dest.writeString(this.resourceName);
        dest.writeString(this.resourceUrl);
    }
}
