/*
 * Holds a status record made of numeric codes and their display names, and lets Android pass it
 * between components by writing it to a Parcel and rebuilding it from one. writeToParcel and the
 * Parcel constructor must handle the same eight fields in the same order, with matching int and
 * string calls, because a Parcel carries no field names. Reordering either side shifts every later
 * value. CREATOR is the hook Android uses to rebuild single instances and arrays.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class SuspendInfo implements Parcelable {

    private int case_scene_id;
    /**
     * Each of the three status ints has a matching _name string, and the class never checks that a
     * name fits its code.
     */
    private int case_scene_statu;
    private String case_scene_statu_name;
    private int client_statu_progress;
    private String client_statu_progress_name;
    private String remark;
    private int statu_progress;
    private String statu_progress_name;

    public int getCase_scene_id() {
        return case_scene_id;
    }

    public void setCase_scene_id(int case_scene_id) {
        this.case_scene_id = case_scene_id;
    }

    public int getCase_scene_statu() {
        return case_scene_statu;
    }

    public void setCase_scene_statu(int case_scene_statu) {
        this.case_scene_statu = case_scene_statu;
    }

    public String getCase_scene_statu_name() {
        return case_scene_statu_name;
    }

    public void setCase_scene_statu_name(String case_scene_statu_name) {
        this.case_scene_statu_name = case_scene_statu_name;
    }

    public int getClient_statu_progress() {
        return client_statu_progress;
    }

    public void setClient_statu_progress(int client_statu_progress) {
        this.client_statu_progress = client_statu_progress;
    }

    public String getClient_statu_progress_name() {
        return client_statu_progress_name;
    }

    public void setClient_statu_progress_name(String client_statu_progress_name) {
        this.client_statu_progress_name = client_statu_progress_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatu_progress() {
        return statu_progress;
    }

    public void setStatu_progress(int statu_progress) {
        this.statu_progress = statu_progress;
    }

    public String getStatu_progress_name() {
        return statu_progress_name;
    }

    public void setStatu_progress_name(String statu_progress_name) {
        this.statu_progress_name = statu_progress_name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored. Null strings are written as null and read back as null
        // by readString, while ints always travel as plain values.
        parcel.writeInt(case_scene_id);
        parcel.writeInt(case_scene_statu);
        parcel.writeString(case_scene_statu_name);
        parcel.writeInt(client_statu_progress);
        parcel.writeString(client_statu_progress_name);
        parcel.writeString(remark);
        parcel.writeInt(statu_progress);
        parcel.writeString(statu_progress_name);
    }

    public SuspendInfo(Parcel parcel) {
        // This is the only constructor declared, so it must read fields in exactly the order
        // writeToParcel wrote them. For example, the fourth read is client_statu_progress because
        // it was the fourth write.
        case_scene_id = parcel.readInt();
        case_scene_statu = parcel.readInt();
        case_scene_statu_name = parcel.readString();
        client_statu_progress = parcel.readInt();
        client_statu_progress_name = parcel.readString();
        remark = parcel.readString();
        statu_progress = parcel.readInt();
        statu_progress_name = parcel.readString();
    }

    public static final Parcelable.Creator<SuspendInfo> CREATOR = new Creator<SuspendInfo>() {
        @Override
        public SuspendInfo createFromParcel(Parcel parcel) {
            return new SuspendInfo(parcel);
        }

        @Override
        public SuspendInfo[] newArray(int i) {
            // Returns an array of i null slots for Android to fill.
            return new SuspendInfo[i];
        }
    };
}
