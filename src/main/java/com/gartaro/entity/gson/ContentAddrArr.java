/*
 * Carries a file's size, name, status, uid and url and can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor agree on one layout, in which each nullable Long is
 * preceded by a marker byte.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentAddrArr implements Parcelable {

    private Long fileSize;
    private String name;
    private String status;
    private Long uid;
    private String url;

    /**
     * Reads a marker byte before each Long: 0 means the value was null and no long follows, and
     * anything else means a long follows. Skipping the byte check would read the marker as part of
     * the number and shift every later field.
     */
    public ContentAddrArr(Parcel in) {
        if (in.readByte() == 0) {
            fileSize = null;
        } else {
            fileSize = in.readLong();
        }
        name = in.readString();
        status = in.readString();
        if (in.readByte() == 0) {
            uid = null;
        } else {
            uid = in.readLong();
        }
        url = in.readString();
    }

    public static final Creator<ContentAddrArr> CREATOR = new Creator<ContentAddrArr>() {
        @Override
        public ContentAddrArr createFromParcel(Parcel in) {
            return new ContentAddrArr(in);
        }

        @Override
        public ContentAddrArr[] newArray(int size) {
            return new ContentAddrArr[size];
        }
    };

    public Long getFileSize() {
        return fileSize;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public Long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive writeLong cannot take null, so a null fileSize writes byte 0 alone. A set
        // value, say 2048, writes byte 1 followed by 2048.
        if (fileSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(fileSize);
        }
        dest.writeString(name);
        dest.writeString(status);
        if (uid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(uid);
        }
        dest.writeString(url);
    }
}
