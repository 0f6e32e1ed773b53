/*
 * Holds one area-function entry of a case and moves it as a Parcelable: picture and function id
 * lists, function names, timestamps, a nullable sort and nested ReferencePicture items.
 * writeToParcel and the Parcel constructor share one field order. That order uses a presence byte
 * for sort and a trailing byte for the local isCheck flag, and CREATOR connects the reader to
 * Android's unparcelling.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CaseFunction implements Parcelable {

    /**
     * Starts false for instances made by the no-argument constructor; the Parcel constructor
     * overwrites it from the last byte it reads.
     */
    private boolean isCheck = false;

    private String id;
    private String caseId;
    private Integer sort;
    private List<String> pictureIds;
    private String pictureIdsStr;
    private List<String> functionIds;
    private List<String> functionNms;
    private String functionIdsStr;
    private String createTime;
    private String updateTime;
    private List<ReferencePicture> effectPictureVOS;

    public CaseFunction(Parcel in) {
        id = in.readString();
        caseId = in.readString();
        // A nullable Integer cannot be written as a plain int, so a leading byte says whether an
        // int follows. For sort 3 the stream holds 1 then 3; for null it holds only 0, and no int
        // is read.
        if (in.readByte() == 0) {
            sort = null;
        } else {
            sort = in.readInt();
        }
        // createStringArrayList pairs with writeStringList and returns null, not an empty list,
        // when null was written.
        pictureIds = in.createStringArrayList();
        pictureIdsStr = in.readString();
        functionIds = in.createStringArrayList();
        functionNms = in.createStringArrayList();
        functionIdsStr = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        effectPictureVOS = in.createTypedArrayList(ReferencePicture.CREATOR);
        // isCheck is read last because writeToParcel writes it last; any byte other than 0 counts
        // as true.
        isCheck = in.readByte() != 0;
    }

    /**
     * Leaves every field null except isCheck, which stays false, for code that builds an entry
     * through setters.
     */
    public CaseFunction() {

    }

    public static final Creator<CaseFunction> CREATOR = new Creator<CaseFunction>() {
        @Override
        public CaseFunction createFromParcel(Parcel in) {
            return new CaseFunction(in);
        }

        @Override
        public CaseFunction[] newArray(int size) {
            return new CaseFunction[size];
        }
    };

    public String getCaseId() {
        return caseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ReferencePicture> getEffectPictureVOS() {
        return effectPictureVOS;
    }

    public List<String> getFunctionIds() {
        return functionIds;
    }

    public String getFunctionIdsStr() {
        return functionIdsStr;
    }

    public List<String> getFunctionNms() {
        return functionNms;
    }

    public String getId() {
        return id;
    }

    public List<String> getPictureIds() {
        return pictureIds;
    }

    public String getPictureIdsStr() {
        return pictureIdsStr;
    }

    public Integer getSort() {
        return sort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEffectPictureVOS(List<ReferencePicture> effectPictureVOS) {
        this.effectPictureVOS = effectPictureVOS;
    }

    public void setFunctionIds(List<String> functionIds) {
        this.functionIds = functionIds;
    }

    public void setFunctionIdsStr(String functionIdsStr) {
        this.functionIdsStr = functionIdsStr;
    }

    public void setFunctionNms(List<String> functionNms) {
        this.functionNms = functionNms;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPictureIds(List<String> pictureIds) {
        this.pictureIds = pictureIds;
    }

    public void setPictureIdsStr(String pictureIdsStr) {
        this.pictureIdsStr = pictureIdsStr;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor step for step. A new field needs a write here and a read at
     * the same position there, or every later value is misread.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(caseId);
        if (sort == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sort);
        }
        parcel.writeStringList(pictureIds);
        parcel.writeString(pictureIdsStr);
        parcel.writeStringList(functionIds);
        parcel.writeStringList(functionNms);
        parcel.writeString(functionIdsStr);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        parcel.writeTypedList(effectPictureVOS);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (isCheck ? 1 : 0));
    }
}
