/*
 * Holds a record of strings, a nullable integer type and two lists of nested records, and moves it
 * between Android components as a Parcelable. The Parcel constructor reads exactly the sequence
 * writeToParcel writes: id, then type with its presence byte, then the five strings, then the two
 * lists. Each nested list is rebuilt through its element type's CREATOR, so those element types
 * must be Parcelable too.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class  DesignWallInfo implements Parcelable {

    private String createMan;//创建人
    private String createTime;//创建时间
    private String id;
    private String industryId;//行业id
    private String industryNm;//行业名称
    /**
     * Boxed so it can be null; it is serialised with a leading byte, 0 for null and 1 before the
     * int.
     */
    private Integer type;
    private String updateTime;//更新时间
    private List<ReferencePicture> oneWallPictures;//参照
    private List<MultipleWallInfo> multipleWallArea;//多壁面

    /**
     * The read order here differs from field declaration order but matches writeToParcel, which is
     * what decoding depends on.
     */
    public DesignWallInfo(Parcel parcel) {
        id=parcel.readString();
        if (parcel.readByte()==0){
            type=null;
        }else{
            type=parcel.readInt();
        }
        industryId=parcel.readString();
        industryNm=parcel.readString();
        createMan=parcel.readString();
        createTime=parcel.readString();
        updateTime=parcel.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list survives the round trip as null rather than as an empty list.
        oneWallPictures=parcel.createTypedArrayList(ReferencePicture.CREATOR);
        multipleWallArea=parcel.createTypedArrayList(MultipleWallInfo.CREATOR);
    }

    public static final Creator<DesignWallInfo> CREATOR = new Creator<DesignWallInfo>() {
        @Override
        public DesignWallInfo createFromParcel(Parcel parcel) {
            return new DesignWallInfo(parcel);
        }

        @Override
        public DesignWallInfo[] newArray(int i) {
            return new DesignWallInfo[i];
        }
    };

    public String getCreateMan() {
        return createMan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryNm() {
        return industryNm;
    }

    public List<MultipleWallInfo> getMultipleWallArea() {
        return multipleWallArea;
    }

    public List<ReferencePicture> getOneWallPictures() {
        return oneWallPictures;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryNm(String industryNm) {
        this.industryNm = industryNm;
    }

    public void setMultipleWallArea(List<MultipleWallInfo> multipleWallArea) {
        this.multipleWallArea = multipleWallArea;
    }

    public void setOneWallPictures(List<ReferencePicture> oneWallPictures) {
        this.oneWallPictures = oneWallPictures;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // Example: type 3 writes byte 1 then int 3, while a null type writes byte 0 and nothing
        // else, so the reader skips readInt.
        if (type==null){
            parcel.writeByte((byte)0);
        }else {
            parcel.writeByte((byte)1);
            parcel.writeInt(type);
        }
        parcel.writeString(industryId);
        parcel.writeString(industryNm);
        parcel.writeString(createMan);
        parcel.writeString(createTime);
        parcel.writeString(updateTime);
        // The lists must come after the strings and in this order, pictures first and wall areas
        // second, to line up with the two createTypedArrayList calls.
        parcel.writeTypedList(oneWallPictures);
        parcel.writeTypedList(multipleWallArea);
    }
}
