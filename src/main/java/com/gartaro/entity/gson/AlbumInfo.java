/*
 * Album record read from JSON and sent between screens as a Parcelable; writeToParcel and the
 * Parcel constructor move id, name and deleteFlag in that order, and CREATOR rebuilds it on the
 * other side.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Photo album on the server. The album screen prefers the album whose deleteFlag is 1.
 */
public class AlbumInfo implements Parcelable {
    private String id;
    private String name;
    /**
     * Stays 0 when absent, so that album is not the preferred one.
     */
    private int deleteFlag;

    public AlbumInfo() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(deleteFlag);
    }

    /**
     * Must read the two strings before the int, as they were written.
     */
    public AlbumInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        deleteFlag = in.readInt();
    }

    /**
     * Found by Android under the name CREATOR when unparcelling.
     */
    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}
