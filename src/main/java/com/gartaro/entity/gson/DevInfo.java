/*
 * Holds seven string values describing a device and makes them Parcelable so Android can pass the
 * object between components. writeToParcel and the Parcel constructor handle all seven strings in
 * one fixed order, and CREATOR rebuilds instances from a parcel.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 设备信息
 */

public class DevInfo implements Parcelable {
    private String ip;
    private String app_type;
    private String about;//设备关于
    private String describe;//壁面描述
    private String versions;
    private String statu;//设备通道状态
    private String uuid;//设备编号

    public String getAbout() {
        return about;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIp() {
        return ip;
    }

    public String getStatu() {
        return statu;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersions() {
        return versions;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The fixed order is ip, app_type, about, describe, versions, statu, uuid; a null string
        // is written with a null marker and reads back as null.
        out.writeString(ip);
        out.writeString(app_type);
        out.writeString(about);
        out.writeString(describe);
        out.writeString(versions);
        out.writeString(statu);
        out.writeString(uuid);
    }

    public static final Parcelable.Creator<DevInfo> CREATOR
            = new Parcelable.Creator<DevInfo>() {
        public DevInfo createFromParcel(Parcel in) {
            return new DevInfo(in);
        }

        public DevInfo[] newArray(int size) {
            return new DevInfo[size];
        }
    };

    /**
     * This is the only constructor, so an instance is always built from a parcel; it reads the
     * strings in the same order writeToParcel writes them.
     */
    public DevInfo(Parcel in) {
        this.ip = in.readString();
        this.app_type = in.readString();
        this.about = in.readString();
        this.describe = in.readString();
        this.versions = in.readString();
        this.statu = in.readString();
        this.uuid = in.readString();
    }
}
