/*
 * Carries one reference picture record and lets Android pass it between components as a
 * Parcelable. Values come in through setters or through the Parcel constructor, which reads back
 * the exact value sequence writeToParcel wrote. A Parcel stores only ordered values with no names,
 * so those two methods form one format and must change together. Apart from the list of function
 * names, every field is a String, so ids, sizes and times get no typed checks here.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReferencePicture implements Parcelable {
    private String id;//主键
    private String pictureNm;//图册名称
    /**
     * functionIdsStr and tagIdsStr keep ids as single strings; this class neither splits them nor
     * matches them against functionNms.
     */
    private String functionIdsStr;//功能Id
    private List<String> functionNms;//功能名称列表
    private String tagIdsStr;//功能标签Id
    private String imgUri;//图url
    private String thumbnail;//缩略图url
    private String remarks;//简介
    /**
     * File size is kept as text, so no unit or numeric form is enforced here.
     */
    private String fileSize;//文件大小
    private String uploadMan;//上传人
    private String publishMan;//发布人
    private String createTime;//创建时间
    private String updateTime;//修改时间
    private String isPublishedNo;//是否发布

    public String getCreateTime() {
        return createTime;
    }

    public String getFileSize() {
        return fileSize;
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

    public String getImgUri() {
        return imgUri;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getPictureNm() {
        return pictureNm;
    }

    public String getPublishMan() {
        return publishMan;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTagIdsStr() {
        return tagIdsStr;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUploadMan() {
        return uploadMan;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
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

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setPictureNm(String pictureNm) {
        this.pictureNm = pictureNm;
    }

    public void setPublishMan(String publishMan) {
        this.publishMan = publishMan;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTagIdsStr(String tagIdsStr) {
        this.tagIdsStr = tagIdsStr;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadMan(String uploadMan) {
        this.uploadMan = uploadMan;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; since a Parcel holds only an
     * ordered value sequence, changing the order on one side misaligns every later field. This is
     * the only constructor in the class.
     */
    public ReferencePicture(Parcel in) {
        id = in.readString();
        pictureNm = in.readString();
        functionIdsStr = in.readString();
        // createStringArrayList pairs with writeStringList below; a list written as null there is
        // read back as null.
        functionNms= in.createStringArrayList();
        tagIdsStr = in.readString();
        imgUri = in.readString();
        thumbnail = in.readString();
        remarks = in.readString();
        fileSize = in.readString();
        uploadMan= in.readString();
        publishMan= in.readString();
        createTime= in.readString();
        updateTime= in.readString();
        isPublishedNo= in.readString();

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes thirteen Strings and one String list in exactly the order the Parcel constructor
        // reads them.
        parcel.writeString(this.id);
        parcel.writeString(this.pictureNm);
        parcel.writeString(this.functionIdsStr);
        parcel.writeStringList(this.functionNms);
        parcel.writeString(this.tagIdsStr);
        parcel.writeString(this.imgUri);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.remarks);
        parcel.writeString(this.fileSize);
        parcel.writeString(this.uploadMan);
        parcel.writeString(this.publishMan);
        parcel.writeString(this.createTime);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.isPublishedNo);
    }

    /**
     * Android uses this public static CREATOR to rebuild ReferencePicture objects and arrays from
     * a Parcel.
     */
    public static final Creator<ReferencePicture> CREATOR = new Creator<ReferencePicture>() {
        @Override
        public ReferencePicture createFromParcel(Parcel in) {
            return new ReferencePicture(in);
        }

        @Override
        public ReferencePicture[] newArray(int size) {
            return new ReferencePicture[size];
        }
    };
}
