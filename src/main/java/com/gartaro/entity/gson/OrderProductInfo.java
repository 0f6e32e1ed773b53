/*
 * Holds one order line item as 14 fields: identifiers, names, specification and slogan, an int
 * count, store and plate values, a menu image and a double price. It flattens these into an
 * Android Parcel in declaration order, through the Parcel constructor and writeToParcel. CREATOR
 * rebuilds instances from that data, and OrderInfo depends on it to restore its list of items.
 * Accessors read and replace fields directly, without checks.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProductInfo implements Parcelable {
    private String id;
    private String orderId;//订单id
    private String commodityNumber;
    private String commodityName;
    /**
     * Separate from commodityNumber above: this is an int carried with writeInt and readInt, while
     * commodityNumber is a String. Swapping the two in either parcel method would break the
     * layout.
     */
    private int commodityNum;
    private String storeId;
    private String storeName;
    private String menuImage;
    private String commoditySpecification;//商品规格
    private String commoditySlogan;
    /**
     * Carried with writeDouble and readDouble, so the value round-trips through the parcel
     * unchanged.
     */
    private double commodityPrice;
    private String plateId;
    private String plateName;
    private String commodityId;

    /**
     * Reads in the same order writeToParcel writes, because a Parcel stores no field names. The
     * two non-string values, commodityNum fifth and commodityPrice eleventh, must stay at those
     * positions on both sides.
     */
    public OrderProductInfo(Parcel in) {
        id = in.readString();
        orderId = in.readString();
        commodityNumber = in.readString();
        commodityName = in.readString();
        commodityNum = in.readInt();
        storeId = in.readString();
        storeName = in.readString();
        menuImage = in.readString();
        commoditySpecification = in.readString();
        commoditySlogan = in.readString();
        commodityPrice = in.readDouble();
        plateId = in.readString();
        plateName = in.readString();
        commodityId = in.readString();
    }
    /**
     * Lets the framework and OrderInfo's typed-list read rebuild items. For example, newArray(4)
     * returns an array of four null slots that createFromParcel then fills.
     */
    public static final Creator<OrderProductInfo> CREATOR = new Creator<OrderProductInfo>() {
        @Override
        public OrderProductInfo createFromParcel(Parcel in) {
            return new OrderProductInfo(in);
        }

        @Override
        public OrderProductInfo[] newArray(int size) {
            return new OrderProductInfo[size];
        }
    };

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public String getCommodityNumber() {
        return commodityNumber;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public String getCommoditySlogan() {
        return commoditySlogan;
    }

    public String getCommoditySpecification() {
        return commoditySpecification;
    }

    public String getId() {
        return id;
    }

    public String getMenuImage() {
        return menuImage;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCommodityNumber(String commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCommoditySlogan(String commoditySlogan) {
        this.commoditySlogan = commoditySlogan;
    }

    public void setCommoditySpecification(String commoditySpecification) {
        this.commoditySpecification = commoditySpecification;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns 0 because the flattened data reports no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. A field inserted here but not there shifts
     * every later value: inserted after commodityNum, for example, its bytes would be read into
     * storeId. flags is unused because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderId);
        dest.writeString(commodityNumber);
        dest.writeString(commodityName);
        dest.writeInt(commodityNum);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(menuImage);
        dest.writeString(commoditySpecification);
        dest.writeString(commoditySlogan);
        dest.writeDouble(commodityPrice);
        dest.writeString(plateId);
        dest.writeString(plateName);
        dest.writeString(commodityId);
    }
}
