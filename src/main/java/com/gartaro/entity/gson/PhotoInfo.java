/*
 * Photo record that can pass between Android components as a Parcelable. writeToParcel writes the
 * four strings in field order and the Parcel constructor reads them back in that same order, so a
 * new field must be added at the same spot in both methods. CREATOR is what the framework uses to
 * rebuild single instances and arrays.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Photo of a server album. takeTime starts with the day (yyyy-MM-dd).
 */
public class PhotoInfo implements Parcelable {
    private String id;
    private String imgPath;
    private String takeTime;
    private String remarks;

    /**
     * Empty constructor for code that fills the fields through setters.
     */
    public PhotoInfo() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(id);
        dest.writeString(imgPath);
        dest.writeString(takeTime);
        dest.writeString(remarks);
    }

    public PhotoInfo(Parcel in) {
        id = in.readString();
        imgPath = in.readString();
        takeTime = in.readString();
        remarks = in.readString();
    }

    /**
     * The Parcelable contract finds this field by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
