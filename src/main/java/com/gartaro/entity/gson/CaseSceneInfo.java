/*
 * Holds one case scene record as plain fields, including unit, budget, contact and status data,
 * with a getter and setter for each field. It is Parcelable, so an instance can cross Android
 * component boundaries. writeToParcel flattens the fields into a Parcel in a fixed order, and
 * CREATOR hands that Parcel back to the Parcel constructor, which reads them in the same order.
 * The setters do no validation, so any value set is written as is.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only constructor takes a Parcel, so there is no no-argument constructor. Code that builds an
 * instance directly must go through a Parcel or CREATOR.
 */
public class CaseSceneInfo implements Parcelable{
    private int case_scene_id;
    private int partner_id;
    private String unit_name;
    private int unit_character;
    private String unit_character_other;
    private String unit_address;
    private int unit_longitude;
    private int unit_latitude;
    private int budget_type;
    private String budget_content;
    private String contacts_name;
    private String contacts;
    private String contacts_job;
    private String remark;
    private int wall_number;
    private int statu;
    private String statu_name;
    private int statu_progress;
    private String statu_progress_name;
    private int client_statu_progress;
    private String client_statu_progress_name;
    private String created_time;
    private String updated_time;
    private int read_count;
    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * bare values with no names. Moving one read, for example reading unit_name before partner_id,
     * would shift every later value and mix ints with strings. A new field has to be added at the
     * same position on both sides.
     */
    public CaseSceneInfo(Parcel in){
        case_scene_id = in.readInt();
        partner_id = in.readInt();
        // readString gives back null when null was written, so String fields that were null before
        // parceling come back null.
        unit_name = in.readString();
        unit_character = in.readInt();
        unit_character_other = in.readString();
        unit_address = in.readString();
        unit_longitude = in.readInt();
        unit_latitude = in.readInt();
        budget_type = in.readInt();
        budget_content = in.readString();
        contacts_name = in.readString();
        contacts = in.readString();
        contacts_job = in.readString();
        remark = in.readString();
        wall_number = in.readInt();
        statu = in.readInt();
        statu_name = in.readString();
        statu_progress = in.readInt();
        statu_progress_name = in.readString();
        client_statu_progress = in.readInt();
        client_statu_progress_name = in.readString();
        created_time = in.readString();
        updated_time = in.readString();
        read_count = in.readInt();
    }
    public String getBudget_content() {
        return budget_content;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public int getCase_scene_id() {
        return case_scene_id;
    }

    public int getClient_statu_progress() {
        return client_statu_progress;
    }

    public String getClient_statu_progress_name() {
        return client_statu_progress_name;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContacts_job() {
        return contacts_job;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public int getRead_count() {
        return read_count;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatu() {
        return statu;
    }

    public String getStatu_name() {
        return statu_name;
    }

    public int getStatu_progress() {
        return statu_progress;
    }

    public String getStatu_progress_name() {
        return statu_progress_name;
    }

    public String getUnit_address() {
        return unit_address;
    }

    /**
     * Returns Integer although the field is a primitive int. The result is autoboxed and is never
     * null, and an unset field reads as 0.
     */
    public Integer getUnit_character() {
        return unit_character;
    }

    public String getUnit_character_other() {
        return unit_character_other;
    }

    public int getUnit_latitude() {
        return unit_latitude;
    }

    public int getUnit_longitude() {
        return unit_longitude;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public int getWall_number() {
        return wall_number;
    }

    public void setBudget_content(String budget_content) {
        this.budget_content = budget_content;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public void setCase_scene_id(int case_scene_id) {
        this.case_scene_id = case_scene_id;
    }

    public void setClient_statu_progress(int client_statu_progress) {
        this.client_statu_progress = client_statu_progress;
    }

    public void setClient_statu_progress_name(String client_statu_progress_name) {
        this.client_statu_progress_name = client_statu_progress_name;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContacts_job(String contacts_job) {
        this.contacts_job = contacts_job;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public void setStatu_name(String statu_name) {
        this.statu_name = statu_name;
    }

    public void setStatu_progress(int statu_progress) {
        this.statu_progress = statu_progress;
    }

    public void setStatu_progress_name(String statu_progress_name) {
        this.statu_progress_name = statu_progress_name;
    }

    public void setUnit_address(String unit_address) {
        this.unit_address = unit_address;
    }

    /**
     * Accepts an Integer but stores it into an int field, so the value is unboxed on assignment
     * and passing null throws NullPointerException.
     */
    public void setUnit_character(Integer unit_character) {
        this.unit_character = unit_character;
    }

    public void setUnit_character_other(String unit_character_other) {
        this.unit_character_other = unit_character_other;
    }

    public void setUnit_latitude(int unit_latitude) {
        this.unit_latitude = unit_latitude;
    }

    public void setUnit_longitude(int unit_longitude) {
        this.unit_longitude = unit_longitude;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setWall_number(int wall_number) {
        this.wall_number = wall_number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(case_scene_id);
        dest.writeInt(partner_id);
        dest.writeString(unit_name);
        dest.writeInt(unit_character);
        dest.writeString(unit_character_other);
        dest.writeString(unit_address);
        dest.writeInt(unit_longitude);
        dest.writeInt(unit_latitude);
        dest.writeInt(budget_type);
        dest.writeString(budget_content);
        dest.writeString(contacts_name);
        dest.writeString(contacts);
        dest.writeString(contacts_job);
        dest.writeString(remark);
        dest.writeInt(wall_number);
        dest.writeInt(statu);
        dest.writeString(statu_name);
        dest.writeInt(statu_progress);
        dest.writeString(statu_progress_name);
        dest.writeInt(client_statu_progress);
        dest.writeString(client_statu_progress_name);
        dest.writeString(created_time);
        dest.writeString(updated_time);
        dest.writeInt(read_count);
    }
    /**
     * Android finds this public static field by the name CREATOR when it unparcels a
     * CaseSceneInfo, so its name and its static final form must stay as they are. createFromParcel
     * just delegates to the Parcel constructor.
     */
    public static final Creator<CaseSceneInfo> CREATOR = new Creator<CaseSceneInfo>(){

        @Override
        public CaseSceneInfo createFromParcel(Parcel source) {
            return new CaseSceneInfo(source);
        }

        @Override
        public CaseSceneInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CaseSceneInfo[size];
        }
    };
}
