/*
 * Plan record passed between Android components as a Parcelable: two strings and then an int are
 * written and read back in that order, so a new field must go at the same place in both methods.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Demo plan: id, name and the number of ranks.
 */
public class PlanInfo implements Parcelable {
    private String id;
    private String name;
    /**
     * Plain int, so an unset rank count reads as 0 rather than null.
     */
    private int ranks;

    public PlanInfo() {}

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

    public int getRanks() {
        return ranks;
    }

    public void setRanks(int ranks) {
        this.ranks = ranks;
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
        dest.writeInt(ranks);
    }

    /**
     * Reads in write order; reading the int before the strings would misalign every later value.
     */
    public PlanInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        ranks = in.readInt();
    }

    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };
}
