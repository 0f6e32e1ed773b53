/*
 * Holds one design contribution for a case scene, with audit and customer remarks, flow ids,
 * progress and a list of per-wall designs. It is Parcelable: writeToParcel flattens the fields and
 * then the wall list into a Parcel, and CREATOR passes that Parcel to the Parcel constructor,
 * which reads everything back in the same order. The wall list is parceled through
 * WallDesignInfo's own CREATOR, so WallDesignInfo must be Parcelable too.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel, so instances come from CREATOR or from code that supplies a
 * Parcel.
 */
public class DesignInfo implements Parcelable{
    private int case_scene_contribute_id;
    private int case_scene_id;
    private int flow_id;
    private int user_id;
    private int auditor_id;
    private String wall_remark;
    private int statu;
    private String audit_remark;
    private String customer_remark;
    private int audit_flow_id;
    private int customer_flow_id;
    private int progress;
    private String progress_name;
    private String created_time;
    private String updated_time;
    private List<WallDesignInfo> wall_objs;
    /**
     * Reads the scalar fields in the order writeToParcel writes them and the wall list last.
     * Parcel values carry no names, so moving any read shifts all later ones; for example, reading
     * statu before wall_remark would take a string slot as an int.
     */
    public DesignInfo(Parcel in){
        case_scene_contribute_id = in.readInt();
        case_scene_id = in.readInt();
        flow_id = in.readInt();
        user_id = in.readInt();
        auditor_id = in.readInt();
        wall_remark = in.readString();
        statu = in.readInt();
        audit_remark = in.readString();
        customer_remark = in.readString();
        audit_flow_id = in.readInt();
        customer_flow_id = in.readInt();
        progress = in.readInt();
        progress_name = in.readString();
        created_time = in.readString();
        updated_time = in.readString();
        // createTypedArrayList reads a count and then that many WallDesignInfo objects through
        // WallDesignInfo.CREATOR. A count of -1, which writeTypedList writes for a null list,
        // gives back null, and an empty list comes back as an empty ArrayList.
        wall_objs = in.createTypedArrayList(WallDesignInfo.CREATOR);
    }
    public int getAudit_flow_id() {
        return audit_flow_id;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public int getAuditor_id() {
        return auditor_id;
    }

    public int getCase_scene_contribute_id() {
        return case_scene_contribute_id;
    }

    public int getCase_scene_id() {
        return case_scene_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getCustomer_flow_id() {
        return customer_flow_id;
    }

    public String getCustomer_remark() {
        return customer_remark;
    }

    public int getFlow_id() {
        return flow_id;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgress_name() {
        return progress_name;
    }

    public int getStatu() {
        return statu;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. It may be null
     * if it was set or parceled as null.
     */
    public List<WallDesignInfo> getWall_objs() {
        return wall_objs;
    }

    public String getWall_remark() {
        return wall_remark;
    }

    public void setAudit_flow_id(int audit_flow_id) {
        this.audit_flow_id = audit_flow_id;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }

    public void setAuditor_id(int auditor_id) {
        this.auditor_id = auditor_id;
    }

    public void setCase_scene_contribute_id(int case_scene_contribute_id) {
        this.case_scene_contribute_id = case_scene_contribute_id;
    }

    public void setCase_scene_id(int case_scene_id) {
        this.case_scene_id = case_scene_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setCustomer_flow_id(int customer_flow_id) {
        this.customer_flow_id = customer_flow_id;
    }

    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public void setFlow_id(int flow_id) {
        this.flow_id = flow_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgress_name(String progress_name) {
        this.progress_name = progress_name;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWall_objs(List<WallDesignInfo> wall_objs) {
        this.wall_objs = wall_objs;
    }

    public void setWall_remark(String wall_remark) {
        this.wall_remark = wall_remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(case_scene_contribute_id);
        dest.writeInt(case_scene_id);
        dest.writeInt(flow_id);
        dest.writeInt(user_id);
        dest.writeInt(auditor_id);
        dest.writeString(wall_remark);
        dest.writeInt(statu);
        dest.writeString(audit_remark);
        dest.writeString(customer_remark);
        dest.writeInt(audit_flow_id);
        dest.writeInt(customer_flow_id);
        dest.writeInt(progress);
        dest.writeString(progress_name);
        dest.writeString(created_time);
        dest.writeString(updated_time);
        // Must stay the last write, matching the constructor's last read; each element is written
        // with its own writeToParcel.
        dest.writeTypedList(wall_objs);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a DesignInfo,
     * including one nested in another Parcel. createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<DesignInfo> CREATOR = new Creator<DesignInfo>(){

        @Override
        public DesignInfo createFromParcel(Parcel source) {
            return new DesignInfo(source);
        }

        @Override
        public DesignInfo[] newArray(int size) {
            return new DesignInfo[size];
        }
    };
}
