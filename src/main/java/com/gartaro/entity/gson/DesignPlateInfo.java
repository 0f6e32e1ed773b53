/*
 * Holds one record of string fields plus a nullable integer sort value, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, because a parcel carries no field names. CREATOR is the hook
 * the platform calls to rebuild the object.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignPlateInfo implements Parcelable {

    private String id;
    private String plateNm;//平台名称
    private String remarks;//描述
    private String imgUri;//图片
    /**
     * Boxed Integer, so it can be null; the parcel code keeps null distinct from zero with a
     * presence byte.
     */
    private Integer sort;//排序号
    private String createTime;//创建时间
    private String updateTime;//更新时间

    /**
     * Reads fields in the order writeToParcel wrote them; reordering either side alone shifts
     * every later value into the wrong field.
     */
    public DesignPlateInfo(Parcel in) {
        id=in.readString();
        plateNm=in.readString();
        remarks=in.readString();
        imgUri=in.readString();
        // A 0 byte means sort was null and no int follows; otherwise the next int is the value.
        if (in.readByte()==0){
            sort=null;
        }else {
            sort=in.readInt();
        }
        createTime=in.readString();
        updateTime=in.readString();
    }

    public static final Creator<DesignPlateInfo> CREATOR = new Creator<DesignPlateInfo>() {
        @Override
        public DesignPlateInfo createFromParcel(Parcel in) {
            return new DesignPlateInfo(in);
        }

        @Override
        public DesignPlateInfo[] newArray(int size) {
            return new DesignPlateInfo[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getPlateNm() {
        return plateNm;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setPlateNm(String plateNm) {
        this.plateNm = plateNm;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(plateNm);
        parcel.writeString(remarks);
        parcel.writeString(imgUri);
        // Example: sort 7 writes byte 1 then int 7, while a null sort writes only byte 0, which
        // the constructor reads back as null.
        if (sort==null){
            parcel.writeByte((byte)0);
        }else {
            parcel.writeByte((byte)1);
            parcel.writeInt(sort);
        }
        parcel.writeString(createTime);
        parcel.writeString(updateTime);

    }
}
