/*
 * Plain holder for a user record with nine string fields and one int. No field is checked or
 * derived from another, so id and account_id, and userNm and userName, stay separate values that
 * may disagree.
 */
package com.gartaro.entity.gson;

/**
 * Portal user. The list endpoints fill id and userNm; the login and profile endpoints the rest.
 */
public class UserInfo {
    private String id;
    private String userNm;
    private String token;
    private String account;
    /**
     * Primitive int, so an unset value reads as 0, unlike the string fields, which read as null;
     * the getter and setter keep the underscore in their names.
     */
    private int account_id;
    private String userName;
    /**
     * mobile and phone are separate fields; nothing copies one into the other.
     */
    private String mobile;
    private String phone;
    /**
     * Kept as a string and not parsed into a date here.
     */
    private String createTime;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNm() {
        return userNm;
    }

    public void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
