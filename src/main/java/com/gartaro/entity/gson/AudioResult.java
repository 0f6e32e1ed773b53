/*
 * Carries one set of audit-flow values (ids, flow numbers, remark and time strings, a status int)
 * plus a list of nested WallAuditResult entries, and moves them between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters hold no logic, so
 * the one rule the class keeps is that the read and write sequences stay aligned field for field.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AudioResult implements Parcelable {

    private int case_scene_id;
    private int case_scene_audit_id;
    private int initiator_id;
    private int flow_id;
    private int audit_flow_id;
    private int auditor_id;
    private int flow;
    private int flow_submitter;
    private int back_type;

    private String require_remark;
    private String project_remark;
    private String expected_dut_time;
    private String remark;

    private int statu;
    private String created_time;
    private String updated_time;
    private String auditor_name;

    private List<WallAuditResult> wall_remarks;

    /**
     * This is the only constructor declared, so ordinary Java code can build an instance only from
     * a Parcel. Each read consumes the next value in the stream, so the sequence must match
     * writeToParcel exactly: nine ints, four strings, one int, three strings, then the typed list.
     * Swapping two reads of the same type silently exchanges their values, and a type mismatch
     * misaligns every read that follows.
     */
    public AudioResult(Parcel in) {
        case_scene_id = in.readInt();
        case_scene_audit_id = in.readInt();
        initiator_id = in.readInt();
        flow_id = in.readInt();
        audit_flow_id = in.readInt();
        auditor_id = in.readInt();
        flow = in.readInt();
        flow_submitter = in.readInt();
        back_type = in.readInt();
        require_remark = in.readString();
        project_remark = in.readString();
        expected_dut_time = in.readString();
        remark = in.readString();
        statu = in.readInt();
        created_time = in.readString();
        updated_time = in.readString();
        auditor_name = in.readString();
        // createTypedArrayList rebuilds each element through WallAuditResult.CREATOR. When the
        // writer stored a null list it returns null rather than an empty list, so callers of
        // getWall_remarks must allow for null.
        wall_remarks = in.createTypedArrayList(WallAuditResult.CREATOR);
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling, so its name and
     * modifiers must stay as they are. createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<AudioResult> CREATOR = new Creator<AudioResult>() {
        @Override
        public AudioResult createFromParcel(Parcel in) {
            return new AudioResult(in);
        }

        @Override
        public AudioResult[] newArray(int size) {
            return new AudioResult[size];
        }
    };

    public int getAudit_flow_id() {
        return audit_flow_id;
    }

    public int getAuditor_id() {
        return auditor_id;
    }

    public String getAuditor_name() {
        return auditor_name;
    }

    public int getBack_type() {
        return back_type;
    }

    public int getCase_scene_audit_id() {
        return case_scene_audit_id;
    }

    public int getCase_scene_id() {
        return case_scene_id;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getExpected_dut_time() {
        return expected_dut_time;
    }

    public int getFlow() {
        return flow;
    }

    public int getFlow_id() {
        return flow_id;
    }

    public int getFlow_submitter() {
        return flow_submitter;
    }

    public int getInitiator_id() {
        return initiator_id;
    }

    public String getProject_remark() {
        return project_remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequire_remark() {
        return require_remark;
    }

    public int getStatu() {
        return statu;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object and in what writeToParcel writes next.
     */
    public List<WallAuditResult> getWall_remarks() {
        return wall_remarks;
    }

    public void setAudit_flow_id(int audit_flow_id) {
        this.audit_flow_id = audit_flow_id;
    }

    public void setAuditor_id(int auditor_id) {
        this.auditor_id = auditor_id;
    }

    public void setAuditor_name(String auditor_name) {
        this.auditor_name = auditor_name;
    }

    public void setBack_type(int back_type) {
        this.back_type = back_type;
    }

    public void setCase_scene_audit_id(int case_scene_audit_id) {
        this.case_scene_audit_id = case_scene_audit_id;
    }

    public void setCase_scene_id(int case_scene_id) {
        this.case_scene_id = case_scene_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setExpected_dut_time(String expected_dut_time) {
        this.expected_dut_time = expected_dut_time;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setFlow_id(int flow_id) {
        this.flow_id = flow_id;
    }

    public void setFlow_submitter(int flow_submitter) {
        this.flow_submitter = flow_submitter;
    }

    public void setInitiator_id(int initiator_id) {
        this.initiator_id = initiator_id;
    }

    public void setProject_remark(String project_remark) {
        this.project_remark = project_remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequire_remark(String require_remark) {
        this.require_remark = require_remark;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setWall_remarks(List<WallAuditResult> wall_remarks) {
        this.wall_remarks = wall_remarks;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. Null strings come back as null,
     * and writeTypedList marks a null list so that the reader restores null; adding a field means
     * adding a write here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(case_scene_id);
        parcel.writeInt(case_scene_audit_id);
        parcel.writeInt(initiator_id);
        parcel.writeInt(flow_id);
        parcel.writeInt(audit_flow_id);
        parcel.writeInt(auditor_id);
        parcel.writeInt(flow);
        parcel.writeInt(flow_submitter);
        parcel.writeInt(back_type);
        parcel.writeString(require_remark);
        parcel.writeString(project_remark);
        parcel.writeString(expected_dut_time);
        parcel.writeString(remark);
        parcel.writeInt(statu);
        parcel.writeString(created_time);
        parcel.writeString(updated_time);
        parcel.writeString(auditor_name);
        parcel.writeTypedList(wall_remarks);
    }
}
