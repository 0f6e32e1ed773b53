/*
 * Holds a wall id, its name and a list of UploadFileInfo entries, and is Parcelable so the list
 * travels with it. writeToParcel and the Parcel constructor handle the id, then the name, then the
 * list, in the same order. The list is written element by element through UploadFileInfo's
 * writeToParcel and rebuilt with UploadFileInfo.CREATOR.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WallDesignInfo implements Parcelable {

    private int case_scene_wall_id;
    private String case_scene_wall_name;
    private List<UploadFileInfo> uris;

    public int getCase_scene_wall_id() {
        return case_scene_wall_id;
    }

    public void setCase_scene_wall_id(int case_scene_wall_id) {
        this.case_scene_wall_id = case_scene_wall_id;
    }

    public String getCase_scene_wall_name() {
        return case_scene_wall_name;
    }

    public void setCase_scene_wall_name(String case_scene_wall_name) {
        this.case_scene_wall_name = case_scene_wall_name;
    }

    public List<UploadFileInfo> getUris() {
        return uris;
    }

    public void setUris(List<UploadFileInfo> uris) {
        this.uris = uris;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(case_scene_wall_id);
        parcel.writeString(case_scene_wall_name);
        // A null uris list is written as -1 and comes back null, while an empty list comes back as
        // an empty list.
        parcel.writeTypedList(uris);
    }

    public WallDesignInfo(Parcel parcel) {
        case_scene_wall_id = parcel.readInt();
        case_scene_wall_name = parcel.readString();
        // The result is a new ArrayList built from the Parcel, and each element is created by the
        // UploadFileInfo Parcel constructor.
        uris = parcel.createTypedArrayList(UploadFileInfo.CREATOR);
    }

    public static final Parcelable.Creator<WallDesignInfo> CREATOR = new Creator<WallDesignInfo>() {
        @Override
        public WallDesignInfo createFromParcel(Parcel parcel) {
            return new WallDesignInfo(parcel);
        }

        @Override
        public WallDesignInfo[] newArray(int i) {
            return new WallDesignInfo[i];
        }
    };
}
