/*
 * Holds one industry entry with a name, image URI, timestamps and an optional sort number, and
 * passes it through a Parcel. The Parcel constructor reads the five strings and then the flagged
 * sort value in the same order writeToParcel writes them.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatesIndustry implements Parcelable {

    private String id;

    /**
     * 行业
     */
    private String industryNm;

    /**
     * 行业图片
     */
    private String imgUri;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * This is the only constructor, and it must stay in step with writeToParcel because a Parcel
     * holds values by position only.
     */
    public PlatesIndustry(Parcel parcel) {
        this.id = parcel.readString();
        this.industryNm = parcel.readString();
        this.imgUri = parcel.readString();
        this.createTime = parcel.readString();
        this.updateTime = parcel.readString();
        // sort is last and optional: byte 0 means null, and byte 1 is followed by the int, so sort
        // 2 is written as 1, 2.
        if (parcel.readByte() == 0) {
            this.sort = null;
        } else {
            this.sort = parcel.readInt();
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getIndustryNm() {
        return industryNm;
    }

    /**
     * Returns null when no sort value was set, so callers unboxing it to int must check first or
     * get a NullPointerException.
     */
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

    public void setIndustryNm(String industryNm) {
        this.industryNm = industryNm;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(industryNm);
        dest.writeString(imgUri);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // Writing the flag before the value lets the reader decide whether an int follows.
        if (sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sort);
        }
    }

    public static final Creator<PlatesIndustry> CREATOR = new Creator<PlatesIndustry>() {
        @Override
        public PlatesIndustry createFromParcel(Parcel parcel) {
            return new PlatesIndustry(parcel);
        }

        @Override
        public PlatesIndustry[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new PlatesIndustry[size];
        }
    };
}
