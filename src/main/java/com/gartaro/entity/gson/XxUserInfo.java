/*
 * Holds a user's identity, organization, session and token strings plus a nested SUserInfo. It can
 * be filled by Gson from JSON and passed between Android components as a Parcelable. Two fields
 * take JSON keys that differ from their names through @SerializedName, while the rest use their
 * field names. writeToParcel and the Parcel constructor must agree on one field order, which ends
 * with the nested userInfo.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class XxUserInfo implements Parcelable {
    private String userNm;
    private String roleId; // 角色id
    private String userNo; // 用户编码
    /**
     * Gson maps the JSON key "JSESSIONID" to this field. Renaming the field leaves the key
     * unchanged, but editing the annotation changes which key is read and written.
     */
    @SerializedName("JSESSIONID")
    private String jSESSIONID;
    private String userId; // 用户id
    private String orgId;
    private String token;
    /**
     * Same mapping for the JSON key "Authorization", which differs from the field name only in the
     * case of its first letter.
     */
    @SerializedName("Authorization")
    private String authorization;
    private String orgNm;
    private String orgNo;
    private String userType;
    private String orgLvl;
    private SUserInfo userInfo;


    /**
     * Reads the twelve strings and then userInfo in exactly the order writeToParcel writes them. A
     * mismatch on either side shifts every later field.
     */
    public XxUserInfo(Parcel in) {
        userNm = in.readString();
        roleId = in.readString();
        userNo = in.readString();
        jSESSIONID = in.readString();
        userId = in.readString();
        orgId = in.readString();
        token = in.readString();
        authorization = in.readString();
        orgNm = in.readString();
        orgNo = in.readString();
        userType = in.readString();
        orgLvl = in.readString();
        // readParcelable needs a class loader that can find SUserInfo to rebuild it, and it
        // returns null when null was written.
        userInfo = in.readParcelable(SUserInfo.class.getClassLoader());
    }

    /**
     * Static creator that Android requires for Parcelable types; it delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<XxUserInfo> CREATOR = new Creator<XxUserInfo>() {
        @Override
        public XxUserInfo createFromParcel(Parcel in) {
            return new XxUserInfo(in);
        }

        @Override
        public XxUserInfo[] newArray(int size) {
            return new XxUserInfo[size];
        }
    };

    public String getAuthorization() {
        return authorization;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgLvl() {
        return orgLvl;
    }

    public String getOrgNm() {
        return orgNm;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public SUserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserNm() {
        return userNm;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Accessor names follow the field name jSESSIONID, lowercase j included.
     */
    public String getjSESSIONID() {
        return jSESSIONID;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgLvl(String orgLvl) {
        this.orgLvl = orgLvl;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(SUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setjSESSIONID(String jSESSIONID) {
        this.jSESSIONID = jSESSIONID;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userNm);
        dest.writeString(roleId);
        dest.writeString(userNo);
        dest.writeString(jSESSIONID);
        dest.writeString(userId);
        dest.writeString(orgId);
        dest.writeString(token);
        dest.writeString(authorization);
        dest.writeString(orgNm);
        dest.writeString(orgNo);
        dest.writeString(userType);
        dest.writeString(orgLvl);
        // writeParcelable writes the nested object's class name and contents, or a null marker
        // when userInfo is null; the caller's flags are passed on to it.
        dest.writeParcelable(userInfo, flags);
    }
}
