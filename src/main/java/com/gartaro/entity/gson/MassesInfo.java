/*
 * Visitor record kept as JSON and passed as a Parcelable. All five fields are strings, written by
 * writeToParcel and read back by the Parcel constructor in the same order, so a new field must go
 * at the same position in both.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Visitor record kept on the device: name, phone, id card number and the face picture path.
 */
public class MassesInfo implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String idCard;
    /**
     * A path to a file on the device rather than the image itself, so the file must still exist
     * when the record is used.
     */
    private String faceImgPath;

    public MassesInfo() {}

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public void setFaceImgPath(String faceImgPath) {
        this.faceImgPath = faceImgPath;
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
        dest.writeString(phone);
        dest.writeString(idCard);
        dest.writeString(faceImgPath);
    }

    /**
     * Swapping two reads would not fail, since all the values are strings, but would silently put,
     * say, the phone number into name.
     */
    public MassesInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        idCard = in.readString();
        faceImgPath = in.readString();
    }

    /**
     * Looked up by Android under the name CREATOR.
     */
    public static final Creator<MassesInfo> CREATOR = new Creator<MassesInfo>() {
        @Override
        public MassesInfo createFromParcel(Parcel in) {
            return new MassesInfo(in);
        }

        @Override
        public MassesInfo[] newArray(int size) {
            return new MassesInfo[size];
        }
    };
}
