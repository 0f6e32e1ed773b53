/*
 * Address record filled from JSON and also passed between Android components as a Parcelable.
 * writeToParcel writes the six fields as five strings and one int, the Parcel constructor reads
 * them back, and CREATOR is how Android reaches that constructor.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery address. defaultStatus is 1 for the default address, 0 otherwise.
 */
public class AddressInfo implements Parcelable {
    private String id;
    private String consignee;
    private String consigneePhone;
    private String inventorCity;
    private String detailedAddress;
    private int defaultStatus;

    /**
     * No-argument constructor for JSON mapping; it leaves every string null and defaultStatus 0.
     */
    public AddressInfo() {}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getInventorCity() {
        return inventorCity;
    }

    public void setInventorCity(String inventorCity) {
        this.inventorCity = inventorCity;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below.
        dest.writeString(id);
        dest.writeString(consignee);
        dest.writeString(consigneePhone);
        dest.writeString(inventorCity);
        dest.writeString(detailedAddress);
        dest.writeInt(defaultStatus);
    }

    /**
     * Reads in the order they were written; Parcel strings may be null, so null fields survive a
     * round trip.
     */
    public AddressInfo(Parcel in) {
        id = in.readString();
        consignee = in.readString();
        consigneePhone = in.readString();
        inventorCity = in.readString();
        detailedAddress = in.readString();
        defaultStatus = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds AddressInfo
     * objects, or arrays of them, from a Parcel.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            // Used for typed arrays; every slot starts null.
            return new AddressInfo[size];
        }
    };
}
