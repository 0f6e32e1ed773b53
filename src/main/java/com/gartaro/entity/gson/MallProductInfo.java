/*
 * Holds one mall product, with its fields as strings, counts and a price, plus four lists of
 * FileInfoObj, and makes it Parcelable. writeToParcel writes twenty scalar fields and then the
 * four lists, and the Parcel constructor, called by CREATOR, reads them back in the same sequence.
 * Each string field such as imageBanners sits beside a list such as imageBannersObj, and nothing
 * here derives one from the other or keeps them matched. The class declares only the Parcel
 * constructor, so new MallProductInfo() with no arguments does not compile.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The int and double fields default to 0 and cannot be null, so an unset count or price reads as 0
 * and looks like a real zero, while the String and List fields stay null.
 */
public class MallProductInfo implements Parcelable {
    private String id;
    private String commodityNumber;
    private String storeId;
    private String videoBanner;
    private String menuImage;
    private String imageBanners;
    private String commodityName;
    private String commoditySpecification;
    private String commoditySlogan;
    /**
     * Stored as a double, so decimal prices are not held exactly; for example 0.1 + 0.2 gives
     * 0.30000000000000004, and sums of many prices can drift.
     */
    private double commodityPrice;
    private String remark;
    private String imageDetails;
    private String plateId;
    private int orderCount;
    private int salesCount;
    private int recommendStatus;
    private int commodityNum;
    private String hotTime;
    private String createTime;
    private String updateTime;

    /**
     * These lists hold FileInfoObj, which must be Parcelable with a CREATOR for writeTypedList and
     * createTypedArrayList to accept it.
     */
    private List<FileInfoObj> videoBannerObj;
    private List<FileInfoObj> menuImageObj;
    private List<FileInfoObj> imageBannersObj;
    private List<FileInfoObj> imageDetailsObj;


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

    public String getCreateTime() {
        return createTime;
    }

    public String getHotTime() {
        return hotTime;
    }

    public String getId() {
        return id;
    }

    public String getImageBanners() {
        return imageBanners;
    }

    public List<FileInfoObj> getImageBannersObj() {
        return imageBannersObj;
    }

    public String getImageDetails() {
        return imageDetails;
    }

    public List<FileInfoObj> getImageDetailsObj() {
        return imageDetailsObj;
    }

    public String getMenuImage() {
        return menuImage;
    }

    public List<FileInfoObj> getMenuImageObj() {
        return menuImageObj;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPlateId() {
        return plateId;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVideoBanner() {
        return videoBanner;
    }

    public List<FileInfoObj> getVideoBannerObj() {
        return videoBannerObj;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHotTime(String hotTime) {
        this.hotTime = hotTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageBanners(String imageBanners) {
        this.imageBanners = imageBanners;
    }

    public void setImageBannersObj(List<FileInfoObj> imageBannersObj) {
        this.imageBannersObj = imageBannersObj;
    }

    public void setImageDetails(String imageDetails) {
        this.imageDetails = imageDetails;
    }

    public void setImageDetailsObj(List<FileInfoObj> imageDetailsObj) {
        this.imageDetailsObj = imageDetailsObj;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

    public void setMenuImageObj(List<FileInfoObj> menuImageObj) {
        this.menuImageObj = menuImageObj;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoBanner(String videoBanner) {
        this.videoBanner = videoBanner;
    }

    public void setVideoBannerObj(List<FileInfoObj> videoBannerObj) {
        this.videoBannerObj = videoBannerObj;
    }

    /**
     * Reads values by position, in the same order writeToParcel writes them, because a Parcel
     * stores no field names. Swapping orderCount and salesCount on one side only would silently
     * swap those values, and moving a readString past a readDouble would misread every field after
     * it.
     */
    public MallProductInfo(Parcel in) {
        id = in.readString();
        commodityNumber = in.readString();
        storeId = in.readString();
        videoBanner = in.readString();
        menuImage = in.readString();
        imageBanners = in.readString();
        commodityName = in.readString();
        commoditySpecification = in.readString();
        commoditySlogan = in.readString();
        // This readDouble must sit between the ninth and tenth string reads to match writeDouble
        // in writeToParcel; the round trip keeps the double's exact bits.
        commodityPrice = in.readDouble();
        remark = in.readString();
        imageDetails = in.readString();
        plateId = in.readString();
        orderCount = in.readInt();
        salesCount = in.readInt();
        recommendStatus = in.readInt();
        commodityNum = in.readInt();
        hotTime = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        // createTypedArrayList returns null when the written list was null, because writeTypedList
        // records a null list as a length of -1, so a null list stays null after the round trip
        // rather than becoming empty.
        videoBannerObj = in.createTypedArrayList(FileInfoObj.CREATOR);
        menuImageObj = in.createTypedArrayList(FileInfoObj.CREATOR);
        imageBannersObj = in.createTypedArrayList(FileInfoObj.CREATOR);
        imageDetailsObj = in.createTypedArrayList(FileInfoObj.CREATOR);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written in a fixed order that the Parcel constructor
     * mirrors, so any field added here needs a matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(commodityNumber);
        dest.writeString(storeId);
        dest.writeString(videoBanner);
        dest.writeString(menuImage);
        dest.writeString(imageBanners);
        dest.writeString(commodityName);
        dest.writeString(commoditySpecification);
        dest.writeString(commoditySlogan);
        dest.writeDouble(commodityPrice);
        dest.writeString(remark);
        dest.writeString(imageDetails);
        dest.writeString(plateId);
        dest.writeInt(orderCount);
        dest.writeInt(salesCount);
        dest.writeInt(recommendStatus);
        dest.writeInt(commodityNum);
        dest.writeString(hotTime);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        // The four lists go last, after every scalar, in the order videoBanner, menuImage,
        // imageBanners, imageDetails, matching the four createTypedArrayList calls.
        dest.writeTypedList(videoBannerObj);
        dest.writeTypedList(menuImageObj);
        dest.writeTypedList(imageBannersObj);
        dest.writeTypedList(imageDetailsObj);
    }

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances: createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<MallProductInfo> CREATOR = new Creator<MallProductInfo>() {
        @Override
        public MallProductInfo createFromParcel(Parcel in) {
            return new MallProductInfo(in);
        }

        @Override
        public MallProductInfo[] newArray(int size) {
            return new MallProductInfo[size];
        }
    };
}
