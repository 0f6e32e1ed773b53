/*
 * Holds one work entry with ids, title, year, month, work type, content, user and organization
 * data, timestamps, complete and remind flags, remarks, a list of PlanMonthInfo entries and a
 * boolean isExpand flag. It is Parcelable so it can be passed between Android components. The
 * Parcel constructor and writeToParcel handle all 23 fields in one fixed order, and CREATOR
 * rebuilds instances through that constructor. Boxed Integer fields are written after a presence
 * byte so that null survives the round trip, while strings rely on Parcel's own null handling.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkInfo implements Parcelable {

    public String getCompanyOrgId() {
        return companyOrgId;
    }

    public String getCompanyOrgNm() {
        return companyOrgNm;
    }

    public Integer getCompleteFlag() {
        return completeFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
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

    public String getUserNo() {
        return userNo;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getWorkContent() {
        return workContent;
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

    public void setCompanyOrgId(String companyOrgId) {
        this.companyOrgId = companyOrgId;
    }

    public void setCompanyOrgNm(String companyOrgNm) {
        this.companyOrgNm = companyOrgNm;
    }

    public void setCompleteFlag(Integer completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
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
     * Fields are declared after the accessors; declaration order does not matter, but the order of
     * reads and writes in the Parcel methods does.
     */
    private String id;

    private String title;

    private Integer year;

    private String workTypeId;

    private String workTypeNm;

    private String workContent;

    private String userId;

    private String userNo;

    private String userNm;

    private String createTime;

    private String updateTime;

    private String companyOrgId;

    private String companyOrgNm;

    private Integer completeFlag;

    private Integer remindFlag;

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    private Integer isSelf;

    private String workPlanId;

    private Integer month;

    private String completeTime;

    private String remarks;

    private String updateUserId;

    private List<PlanMonthInfo> monthInfos;

    /**
     * Plain boolean, so it defaults to false and travels as one byte: 1 for true, 0 for false.
     */
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<PlanMonthInfo> getMonthInfos() {
        return monthInfos;
    }

    public void setMonthInfos(List<PlanMonthInfo> monthInfos) {
        this.monthInfos = monthInfos;
    }

    /**
     * Must read in the same order writeToParcel writes: id and title, then year, the string
     * fields, the two flags, monthInfos, isExpand, isSelf, workPlanId, month and the last three
     * strings. One read out of place shifts every later value, so an int could be taken for part
     * of a string.
     */
    public WorkInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        // A 0 byte means year was null and no int follows; any other byte means the next int is
        // the value.
        if (in.readByte() == 0) {
            year = null;
        } else {
            year = in.readInt();
        }
        workTypeId = in.readString();
        workTypeNm = in.readString();
        workContent = in.readString();
        userId = in.readString();
        userNo = in.readString();
        userNm = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        companyOrgId = in.readString();
        companyOrgNm = in.readString();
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
        // Rebuilds the month list through PlanMonthInfo.CREATOR; it comes back null if a null list
        // was written.
        monthInfos = in.createTypedArrayList(PlanMonthInfo.CREATOR);
        // Any non-zero byte is read as true.
        isExpand = in.readByte() != 0;
        if (in.readByte() == 0) {
            isSelf = null;
        } else {
            isSelf = in.readInt();
        }
        workPlanId = in.readString();
        if (in.readByte() == 0) {
            month = null;
        } else {
            month = in.readInt();
        }
        completeTime = in.readString();
        remarks = in.readString();
        updateUserId = in.readString();
    }

    /**
     * Required static creator; CREATOR is the field name Android looks up on a Parcelable class.
     */
    public static final Creator<WorkInfo> CREATOR = new Creator<WorkInfo>() {
        @Override
        public WorkInfo createFromParcel(Parcel in) {
            return new WorkInfo(in);
        }

        @Override
        public WorkInfo[] newArray(int size) {
            return new WorkInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // Boxed Integers get a presence byte first: a null year writes only 0, while a set year
        // writes 1 and then the int, which the constructor mirrors. Calling writeInt on null would
        // unbox it and throw NullPointerException.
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
        dest.writeString(companyOrgId);
        dest.writeString(companyOrgNm);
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
        // writeTypedList calls writeToParcel on each PlanMonthInfo, so that class's own read and
        // write order must also agree.
        dest.writeTypedList(monthInfos);
        // Encodes isExpand as 1 or 0 to match the readByte check in the constructor.
        dest.writeByte((byte) (isExpand ? 1 : 0));
        if (isSelf == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSelf);
        }
        dest.writeString(workPlanId);
        // Same pattern as year: month = 3 writes byte 1 then int 3, while a null month writes just
        // byte 0.
        if (month == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(month);
        }
        dest.writeString(completeTime);
        dest.writeString(remarks);
        // Last field written, matching the last read in the constructor; a new field must be added
        // at the same end of both methods.
        dest.writeString(updateUserId);
    }
}
