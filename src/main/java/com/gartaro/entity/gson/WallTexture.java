/*
 * Represents one wall texture with a title, a description, an int id and a list of child textures
 * of the same type, and passes it through Android Parcels. The Parcel constructor and
 * writeToParcel agree on the order title, describe, id, childs.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WallTexture implements Parcelable {
    private String title;
    private String describe;
    private int id;
    private List<WallTexture> childs;

    public WallTexture(Parcel in) {
        title = in.readString();
        describe = in.readString();
        id = in.readInt();
        // Children are read back recursively through CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        childs = in.createTypedArrayList(CREATOR);
    }

    public List<WallTexture> getChilds() {
        return childs;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the given reference directly, so later edits to that list show up in this object.
     */
    public void setChilds(List<WallTexture> childs) {
        this.childs = childs;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(describe);
        parcel.writeInt(id);
        parcel.writeTypedList(childs);
    }

    public static final Parcelable.Creator<WallTexture> CREATOR = new Creator<WallTexture>() {
        @Override
        public WallTexture createFromParcel(Parcel parcel) {
            return new WallTexture(parcel);
        }

        @Override
        public WallTexture[] newArray(int i) {
            return new WallTexture[i];
        }
    };
}
