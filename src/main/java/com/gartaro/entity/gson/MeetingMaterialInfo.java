/*
 * Holds one meeting-material record as plain fields and lets Android pass it between components by
 * flattening it into a Parcel. The Parcel constructor and writeToParcel move the same 22 values in
 * one fixed sequence. That sequence starts with author, not with the first declared field, so the
 * two methods define the wire layout and the field list does not. The nested address entries
 * travel as a typed list decoded by ContentAddrArr.CREATOR, and CREATOR lets the framework rebuild
 * instances and arrays. Getters and setters read and replace fields directly, with no checks or
 * copies.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeetingMaterialInfo implements Parcelable {
    /**
     * Stored by reference: getContentAddrArr hands out this same instance and setContentAddrArr
     * keeps the caller's instance, so changes on either side are shared. It is null when the
     * sender parcelled a null list.
     */
    private List<ContentAddrArr> contentAddrArr;
    private String author;//创建人
    private String contentSize;
    private String createTime;//创建时间
    private int dataSourceCd;//文件来源
    private int downloadTimes;//下载次数
    private int favoriteTimes;//收藏次数
    private int fileCount;
    private String id;
    private String isPublished;
    private String isPublishedNo;
    private String meetingContentNm;//材料名称
    private String meetingContentNo;//所属会议编号
    private String orgId;
    private String publishMan;//发布人id
    private String publishTime;//发布时间
    private String recordSts;
    private String remarks;//材料描述说明
    private String sourceNo;
    private String updateTime;//修改时间
    private String contentAddrStr;
    private String uploadMan;//上传人id

    /**
     * The only declared constructor. It must read values in exactly the order writeToParcel writes
     * them, because a Parcel carries no field names; reading one value early or late shifts every
     * value after it into the wrong field. Strings come back as null wherever null was written,
     * and the four int fields are read as raw 32-bit values.
     */
    public MeetingMaterialInfo(Parcel in) {
        author = in.readString();
        // Reads the element count and then builds each entry through ContentAddrArr.CREATOR. When
        // the writer had a null list, the count marks that case and this returns null rather than
        // an empty list.
        contentAddrArr = in.createTypedArrayList(ContentAddrArr.CREATOR);
        contentSize = in.readString();
        createTime = in.readString();
        dataSourceCd = in.readInt();
        downloadTimes = in.readInt();
        favoriteTimes = in.readInt();
        fileCount = in.readInt();
        id = in.readString();
        isPublished = in.readString();
        isPublishedNo = in.readString();
        meetingContentNm = in.readString();
        meetingContentNo = in.readString();
        orgId = in.readString();
        publishMan = in.readString();
        publishTime = in.readString();
        recordSts = in.readString();
        remarks = in.readString();
        sourceNo = in.readString();
        updateTime = in.readString();
        contentAddrStr = in.readString();
        uploadMan = in.readString();
    }

    /**
     * Used by the framework to rebuild instances from a Parcel. For example, newArray(3) returns
     * an array with three null slots, which createFromParcel then fills one by one.
     */
    public static final Creator<MeetingMaterialInfo> CREATOR = new Creator<MeetingMaterialInfo>() {
        @Override
        public MeetingMaterialInfo createFromParcel(Parcel in) {
            return new MeetingMaterialInfo(in);
        }

        @Override
        public MeetingMaterialInfo[] newArray(int size) {
            return new MeetingMaterialInfo[size];
        }
    };

    public String getAuthor() {
        return author;
    }

    public List<ContentAddrArr> getContentAddrArr() {
        return contentAddrArr;
    }

    public String getContentAddrStr() {
        return contentAddrStr;
    }

    public String getContentSize() {
        return contentSize;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataSourceCd() {
        return dataSourceCd;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public int getFavoriteTimes() {
        return favoriteTimes;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getId() {
        return id;
    }

    public String getIsPublished() {
        return isPublished;
    }

    public String getIsPublishedNo() {
        return isPublishedNo;
    }

    public String getMeetingContentNm() {
        return meetingContentNm;
    }

    public String getMeetingContentNo() {
        return meetingContentNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPublishMan() {
        return publishMan;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRecordSts() {
        return recordSts;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUploadMan() {
        return uploadMan;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContentAddrArr(List<ContentAddrArr> contentAddrArr) {
        this.contentAddrArr = contentAddrArr;
    }

    public void setContentAddrStr(String contentAddrStr) {
        this.contentAddrStr = contentAddrStr;
    }

    public void setContentSize(String contentSize) {
        this.contentSize = contentSize;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataSourceCd(int dataSourceCd) {
        this.dataSourceCd = dataSourceCd;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public void setFavoriteTimes(int favoriteTimes) {
        this.favoriteTimes = favoriteTimes;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPublished(String isPublished) {
        this.isPublished = isPublished;
    }

    public void setIsPublishedNo(String isPublishedNo) {
        this.isPublishedNo = isPublishedNo;
    }

    public void setMeetingContentNm(String meetingContentNm) {
        this.meetingContentNm = meetingContentNm;
    }

    public void setMeetingContentNo(String meetingContentNo) {
        this.meetingContentNo = meetingContentNo;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPublishMan(String publishMan) {
        this.publishMan = publishMan;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRecordSts(String recordSts) {
        this.recordSts = recordSts;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns 0 because this object reports no file descriptors in its flattened data, so no
     * special content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the same sequence the Parcel constructor reads them. Any field that is
     * added, removed or reordered must be changed at the same position in both methods, or every
     * later value is read into the wrong field. flags is not passed on, because nothing here is
     * written with writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(author);
        // Writes the list size followed by each element's own writeToParcel output. A null list is
        // written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(contentAddrArr);
        dest.writeString(contentSize);
        dest.writeString(createTime);
        dest.writeInt(dataSourceCd);
        dest.writeInt(downloadTimes);
        dest.writeInt(favoriteTimes);
        dest.writeInt(fileCount);
        dest.writeString(id);
        dest.writeString(isPublished);
        dest.writeString(isPublishedNo);
        dest.writeString(meetingContentNm);
        dest.writeString(meetingContentNo);
        dest.writeString(orgId);
        dest.writeString(publishMan);
        dest.writeString(publishTime);
        dest.writeString(recordSts);
        dest.writeString(remarks);
        dest.writeString(sourceNo);
        dest.writeString(updateTime);
        dest.writeString(contentAddrStr);
        dest.writeString(uploadMan);
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadMan(String uploadMan) {
        this.uploadMan = uploadMan;
    }
}
