/*
 * Holds an industry function entry and makes it Parcelable: writeToParcel writes its three strings
 * and its nullable sort into a Parcel, and CREATOR rebuilds the object by reading them in the same
 * order.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class IndustryFunction implements Parcelable {
    private String id;
    private String functionNm;
    private String remarks;
    private Integer sort;

    public String getFunctionNm() {
        return functionNm;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getSort() {
        return sort;
    }

    public void setFunctionNm(String functionNm) {
        this.functionNm = functionNm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names; reordering one side only misaligns every value after the change.
     */
    public IndustryFunction(Parcel in) {
        id = in.readString();
        functionNm = in.readString();
        remarks = in.readString();
        // A flag byte of 0 means sort was null, so no int follows; any other byte means the next
        // int is the value.
        if (in.readByte() == 0) {
            sort = null;
        } else {
            sort = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IndustryFunction> CREATOR = new Creator<IndustryFunction>() {
        @Override
        public IndustryFunction createFromParcel(Parcel in) {
            return new IndustryFunction(in);
        }

        @Override
        public IndustryFunction[] newArray(int size) {
            return new IndustryFunction[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(functionNm);
        dest.writeString(remarks);
        // The marker byte lets a null Integer survive the round trip, because writeInt(sort) would
        // throw NullPointerException on unboxing null.
        if (sort == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sort);
        }
    }
}
