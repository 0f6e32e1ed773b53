/*
 * Holds a wall id, its name and a remark, and is Parcelable. The Parcel constructor is the only
 * constructor declared, and it reads an int, then a string, then a string, in the same order
 * writeToParcel writes them, so the two must change together.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class WallAuditResult implements Parcelable {
    private int case_scene_wall_id;
    private String case_scene_wall_name;
    private String remark;

    public WallAuditResult(Parcel parcel) {
        // Reading a string where an int was written, or the reverse, would misalign the Parcel, so
        // the int id must stay first in both methods.
        case_scene_wall_id = parcel.readInt();
        case_scene_wall_name = parcel.readString();
        remark = parcel.readString();
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(case_scene_wall_id);
        parcel.writeString(case_scene_wall_name);
        parcel.writeString(remark);
    }

    public static final Parcelable.Creator<WallAuditResult> CREATOR = new Creator<WallAuditResult>() {
        @Override
        public WallAuditResult createFromParcel(Parcel parcel) {
            return new WallAuditResult(parcel);
        }

        @Override
        public WallAuditResult[] newArray(int i) {
            return new WallAuditResult[i];
        }
    };
}
