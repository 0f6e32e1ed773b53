/*
 * Holds one user account record as 26 string fields with getters and setters that store and return
 * values unchanged, with no checks or conversion, so null, empty or any text passes straight
 * through. It also implements Parcelable so an instance can be passed between Android components.
 * writeToParcel writes every field as a string in one fixed sequence. The Parcel constructor reads
 * them back in that same sequence, and CREATOR is the hook the framework calls to rebuild
 * instances from a Parcel.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class SUserInfo  implements Parcelable {

	private String id;
	private String userNm;
	private String password;
	
	private String userType;
	/**
	 * Kept as one plain string; nothing in this class splits it or checks the separator, so
	 * callers that need the individual ids must parse it themselves.
	 */
	private String roleIds; // 所拥有的角色，格式为 1,2,3
	private String orgId; // 机构或部门 ID
	private String orgNo; // 机构或部门编号
	private String orgNm; // 机构或部门名称
	private String companyOrgId; // 所属公司ID
	private String companyOrgNo; // 所属公司编号
	private String sexCd; // 性别
	private String email;
	private String telphoneNo;
	private String mobPhoneNo;
	/**
	 * Held as a String rather than a boolean; no value is interpreted here, so whatever text was
	 * set is what every reader sees.
	 */
	private String isDelete;
	private String lastLoginIP; // 上次登录IP
	/**
	 * The login and logout times are kept as text and never parsed here, so their format is
	 * whatever the setter received.
	 */
	private String lastLoginTime; // 上次登录时间
	private String lastLogoutTime; // 上次注销时间
	private String recordSts;
	private String createTime;
	private String updateTime;
	private String dataSourceCd;
	
	private String headUrl;		//头像
	private String authPhone;	//手机认证标识
	private String authEmail;	//邮箱认证标识
	/**
	 * Added after the auth fields and written last in writeToParcel; a new field placed in the
	 * parcel must likewise be appended in both parcel methods at the same position.
	 */
	private String defaultDemoPlanId;	//用户设置默认演示项目id；
	
	public String getAuthEmail() {
		return authEmail;
	}

	public String getAuthPhone() {
		return authPhone;
	}

	public String getCompanyOrgId() {
		return companyOrgId;
	}

	public String getCompanyOrgNo() {
		return companyOrgNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDataSourceCd() {
		return dataSourceCd;
	}

	public String getDefaultDemoPlanId() {
		return defaultDemoPlanId;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadUrl() {
		return headUrl;
	}
	
	public String getId() {
		return id;
	}
	
	public String getIsDelete() {
		return isDelete;
	}
	
	public String getLastLoginIP() {
		return lastLoginIP;
	}
	
	public String getLastLoginTime() {
		return lastLoginTime;
	}
	
	public String getLastLogoutTime() {
		return lastLogoutTime;
	}
	
	public String getMobPhoneNo() {
		return mobPhoneNo;
	}
	
	public String getOrgId() {
		return orgId;
	}
	
	public String getOrgNm() {
		return orgNm;
	}
	
	public String getOrgNo() {
		return orgNo;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getRecordSts() {
		return recordSts;
	}
	
	public String getRoleIds() {
		return roleIds;
	}
	
	public String getSexCd() {
		return sexCd;
	}
	
	public String getTelphoneNo() {
		return telphoneNo;
	}
	
	public String getUpdateTime() {
		return updateTime;
	}
	
	public String getUserNm() {
		return userNm;
	}
	
	public String getUserType() {
		return userType;
	}
	
	public void setAuthEmail(String authEmail) {
		this.authEmail = authEmail;
	}
	
	public void setAuthPhone(String authPhone) {
		this.authPhone = authPhone;
	}
	
	public void setCompanyOrgId(String companyOrgId) {
		this.companyOrgId = companyOrgId;
	}
	
	public void setCompanyOrgNo(String companyOrgNo) {
		this.companyOrgNo = companyOrgNo;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public void setDataSourceCd(String dataSourceCd) {
		this.dataSourceCd = dataSourceCd;
	}

	public void setDefaultDemoPlanId(String defaultDemoPlanId) {
		this.defaultDemoPlanId = defaultDemoPlanId;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	
	public void setLastLoginIP(String lastLoginIP) {
		this.lastLoginIP = lastLoginIP;
	}
	
	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
	
	public void setLastLogoutTime(String lastLogoutTime) {
		this.lastLogoutTime = lastLogoutTime;
	}
	
	public void setMobPhoneNo(String mobPhoneNo) {
		this.mobPhoneNo = mobPhoneNo;
	}
	
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	
	public void setOrgNm(String orgNm) {
		this.orgNm = orgNm;
	}
	
	public void setOrgNo(String orgNo) {
		this.orgNo = orgNo;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setRecordSts(String recordSts) {
		this.recordSts = recordSts;
	}
	
	public void setRoleIds(String roleIds) {
		this.roleIds = roleIds;
	}
	
	public void setSexCd(String sexCd) {
		this.sexCd = sexCd;
	}
	
	public void setTelphoneNo(String telphoneNo) {
		this.telphoneNo = telphoneNo;
	}
	
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}
	
	public void setUserType(String userType) {
		this.userType = userType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(userNm);
		// The password is written into the parcel like every other field, so it travels wherever
		// the parcel goes.
		dest.writeString(password);
		dest.writeString(userType);
		dest.writeString(roleIds);
		dest.writeString(orgId);
		dest.writeString(orgNo);
		dest.writeString(orgNm);
		dest.writeString(companyOrgId);
		dest.writeString(companyOrgNo);
		dest.writeString(sexCd);
		dest.writeString(email);
		dest.writeString(telphoneNo);
		dest.writeString(mobPhoneNo);
		dest.writeString(isDelete);
		dest.writeString(lastLoginIP);
		dest.writeString(lastLoginTime);
		dest.writeString(lastLogoutTime);
		dest.writeString(recordSts);
		dest.writeString(createTime);
		dest.writeString(updateTime);
		dest.writeString(dataSourceCd);
		dest.writeString(headUrl);
		dest.writeString(authPhone);
		dest.writeString(authEmail);
		dest.writeString(defaultDemoPlanId);
	}
	
	/**
	 * This is the only declared constructor, so Java supplies no no-argument one; code that builds
	 * an instance directly must supply a Parcel. It reads all 26 strings in exactly the order
	 * writeToParcel wrote them.
	 */
	public SUserInfo(Parcel source) {
		id = source.readString();
		userNm = source.readString();
		password = source.readString();
		userType = source.readString();
		roleIds = source.readString();
		orgId = source.readString();
		orgNo = source.readString();
		orgNm = source.readString();
		companyOrgId = source.readString();
		companyOrgNo = source.readString();
		sexCd = source.readString();
		email = source.readString();
		telphoneNo = source.readString();
		mobPhoneNo = source.readString();
		isDelete = source.readString();
		lastLoginIP = source.readString();
		lastLoginTime = source.readString();
		lastLogoutTime = source.readString();
		recordSts = source.readString();
		createTime = source.readString();
		updateTime = source.readString();
		dataSourceCd = source.readString();
		headUrl = source.readString();
		authPhone = source.readString();
		authEmail = source.readString();
		defaultDemoPlanId = source.readString();
	}
    
    /**
     * Parcelable requires a public static final field with this exact name; the framework looks it
     * up to recreate instances.
     */
    public static final Parcelable.Creator<SUserInfo> CREATOR = new Parcelable.Creator<SUserInfo>() {
    	
        public SUserInfo createFromParcel(Parcel source) {
            return new SUserInfo(source);
        }
        
        // Returns an array of the requested size whose slots are all null; the framework fills
        // them.
        public SUserInfo[] newArray(int size) {
            return new SUserInfo[size];
        }
        
    };
    
}
