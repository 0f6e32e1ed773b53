/*
 * File reference read from JSON and passed as a Parcelable; the url string and then the type int
 * are written and read in that order, and CREATOR rebuilds it.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * File reference of the mall and route entities. type 0 is a video, any other value a picture.
 */
public class FileInfoObj implements Parcelable {
    private String url;
    /**
     * Stays 0 when absent, which makes the file count as a video.
     */
    private int type;

    public FileInfoObj() {}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(url);
        dest.writeInt(type);
    }

    public FileInfoObj(Parcel in) {
        url = in.readString();
        type = in.readInt();
    }

    /**
     * Android finds this by the name CREATOR; newArray serves typed arrays.
     */
    public static final Creator<FileInfoObj> CREATOR = new Creator<FileInfoObj>() {
        @Override
        public FileInfoObj createFromParcel(Parcel in) {
            return new FileInfoObj(in);
        }

        @Override
        public FileInfoObj[] newArray(int size) {
            return new FileInfoObj[size];
        }
    };
}
