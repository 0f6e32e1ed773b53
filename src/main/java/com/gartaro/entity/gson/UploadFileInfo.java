/*
 * Holds a file name, a uri and a thumbnail uri, and is Parcelable so lists of it can travel inside
 * WallDesignInfo. It offers a no-arg constructor for filling via setters, and a Parcel constructor
 * that reads file_name, uri and uri_thumbnail in the order writeToParcel writes them.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileInfo implements Parcelable {

    private String file_name;
    private String uri;
    private String uri_thumbnail;

    /**
     * Leaves all three fields null until setters run. writeToParcel accepts those nulls, and the
     * Parcel constructor reads them back as null.
     */
    public UploadFileInfo() {}

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri_thumbnail() {
        return uri_thumbnail;
    }

    public void setUri_thumbnail(String uri_thumbnail) {
        this.uri_thumbnail = uri_thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(file_name);
        parcel.writeString(uri);
        parcel.writeString(uri_thumbnail);
    }

    public UploadFileInfo(Parcel parcel) {
        // The read order must match writeToParcel, because all three values are strings and a swap
        // would go unnoticed.
        file_name = parcel.readString();
        uri = parcel.readString();
        uri_thumbnail = parcel.readString();
    }

    public static final Parcelable.Creator<UploadFileInfo> CREATOR = new Parcelable.Creator<UploadFileInfo>() {
        @Override
        public UploadFileInfo createFromParcel(Parcel parcel) {
            return new UploadFileInfo(parcel);
        }

        @Override
        public UploadFileInfo[] newArray(int i) {
            return new UploadFileInfo[i];
        }
    };
}
