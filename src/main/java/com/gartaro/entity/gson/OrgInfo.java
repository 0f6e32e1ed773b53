/*
 * Describes one organization as a flat set of string fields: its numbers and names, a link to its
 * parent by number and name, status and permission flags, and contact data. Every member is a
 * plain getter or setter with no checks, so the flag values listed on the fields hold only if
 * whoever fills the object keeps them.
 */
package com.gartaro.entity.gson;

public class OrgInfo {

    /**
     * Internal identifier, held separately from orgNo; the class never relates the two.
     */
    private String id;

    /**
     * 组织编号
     */
    private String orgNo;

    /**
     * 组织名称
     */
    private String orgNm;

    /**
     * 组织简称
     */
    private String shortNm;

    /**
     * 上级组织编号
     */
    private String parentOrgNo;

    /**
     * 上级组织名称
     */
    private String parentOrgNm;

    /**
     * 组织类型代码
     */
    private String orgTpCd;

    /**
     * 数据来源代码
     */
    private String dataSourceCd;

    /**
     * 联系地址
     */
    private String contactAdr;

    /**
     * 电话
     */
    private String telphoneNo;

    /**
     * 组织图片
     */
    private String fileAddr;

    /**
     * 经纬度坐标
     */
    private String longitudeAndLatitude;

    /**
     * 成立日期
     */
    private String foundingDt;

    /**
     * 联系人
     */
    private String contactNm;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 行业id
     */
    private String roleId;

    /**
     * 组织等级
     */
    private String orgLvl;

    /**
     * 组织密码
     */
    private String password;

    /**
     * 0: 正常，1：删除
     */
    private String recordSts;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 0:能查看 组织基本信息详细 的全部字段，1:只能查看 组织基本信息 部分字段
     */
    private String authFields;

    /**
     * Returns the flag as stored. With the documented codes a caller compares it against the
     * strings "0" and "1", and any other value, including null, matches neither.
     */
    public String getAuthFields() {
        return authFields;
    }

    public String getContactAdr() {
        return contactAdr;
    }

    public String getContactNm() {
        return contactNm;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDataSourceCd() {
        return dataSourceCd;
    }

    public String getEmail() {
        return email;
    }

    public String getFileAddr() {
        return fileAddr;
    }

    public String getFoundingDt() {
        return foundingDt;
    }

    public String getId() {
        return id;
    }

    /**
     * Both coordinates share one string, and this class does not split or parse it, so the format
     * is whatever the sender supplied.
     */
    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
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

    public String getOrgTpCd() {
        return orgTpCd;
    }

    /**
     * The parent is held twice, as parentOrgNm here and parentOrgNo below, and nothing ties them
     * together, so both must be updated when the parent changes.
     */
    public String getParentOrgNm() {
        return parentOrgNm;
    }

    public String getParentOrgNo() {
        return parentOrgNo;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Status is a string code, "0" for normal and "1" for deleted per the field note, so callers
     * must compare strings, not ints.
     */
    public String getRecordSts() {
        return recordSts;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getShortNm() {
        return shortNm;
    }

    public String getTelphoneNo() {
        return telphoneNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores any string as given; values other than the documented "0" and "1" are not rejected.
     */
    public void setAuthFields(String authFields) {
        this.authFields = authFields;
    }

    public void setContactAdr(String contactAdr) {
        this.contactAdr = contactAdr;
    }

    public void setContactNm(String contactNm) {
        this.contactNm = contactNm;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataSourceCd(String dataSourceCd) {
        this.dataSourceCd = dataSourceCd;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileAddr(String fileAddr) {
        this.fileAddr = fileAddr;
    }

    public void setFoundingDt(String foundingDt) {
        this.foundingDt = foundingDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public void setOrgLvl(String orgLvl) {
        this.orgLvl = orgLvl;
    }

    public void setOrgNm(String orgNm) {
        this.orgNm = orgNm;
    }

    /**
     * Per the field notes a child's parentOrgNo refers to this number; changing it here does not
     * update any child object.
     */
    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public void setOrgTpCd(String orgTpCd) {
        this.orgTpCd = orgTpCd;
    }

    public void setParentOrgNm(String parentOrgNm) {
        this.parentOrgNm = parentOrgNm;
    }

    public void setParentOrgNo(String parentOrgNo) {
        this.parentOrgNo = parentOrgNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecordSts(String recordSts) {
        this.recordSts = recordSts;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setShortNm(String shortNm) {
        this.shortNm = shortNm;
    }

    public void setTelphoneNo(String telphoneNo) {
        this.telphoneNo = telphoneNo;
    }

    /**
     * No setter refreshes updateTime on its own, so callers set it themselves when other fields
     * change.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
