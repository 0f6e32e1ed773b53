/*
 * Page record of a plan passed between Android components as a Parcelable. Eight strings and one
 * int are written in declaration order, and the Parcel constructor reads them back in the same
 * order; a field added to one method and not the other shifts every later read. The string fields
 * start null, num starts at 0, and customParam travels as an opaque string that only its readers
 * parse.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Page (module) of a demo plan. type names the kind of page ("org-honor", "photo-album", ...); customParam holds its settings as a string.
 */
public class PlanModule implements Parcelable {
    private String id;
    private String orgId;
    private String planId;
    private String name;
    private String title;
    private String remarks;
    private String type;
    private String customParam;
    /**
     * Unboxed, so a missing value is 0; it is parcelled last, after all the strings.
     */
    private int num;

    /**
     * Empty constructor for code that fills the fields through setters.
     */
    public PlanModule() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomParam() {
        return customParam;
    }

    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(id);
        dest.writeString(orgId);
        dest.writeString(planId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(remarks);
        dest.writeString(type);
        dest.writeString(customParam);
        dest.writeInt(num);
    }

    /**
     * Mirror of writeToParcel: eight readString calls, then readInt. A Parcel holds no field
     * names, so an order mismatch silently puts, for example, title's value into remarks.
     */
    public PlanModule(Parcel in) {
        id = in.readString();
        orgId = in.readString();
        planId = in.readString();
        name = in.readString();
        title = in.readString();
        remarks = in.readString();
        type = in.readString();
        customParam = in.readString();
        num = in.readInt();
    }

    /**
     * Found by name under the Parcelable contract, so it must stay public and static.
     */
    public static final Creator<PlanModule> CREATOR = new Creator<PlanModule>() {
        @Override
        public PlanModule createFromParcel(Parcel in) {
            return new PlanModule(in);
        }

        @Override
        public PlanModule[] newArray(int size) {
            return new PlanModule[size];
        }
    };
}
