/*
 * Carries one record of identifiers, id and name lists, timestamps and picture entries, and
 * flattens it into an Android Parcel so it can be passed between components. The Parcel
 * constructor and writeToParcel handle the ten fields in their declaration order: six plain
 * strings, three string lists and one typed list of ReferencePicture entries. CREATOR rebuilds
 * instances from that data. Accessors read and replace fields directly, and the lists are shared
 * with callers rather than copied.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MultipleWallInfo implements Parcelable {
    private String id;
    private String wallId;
    private List<String> pictureIds;
    private List<String> functionIds;
    private List<String> functionNms;
    private String functionIdsStr;
    private String pictureIdsStr;
    private String createTime;
    private String updateTime;
    private List<ReferencePicture> pictureVOS;

    /**
     * Reads in exactly the order writeToParcel writes. The three string lists come back as new
     * ArrayLists, or as null where a null list was written. pictureVOS is decoded element by
     * element through ReferencePicture.CREATOR.
     */
    public MultipleWallInfo(Parcel in) {
        id = in.readString();
        wallId = in.readString();
        pictureIds = in.createStringArrayList();
        functionIds = in.createStringArrayList();
        functionNms = in.createStringArrayList();
        functionIdsStr = in.readString();
        pictureIdsStr = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        pictureVOS = in.createTypedArrayList(ReferencePicture.CREATOR);
    }

    /**
     * Lets the framework rebuild records from a Parcel. For example, newArray(2) returns an array
     * with two null slots that createFromParcel fills.
     */
    public static final Creator<MultipleWallInfo> CREATOR = new Creator<MultipleWallInfo>() {
        @Override
        public MultipleWallInfo createFromParcel(Parcel in) {
            return new MultipleWallInfo(in);
        }

        @Override
        public MultipleWallInfo[] newArray(int size) {
            return new MultipleWallInfo[size];
        }
    };

    public String getCreateTime() {
        return createTime;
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

    public List<ReferencePicture> getPictureVOS() {
        return pictureVOS;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWallId() {
        return wallId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setPictureVOS(List<ReferencePicture> pictureVOS) {
        this.pictureVOS = pictureVOS;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWallId(String wallId) {
        this.wallId = wallId;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the same ten-step sequence as the Parcel constructor. Each list write puts a length
     * before its items, so a mismatch in order shifts every later read. flags is not forwarded to
     * the ReferencePicture entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(wallId);
        dest.writeStringList(pictureIds);
        dest.writeStringList(functionIds);
        dest.writeStringList(functionNms);
        dest.writeString(functionIdsStr);
        dest.writeString(pictureIdsStr);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeTypedList(pictureVOS);
    }
}
