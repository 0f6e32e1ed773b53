/*
 * Carries one route record and lets Android move it between components as a Parcelable. Fields are
 * filled by setters, or by the Parcel constructor, which reads back exactly the value sequence
 * writeToParcel produced. Because a Parcel stores only an ordered stream of values with no names,
 * the constructor and writeToParcel act as one format and must change together. Four of the file
 * fields exist twice: as a FileInfoObj list and as a String, each set and read on its own.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedWay implements Parcelable {
    private String id;//主键
    private String partnerId;//合作伙伴ID
    private String partnerName;//合作伙伴名称
    /**
     * Each of the four FileInfoObj lists has a matching Str field; the two are set and read
     * independently and nothing here builds one from the other.
     */
    private List<FileInfoObj> menuImgUrl;//菜单图url列表
    private String menuImgUrlStr;
    private List<FileInfoObj> videoUrl;//线路视频url列表
    private String videoUrlStr;
    private List<FileInfoObj> imgUrl;//线路图url列表
    private String imgUrlStr;
    private List<FileInfoObj> imgDetailsUrl;//详情图url列表
    private String imgDetailsUrlStr;
    private String routeName;//线路名称
    private String contactName;//联系人
    private String mobPhone;//联系电话
    private String contactAddress;//联系地址
    /**
     * Coordinates stay in one String; this class never splits or parses them.
     */
    private String longitudeLatitude;//经纬度
    private String remarks;//备注
    private String startPushTime;//开始推送时间
    private String endPushTime;//结束推送时间
    /**
     * isHot is an int and goes through the Parcel as an int, while isPublishedNo is a String, so
     * the two flags differ in type.
     */
    private int isHot;//是否热门线路
    private String isPublishedNo;//是否发布
    private String plateIds;//板块id
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private int sort;//排序
    /**
     * distance is a String, so any numeric comparison has to parse it first.
     */
    private String distance;//距离
    private String introduce;//介绍

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndPushTime() {
        return endPushTime;
    }

    public String getId() {
        return id;
    }

    public List<FileInfoObj> getImgDetailsUrl() {
        return imgDetailsUrl;
    }

    public String getImgDetailsUrlStr() {
        return imgDetailsUrlStr;
    }

    public List<FileInfoObj> getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlStr() {
        return imgUrlStr;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getLongitudeLatitude() {
        return longitudeLatitude;
    }

    public List<FileInfoObj> getMenuImgUrl() {
        return menuImgUrl;
    }

    public String getMenuImgUrlStr() {
        return menuImgUrlStr;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPlateIds() {
        return plateIds;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getSort() {
        return sort;
    }

    public String getStartPushTime() {
        return startPushTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<FileInfoObj> getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlStr() {
        return videoUrlStr;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * adding, removing or reordering a field on one side without the other shifts every later read
     * onto the wrong field. This is the only constructor in the class.
     */
    public RedWay(Parcel in) {
        id = in.readString();
        partnerId= in.readString();
        partnerName= in.readString();
        // Lists come back through FileInfoObj.CREATOR; a list written as null by writeTypedList is
        // read back as null, not as an empty list.
        menuImgUrl= in.createTypedArrayList(FileInfoObj.CREATOR);
        menuImgUrlStr= in.readString();
        // Here the string comes before its list, the reverse of the menu pair above; writeToParcel
        // uses the same order, and that match is what keeps the reads aligned.
        videoUrlStr= in.readString();
        videoUrl= in.createTypedArrayList(FileInfoObj.CREATOR);
        imgUrlStr= in.readString();
        imgUrl= in.createTypedArrayList(FileInfoObj.CREATOR);
        imgDetailsUrlStr= in.readString();
        imgDetailsUrl= in.createTypedArrayList(FileInfoObj.CREATOR);
        routeName= in.readString();
        contactName= in.readString();
        mobPhone= in.readString();
        contactAddress= in.readString();
        longitudeLatitude= in.readString();
        remarks= in.readString();
        startPushTime= in.readString();
        endPushTime= in.readString();
        // Ints must be read with readInt to mirror writeInt in writeToParcel; reading one as a
        // String would misalign every field after it.
        isHot = in.readInt();
        isPublishedNo= in.readString();
        plateIds= in.readString();
        createTime= in.readString();
        updateTime = in.readString();
        sort = in.readInt();
        distance = in.readString();
        introduce = in.readString();
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndPushTime(String endPushTime) {
        this.endPushTime = endPushTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgDetailsUrl(List<FileInfoObj> imgDetailsUrl) {
        this.imgDetailsUrl = imgDetailsUrl;
    }

    public void setImgDetailsUrlStr(String imgDetailsUrlStr) {
        this.imgDetailsUrlStr = imgDetailsUrlStr;
    }

    public void setImgUrl(List<FileInfoObj> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlStr(String imgUrlStr) {
        this.imgUrlStr = imgUrlStr;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setLongitudeLatitude(String longitudeLatitude) {
        this.longitudeLatitude = longitudeLatitude;
    }

    public void setMenuImgUrl(List<FileInfoObj> menuImgUrl) {
        this.menuImgUrl = menuImgUrl;
    }

    public void setMenuImgUrlStr(String menuImgUrlStr) {
        this.menuImgUrlStr = menuImgUrlStr;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPlateIds(String plateIds) {
        this.plateIds = plateIds;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartPushTime(String startPushTime) {
        this.startPushTime = startPushTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoUrl(List<FileInfoObj> videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlStr(String videoUrlStr) {
        this.videoUrlStr = videoUrlStr;
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.partnerId);
        parcel.writeString(this.partnerName);
        parcel.writeTypedList(this.menuImgUrl);
        parcel.writeString(this.menuImgUrlStr);
        parcel.writeString(this.videoUrlStr);
        parcel.writeTypedList(this.videoUrl);
        parcel.writeString(this.imgUrlStr);
        parcel.writeTypedList(this.imgUrl);
        parcel.writeString(this.imgDetailsUrlStr);
        parcel.writeTypedList(this.imgDetailsUrl);
        parcel.writeString(this.routeName);
        parcel.writeString(this.contactName);
        parcel.writeString(this.mobPhone);
        parcel.writeString(this.contactAddress);
        parcel.writeString(this.longitudeLatitude);
        parcel.writeString(this.remarks);
        parcel.writeString(this.startPushTime);
        parcel.writeString(this.endPushTime);
        parcel.writeInt(this.isHot);
        parcel.writeString(this.isPublishedNo);
        parcel.writeString(this.plateIds);
        parcel.writeString(this.createTime);
        parcel.writeString(this.updateTime);
        parcel.writeInt(this.sort);
        parcel.writeString(this.distance);
        parcel.writeString(this.introduce);

    }

    /**
     * Android finds this through the public static CREATOR field to rebuild RedWay objects from a
     * Parcel, including those inside typed lists.
     */
    public static final Creator<RedWay> CREATOR = new Creator<RedWay>() {
        @Override
        public RedWay createFromParcel(Parcel in) {
            return new RedWay(in);
        }

        @Override
        public RedWay[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            return new RedWay[size];
        }
    };
}
