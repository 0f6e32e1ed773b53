/*
 * Holds one month entry tied to a workPlanId, with optional month and completeFlag numbers, the
 * updating user and a date string, and moves it through a Parcel. Each of the two nullable
 * Integers carries a presence byte. The writer and the Parcel constructor must therefore keep both
 * the field order and the flag order identical.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanMonthInfo implements Parcelable {
    private String id;
    private String workPlanId;
    /**
     * Integer rather than int, so a missing month stays null instead of becoming 0.
     */
    private Integer month;
    private Integer completeFlag;
    private String updateUserId;
    private String updateUserNo;

    private String dateStr;

    /**
     * Mirrors writeToParcel read for read: id, workPlanId, a flag and optional month, a flag and
     * optional completeFlag, then the three remaining strings.
     */
    public PlanMonthInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.workPlanId = parcel.readString();
        // A 0 byte means null with no int following. For example, month 3 with completeFlag null
        // is written as 1, 3, 0 and read back in that order.
        if (parcel.readByte() == 0) {
            this.month = null;
        } else {
            this.month = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.completeFlag = null;
        } else {
            this.completeFlag = parcel.readInt();
        }
        this.updateUserId = parcel.readString();
        this.updateUserNo = parcel.readString();
        this.dateStr = parcel.readString();
    }


    public Integer getCompleteFlag() {
        return completeFlag;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getId() {
        return id;
    }

    public Integer getMonth() {
        return month;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getUpdateUserNo() {
        return updateUserNo;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }

    public void setCompleteFlag(Integer completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserNo(String updateUserNo) {
        this.updateUserNo = updateUserNo;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(workPlanId);
        if (month == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(month);
        }
        // Uses the same flag scheme as month, and must come after month so the reader's second
        // flag check lines up.
        if (completeFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(completeFlag);
        }
        dest.writeString(updateUserId);
        dest.writeString(updateUserNo);
        dest.writeString(dateStr);
    }

    public static final Creator<PlanMonthInfo> CREATOR = new Creator<PlanMonthInfo>() {
        @Override
        public PlanMonthInfo createFromParcel(Parcel parcel) {
            // Each instance is rebuilt through the Parcel constructor.
            return new PlanMonthInfo(parcel);
        }

        @Override
        public PlanMonthInfo[] newArray(int size) {
            return new PlanMonthInfo[size];
        }
    };

}
