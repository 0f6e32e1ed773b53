/*
 * Holds one work-plan record as plain fields and carries it between Android components through a
 * Parcel. Serialization is split across two places: writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. CREATOR hands that
 * constructor to Android when it rebuilds instances. String fields go through directly, while each
 * of the seven Integer fields is preceded by a presence byte so that null survives the round trip.
 * The remaining methods are unchecked accessors over the same fields.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkPlanInfo implements Parcelable{
    private String id;
    private String title;
    /**
     * Boxed Integer rather than int so a missing value can stay null; the same holds for the other
     * six Integer fields, and the parcel format encodes that null explicitly.
     */
    private Integer year;
    private String workTypeId;
    private String workTypeNm;
    private String workContent;
    private String userId;
    private String userNo;
    private String userNm;
    private String createTime;
    private String updateTime;
    private Integer completeFlag;
    private Integer remindFlag;
    private Integer recordStr;
    private Integer month;
    private Integer date;
    private Integer isSelf;
    private String workMonthDateId;
    private String workMonthId;
    private String workPlanId;


    /**
     * Reads fields strictly in the order writeToParcel wrote them. A Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later read
     * and yields wrong values or a read failure.
     */
    public WorkPlanInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Presence byte: 0 means the writer had null and no int follows. Any other byte means an
        // int follows, so only 0 is treated as null here.
        if (in.readByte() == 0) {
            year = null;
        } else {
            year = in.readInt();
        }
        // readString returns null when null was written, so the string fields need no presence
        // byte of their own.
        workTypeId = in.readString();
        workTypeNm = in.readString();
        workContent = in.readString();
        userId = in.readString();
        userNo = in.readString();
        userNm = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        // Six flagged Integers follow in the writer's order: completeFlag, remindFlag, recordStr,
        // month, date, isSelf.
        if (in.readByte() == 0) {
            completeFlag = null;
        } else {
            completeFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            remindFlag = null;
        } else {
            remindFlag = in.readInt();
        }
        if (in.readByte() == 0) {
            recordStr = null;
        } else {
            recordStr = in.readInt();
        }
        // Example: a month of 7 arrives as byte 1 then int 7 and is read back as 7. A null month
        // arrives as the lone byte 0, and the next read starts at date's flag byte.
        if (in.readByte() == 0) {
            month = null;
        } else {
            month = in.readInt();
        }
        if (in.readByte() == 0) {
            date = null;
        } else {
            date = in.readInt();
        }
        if (in.readByte() == 0) {
            isSelf = null;
        } else {
            isSelf = in.readInt();
        }
        // Three trailing strings close the record; they must stay last to match the end of
        // writeToParcel.
        workMonthDateId = in.readString();
        workMonthId = in.readString();
        workPlanId = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static field to rebuild objects.
     * createFromParcel defers to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<WorkPlanInfo> CREATOR = new Creator<WorkPlanInfo>() {
        @Override
        public WorkPlanInfo createFromParcel(Parcel in) {
            return new WorkPlanInfo(in);
        }

        @Override
        public WorkPlanInfo[] newArray(int size) {
            return new WorkPlanInfo[size];
        }
    };

    /**
     * Getters return fields as stored. The Integer getters may return null, so unboxing their
     * result into an int at a call site throws NullPointerException.
     */
    public Integer getCompleteFlag() {
        return completeFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public Integer getIsSelf() {
        return isSelf;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getRecordStr() {
        return recordStr;
    }

    public Integer getRemindFlag() {
        return remindFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNm() {
        return userNm;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkMonthDateId() {
        return workMonthDateId;
    }

    public String getWorkMonthId() {
        return workMonthId;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }

    public String getWorkTypeId() {
        return workTypeId;
    }

    public String getWorkTypeNm() {
        return workTypeNm;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * Setters assign without checks; null is accepted for every field and is kept through
     * parceling.
     */
    public void setCompleteFlag(Integer completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setRecordStr(Integer recordStr) {
        this.recordStr = recordStr;
    }

    public void setRemindFlag(Integer remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkMonthDateId(String workMonthDateId) {
        this.workMonthDateId = workMonthDateId;
    }

    public void setWorkMonthId(String workMonthId) {
        this.workMonthId = workMonthId;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    public void setWorkTypeId(String workTypeId) {
        this.workTypeId = workTypeId;
    }

    public void setWorkTypeNm(String workTypeNm) {
        this.workTypeNm = workTypeNm;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // Byte 0 marks null and skips the int. Byte 1 precedes the value, which is unboxed only on
        // this branch, so a null never reaches writeInt.
        if (year == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(year);
        }
        dest.writeString(workTypeId);
        dest.writeString(workTypeNm);
        dest.writeString(workContent);
        dest.writeString(userId);
        dest.writeString(userNo);
        dest.writeString(userNm);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        if (completeFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(completeFlag);
        }
        if (remindFlag == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remindFlag);
        }
        if (recordStr == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(recordStr);
        }
        if (month == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(month);
        }
        if (date == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(date);
        }
        if (isSelf == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelf);
        }
        // Written last, matching the constructor's final three reads.
        dest.writeString(workMonthDateId);
        dest.writeString(workMonthId);
        dest.writeString(workPlanId);
    }
}
